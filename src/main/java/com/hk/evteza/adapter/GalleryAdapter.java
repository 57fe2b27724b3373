/*
 * Shows image paths in a grid and lets the user either mark several images or, in single mode,
 * send one image straight to a square crop. mSelectedImage holds the marked paths while rows are
 * recycled: convert redraws each row from it, onClick toggles it and restyles the tapped row in
 * place, and getSelectedImages and setSelectedImage read and replace it from outside.
 */
package com.hk.evteza.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.hk.evteza.R;
import com.soundcloud.android.crop.Crop;
import com.hk.evteza.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class GalleryAdapter extends CommonAdapter<String> implements View.OnClickListener {

    /**
     * Paths marked in multi-choose mode; contains and remove compare them by string equality.
     */
    private List<String> mSelectedImage = new LinkedList<>();
    private boolean isMultiChoose = false;
    private Activity activity;

    public GalleryAdapter(Activity activity, List<String> mDatas, boolean isMultiChoose) {
        super(activity, mDatas, R.layout.item_gallery);
        this.activity = activity;
        this.isMultiChoose = isMultiChoose;
    }

    @Override
    public void convert(ViewHolder helper, String item) {
        // The placeholder goes on first, so the view starts from a known image rather than
        // whatever the recycled row last showed.
        helper.setImageResource(R.id.item_image_iv, R.drawable.pictures_no);
        helper.setImageByPath(R.id.item_image_iv, item);

        if (isMultiChoose) {
            helper.setVisibility(R.id.item_select_ibtn, View.VISIBLE);
            helper.setImageResource(R.id.item_select_ibtn, R.drawable.picture_unselected);

            ImageView mImageView = helper.getView(R.id.item_image_iv);
            ImageView mSelect = helper.getView(R.id.item_select_ibtn);

            // Icon and overlay are reset on every bind because a reused view may still show
            // another path's selection.
            mImageView.setColorFilter(null);

            if (mSelectedImage.contains(item)) {
                mSelect.setImageResource(R.drawable.pictures_selected);
                mImageView.setColorFilter(Color.parseColor("#77000000"));
            }
        } else {
            helper.setVisibility(R.id.item_select_ibtn, View.GONE);
        }
    }

    @Override
    public void onClick(ViewHolder holder, View v) {
        super.onClick(holder, v);

        if (v.getId() == R.id.item_image_iv) {
            if (isMultiChoose) {
                String item = mDatas.get(holder.getPosition());

                ImageView mImageView = holder.getView(R.id.item_image_iv);
                ImageView mSelect = holder.getView(R.id.item_select_ibtn);

                // Toggles the tapped path and restyles only this row's views, with no
                // notifyDataSetChanged.
                if (mSelectedImage.contains(item)) {
                    mSelectedImage.remove(item);
                    mSelect.setImageResource(R.drawable.picture_unselected);
                    mImageView.setColorFilter(null);
                } else {
                    mSelectedImage.add(item);
                    mSelect.setImageResource(R.drawable.pictures_selected);
                    mImageView.setColorFilter(Color.parseColor("#77000000"));
                }
            } else {
                final String filepath = mDatas.get(holder.getPosition());

                // Every crop writes to the same cache file and replaces the last result; the crop
                // screen is started from this Activity, which gets the result back.
                Uri destination = Uri.fromFile(new File(activity.getCacheDir(), "cropped"));
                Crop.of(Uri.fromFile(new File(filepath)), destination).asSquare().start(activity);
            }
        }
    }

    public ArrayList<String> getSelectedImages() {
        // Returns a copy, so later taps do not change the list the caller holds.
        return new ArrayList<String>(mSelectedImage);
    }

    public void setSelectedImage(List<String> selectedImage){
        // Replaces the selection rather than merging into it, and an empty input leaves nothing
        // selected; rows already on screen are not redrawn here.
        mSelectedImage.clear();
        if (!Utils.isEmpty(selectedImage)){
            mSelectedImage.addAll(selectedImage);
        }
    }
}
