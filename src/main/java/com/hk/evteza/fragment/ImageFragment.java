/*
 * Shows one image in a fragment, taken from whichever source was set last: a drawable resource, a
 * bitmap, or a URL fetched over the network. Each setter only records its source and clears the
 * other two. onCreateView reads them when the view is built, so a setter must run before the view
 * is created to have any effect.
 */
package com.hk.evteza.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hk.evteza.R;
import com.hk.evteza.net.ImageNetUtil;
import com.hk.evteza.net.OnLoadCompleteListener;

public class ImageFragment extends Fragment {

	private ImageView imageView;
	private String imageUrl;
	private int resId;
	private Bitmap imageBitmap;

	@SuppressLint("InflateParams")
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_image, null);
		imageView = (ImageView) view.findViewById(R.id.imageView);
		// Since each setter clears the other two, at most one branch applies; with none set, the
		// layout's own image stays.
		if (resId != 0) {
			imageView.setImageResource(resId);
		} else if (imageBitmap != null) {
			imageView.setImageBitmap(imageBitmap);
		} else if (imageUrl != null) {
			loadImage(imageUrl);
		}
		return view;
	}

	public void setImageUrl(String url) {
		this.imageUrl = url;
		resId = 0;
		imageBitmap = null;
	}

	public void setResId(int resId) {
		this.resId = resId;
		imageUrl = null;
		imageBitmap = null;
	}

	public void setImageBitmap(Bitmap bm) {
		imageBitmap = bm;
		resId = 0;
		imageUrl = null;
	}

	private void loadImage(String url) {
		ImageNetUtil.loadImage(getActivity(), url, null, new OnLoadCompleteListener<Bitmap>() {

			@Override
			public void onError(Object tag, int responseCode, String errorMessage) {

			}

			@Override
			public void onSuccess(Bitmap bm) {
				imageView.setImageBitmap(bm);
			}
		});
	}
}
