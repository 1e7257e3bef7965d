// Stand-in for the Millennial Media SDK's MMException: a failure and its numeric code.
package com.millennialmedia.android;

public class MMException extends Exception {
    private static final long serialVersionUID = 1L;

    private final int code;

    MMException(int code) {
        super("Ad request failed, code " + code);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
