package lab.anoper.tangshi.model;

/**
 * Mutable holder for one poem's text fields: title, author, type, content, description, first
 * sentence and py. Every field is a String that stays null until its setter is called. The
 * activities read title, author, content, desc and firstSentence through the getters.
 */
public class Poetry {
    //标题,作者,类别标签,内容
    private String title, author, type, content;
    //简介,第一句
    private String desc, firstSentence;
    //拼音
    private String py;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * py has a setter but no getter, so toString is the only place its value is read.
     */
    public void setPy(String py) {
        this.py = py;
    }

    public String getFirstSentence() {
        return firstSentence;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFirstSentence(String firstSentence) {
        this.firstSentence = firstSentence;
    }

    @Override
    public String toString() {
        // A field that was never set prints as the literal text null, for example title='null'.
        return "Poetry{" +
                "title='" + title + '\'' +
                ", author='" + author + '\'' +
                ", type='" + type + '\'' +
                ", content='" + content + '\'' +
                ", py='" + py + '\'' +
                ", desc='" + desc + '\'' +
                ", firstSentence='" + firstSentence + '\'' +
                '}';
    }
}
