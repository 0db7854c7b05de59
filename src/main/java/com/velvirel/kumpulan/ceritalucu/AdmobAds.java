/*
 * Holds one shared interstitial and its unit id in static fields. Both must be assigned before
 * setIntersUnitID runs. Its listener shows each ad as soon as it loads, so any ad that
 * loadInterstitial fetches appears full-screen once ready.
 */
package com.velvirel.kumpulan.ceritalucu;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobAds {
    public static InterstitialAd interstitial;

    public static String INTERS_UNIT_ID;

    public static void setIntersUnitID() {

        interstitial.setAdUnitId(INTERS_UNIT_ID);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitial.show();
                super.onAdLoaded();
            }
        });
    }


    public static void loadInterstitial() {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest);
        }catch (Exception e){

        }
    }

}
