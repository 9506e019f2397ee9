// Stand-in for Google Mobile Ads: LoadAdError, written from how this app calls it; no network.
package com.google.android.gms.ads;

/**
 * The error given to a failed load. The stand-in never fails, so it carries nothing.
 */
public class LoadAdError {
}
