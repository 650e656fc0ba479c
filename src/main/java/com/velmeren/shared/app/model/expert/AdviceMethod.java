/*
 * Holds one numbered advice-method entry that Gson reads from the listing answer and sends through
 * a Parcel. Because the number is a boxed Integer, it goes through writeValue and readValue so
 * that a missing number stays null instead of failing.
 */
package com.velmeren.shared.app.model.expert;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of an expert's advice methods list in the REST listing answer: its number and text.
 */
public class AdviceMethod implements Parcelable {

    @SerializedName("no")
    @Expose
    private Integer no;
    @SerializedName("value")
    @Expose
    private String value;

    public Integer getNo() {
        return no;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(no);
        dest.writeString(value);
    }

    public static final Creator<AdviceMethod> CREATOR = new Creator<AdviceMethod>() {
        @Override
        public AdviceMethod createFromParcel(Parcel in) {
            AdviceMethod instance = new AdviceMethod();
            // The cast is needed because readValue returns Object. The reads match writeToParcel's
            // order, the number and then the text.
            instance.no = (Integer) in.readValue(Integer.class.getClassLoader());
            instance.value = in.readString();
            return instance;
        }

        @Override
        public AdviceMethod[] newArray(int size) {
            return new AdviceMethod[size];
        }
    };
}
