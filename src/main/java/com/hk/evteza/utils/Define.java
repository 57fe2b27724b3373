/*
 * Shared constants: three intent extra keys and a QR code suffix; the Activity and IntentAction
 * holders are empty.
 */
package com.hk.evteza.utils;

public final class Define {
    public static final class Activity {
    }

    public static final class IntentAction {
    }

    public static final class IntentParams {
        public static final String QRCODE_RESULT = "QRCODE_RESULT";
        public static final String GALLERY_PICTURES = "GALLERY_PICTURES";
        public static final String CROP_PICTURE = "CROP_PICTURE";
    }
    
    public static final String QRCODE_SUFFIX = "-www.app-host.example";
}
