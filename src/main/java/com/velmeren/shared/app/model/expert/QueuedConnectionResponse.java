/*
 * Wraps the list of queued ExpertCallback entries that Gson reads from the queuedConnection JSON
 * key, and passes it between Android components as a Parcelable holding just that list. The
 * constructor's empty list is the one CREATOR fills when unparcelling.
 */
package com.velmeren.shared.app.model.expert;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class QueuedConnectionResponse implements Parcelable {


        @SerializedName("queuedConnection")
        @Expose
        private List<ExpertCallback> queuedConnection = null;

    public QueuedConnectionResponse() {
        // Replaces the null field initializer, so every new instance, including one from CREATOR,
        // has a list to fill.
        this.queuedConnection = new ArrayList<ExpertCallback>(4);
    }


    public List<ExpertCallback> getQueuedConnection() {
        return queuedConnection;
    }


    public void setQueuedConnection(List<ExpertCallback> queuedConnection) {
        this.queuedConnection = queuedConnection;
    }

    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    public int hashCode() {
        // Equality and hash code depend only on the list, compared element by element in order.
        return new HashCodeBuilder().append(queuedConnection).toHashCode();
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof QueuedConnectionResponse) == false) {
            return false;
        }
        QueuedConnectionResponse rhs = ((QueuedConnectionResponse) other);
        return new EqualsBuilder().append(queuedConnection, rhs.queuedConnection).isEquals();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes the size and then each element. A list set to null is written as size -1, which
        // readList treats as no elements, so the copy comes back with an empty list rather than
        // null.
        out.writeList(queuedConnection);
    }

    public static final Creator<QueuedConnectionResponse> CREATOR = new Creator<QueuedConnectionResponse>() {
        @Override
        public QueuedConnectionResponse createFromParcel(Parcel in) {
            QueuedConnectionResponse result = new QueuedConnectionResponse();
            // Appends into the constructor's list, using ExpertCallback's class loader so each
            // element can be rebuilt.
            in.readList(result.queuedConnection, ExpertCallback.class.getClassLoader());
            return result;
        }

        @Override
        public QueuedConnectionResponse[] newArray(int size) {
            return new QueuedConnectionResponse[size];
        }
    };
}
