/*
 * Sets each poem's first sentence in place, with markup and spaces stripped from its content.
 */
package lab.anoper.tangshi.font;

import java.util.List;

import lab.anoper.tangshi.model.Poetry;

public class PoemCleaner {

    public static List<Poetry> cleanAll(List<Poetry> poetryList) {
        for (Poetry poetry : poetryList) {
            cleanSummary(poetry);
        }
        return poetryList;
    }

    public static Poetry cleanSummary(Poetry poetry) {
        String content = poetry.getContent();
        // With no "。" indexOf gives -1, so the sentence is empty.
        String sentence = content.substring(0, content.indexOf("。") + 1);
        // "春眠不觉晓，<br/>处处闻啼鸟。" becomes "春眠不觉晓，处处闻啼鸟。".
        poetry.setFirstSentence(sentence.replaceAll("([A-Za-z]|<|>|/| |　)+", ""));
        return poetry;
    }
}
