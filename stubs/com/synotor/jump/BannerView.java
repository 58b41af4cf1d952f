package com.synotor.jump;

import android.content.Context;

/**
 * Stand-in for the banner-ad service's banner: it fetches no ads, so the slide-show view it is
 * given stays empty.
 */
public class BannerView {

    public BannerView(Context context, Hm_slideShow slideShow) {
    }
}
