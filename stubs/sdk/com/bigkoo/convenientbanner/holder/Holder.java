// Stand-in for the ConvenientBanner library's page holder: makes one page's view and fills it.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {

    public View createView(Context context);

    public void UpdateUI(Context context, int position, T data);
}
