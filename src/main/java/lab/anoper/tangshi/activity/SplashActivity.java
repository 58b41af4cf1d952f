/*
 * Shows the splash screen while the poem data loads. onCreate starts analytics, records the start
 * time and picks a simplified or traditional XML asset from the saved or system language. loadData
 * then parses that asset on a worker thread into the shared App.poetries. When onLoaded reports
 * back, the splash is held until about two seconds have passed since start, and a main-looper
 * message opens MainActivity and finishes this screen.
 */
package lab.anoper.tangshi.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.pack.caipiao2088824.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import lab.anoper.tangshi.App;
import lab.anoper.tangshi.font.LocaleUtils;
import lab.anoper.tangshi.font.PoemCleaner;
import lab.anoper.tangshi.font.Prefs;
import lab.anoper.tangshi.loader.LoadListener;
import lab.anoper.tangshi.loader.PoemLoader;

import org.xmlpull.v1.XmlPullParserException;

//闪屏页
public class SplashActivity extends AppCompatActivity implements LoadListener {

    private long startTime;
    private long endTime;

    private AtomicBoolean loaded = new AtomicBoolean();
    /**
     * Bound to the main looper so the activity is started and finished on the UI thread; only what
     * == 1 is handled and other messages are ignored.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    openMainActivity();
                    finish();
                    break;
            }
        }
    };

    /**
     * Timer runs on its own thread, so the finish is handed to the main-looper handler before
     * touching the activity; the timer then ends its thread.
     */
    private void scheduleFinish(long delay) {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
                timer.cancel();
            }
        }, delay);

    }

    /**
     * Parses and cleans the asset on a new thread, so onLoaded runs on that worker thread, not the
     * UI thread. On a parse or read error only a stack trace is printed and the listener is not
     * called.
     */
    public static void loadData(final Context context, final String assetName, final LoadListener listener) {
        new Thread() {
            @Override
            public void run() {
                try {
                    App.poetries = PoemLoader.loadPoems(context, assetName);
                    PoemCleaner.cleanAll(App.poetries);
                    if (listener != null) {
                        listener.onLoaded();
                    }

                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void initUmeng() {
        String appKey = "YOUR_UMENG_APP_KEY";
        UMConfigure.init(this, appKey, "all", UMConfigure.DEVICE_TYPE_PHONE, "");
        Log.d("App", "init umeng with key=" + appKey);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_DUM_NORMAL);
    }

    private void chooseDataFile() {
        Prefs prefs = new Prefs(this, "system.meta");
        int autoLang = prefs.getInt("auto_lang");
        String lang = prefs.getString("lang");
        // getInt returns -1 for a missing key, so without a saved auto_lang the system language is
        // used. For example, auto_lang 0 with lang zh_TW loads tangshi300_tw.xml.
        if (autoLang != 0 || lang == null) {
            lang = LocaleUtils.getLanguage();
        }
        String assetName;
        // Only an exact zh_CN picks the simplified file; every other language falls through to the
        // traditional one.
        if (lang.equals("zh_CN")) {
            assetName = "tangshi300.xml";
        } else {
            assetName = "tangshi300_tw.xml";
        }
        SplashActivity.loadData(this, assetName, this);
    }

    private void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onLoaded() {
        loaded.compareAndSet(true, true);
        endTime = System.currentTimeMillis();
        long elapse = endTime - startTime;
        // Tops the wait up to a two-second minimum: a load taking 500 ms waits 1500 ms more, and
        // one taking 2500 ms finishes at once.
        scheduleFinish(elapse < 2000 ? 2000 - elapse : 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initUmeng();

        // Set before chooseDataFile because the load thread may call onLoaded, which reads
        // startTime, as soon as it starts.
        startTime = System.currentTimeMillis();

        chooseDataFile();

        MobclickAgent.onEvent(this, "open_app");
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
