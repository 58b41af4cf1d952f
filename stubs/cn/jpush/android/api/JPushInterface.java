package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the push service's Android client, which no registry serves: it keeps the two
 * settings App passes and connects to nothing.
 */
public class JPushInterface {

    private static Context context;
    private static boolean debugMode;

    public static void init(Context context) {
        JPushInterface.context = context.getApplicationContext();
    }

    public static void setDebugMode(boolean debugMode) {
        JPushInterface.debugMode = debugMode;
    }
}
