// Stand-in for the Umeng share SDK's picture of a share, given by its address.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private String imageUrl;

    public UMImage(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
