// Stand-in for the Amazon Mobile Ads SDK's AdError: a failure and its code.
package com.amazon.device.ads;

public final class AdError {
    /**
     * The Amazon SDK also has INTERNAL_ERROR and REQUEST_ERROR.
     */
    public enum ErrorCode {
        NETWORK_ERROR,
        NETWORK_TIMEOUT,
        NO_FILL
    }

    private final ErrorCode code;

    AdError(ErrorCode code) {
        this.code = code;
    }

    public ErrorCode getCode() {
        return code;
    }
}
