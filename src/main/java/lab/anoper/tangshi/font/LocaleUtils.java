package lab.anoper.tangshi.font;

import java.util.Locale;

public class LocaleUtils {

    /**
     * The device's language as language_COUNTRY, for example "zh_CN" or "zh_TW".
     */
    public static String getLanguage() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage() + "_" + locale.getCountry();
    }
}
