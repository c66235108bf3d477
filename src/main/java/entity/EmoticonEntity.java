package entity;

/**
 * One emoticon of the keyboard panel: the text it puts into the edit text (e.g. "[panst_001]")
 * and the uri of its image.
 */
public class EmoticonEntity {

    private String content;
    private String iconUri;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIconUri() {
        return iconUri;
    }

    public void setIconUri(String iconUri) {
        this.iconUri = iconUri;
    }
}
