/*
 * Holds an expert's pause settings as read by Gson: whether a pause is active, the longest allowed
 * pause in seconds and the attempts left. ExpertProfile forwards its pause flag accessors here.
 * The parcel creator rebuilds the three boxed fields in the order writeToParcel writes them.
 */
package com.velmeren.shared.app.model.readerApp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class Pause implements Parcelable {

    /**
     * Boxed, so a field missing from the JSON stays null; callers that unbox it must handle null.
     */
    @Expose
    @SerializedName("activated")
    private Boolean isPause;


    /**
     * Read from maxPauseDurationInSeconds and held in seconds, e.g. 300 means five minutes.
     */
    @Expose
    @SerializedName("maxPauseDurationInSeconds")
    private Integer durationInSeconds;

    /**
     * Attempts left as sent in availableAttempts; null when absent.
     */
    @Expose
    @SerializedName("availableAttempts")
    private Integer availableAttempts;

    public Integer getAvailableAttempts() {
        return availableAttempts;
    }

    public void setAvailableAttempts(Integer availableAttempts) {
        this.availableAttempts = availableAttempts;
    }

    public Integer getDurationInSeconds() {
        return durationInSeconds;
    }

    public void setDurationInSeconds(Integer durationInSeconds) {
        this.durationInSeconds = durationInSeconds;
    }

    public Boolean getIsPause() {
        return isPause;
    }

    public void setIsPause(Boolean isPause) {
        this.isPause = isPause;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Hash and equality both use all three fields, so two pauses with the same values are
        // interchangeable as map keys.
        return new HashCodeBuilder().append(availableAttempts).append(durationInSeconds)
                .append(isPause).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Pause)) {
            return false;
        }
        Pause rhs = ((Pause) other);
        return new EqualsBuilder().append(availableAttempts, rhs.availableAttempts)
                .append(durationInSeconds, rhs.durationInSeconds).append(isPause, rhs.isPause).isEquals();
    }

    public static final Creator<Pause> CREATOR = new Creator<Pause>() {

        @SuppressWarnings({
                "unchecked"
        })
        public Pause createFromParcel(Parcel in) {
            Pause instance = new Pause();
            // The parcel order is availableAttempts, durationInSeconds, isPause, unlike the
            // declaration order; keep reads and writes in this order.
            instance.availableAttempts = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.durationInSeconds = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.isPause = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
            return instance;
        }

        public Pause[] newArray(int size) {
            return (new Pause[size]);
        }

    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes must stay in step with createFromParcel above.
        dest.writeValue(availableAttempts);
        dest.writeValue(durationInSeconds);
        dest.writeValue(isPause);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
