/*
 * Holds one service switch of an expert profile as raw JSON strings and maps them onto two enums.
 * The type string is matched case-insensitively against the ServiceName labels. The staticState
 * string is matched against the AvailStatus labels, which come from Localization at call time.
 * Gson fills the annotated fields by their serialized names, and the parcel creator restores type
 * and staticState in the order writeToParcel writes them.
 */
package com.velmeren.shared.app.model.readerApp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.thecircle.R;

import common.android.utils.localization.Localization;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class Availability implements Parcelable{

    @Expose
    @SerializedName("expertSwitchName")
    private String type;

    @Expose
    @SerializedName("staticState")
    private String staticState;

    /**
     * Written by setStateStatus along with staticState, but it is not parcelled and takes no part
     * in equals or hashCode.
     */
    @Expose
    @SerializedName("calculatedSate")
    private String calculatedSate;

    public Availability() {
    }

    public Availability(String type, String staticState) {
        this.type = type;
        this.staticState = staticState;
    }

    /**
     * Scans AvailStatus for the constant whose localized label equals staticState, ignoring case.
     * AVAILABLE and SCHEDULE give true; any other match, a null staticState or text that matches
     * no label gives false.
     */
    public boolean getBoolByValue() {
        for (AvailStatus en : AvailStatus.values()) {
            if (en.toString().equalsIgnoreCase(staticState)) {
                switch (en) {
                    case AVAILABLE:
                    case SCHEDULE:
                        return true;
                    default:
                        return false;
                }
            }
        }
        return false;
    }

    /**
     * Returns null when staticState is null or matches no localized AvailStatus label.
     */
    public AvailStatus getStateStatus() {
        for (AvailStatus en : AvailStatus.values()) {
            if (en.toString().equalsIgnoreCase(staticState)) {
                return en;
            }
        }
        return null;
    }

    /**
     * Stores the localized label, not the constant name, so getStateStatus finds the constant
     * again only while Localization returns the same text. A null status throws
     * NullPointerException.
     */
    public void setStateStatus(AvailStatus status) {
        staticState = status.toString();
        calculatedSate = status.toString();
    }

    /**
     * Matches type case-insensitively against the fixed ServiceName labels, so "PHONE" yields
     * CALL. An unknown or null type yields null.
     */
    public ServiceName getServiceName() {
        for (ServiceName en : ServiceName.values()) {
            if (en.toString().equalsIgnoreCase(type)) {
                return en;
            }
        }
        return null;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getState() {
        return staticState;
    }

    public void setState(String state) {
        this.staticState = state;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(type).append(staticState).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Availability)) {
            return false;
        }
        Availability rhs = ((Availability) other);
        // Equality and the hash use only type and staticState, so two switches that differ only in
        // calculatedSate are equal.
        return new EqualsBuilder().append(type, rhs.type).append(staticState, rhs.staticState).isEquals();
    }

    public static final Creator<Availability> CREATOR = new Creator<Availability>() {
        @SuppressWarnings({
                "unchecked"
        })
        public Availability createFromParcel(Parcel in) {
            Availability instance = new Availability();
            // Reads must follow the order of writeToParcel: type first, then staticState.
            instance.type = ((String) in.readValue((String.class.getClassLoader())));
            instance.staticState = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public Availability[] newArray(int size) {
            return (new Availability[size]);
        }

    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(type);
        dest.writeValue(staticState);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each constant's toString is the expertSwitchName value that getServiceName compares against.
     */
    public enum ServiceName {
        FREE {
            @Override
            public String toString() {
                return "phone_free_option";
            }
        }, CHAT {
            @Override
            public String toString() {
                return "chat";
            }
        }, CALL {
            @Override
            public String toString() {
                return "phone";
            }
        }, PRS {
            @Override
            public String toString() {
                return "phone_0190";
            }
        }
    }

    /**
     * Labels are looked up on every toString call, so comparisons against stored state follow the
     * current localization.
     */
    public enum AvailStatus {
        FORBIDDEN {
            @Override
            public String toString() {
                return Localization.getString(R.string.service_status_forbidden);
            }
        }, AVAILABLE {
            @Override
            public String toString() {
                return Localization.getString(R.string.service_status_available);
            }

        }, UNAVAILABLE {
            @Override
            public String toString() {
                return Localization.getString(R.string.service_status_unavailable);
            }

        }, SCHEDULE {
            @Override
            public String toString() {
                return Localization.getString(R.string.service_status_schedule);
            }

        }, TURNOFF {
            @Override
            public String toString() {
                return Localization.getString(R.string.service_status_turnoff);
            }
        }
    }
}
