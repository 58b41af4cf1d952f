/*
 * Wraps a private SharedPreferences file named by the caller. Reads return null for a missing
 * string and -1 for a missing int, so a stored -1 cannot be told apart from an absent key. putAll
 * writes typed key/value pairs.
 */
package lab.anoper.tangshi.font;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {

    private SharedPreferences prefs;

    public Prefs(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public static class Pair {
        String key;
        Object value;

        public Pair(String key, Object value) {
            this.key = key;
            this.value = value;
        }
    }

    public void putAll(Pair... pairs) {
        SharedPreferences.Editor editor = prefs.edit();
        // Each matching pair is committed on its own, so earlier pairs stay saved whatever
        // follows. Values that are not String, Integer, Long or Boolean are skipped.
        for (Pair pair : pairs) {
            if (pair.value instanceof String) {
                editor.putString(pair.key, pair.value.toString()).commit();
            }
            if (pair.value instanceof Integer) {
                editor.putInt(pair.key, Integer.parseInt(pair.value.toString())).commit();
            }
            if (pair.value instanceof Long) {
                editor.putLong(pair.key, Long.parseLong(pair.value.toString())).commit();
            }
            if (pair.value instanceof Boolean) {
                editor.putBoolean(pair.key, Boolean.parseBoolean(pair.value.toString())).commit();
            }
        }
    }


    public int getInt(String key) {
        return prefs.getInt(key, -1);
    }
}
