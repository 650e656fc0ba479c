/*
 * Gathers the data returned to the reader app: a token, the expert profile, and lists of
 * availability switches, phones, rota hours and errors, each mapped from a JSON key by Gson. The
 * constructor creates the four lists up front. The Parcelable CREATOR relies on this, because
 * readList fills a list that already exists. writeToParcel and createFromParcel must keep the same
 * field order. Setting the services also hands them to LocalExpert, grouped into a Services
 * object.
 */
package com.velmeren.shared.app.model.readerApp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class ReaderAppModel implements Parcelable
{
    @SerializedName( "token" )
    @Expose
    private ReaderToken            token;

    @SerializedName( "expert" )
    @Expose
    private ExpertProfile          expertProfile;

    /**
     * Mapped from "expertSwitches". If a list key is missing from the JSON, the empty list from
     * the constructor stays in place, because Gson builds the object through the no-argument
     * constructor.
     */
    @SerializedName( "expertSwitches" )
    @Expose
    private List<Availability>     services = null;

    /**
     * Mapped from "terminals".
     */
    @SerializedName( "terminals" )
    @Expose
    private List<Phone>            phones   = null;

    /**
     * Mapped from "rota".
     */
    @SerializedName( "rota" )
    @Expose
    private List<RotaHour>         rotaHours    = null;

    @SerializedName( "errors" )
    @Expose
    private List<ReaderErrors> errors   = null;


    public ReaderAppModel()
    {
        // The capacities are only starting sizes, and the lists grow as needed. Creating the lists
        // here means the getters return empty lists rather than null, and CREATOR has lists to
        // read into.
        services = new ArrayList<>( 8 );
        phones = new ArrayList<>( 3 );
        errors =  new ArrayList<>( 10 );
        rotaHours = new ArrayList<>( 100 );
    }

    public ReaderToken getToken()
    {
        return token;
    }

    public void setToken( ReaderToken token )
    {
        this.token = token;
    }

    public ExpertProfile getExpertProfile()
    {
        return expertProfile;
    }

    public void setExpertProfile( ExpertProfile expertProfile )
    {
        this.expertProfile = expertProfile;
    }

    public List<Availability> getServices()
    {
        return services;
    }

    public void setServices( List<Availability> services )
    {
        // Builds a Services from the list, which keeps the last entry for each of the four service
        // names, and passes it to LocalExpert before storing the list. A null list fails inside
        // the Services constructor, so the field is not changed.
        LocalExpert.setExpertServices( new Services( services ) );
        this.services = services;
    }

    public List<Phone> getPhones()
    {
        return phones;
    }

    public void setPhones( List<Phone> phones )
    {
        this.phones = phones;
    }

    public void setRotaHours( List<RotaHour> rotaHours ){
        this.rotaHours = rotaHours;
    }

    public List<RotaHour> getRotaHours(){ return this.rotaHours; }

    public List <ReaderErrors> getErrors()
    {
        return errors;
    }

    public void setErrors( List<ReaderErrors> errors )
    {
        this.errors = errors;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString( this );
    }

    @Override
    public int hashCode()
    {
        // Covers the same six fields as equals, so equal models hash alike. The list fields
        // compare element by element through their own equals.
        return new HashCodeBuilder().append( token ).append( services ).append( phones ).append( expertProfile )
                                    .append( errors ).append( rotaHours ).toHashCode();
    }

    @Override
    public boolean equals( Object other )
    {
        if ( other == this )
        {
            return true;
        }
        if ( !( other instanceof ReaderAppModel ) )
        {
            return false;
        }
        ReaderAppModel rhs = ( (ReaderAppModel) other );
        return new EqualsBuilder().append( token, rhs.token ).append( services, rhs.services )
                                  .append( phones, rhs.phones ).append( expertProfile, rhs.expertProfile )
                                  .append( errors, rhs.errors ).append( rotaHours, rhs.rotaHours ).isEquals();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        // order and format must match CREATOR.createFromParcel
        dest.writeValue( token );
        // Single objects go through writeValue and the lists through writeList. createFromParcel
        // reads them with readValue and readList in exactly this order.
        dest.writeValue( expertProfile );
        dest.writeList( services );
        dest.writeList( phones );
        dest.writeList( errors );
        dest.writeList( rotaHours );
    }

    protected ReaderAppModel( Parcel in )
    {
    }

    public static final Parcelable.Creator<ReaderAppModel> CREATOR = new Parcelable.Creator<ReaderAppModel>()
    {
        @Override
        public ReaderAppModel createFromParcel( Parcel source )
        {
            // The no-argument constructor supplies the empty lists that the readList calls below
            // append into.
            ReaderAppModel instance = new ReaderAppModel();
            instance.token = (ReaderToken) source.readValue( ReaderToken.class.getClassLoader() );
            instance.expertProfile = (ExpertProfile) source
                    .readValue( ExpertProfile.class
                                        .getClassLoader() );
            // Each class loader lets the parcel rebuild that list's element type. The order of
            // these reads mirrors writeToParcel.
            source.readList( instance.services, Availability.class.getClassLoader() );
            source.readList( instance.phones, Phone.class.getClassLoader() );
            source.readList( instance.errors , ReaderErrors.class.getClassLoader() );
            source.readList( instance.rotaHours , RotaHour.class.getClassLoader() );
            return instance;
        }

        @Override
        public ReaderAppModel[] newArray( int size )
        {
            return new ReaderAppModel[ size ];
        }
    };

}
