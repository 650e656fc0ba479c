package com.velmeren.shared.app.model.phraseapp;

import com.google.gson.annotations.SerializedName;

/**
 * A PhraseApp locale as the API describes it: its id, name, code and when its translations were
 * last changed (ISO 8601).
 */
public class PhraseAppLocaleDetails {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("code")
    private String code;
    @SerializedName("updated_at")
    private String updatedAt;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
