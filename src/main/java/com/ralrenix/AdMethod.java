/*
 * Puts a new banner view into the given frame and starts loading an ad into it with an empty
 * default request.
 */
package com.ralrenix;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AdMethod {

    public static void ShowAds(Context context, FrameLayout frameLayout) {
        AdView adView = new AdView(context);
        frameLayout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
