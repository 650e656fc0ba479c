/*
 * A mutable horoscope model that Gson fills and that callers may change through setters. Each JSON
 * key maps to one field, and the nested sign and topics are read by their own types. validfrom and
 * validto are primitive longs, so an answer without them gives 0, while id is a boxed Integer and
 * stays null when absent.
 */
package com.velmeren.shared.app.model.horoscope;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A day's horoscope for one sign, as the horoscope service answers it. validfrom and validto are
 * epoch milliseconds.
 */
public class Horoscope {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("language")
    @Expose
    private String language;
    /**
     * Being primitive, this bound cannot tell a missing key apart from a real 0.
     */
    @SerializedName("validfrom")
    @Expose
    private long validfrom;
    @SerializedName("validto")
    @Expose
    private long validto;
    @SerializedName("sign")
    @Expose
    private Sign sign;
    /**
     * This list is null when the answer has no topics key. The getter returns the stored list
     * itself.
     */
    @SerializedName("topics")
    @Expose
    private List<Topic> topics;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public long getValidfrom() {
        return validfrom;
    }

    public void setValidfrom(long validfrom) {
        this.validfrom = validfrom;
    }

    public long getValidto() {
        return validto;
    }

    public void setValidto(long validto) {
        this.validto = validto;
    }

    public Sign getSign() {
        return sign;
    }

    public void setSign(Sign sign) {
        this.sign = sign;
    }

    public List<Topic> getTopics() {
        return topics;
    }

    public void setTopics(List<Topic> topics) {
        this.topics = topics;
    }
}
