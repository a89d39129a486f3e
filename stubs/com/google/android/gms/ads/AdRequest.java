// Stand-in for the AdMob SDK's AdRequest: an empty request; the stand-in ads never fill it.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
