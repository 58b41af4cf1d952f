package com.synotor.jump;

import android.content.Context;

/**
 * Stand-in for the banner-ad service's banner: it holds the slide-show view it is given and
 * fetches no ads.
 */
public class BannerView {

    private Hm_slideShow slideShow;

    public BannerView(Context context, Hm_slideShow slideShow) {
        this.slideShow = slideShow;
    }
}
