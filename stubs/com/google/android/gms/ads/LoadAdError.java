// Stand-in for the AdMob SDK's LoadAdError: the error a stand-in ad load reports.
package com.google.android.gms.ads;

public final class LoadAdError {

    private final int code;
    private final String message;

    LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + code + ", message=" + message + "}";
    }
}
