/*
 * Parses a poems XML asset with a pull parser into Poetry objects. Each "node" element starts a
 * new poem, and its title, auth, type, content, py and desc children fill that poem's fields. The
 * poem is added to the list when its node closes. The list keeps document order, and errors from
 * opening or parsing the asset propagate to the caller.
 */
package lab.anoper.tangshi.loader;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import lab.anoper.tangshi.model.Poetry;

/**
 * PoemLoader
 * 加载并解析xml数据资源文件
 */
public class PoemLoader {

    public static List<Poetry> loadPoems(Context context, String assetFileName) throws IOException, XmlPullParserException {

        // Reads the named asset as UTF-8 and closes it, whether parsing ends or throws; unknown tags
        // are skipped and their text ignored.
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        try (InputStream in = context.getAssets().open(assetFileName)) {
            parser.setInput(in, "utf-8");
            int eventType = parser.getEventType();
            String tagName;
            // Created on START_DOCUMENT, the parser's first event, so the list exists before any
            // node closes.
            List<Poetry> poetries = null;
            Poetry poetry = null;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // getName is null for document and text events and is used only in the tag
                // branches.
                tagName = parser.getName();

                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        poetries = new ArrayList<>();
                        break;
                    case XmlPullParser.START_TAG:
                        switch (tagName) {
                            case "node":
                                poetry = new Poetry();
                                break;
                            case "title":
                                // nextText returns the element's text and leaves the parser on its
                                // END_TAG, so the following next() steps past it and the END_TAG
                                // case never sees field tags.
                                String title = parser.nextText();
                                if(title!=null) {
                                    poetry.setTitle(title);
                                }
                                break;
                            case "auth":
                                String author = parser.nextText();
                                if(author!=null) {
                                    poetry.setAuthor(author);
                                }
                                break;
                            case "type":
                                String type = parser.nextText();
                                if(type!=null) {
                                    poetry.setType(type);
                                }
                                break;
                            case "content":
                                // A full-width comma followed by any number of <br/> tags becomes
                                // a comma with exactly one; for example, "A，B" and "A，<br/><br/>B"
                                // both become "A，<br/>B".
                                String content = parser.nextText().replaceAll("，(<br/>)*", "，<br/>");
                                if(content!=null) {
                                    poetry.setContent(content);
                                }
                                break;
                            case "py":
                                String py = parser.nextText();
                                if(py!=null) {
                                    poetry.setPy(py);
                                }
                                break;
                            case "desc":
                                String desc = parser.nextText();
                                if(desc!=null) {
                                    poetry.setDesc(desc);
                                }
                                break;
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // Appends only on a closing node, so a node without field tags still adds
                        // an empty Poetry.
                        if (tagName.equals("node") && poetry!=null) {
                            poetries.add(poetry);
                        }
                        break;
                }
                eventType = parser.next();
            }

            // A document with no node elements returns an empty list.
            return poetries;
        }
    }
}
