/*
 * Carries version information in three public fields, forceUpdate, content and versionCode, with
 * equality and hashing over all of them.
 */
package com.velmeren.shared.app.model.json.version;

public class Version {

    /**
     * Public fields let Version$$Parcelable read and set the values without accessors.
     */
    public boolean forceUpdate;
    public String content;
    public String versionCode;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Version version = (Version) o;

        if (forceUpdate != version.forceUpdate) return false;
        if (content != null ? !content.equals(version.content) : version.content != null)
            return false;
        return !(versionCode != null ? !versionCode.equals(version.versionCode) : version.versionCode != null);

    }

    @Override
    public int hashCode() {
        // forceUpdate seeds the hash as 1 or 0. For example, forceUpdate true with both strings
        // null gives 31 * 1 = 31, then 31 * 31 = 961.
        int result = forceUpdate ? 1 : 0;
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (versionCode != null ? versionCode.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Version{" +
                "forceUpdate=" + forceUpdate +
                ", content='" + content + '\'' +
                ", versionCode='" + versionCode + '\'' +
                '}';
    }
}
