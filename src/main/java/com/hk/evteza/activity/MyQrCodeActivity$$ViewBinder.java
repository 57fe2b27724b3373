/*
 * Binds MyQrCodeActivity's QR image view by id through ButterKnife, fails in bind if the layout
 * lacks that id, and clears the reference in unbind.
 */
package com.hk.evteza.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.hk.evteza.R;

public class MyQrCodeActivity$$ViewBinder<T extends MyQrCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_qrcode_iv, "field 'ivQrCode'");
    target.ivQrCode = finder.castView(view, R.id.my_qrcode_iv, "field 'ivQrCode'");
  }

  @Override
  public void unbind(T target) {
    target.ivQrCode = null;
  }
}
