/*
 * Holds unread and total message counts that Gson parses from "unread-items" and
 * "number-of-items". Two instances are equal only when both ints match.
 */
package com.velmeren.shared.app.network.mail;

import com.google.gson.annotations.SerializedName;

public class MessageCount {

    @SerializedName("unread-items")
    public int unreadItems;
    @SerializedName("number-of-items")
    public int total;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MessageCount that = (MessageCount) o;

        if (unreadItems != that.unreadItems) return false;
        return total == that.total;
    }

    @Override
    public int hashCode() {
        // The hash combines both fields: unread 2 and total 5 give 31 * 2 + 5 = 67.
        int result = unreadItems;
        result = 31 * result + total;
        return result;
    }

    @Override
    public String toString() {
        return "MessageCount{" +
                "unreadItems=" + unreadItems +
                ", total=" + total +
                '}';
    }
}
