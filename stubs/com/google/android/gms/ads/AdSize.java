// Stand-in for the Google Mobile Ads SDK's AdSize: only the banner size the app asks for.
package com.google.android.gms.ads;

public final class AdSize {
    /** The banner size used by the banner chain: the screen's width, a height that suits it. */
    public static final AdSize SMART_BANNER = new AdSize();

    /**
     * Carries no width or height, unlike the Mobile Ads SDK's AdSize, whose getWidth and getHeight
     * report them.
     */
    private AdSize() {
    }
}
