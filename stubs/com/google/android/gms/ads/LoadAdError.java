// Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError: the code and message of a failed load.
package com.google.android.gms.ads;

public final class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
