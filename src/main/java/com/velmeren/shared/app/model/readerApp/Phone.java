/*
 * Holds one phone entry read from JSON by Gson and passed between Android components as a
 * Parcelable. Gson fills the four fields from the keys named in the annotations. writeToParcel and
 * CREATOR move the same four fields in the same order, so a parcel round trip keeps the result of
 * equals and hashCode, which compare all four fields.
 */
package com.velmeren.shared.app.model.readerApp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class Phone implements Parcelable
{
    /**
     * Filled from the JSON key "active". It is a Boolean, not a boolean, so it stays null when the
     * key is absent.
     */
    @SerializedName( "active" )
    @Expose
    private Boolean isDefault;

    @SerializedName( "number" )
    @Expose
    private String  number;

    /**
     * Filled from the key "terminalNo", not from a key named id.
     */
    @SerializedName( "terminalNo" )
    @Expose
    private String  id;

    /**
     * Filled from the key "chargeType".
     */
    @SerializedName( "chargeType" )
    @Expose
    private String  type;

    public Boolean getIsDefault()
    {
        return isDefault;
    }

    public void setIsDefault( Boolean isDefault )
    {
        this.isDefault = isDefault;
    }

    public String getNumber()
    {
        return number;
    }

    public String getNumberFormatted()
    {
        // Replaces a leading "00" with "+", so "0044123" becomes "+44123". Any other value,
        // including null, is returned unchanged.
        return number != null && number.startsWith( "00" ) ? "+" + number.substring( 2 ) : number;
    }

    public void setNumber( String number )
    {
        this.number = number;
    }

    public String getId()
    {
        return id;
    }

    public void setId( String id )
    {
        this.id = id;
    }

    public String getType()
    {
        return type;
    }

    public void setType( String type )
    {
        this.type = type;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString( this );
    }

    @Override
    public int hashCode()
    {
        return new HashCodeBuilder().append( isDefault ).append( number ).append( id ).append( type ).toHashCode();
    }

    @Override
    public boolean equals( Object other )
    {
        if ( other == this )
        {
            return true;
        }
        if ( !( other instanceof Phone ) )
        {
            return false;
        }
        Phone rhs = ( (Phone) other );
        return new EqualsBuilder().append( isDefault, rhs.isDefault ).append( number, rhs.number ).append( id, rhs.id )
                                  .append( type, rhs.type ).isEquals();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        // Writes the four fields in a fixed order, and createFromParcel reads them back in that
        // same order, so the two must change together. writeValue tags each value with its type,
        // so null fields also survive the round trip.
        dest.writeValue( isDefault );
        dest.writeValue( number );
        dest.writeValue( id );
        dest.writeValue( type );
    }

    public static final Parcelable.Creator<Phone> CREATOR = new Parcelable.Creator<Phone>()
    {

        @Override
        public Phone createFromParcel( Parcel source )
        {
            // The fields are assigned directly on a fresh no-argument instance rather than through
            // the setters.
            Phone instance = new Phone();
            instance.isDefault = (Boolean) source.readValue( Boolean.class.getClassLoader() );
            instance.number = (String) source.readValue( String.class.getClassLoader() );
            instance.id = (String) source.readValue( String.class.getClassLoader() );
            instance.type = (String) source.readValue( String.class.getClassLoader() );
            return instance;
        }

        @Override
        public Phone[] newArray( int size )
        {
            return new Phone[ size ];
        }

    };
}
