package lab.anoper.tangshi;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import java.util.List;

import lab.anoper.tangshi.model.Poetry;

public class App extends Application {
    /**
     * Process-wide shared list; SplashActivity.loadData fills it, and it is null until then.
     */
    public static List<Poetry> poetries;
    @Override
    public void onCreate() {
        super.onCreate();
        // Push setup runs once per process here, before any activity is created.
        JPushInterface.init(this);
        // Debug mode is switched on unconditionally, in every build.
        JPushInterface.setDebugMode(true);
    }
}
