/*
 * Wraps one error string from the server and maps it to an ErrCode, whose message is localized
 * text for display. getErrorCode scans the enum constants in declaration order and compares codes
 * without regard to case. It returns null when none match. The class is Parcelable with a single
 * field, which writeToParcel writes and CREATOR reads back.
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

public class ReaderErrors implements Parcelable
{

    /**
     * Holds the raw code from the JSON key "error", such as "error.login.wrongpassword".
     */
    @SerializedName( "error" )
    @Expose
    private String error;


    public String getError()
    {
        return error;
    }

    public ErrCode getErrorCode(){
        // Scans the constants in order, ignoring case, so "ERROR.LOGIN.NOMEMBER" returns LOGIN. A
        // null or unknown error matches nothing, because equalsIgnoreCase returns false for null.
        // In that case the method returns null, so callers must check the result.
        for (ErrCode err : ErrCode.values())
        {
            if(err.getCode().equalsIgnoreCase( error )){
                return err;
            }
        }
        return null;
    }

    public void setError( String error )
    {
        this.error = error;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString( this );
    }

    @Override
    public int hashCode()
    {
        // Hash and equality use only the error string, so two wrappers holding the same code are
        // equal.
        return new HashCodeBuilder().append( error ).toHashCode();
    }

    @Override
    public boolean equals( Object other )
    {
        if ( other == this )
        {
            return true;
        }
        if ( !( other instanceof ReaderErrors ) )
        {
            return false;
        }
        ReaderErrors rhs = ( (ReaderErrors) other );
        return new EqualsBuilder().append( error, rhs.error ).isEquals();
    }


    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel( Parcel dest, int flags )
    {
        // The single field is written with writeValue, which allows null, and createFromParcel
        // reads it back the same way.
        dest.writeValue( error );
    }

    public static final Parcelable.Creator<ReaderErrors> CREATOR = new Parcelable.Creator<ReaderErrors>()
    {
        @Override
        public ReaderErrors createFromParcel( Parcel source )
        {
            ReaderErrors instance = new ReaderErrors();
            instance.error = (String) source.readValue( String.class.getClassLoader() );
            return instance;
        }

        @Override
        public ReaderErrors[] newArray( int size )
        {
            return new ReaderErrors[ size ];
        }
    };

    public enum ErrCode
    {

        /**
         * Each constant pairs a server code with a display message. The messages are fetched from
         * Localization once, when the enum class is first initialized, and kept in final fields.
         * They therefore reflect the language active at that moment. Several codes share the same
         * generic fatal-error text.
         */
        NETWORK                       ( "Network"                                       , Localization.getString( R.string.login_fatal_error ) ),
        PHONE_DEDICATED               ( "nls.error.checkphonenumber.dedicated_phonenumber", Localization.getString( R.string.reader_error_phone_dedicated ) ),
        LOGIN                         ( "error.login.nomember"                          , Localization.getString( R.string.login_error ) ),
        PASSWORD                      ( "error.login.wrongpassword"                     , Localization.getString( R.string.reader_login_error_message_password_invalid ) ),
        /**
         * This code contains spaces. getErrorCode compares whole strings ignoring only case, so
         * the server text must match character for character, spaces included.
         */
        MANY_RESULTS                  ( "error.login.too many results"                  , Localization.getString( R.string.login_fatal_error ) ),
        BLOCKED                       ( "error.login.memberblocked"                     , Localization.getString( R.string.login_fatal_error ) ),
        TELEFON_PIN                   ( "error.login.telefonpin"                        , Localization.getString( R.string.login_fatal_error ) ),
        LOGIN_USERNAME_PWD            ( "error.login.please_login_with_username_pwd"    , Localization.getString( R.string.login_fatal_error ) ),
        NO_PERMISSION                 ( "error.login.no_login_permission_on_this_site"  , Localization.getString( R.string.login_fatal_error ) ),
        /**
         * This code is a plain sentence rather than a dotted key, and it maps to its own message.
         */
        NO_EXPERT                ( "member is not an expert"        , Localization.getString( R.string.reader_login_error_message_ascustomer ) );

        private final String code;
        private final String message;

        /**
         * Creates new error code.
         *
         * @param code
         *            literal code for error.
         * @param message
         *            message that will be displayed to the user.
         */
        ErrCode( String code, String message )
        {
            this.code = code;
            this.message = message;
        }

        /**
         * Returns code on which {@link ErrCode} is based upon.
         * 
         * @return {@link ErrCode} code
         */
        public String getCode()
        {
            return code;
        }

        /**
         * Returns message for active {@link ErrCode} instance for displaying to the user.
         * 
         * @return {@link ErrCode} message
         */
        public String getMessage()
        {
            return message;
        }
    }

}
