// Stand-in for the Baidu map SDK's initializer: this build has no map engine to set up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    /**
     * Nothing to initialize; the stand-in location client needs no set-up.
     */
    public static void initialize(Context context) {
    }
}
