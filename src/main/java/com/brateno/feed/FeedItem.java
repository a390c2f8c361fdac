/*
 * Holds one feed entry as plain strings, filled field by field through the setters while the entry
 * is parsed and read back through the getters once it is done.
 */
package com.brateno.feed;

/**
 * One entry of the feed: a root element whose direct children hold the fields, for example
 * {@code <item><id>7</id><status>active</status><ticker>..</ticker><title>..</title>
 * <text>..</text><link>..</link><image>..</image></item>}, the image being optional.
 */
public class FeedItem {

    /**
     * Element names of the feed: ROOT_TAG wraps an entry, and each other tag names a direct child
     * whose text goes to the field of the same name, with IMAGE_TAG going to imageUrl.
     */
    public static final String ROOT_TAG = "item";
    public static final String ID_TAG = "id";
    public static final String STATUS_TAG = "status";
    public static final String TICKER_TAG = "ticker";
    public static final String TITLE_TAG = "title";
    public static final String TEXT_TAG = "text";
    public static final String LINK_TAG = "link";
    public static final String IMAGE_TAG = "image";

    /** The status of an entry that is to be notified. */
    public static final String EXPECTED_STATUS = "active";

    /**
     * Every field starts null and changes only through its setter, so a field whose element was
     * never seen, such as imageUrl for an entry without an image, reads back null.
     */
    private String id;
    private String status;
    private String ticker;
    private String title;
    private String text;
    private String link;
    private String imageUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTicker() {
        return ticker;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
