/*
 * Holds a registration join result (a join type string, a RegistrationError and a Data payload)
 * that Gson fills from JSON and that can be passed through an Android Parcel. Values arrive either
 * from Gson through the serialized names or from CREATOR reading a parcel. writeToParcel writes
 * joinType, error, data in exactly the order createFromParcel reads them, so changing one order
 * without the other would put values in the wrong fields. equals and hashCode use the same three
 * fields, which keeps them consistent.
 */
package com.velmeren.shared.app.model.registration;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class JoinData implements Parcelable
{

	@SerializedName("joinType")
	@Expose
	private String joinType;
	@SerializedName("error")
	@Expose
	private RegistrationError error;
	@SerializedName("data")
	@Expose
	private Data data;

	/**
	 * 
	 * @return
	 *     The joinType
	 */
	public String getJoinType()
	{
		return joinType;
	}

	/**
	 * 
	 * @param joinType
	 *     The joinType
	 */
	public void setJoinType(String joinType)
	{
		this.joinType = joinType;
	}

	/**
	 * 
	 * @return
	 *     The error
	 */
	public RegistrationError getError()
	{
		return error;
	}

	/**
	 * 
	 * @param error
	 *     The error
	 */
	public void setError(RegistrationError error)
	{
		this.error = error;
	}

	/**
	 * 
	 * @return
	 *     The data
	 */
	public Data getData()
	{
		return data;
	}

	/**
	 * 
	 * @param data
	 *     The data
	 */
	public void setData(Data data)
	{
		this.data = data;
	}

    @Override
    public String toString()
    {
        // reflectionToString lists every field by reflection, so a newly added field appears here
        // without changing this method.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode()
    {
        return new HashCodeBuilder().append(joinType)
                .append(error).append(data).toHashCode();
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here instead of throwing.
        if ((other instanceof JoinData) == false)
        {
            return false;
        }
        JoinData rhs = ((JoinData) other);
        return new EqualsBuilder().append(joinType, rhs.joinType)
                .append(error, rhs.error).append(data, rhs.data).isEquals();
    }

    public static final Creator<JoinData> CREATOR = new Creator<JoinData>() {

        public JoinData createFromParcel(Parcel in) {
            JoinData instance = new JoinData();
            // Each readValue takes the next value that writeValue stored in writeToParcel, and the
            // given class loader is used to rebuild that stored type.
            instance.joinType = ((String) in.readValue((String.class.getClassLoader())));
            instance.error = ((RegistrationError) in.readValue((RegistrationError.class.getClassLoader())));
            instance.data = ((Data) in.readValue((Data.class.getClassLoader())));
            return instance;
        }

        public JoinData[] newArray(int size) {
            return (new JoinData[size]);
        }

    }
            ;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(joinType);
        dest.writeValue(error);
        dest.writeValue(data);
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the parcel holds no special objects such as file descriptors.
        return 0;
    }

}
