// Stand-in for the Amazon Mobile Ads SDK's AdProperties: never handed out, as no ad ever loads.
package com.amazon.device.ads;

public final class AdProperties {
    private AdProperties() {
    }
}
