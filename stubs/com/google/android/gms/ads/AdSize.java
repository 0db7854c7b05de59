/*
 * Stand-in for Google Play services' banner sizes (not served from a public registry): only the
 * size this app asks for.
 */
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
