/*
 * Orders strings with the default-locale Collator, so names such as Chinese authors or types sort
 * by collation rules rather than by char values.
 */
package lab.anoper.tangshi.font;

import java.text.CollationKey;
import java.text.Collator;
import java.util.Comparator;

public class CollatorComparator implements Comparator<String> {

    /**
     * A null sorts before every string and equals only another null.
     */
    public int compareStrings(String str1, String str2) {
       if(str1==null || str2==null){
           return (str1==null ? 0 : 1) - (str2==null ? 0 : 1);
       }else {
           // getInstance follows the device's default locale, so the order can change when the
           // locale changes.
           Collator instance = Collator.getInstance();
           CollationKey key1 = instance.getCollationKey(str1);
           CollationKey key2 = instance.getCollationKey(str2);

           return key1.compareTo(key2);
       }

    }

    @Override
    public int compare(String o1, String o2) {
        return compareStrings(o1, o2);
    }
}
