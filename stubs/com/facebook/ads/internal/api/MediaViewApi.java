// Stand-in for the Audience Network SDK's media view API (ads are not rebuilt): it keeps the view
// it was initialized for and loads no media.
package com.facebook.ads.internal.api;

import com.facebook.ads.MediaView;

public class MediaViewApi extends AdComponentViewApi implements AdComponentViewApiProvider {
    public MediaView mediaView;

    public void initialize(AdViewConstructorParams params, MediaView view) {
        mediaView = view;
    }

    @Override
    public AdComponentViewApi getAdComponentViewApi() {
        return this;
    }
}
