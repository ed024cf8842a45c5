// Stand-in for the Audience Network SDK's ad view API provider (ads are not rebuilt).
package com.facebook.ads.internal.api;

public interface AdComponentViewApiProvider {
    AdComponentViewApi getAdComponentViewApi();
}
