/*
 * The launcher: prepares the state that the other screens share through static fields, sets up
 * the interstitial, then opens the story list and leaves.
 */
package com.velvirel.kumpulan.ceritalucu;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;

import com.google.android.gms.ads.InterstitialAd;

public class SplashActivity extends Activity {

    public static AssetManager aManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        aManager = getAssets();
        ResepList.rater = getPackageName();
        ResepList.categoryFont = Typeface.DEFAULT_BOLD;
        ResepList.analyt = 1;

        AdmobAds.interstitial = new InterstitialAd(this);
        AdmobAds.INTERS_UNIT_ID = getString(R.string.interstitial);
        AdmobAds.setIntersUnitID();

        startActivity(new Intent(this, ResepList.class));
        finish();
    }
}
