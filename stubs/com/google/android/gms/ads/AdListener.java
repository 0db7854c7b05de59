/*
 * Stand-in for Google Play services' ad listener (not served from a public registry): only the
 * callback this app overrides.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
