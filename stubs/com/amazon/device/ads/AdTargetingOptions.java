// Stand-in for the Amazon Mobile Ads SDK's AdTargetingOptions: carries nothing.
package com.amazon.device.ads;

public class AdTargetingOptions {
    public AdTargetingOptions() {
    }
}
