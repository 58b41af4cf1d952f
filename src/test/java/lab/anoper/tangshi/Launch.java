package lab.anoper.tangshi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.synotor.jump.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import lab.anoper.tangshi.activity.MainActivity;
import lab.anoper.tangshi.activity.SplashActivity;

/**
 * Starts the app as the launcher does, under Robolectric: SplashActivity, its loader and its
 * splash time, then the MainActivity it opens; prints what the first page lists.
 * Run with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class Launch {

    /** Lets the splash load and wait, and returns the Intent it starts. */
    public static Intent runSplash() throws InterruptedException {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Intent next;
        for (int i = 0; (next = shadowOf(splash).getNextStartedActivity()) == null; i++) {
            if (i == 100) {
                throw new AssertionError("SplashActivity opened nothing in 10 s");
            }
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return next;
    }

    @Test
    public void start() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, runSplash()).setup().get();
        ListView list = main.findViewById(R.id.customPanel);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            System.out.println(text(row, R.id.standard) + "  " + text(row, R.id.split_action_bar)
                    + "  " + text(row, R.id.spread));
        }
    }

    private static CharSequence text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText();
    }
}
