/*
 * Stand-in for Google Play services' analytics tracker (not served from a public registry): the
 * app only keeps it.
 */
package com.google.android.gms.analytics;

public class Tracker {

    Tracker() {
    }
}
