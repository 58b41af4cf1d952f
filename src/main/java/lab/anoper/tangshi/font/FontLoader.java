package lab.anoper.tangshi.font;

import android.content.Context;
import android.graphics.Typeface;

public class FontLoader {

    private static Typeface typeface;

    /**
     * Loads the poem typeface from assets on the first call and hands back the same one after.
     */
    public static Typeface getTypeface(Context context) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/DejaVuSerif.ttf");
        }
        return typeface;
    }
}
