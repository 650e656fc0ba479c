/*
 * Holds one settings row: a mutable main text and an int screen name, plus a title, URL and
 * stylesheet fixed at construction. SettingsListAdapter uses the title to choose a one-line or
 * two-line layout, and the URL to decide whether to show a selection arrow.
 */
package com.velmeren.shared.app.ui.myBelrozo.settings.settings;

public class SettingsItem {
    private String text;
    /**
     * Defaults to 0 and takes no part in equals, hashCode or toString, so two items that differ
     * only here count as equal.
     */
    private int screenName;
    private final String title;
    private final String url;
    private final String stylesheet;

    public SettingsItem(String mainText, String title, String url) {
        // The three-argument form leaves stylesheet null.
        this(mainText, title, url, null);
    }

    public SettingsItem(String mainText, String title, String url, String stylesheet) {
        this.text = mainText;
        this.title = title;
        this.url = url;
        this.stylesheet = stylesheet;
    }

    public String getStylesheet() {
        return stylesheet;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        SettingsItem that = (SettingsItem) o;

        // Compares text, title, URL and stylesheet in a null-safe way: two nulls match, and a null
        // never matches a non-null value.
        if (text != null ? !text.equals(that.text) : that.text != null) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (url != null ? !url.equals(that.url) : that.url != null) return false;
        return stylesheet != null ? stylesheet.equals(that.stylesheet) : that.stylesheet == null;

    }

    @Override
    public int hashCode() {
        // Combines the same four fields with the usual multiplier of 31, counting null as 0, so
        // equal items always get equal hashes.
        int result = text != null ? text.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (stylesheet != null ? stylesheet.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        return "SettingsItem{" + "text='" + text + '\'' + ", title='" + title + '\'' + ", mUrl='" + url + '\'' + ", stylesheet='" + stylesheet + '\'' + '}';
    }

    public void setMainText(String mainText) {
        this.text = mainText;
    }

    public int getScreenName() {
        return screenName;
    }

    /**
     * Returns this, so the call can be chained onto the constructor.
     */
    public SettingsItem setScreenName(int screenName) {
        this.screenName = screenName;
        return this;
    }
}
