/*
 * Groups a poem list into a sorted map keyed by type or by author, and each key's list keeps its
 * poems in input order. The no-argument forms sort keys ascending by collation, and passing true
 * reverses that order. The no-argument constructor sets no list, so grouping needs the list-taking
 * constructor.
 */
package lab.anoper.tangshi.font;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import lab.anoper.tangshi.model.Poetry;

public class PoemGrouper {

    private List<Poetry> poems;

    public PoemGrouper() {
    }

    public PoemGrouper(List<Poetry> poems) {
        this.poems = poems;
    }

    public SortedMap<String, List<Poetry>> groupByType() {
        return groupByType(false);
    }

    /**
     * Keys use collation order; poems with no type share one null key, which sorts first (last
     * when reversed).
     */
    public SortedMap<String, List<Poetry>> groupByType(boolean reverseOrder) {
        Comparator<String> comparator = reverseOrder? new ReverseCollatorComparator() : new CollatorComparator();
        SortedMap<String, List<Poetry>> map = new TreeMap<>(comparator);
        for (final Poetry poem : poems) {
            String key = poem.getType();
            // keySet().contains uses the TreeMap comparator, so keys that collate as equal share
            // one list. For example, types 五言, 七言, 五言 give two keys, and 五言 holds the first and
            // third poems.
            if (!map.keySet().contains(key)) {
                // Anonymous ArrayList subclass seeded with the first poem for this key; later
                // poems are appended in the else branch.
                map.put(key, new ArrayList<Poetry>() {{
                    add(poem);
                }});
            } else {
                map.get(key).add(poem);
            }
        }
        return map;
    }

    public SortedMap<String, List<Poetry>> groupByAuthor() {
        return groupByAuthor(false);
    }

    public SortedMap<String, List<Poetry>> groupByAuthor(boolean reverseOrder) {
        Comparator<String> comparator = reverseOrder? new ReverseCollatorComparator() : new CollatorComparator();
        SortedMap<String, List<Poetry>> map = new TreeMap<>(comparator);
        for (final Poetry poem : poems) {
            String key = poem.getAuthor();
            if (!map.keySet().contains(key)) {
                map.put(key, new ArrayList<Poetry>() {{
                    add(poem);
                }});
            } else {
                map.get(key).add(poem);
            }
        }
        return map;
    }
}
