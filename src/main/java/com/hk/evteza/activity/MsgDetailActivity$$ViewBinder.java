/*
 * Binds MsgDetailActivity's date, title and content text views by id through ButterKnife, and
 * clears all three references in unbind.
 */
package com.hk.evteza.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hk.evteza.R;

public class MsgDetailActivity$$ViewBinder<T extends MsgDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout lacking any of the three ids fails in bind, and the
    // quoted field name labels that failure.
    view = finder.findRequiredView(source, R.id.msgcenter_date_tv, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.msgcenter_date_tv, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.msgcenter_title_tv, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.msgcenter_title_tv, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.msgcenter_content_tv, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.msgcenter_content_tv, "field 'tvContent'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the references to the views once the target is unbound.
    target.tvDate = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
