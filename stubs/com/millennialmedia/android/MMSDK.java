// Stand-in for the Millennial Media SDK's MMSDK: nothing to set up; a fixed view id for the banner.
package com.millennialmedia.android;

import android.content.Context;

public final class MMSDK {
    private static final int DEFAULT_AD_ID = 0x4d4d0001;

    private MMSDK() {
    }

    public static void initialize(Context context) {
    }

    public static int getDefaultAdId() {
        return DEFAULT_AD_ID;
    }
}
