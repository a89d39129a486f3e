// Stand-in for the AdMob SDK's MediaContent: the media of a native ad (never loaded here).
package com.google.android.gms.ads;

public interface MediaContent {
}
