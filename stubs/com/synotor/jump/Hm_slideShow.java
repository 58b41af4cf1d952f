package com.synotor.jump;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the banner-ad service's slide-show view that activity_main holds: an empty view
 * that shows no ads.
 */
public class Hm_slideShow extends View {

    public Hm_slideShow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
