// Stand-in for the ad service (banner and interstitial ads): this build shows no ads.
package com.example.lib_ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

public class AdUtils {
    private static final AdUtils INSTANCE = new AdUtils();

    private ViewGroup bannerContainer;

    public static AdUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the container empty: there is no banner to put in it.
     */
    public void loadBannerAd(Context context, ViewGroup container) {
        container.removeAllViews();
        bannerContainer = container;
    }

    public void destroyBannerAd() {
        bannerContainer = null;
    }

    public void loadNewInteractionAd(Activity activity) {
        Log.i("AdUtils", "no interstitial ad for " + activity.getClass().getSimpleName());
    }
}
