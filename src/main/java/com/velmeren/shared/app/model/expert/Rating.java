package com.velmeren.shared.app.model.expert;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One customer review of an expert in the legacy REST listing (ExpertDetails.ratingList).
 * ReviewsMapper turns these into the ReviewContent of the new model.
 */
public class Rating implements Serializable {

    @SerializedName("comment")
    private String  comment;
    @SerializedName("datum")
    private Long    datum;
    @SerializedName("memberId")
    private String  memberId;
    @SerializedName("rating")
    private Integer rating;
    @SerializedName("subject")
    private String  subject;

    public String getComment() {
        return comment;
    }

    public Long getDatum() {
        return datum;
    }

    public String getMemberId() {
        return memberId;
    }

    public Integer getRating() {
        return rating;
    }

    public String getSubject() {
        return subject;
    }
}
