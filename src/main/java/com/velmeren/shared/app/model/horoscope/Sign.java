/*
 * A mutable Gson model of a sign with its name and date range. The range is kept as separate day
 * and month numbers for the first and last day. All six fields are boxed, so any of them may be
 * null when the answer omits the key, and the setters store values without checks.
 */
package com.velmeren.shared.app.model.horoscope;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The sign of a horoscope with its date range (day and month of its first and last day).
 */
public class Sign {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Day and month are separate numbers, so a caller must read both to form a date. Nothing here
     * checks their ranges.
     */
    @SerializedName("startday")
    @Expose
    private Integer startday;
    @SerializedName("startmonth")
    @Expose
    private Integer startmonth;
    @SerializedName("endday")
    @Expose
    private Integer endday;
    /**
     * The end month has no check against the start month, so nothing here rejects an end month
     * lower than the start month.
     */
    @SerializedName("endmonth")
    @Expose
    private Integer endmonth;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getStartday() {
        return startday;
    }

    public void setStartday(Integer startday) {
        this.startday = startday;
    }

    public Integer getStartmonth() {
        return startmonth;
    }

    public void setStartmonth(Integer startmonth) {
        this.startmonth = startmonth;
    }

    public Integer getEndday() {
        return endday;
    }

    public void setEndday(Integer endday) {
        this.endday = endday;
    }

    public Integer getEndmonth() {
        return endmonth;
    }

    public void setEndmonth(Integer endmonth) {
        this.endmonth = endmonth;
    }
}
