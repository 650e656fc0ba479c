/*
 * Groups an expert's availability entries into four fixed slots, calls, chats, free and prs,
 * chosen by each entry's service name. Both constructors sort a list into these slots the same
 * way; one of them takes the list from an ExpertProfile. getServicesList turns the slots back into
 * a list of four in a fixed order. A slot with no matching entry stays null. The four slots are
 * also the Parcelable state, written and read in the same order.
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

public class Services implements Parcelable
{

    /**
     * Mapped from the JSON key "calls"; the other three slots follow the same pattern with their
     * own keys.
     */
    @SerializedName( "calls" )
    @Expose
    private Availability calls;

    @SerializedName( "chats" )
    @Expose
    private Availability chats;

    @SerializedName( "free" )
    @Expose
    private Availability free;

    /**
     * Mapped from "prs" and, in the constructors, filled by the entry whose service name is PRS.
     */
    @SerializedName( "prs" )
    @Expose
    private Availability prs;


    public Services()
    {
    }


    public Services( ExpertProfile expertProfile )
    {
        // Service names are compared with ==, as enum constants. When two entries share a name,
        // the later one replaces the earlier. Entries with another name or a null name are
        // skipped. The profile's service list must not be null.
        for ( Availability service : expertProfile.getServices() )
        {
            if ( service.getServiceName() == Availability.ServiceName.CALL )
            {
                setCalls( service );
            }
            else if ( service.getServiceName() == Availability.ServiceName.CHAT )
            {
                setChats( service );
            }
            else if ( service.getServiceName() == Availability.ServiceName.FREE )
            {
                setFree( service );
            }
            else if ( service.getServiceName() == Availability.ServiceName.PRS )
            {
                setPrs( service );
            }
        }
    }


    public Services( List<Availability> services )
    {
        // Sorts the same way as the profile constructor. For example, CHAT a, CALL b, CHAT c gives
        // calls b and chats c, and leaves free and prs null.
        for ( Availability service : services )
        {
            if ( service.getServiceName() == Availability.ServiceName.CALL )
            {
                setCalls( service );
            }
            else if ( service.getServiceName() == Availability.ServiceName.CHAT )
            {
                setChats( service );
            }
            else if ( service.getServiceName() == Availability.ServiceName.FREE )
            {
                setFree( service );
            }
            else if ( service.getServiceName() == Availability.ServiceName.PRS )
            {
                setPrs( service );
            }
        }
    }


    public Availability getCalls()
    {
        return calls;
    }


    public void setCalls( Availability calls )
    {
        this.calls = calls;
    }


    public Availability getChats()
    {
        return chats;
    }


    public void setChats( Availability chats )
    {
        this.chats = chats;
    }


    public Availability getFree()
    {
        return free;
    }


    public void setFree( Availability free )
    {
        this.free = free;
    }


    public Availability getPrs()
    {
        return prs;
    }


    public void setPrs( Availability prs )
    {
        this.prs = prs;
    }

    public List<Availability> getServicesList()
    {
        // Always returns four elements in the order calls, chats, prs, free, which differs from
        // the field order. Empty slots appear as null elements rather than being left out.
        List<Availability> availableServices = new ArrayList<>( 4 );
        availableServices.add( 0, getCalls() );
        availableServices.add( 1, getChats() );
        availableServices.add( 2, getPrs() );
        availableServices.add( 3, getFree() );

        return availableServices;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString( this );
    }


    @Override
    public int hashCode()
    {
        // Uses all four slots, the same ones equals compares, so equal objects hash alike.
        return new HashCodeBuilder().append( calls ).append( chats ).append( free ).append( prs ).toHashCode();
    }


    @Override
    public boolean equals( Object other )
    {
        if ( other == this )
        {
            return true;
        }
        if ( !( other instanceof Services ) )
        {
            return false;
        }
        Services rhs = ( (Services) other );
        return new EqualsBuilder().append( calls, rhs.calls ).append( chats, rhs.chats ).append( free, rhs.free )
                                  .append( prs, rhs.prs ).isEquals();
    }


    @Override
    public int describeContents()
    {
        return 0;
    }


    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        // The order calls, chats, free, prs must match the reads in createFromParcel.
        dest.writeValue( calls );
        dest.writeValue( chats );
        dest.writeValue( free );
        dest.writeValue( prs );
    }

    public boolean isEmpty(){
        // Returns true as soon as any one slot is null, so it is false only when all four services
        // are set.
        return getCalls() == null || getChats() == null || getFree() == null || getPrs() == null;
    }

    public static final Parcelable.Creator<Services> CREATOR = new Parcelable.Creator<Services>()
    {
        @Override
        public Services createFromParcel( Parcel source )
        {
            Services instance = new Services();
            // Reads in the order writeToParcel wrote and casts each value back to Availability.
            instance.calls = (Availability) source.readValue( Availability.class.getClassLoader() );
            instance.chats = (Availability) source.readValue( Availability.class.getClassLoader() );
            instance.free = (Availability) source.readValue( Availability.class.getClassLoader() );
            instance.prs = (Availability) source.readValue( Availability.class.getClassLoader() );
            return instance;
        }


        @Override
        public Services[] newArray( int size )
        {
            return new Services[ size ];
        }
    };

}
