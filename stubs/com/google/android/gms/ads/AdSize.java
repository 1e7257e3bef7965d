// Stand-in for the Google Mobile Ads SDK's AdSize: only the banner size the app asks for.
package com.google.android.gms.ads;

public final class AdSize {
    /** The banner size used by the banner chain. */
    public static final AdSize g = new AdSize();

    private AdSize() {
    }
}
