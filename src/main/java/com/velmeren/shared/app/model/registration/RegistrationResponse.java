/*
 * Holds a registration reply made of an Error, a nested JoinData and an untyped prefix; Gson maps
 * it from JSON and it can be parceled between Android components. writeToParcel and
 * CREATOR.createFromParcel must use the same field order (error, joinData, prefix), because
 * readValue reads values by position. The nested JoinData is itself Parcelable, so writeValue
 * stores it with its own writeToParcel and readValue rebuilds it through JoinData.CREATOR.
 */
package com.velmeren.shared.app.model.registration;

import android.os.Parcel;
import android.os.Parcelable;

import com.velmeren.shared.app.model.errors.Error;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class RegistrationResponse implements Parcelable
{

	@SerializedName("error")
	@Expose
	private Error error;
	@SerializedName("joinData")
	@Expose
	private JoinData joinData;
	/**
	 * Typed as Object, so Gson fills it with whatever JSON shape arrives (a string, number,
	 * boolean, map or list). Parceling works only when that runtime value is a type
	 * Parcel.writeValue accepts.
	 */
	@SerializedName("prefix")
	@Expose
	private Object prefix;

	/**
	 * 
	 * @return
	 *     The error
	 */
	public Error getError()
	{
		return error;
	}

	/**
	 * 
	 * @param error
	 *     The error
	 */
	public void setError(Error error)
	{
		this.error = error;
	}

	/**
	 * 
	 * @return
	 *     The joinData
	 */
	public JoinData getJoinData()
	{
		return joinData;
	}

	/**
	 * 
	 * @param joinData
	 *     The joinData
	 */
	public void setJoinData(JoinData joinData)
	{
		this.joinData = joinData;
	}

	/**
	 * 
	 * @return
	 *     The prefix
	 */
	public Object getPrefix()
	{
		return prefix;
	}

	/**
	 * 
	 * @param prefix
	 *     The prefix
	 */
	public void setPrefix(Object prefix)
	{
		this.prefix = prefix;
	}

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal responses get equal hash
        // codes.
        return new HashCodeBuilder().append(error).append(joinData).append(prefix).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // A null argument fails the instanceof test and returns false.
        if ((other instanceof RegistrationResponse) == false) {
            return false;
        }
        RegistrationResponse rhs = ((RegistrationResponse) other);
        return new EqualsBuilder().append(error, rhs.error).append(joinData, rhs.joinData).append(prefix, rhs.prefix).isEquals();
    }

    public static final Creator<RegistrationResponse> CREATOR = new Creator<RegistrationResponse>() {

        @SuppressWarnings({
                "unchecked"
        })
        public RegistrationResponse createFromParcel(Parcel in) {
            RegistrationResponse instance = new RegistrationResponse();
            instance.error = ((Error) in.readValue((Error.class.getClassLoader())));
            instance.joinData = ((JoinData) in.readValue((JoinData.class.getClassLoader())));
            // Reads back whatever value was written for prefix; the cast to Object cannot fail.
            instance.prefix = ((Object) in.readValue((Object.class.getClassLoader())));
            return instance;
        }

        public RegistrationResponse[] newArray(int size) {
            return (new RegistrationResponse[size]);
        }

    }
            ;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(error);
        dest.writeValue(joinData);
        dest.writeValue(prefix);
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors or other special objects are in the parcel.
        return 0;
    }

}
