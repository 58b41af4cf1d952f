package lab.anoper.tangshi.font;

import java.text.CollationKey;
import java.text.Collator;
import java.util.Comparator;

//逆排序
public class ReverseCollatorComparator implements Comparator<String> {

    /**
     * Same as CollatorComparator with the keys swapped, so a null sorts after every string.
     */
    public int compareStrings(String str1, String str2) {
       if(str1==null || str2==null){
           return (str2==null ? 0 : 1) - (str1==null ? 0 : 1);
       }else {
           Collator instance = Collator.getInstance();
           CollationKey key1 = instance.getCollationKey(str1);
           CollationKey key2 = instance.getCollationKey(str2);

           return key2.compareTo(key1);
       }
    }

    @Override
    public int compare(String o1, String o2) {
        return compareStrings(o1, o2);
    }
}
