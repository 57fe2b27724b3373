/*
 * Popup that lists image folders and reports which one the user picked. The constructor binds the
 * folder list to the ListView through an anonymous CommonAdapter. A row click looks up the folder
 * by the row's position and passes it to the listener. The listener can be set after construction,
 * because the click handler reads the field only when a click happens.
 */
package com.hk.evteza.popup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.hk.evteza.R;
import com.hk.evteza.adapter.CommonAdapter;
import com.hk.evteza.adapter.ViewHolder;
import com.hk.evteza.entity.ImageFolder;

import java.util.List;

/**
 * 相册目录弹出框：列出各图片目录（第一张图、目录名、张数），点击某个目录回调OnImageDirSelected
 */
public class GalleryPopupWindow extends PopupWindow {
    private OnImageDirSelected onImageDirSelected;

    /**
     * @param contentView 含ListView gallery_popup_lv的布局
     */
    public GalleryPopupWindow(int width, int height, List<ImageFolder> folders, View contentView) {
        // The last argument makes the popup focusable, so it receives key events such as back.
        super(contentView, width, height, true);
        // 设置背景后点击外部和返回键才能关闭
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);

        ListView lvFolder = (ListView) contentView.findViewById(R.id.gallery_popup_lv);
        lvFolder.setAdapter(new CommonAdapter<ImageFolder>(contentView.getContext(), folders, R.layout.item_gallery_folder) {
            @Override
            public void convert(ViewHolder helper, ImageFolder item) {
                // Each row gets the folder's first image, its name and its count with the unit
                // "张", so a folder of 12 images shows "12张".
                helper.setImageByPath(R.id.item_folder_iv, item.getFirstImagePath())
                        .setText(R.id.item_folder_name_tv, item.getName())
                        .setText(R.id.item_folder_count_tv, item.getCount() + "张");
            }

            @Override
            public void onClick(ViewHolder holder, View v) {
                super.onClick(holder, v);
                if (onImageDirSelected != null) {
                    // mDatas is the adapter's data list, indexed by the clicked row's position;
                    // with no listener set, the click is ignored.
                    onImageDirSelected.selected(mDatas.get(holder.getPosition()));
                }
            }
        });
    }

    public void setOnImageDirSelected(OnImageDirSelected onImageDirSelected) {
        this.onImageDirSelected = onImageDirSelected;
    }

    public interface OnImageDirSelected {
        void selected(ImageFolder folder);
    }
}
