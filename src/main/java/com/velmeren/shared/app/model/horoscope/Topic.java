package com.velmeren.shared.app.model.horoscope;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One section of a horoscope (e.g. love, career) with its text and a rating of 1 to 5 stars.
 */
public class Topic {

    @SerializedName("topicname")
    @Expose
    private String topicname;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("stars")
    @Expose
    private Integer stars;

    public String getTopicname() {
        return topicname;
    }

    public void setTopicname(String topicname) {
        this.topicname = topicname;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Integer getStars() {
        return stars;
    }

    public void setStars(Integer stars) {
        this.stars = stars;
    }
}
