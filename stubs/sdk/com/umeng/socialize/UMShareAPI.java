// Stand-in for the Umeng share SDK's entry point, which finishes shares that come back from a
// platform app.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Nothing to finish: ShareAction hands its content to the system share sheet, which sends no
     * result back.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
