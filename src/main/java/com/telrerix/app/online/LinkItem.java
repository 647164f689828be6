package com.telrerix.app.online;

/**
 * One entry of a link list; the field names are the JSON keys of the server's list. An item whose
 * type is "inside" opens in the app's own browser.
 */
public class LinkItem {
    private final String icon;
    private final String title;
    private final String subtitle;
    private final String link;
    private final String type;

    public LinkItem(String icon, String title, String subtitle, String link, String type) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.link = link;
        this.type = type;
    }

    /**
     * Getters return the fields as stored, with no defaults. A null type opens externally, and a
     * null title or subtitle shows as empty text.
     */
    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getLink() {
        return link;
    }

    public String getType() {
        return type;
    }
}
