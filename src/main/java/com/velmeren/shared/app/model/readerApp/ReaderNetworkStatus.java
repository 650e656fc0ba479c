/*
 * Holds the expert's online state as the raw string from the JSON key "runlevel", and offers it
 * both as that string and as a boolean. It is Parcelable with one field, which is written and read
 * back with writeValue and readValue. equals and hashCode depend only on that string.
 */
package com.velmeren.shared.app.model.readerApp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class ReaderNetworkStatus implements Parcelable
{

    /**
     * The field is a String, not a boolean, and getOnlineBoolean interprets it.
     */
    @SerializedName( "runlevel" )
    @Expose
    private String isOnline;


    public String getOnline()
    {
        return isOnline;
    }


    public boolean getOnlineBoolean()
    {
        // Returns true only for "YES" in any letter case, such as "yes" or "Yes"; every other
        // value gives false. The field must be set before this call, because the comparison is
        // made on it directly.
        return isOnline.equalsIgnoreCase( "YES" );
    }

    public void setOnline( String isOnline )
    {
        this.isOnline = isOnline;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString( this );
    }

    @Override
    public int hashCode()
    {
        return new HashCodeBuilder().append( isOnline ).toHashCode();
    }

    @Override
    public boolean equals( Object other )
    {
        if ( other == this )
        {
            return true;
        }
        if ( !( other instanceof ReaderNetworkStatus ) )
        {
            return false;
        }
        ReaderNetworkStatus rhs = ( (ReaderNetworkStatus) other );
        return new EqualsBuilder().append( isOnline, rhs.isOnline ).isEquals();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        // writeValue keeps a null value, and createFromParcel reads it back as null.
        dest.writeValue( isOnline );
    }

    public static final Parcelable.Creator<ReaderNetworkStatus> CREATOR = new Parcelable.Creator<ReaderNetworkStatus>()
    {
        @Override
        public ReaderNetworkStatus createFromParcel( Parcel source )
        {
            ReaderNetworkStatus instance = new ReaderNetworkStatus();
            instance.isOnline = (String) source.readValue( String.class.getClassLoader() );
            return instance;
        }

        @Override
        public ReaderNetworkStatus[] newArray( int size )
        {
            return new ReaderNetworkStatus[ size ];
        }
    };

}
