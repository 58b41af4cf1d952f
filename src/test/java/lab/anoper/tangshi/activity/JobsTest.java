/*
 * Runs each user job end to end under Robolectric on a zh-rCN device: browsing, reading, sharing,
 * searching, grouping, choosing a language, switching tabs and pressing back. Most tests first
 * fill the static App.poetries through load, then set up MainActivity over that list; two tests
 * also run the real splash through Launch.runSplash. Clicks are followed by idling the main
 * looper, so posted work has run before the checks. Activities a click opens are rebuilt from the
 * Intent that Robolectric recorded.
 */
package lab.anoper.tangshi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import com.synotor.jump.R;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import lab.anoper.tangshi.App;
import lab.anoper.tangshi.Launch;
import lab.anoper.tangshi.font.Option;
import lab.anoper.tangshi.model.Poetry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** One test a job, each from where the user starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class JobsTest {

    /** Runs the app's loader on the given asset, as SplashActivity does. */
    static List<Poetry> load(String asset) throws InterruptedException {
        // The loader calls the callback once its list is stored. Waiting on the latch, up to 10 s,
        // makes App.poetries safe to read when this returns.
        CountDownLatch loaded = new CountDownLatch(1);
        SplashActivity.loadData(RuntimeEnvironment.getApplication(), asset, loaded::countDown);
        assertTrue(loaded.await(10, TimeUnit.SECONDS));
        return App.poetries;
    }

    private static MainActivity main() throws InterruptedException {
        // MainActivity reads App.poetries when it is set up, so the list must be loaded first.
        load("tangshi300.xml");
        return Robolectric.setupActivity(MainActivity.class);
    }

    /** Builds the activity that {@code from} started last, checking its class. */
    private static <T extends Activity> T opened(Activity from, Class<T> type) {
        // Takes the Intent the activity started last and checks that it targets the expected
        // class. Building from that Intent passes its extras to the new activity.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Compares with equals against each adapter item, and returns -1 when none match. Group lists
     * hold their keys, so a poet or form name can be looked up directly.
     */
    private static int indexOf(ListView list, Object item) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(list.getAdapter().getItem(i))) {
                return i;
            }
        }
        return -1;
    }

    @Test
    @Config(qualifiers = "zh-rTW")
    public void startListsThePoemsOfTheDeviceLanguage() throws InterruptedException {
        // The zh-rTW qualifier overrides the class's zh-rCN, so the real splash should load the
        // traditional file: seven poems with the traditional title first.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launch.runSplash()).setup().get();
        ListView all = main.findViewById(R.id.customPanel);
        assertEquals(7, all.getAdapter().getCount());
        assertEquals("靜夜思", ((Poetry) all.getAdapter().getItem(0)).getTitle());
    }

    @Test
    public void browseListsEveryPoemAndOpensOne() throws InterruptedException {
        MainActivity main = main();
        ListView all = main.findViewById(R.id.customPanel);
        assertEquals(App.poetries.size(), all.getAdapter().getCount());
        // A null convertView makes the adapter build a fresh row. Its third cell shows the cleaned
        // first sentence with no markup.
        View row = all.getAdapter().getView(5, null, all);
        assertEquals("春望", ((TextView) row.findViewById(R.id.standard)).getText().toString());
        assertEquals("杜甫", ((TextView) row.findViewById(R.id.split_action_bar)).getText().toString());
        assertEquals("国破山河在，城春草木深。", ((TextView) row.findViewById(R.id.spread)).getText().toString());

        // Clicking row 5 should open ContentActivity on that poem.
        all.performItemClick(row, 5, 5);
        assertEquals("春望", text(opened(main, ContentActivity.class), R.id.standard));
    }

    @Test
    public void readShowsThePoemAsPlainTextAndBackFinishes() throws InterruptedException {
        // ContentActivity reads the poem from a static field, so the field is set before setup.
        ContentActivity.poetry = load("tangshi300.xml").get(0);
        ContentActivity content = Robolectric.setupActivity(ContentActivity.class);
        assertEquals("静夜思", text(content, R.id.standard));
        assertEquals("李白", text(content, R.id.split_action_bar));
        // The body shows each <br/> as a newline, and the description loses its <p> markup; trim
        // allows for spacing left around the description.
        assertEquals("床前明月光，\n疑是地上霜。\n举头望明月，\n低头思故乡。", text(content, R.id.spread_inside));
        assertEquals("客中望月思乡之作：以霜喻月光，由举头望月到低头思乡，语浅情深。", text(content, R.id.src_atop).trim());

        // The add view works as the back button here and finishes the screen.
        click(content.findViewById(R.id.add));
        assertTrue(content.isFinishing());
    }

    @Test
    public void shareSendsThePoemThroughAChooser() throws InterruptedException {
        ContentActivity.poetry = load("tangshi300.xml").get(1);
        ContentActivity content = Robolectric.setupActivity(ContentActivity.class);
        // The alertTitle view is the share button. It wraps a plain-text ACTION_SEND in a chooser,
        // with the title and the body lines in the text.
        click(content.findViewById(R.id.alertTitle));

        Intent chooser = shadowOf(content).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String shared = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("春晓") && shared.contains("\n夜来风雨声，\n"));
    }

    @Test
    public void searchListsMatchesOfEveryFieldAndOpensOne() throws InterruptedException {
        MainActivity main = main();
        click(main.tabBtnSearch);
        // Setting the text filters at once, with no idle needed. This query matches only the
        // description of the first poem.
        main.searchInput.setText("思乡");
        assertEquals(1, main.searchAdapter.getCount());
        main.searchList.performItemClick(null, 0, 0);
        assertEquals("静夜思", text(opened(main, ContentActivity.class), R.id.standard));

        // Matches by author (two poems), by title, and by a body phrase that is not in the title.
        // A query of only spaces lists nothing.
        main.searchInput.setText("杜甫");
        assertEquals(2, main.searchAdapter.getCount());
        main.searchInput.setText("春望");
        assertEquals("春望", ((Poetry) main.searchAdapter.getItem(0)).getTitle());
        main.searchInput.setText("白帝彩云");
        assertEquals("早发白帝城", ((Poetry) main.searchAdapter.getItem(0)).getTitle());
        main.searchInput.setText("   ");
        assertEquals(0, main.searchAdapter.getCount());
    }

    @Test
    public void groupsListPoetsOrFormsAndOpenOne() throws InterruptedException {
        MainActivity main = main();
        click(main.tabBtnClassify);
        ListView groups = main.findViewById(R.id.custom);
        // The classify tab first lists poets. The spacer cell shows how many poems a poet has.
        assertEquals(4, groups.getAdapter().getCount());
        int libai = indexOf(groups, "李白");
        View row = groups.getAdapter().getView(libai, null, groups);
        assertEquals("共2首", ((TextView) row.findViewById(R.id.spacer)).getText().toString());

        // The info view switches the grouping to forms, so the poet keys are gone.
        click(main.findViewById(R.id.info));
        assertEquals(-1, indexOf(groups, "李白"));
        int form = indexOf(groups, "七言绝句");
        groups.performItemClick(null, form, form);

        // The opened screen shows the form name and that group's poems. Position 1 opens the
        // second of them.
        ClassifyActivity classify = opened(main, ClassifyActivity.class);
        assertEquals("七言绝句", text(classify, R.id.src_in));
        ListView poems = classify.findViewById(R.id.customPanel);
        assertEquals(2, poems.getAdapter().getCount());
        poems.performItemClick(null, 1, 1);
        assertEquals("送元二使安西", text(opened(classify, ContentActivity.class), R.id.standard));
        click(classify.findViewById(R.id.add));
        assertTrue(classify.isFinishing());
    }

    @Test
    public void languageChoiceIsStoredAndUsedAtTheNextStart() throws InterruptedException {
        MainActivity main = main();
        click(main.tabBtnSetting);
        // The auto-language switch starts checked, which keeps the language radio buttons disabled
        // until it is unchecked.
        Switch auto = main.findViewById(R.id.search_close_btn);
        RadioButton traditional = main.findViewById(R.id.image);
        assertFalse(traditional.isEnabled());

        auto.setChecked(false);
        assertTrue(traditional.isEnabled());
        // Choosing traditional stores lang zh_TW and sets auto_lang to 0, so the next splash loads
        // the traditional file even on a zh-rCN device.
        click(traditional);
        SharedPreferences meta = main.getSharedPreferences("system.meta", 0);
        assertEquals("zh_TW", meta.getString("lang", null));
        assertEquals(0, meta.getInt("auto_lang", -1));
        Launch.runSplash();
        assertEquals("靜夜思", App.poetries.get(0).getTitle());

        // Turning the switch back on sets auto_lang to 1, and the device's zh-rCN brings back the
        // simplified file.
        auto.setChecked(true);
        assertEquals(1, meta.getInt("auto_lang", -1));
        Launch.runSplash();
        assertEquals("静夜思", App.poetries.get(0).getTitle());
    }

    @Test
    public void tabsAndSwipesMarkOneTab() throws InterruptedException {
        MainActivity main = main();
        // The array order matches the pager positions 0 to 3. Each tab's Option tag is enabled
        // only for the current tab, whether it was chosen by a click or by moving the pager.
        View[] tabs = {main.tabBtnAll, main.tabBtnSearch, main.tabBtnClassify, main.tabBtnSetting};
        click(main.tabBtnClassify);
        assertEquals(2, main.tabViewPager.getCurrentItem());
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(i == 2, ((Option) tabs[i].getTag()).enabled);
        }
        main.tabViewPager.setCurrentItem(1);
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(i == 1, ((Option) tabs[i].getTag()).enabled);
        }
    }

    @Test
    public void firstBackAsksForASecondWithinASecond() throws InterruptedException {
        MainActivity main = main();
        // The first back press only shows the prompt toast and leaves the activity open.
        main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("再次点击退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // After 1.2 s the one-second window has passed, so the next press counts as a first press
        // again: a second toast, and still no finish.
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idle();
        main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
    }
}
