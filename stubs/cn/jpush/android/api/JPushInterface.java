package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the push service's Android client, which no registry serves: it registers with no
 * push server, so no messages arrive.
 */
public class JPushInterface {

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debugMode) {
    }
}
