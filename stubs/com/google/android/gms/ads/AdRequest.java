// Stand-in for Google Mobile Ads: AdRequest, written from how this app calls it; no network.
package com.google.android.gms.ads;

/**
 * A plain ad request with no extras.
 */
public final class AdRequest {

    private AdRequest() {
    }

    /** Builds an {@link AdRequest}. */
    public static final class Builder {

        public Builder() {
        }

        /** Returns a new default request. */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
