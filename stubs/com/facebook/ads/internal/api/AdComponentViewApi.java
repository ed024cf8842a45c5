// Stand-in for the Audience Network SDK's ad view API (ads are not rebuilt): no ad is shown.
package com.facebook.ads.internal.api;

public class AdComponentViewApi {
}
