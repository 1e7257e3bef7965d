// Stand-in for the Millennial Media SDK's MMRequest: carries nothing.
package com.millennialmedia.android;

public class MMRequest {
    public MMRequest() {
    }
}
