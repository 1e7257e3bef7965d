// Stand-in for the Amazon Mobile Ads SDK's Ad: the type the listener callbacks name.
package com.amazon.device.ads;

public interface Ad {
}
