/*
 * Checks under Robolectric the rules the app's jobs rest on: how the loader parses the poem asset,
 * the cleaner's first-sentence summary, the order of the grouper's keys, the Prefs wrapper over
 * SharedPreferences, and how SplashActivity picks the simplified or traditional poem file. Most
 * tests work on plain objects or the application context. The last test drives SplashActivity
 * through startWith, which rewrites the system.meta preferences and the default locale, then polls
 * App.poetries. Its calls therefore run one after another, and each call resets that shared state
 * first.
 */
package lab.anoper.tangshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.SortedMap;

import lab.anoper.tangshi.activity.SplashActivity;
import lab.anoper.tangshi.font.PoemCleaner;
import lab.anoper.tangshi.font.PoemGrouper;
import lab.anoper.tangshi.font.Prefs;
import lab.anoper.tangshi.loader.PoemLoader;
import lab.anoper.tangshi.model.Poetry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the jobs rest on: loading, cleaning, grouping, settings and the choice of file. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * The Robolectric application context, so Prefs and the raw SharedPreferences read below see
     * the same stored files.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loaderReadsEachFieldAndBreaksEachClauseOnce() throws Exception {
        // The asset holds seven poems. The loader keeps the markup: a <br/> after each clause of
        // the body and <p> around the description. It leaves firstSentence unset, which toString
        // prints as 'null'; filling it is the cleaner's job.
        List<Poetry> poems = PoemLoader.loadPoems(context, "tangshi300.xml");
        assertEquals(7, poems.size());
        Poetry first = poems.get(0);
        assertEquals("Poetry{title='静夜思', author='李白', type='五言绝句', "
                + "content='床前明月光，<br/>疑是地上霜。<br/>举头望明月，<br/>低头思故乡。', py='jìng yè sī', "
                + "desc='<p>客中望月思乡之作：以霜喻月光，由举头望月到低头思乡，语浅情深。</p>', firstSentence='null'}",
                first.toString());
        // A later poem checks that the breaks hold past the first poem too.
        assertTrue(poems.get(5).getContent().startsWith("国破山河在，<br/>城春草木深。<br/>感时"));
    }

    @Test
    public void cleanerKeepsTheFirstSentenceWithoutMarkup() {
        Poetry poem = new Poetry();
        // The space and the <br/> are dropped, and the summary runs through the first full stop,
        // so two clauses join into one sentence.
        poem.setContent("国破山河在，<br/>城 春草木深。<br/>感时花溅泪，");
        assertEquals("国破山河在，城春草木深。", PoemCleaner.cleanSummary(poem).getFirstSentence());
        poem.setContent("感时花溅泪，<br/>");
        // With no full stop in the body, the summary is the empty string rather than null.
        assertEquals("", PoemCleaner.cleanSummary(poem).getFirstSentence());
    }

    private static Poetry poem(String author, String type) {
        Poetry poem = new Poetry();
        poem.setAuthor(author);
        poem.setType(type);
        return poem;
    }

    @Test
    public void grouperSortsKeysEitherWayAndKeepsInputOrder() {
        // b1 and b2 share an author, a and c share a type, and the input order b1, a, b2, c tests
        // that each group keeps that order.
        Poetry b1 = poem("b", "y"), a = poem("a", "x"), b2 = poem("b", "z"), c = poem("c", "x");
        PoemGrouper grouper = new PoemGrouper(Arrays.asList(b1, a, b2, c));

        SortedMap<String, List<Poetry>> byType = grouper.groupByType();
        // Types come back in ascending key order, and the "x" group lists a before c, as in the
        // input.
        assertEquals(Arrays.asList("x", "y", "z"), new ArrayList<>(byType.keySet()));
        assertEquals(Arrays.asList(a, c), byType.get("x"));

        SortedMap<String, List<Poetry>> byAuthor = grouper.groupByAuthor(true);
        // Passing true to groupByAuthor reverses the key order to descending.
        assertEquals(Arrays.asList("c", "b", "a"), new ArrayList<>(byAuthor.keySet()));
        assertEquals(Arrays.asList(b1, b2), byAuthor.get("b"));
    }

    @Test
    public void prefsKeepEachTypeAndMarkMissingKeys() {
        // Prefs named "test" writes the same preferences file read raw below. A missing int reads
        // as -1 and a missing string as null.
        Prefs prefs = new Prefs(context, "test");
        assertEquals(-1, prefs.getInt("n"));
        assertNull(prefs.getString("s"));
        // Pair carries String, int, long and boolean values, and putAll stores each with its own
        // type, as the raw getLong and getBoolean show.
        prefs.putAll(new Prefs.Pair("s", "zh_TW"), new Prefs.Pair("n", 0),
                new Prefs.Pair("l", 5L), new Prefs.Pair("b", true));
        assertEquals("zh_TW", prefs.getString("s"));
        assertEquals(0, prefs.getInt("n"));
        SharedPreferences raw = context.getSharedPreferences("test", Context.MODE_PRIVATE);
        assertEquals(5L, raw.getLong("l", -1));
        assertTrue(raw.getBoolean("b", false));
    }

    /** The first title SplashActivity loads with these settings on a device of this locale. */
    private String startWith(Locale device, Integer autoLang, String lang) throws InterruptedException {
        // Sets the device language that LocaleUtils.getLanguage reports through Locale.getDefault.
        Locale.setDefault(device);
        // Clearing first stops an earlier call's settings from leaking in. A null autoLang leaves
        // both keys absent.
        SharedPreferences.Editor meta = context.getSharedPreferences("system.meta", Context.MODE_PRIVATE).edit().clear();
        if (autoLang != null) {
            meta.putInt("auto_lang", autoLang).putString("lang", lang);
        }
        meta.commit();
        // Without this reset, the poll below could return the list from the previous call.
        App.poetries = null;
        Robolectric.setupActivity(SplashActivity.class);
        // Polls up to 100 times 50 ms, that is 5 s, for the loader to store its list.
        for (int i = 0; App.poetries == null && i < 100; i++) {
            Thread.sleep(50);
        }
        return App.poetries.get(0).getTitle();
    }

    @Test
    public void splashChoosesTheFileBySettingsOrDevice() throws InterruptedException {
        // With no settings, a zh_CN device gets the simplified title and a US device the
        // traditional one. auto_lang 1 ignores the stored lang and follows the device, while
        // auto_lang 0 uses the stored lang whatever the device.
        assertEquals("静夜思", startWith(Locale.SIMPLIFIED_CHINESE, null, null));
        assertEquals("靜夜思", startWith(Locale.US, null, null));
        assertEquals("静夜思", startWith(Locale.SIMPLIFIED_CHINESE, 1, "zh_TW"));
        assertEquals("靜夜思", startWith(Locale.SIMPLIFIED_CHINESE, 0, "zh_TW"));
        assertEquals("静夜思", startWith(Locale.TRADITIONAL_CHINESE, 0, "zh_CN"));
    }
}
