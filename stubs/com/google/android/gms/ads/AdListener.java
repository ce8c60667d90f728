/* Stand-in for the ads SDK's listener, which is not served. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
