// Stand-in for the ads SDK's AdRequest and its Builder: carries no targeting; no ad network here.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
