/*
 * Models one phone terminal as parsed by Gson: its number, charge-terminal type, phone number,
 * active flag and class. It passes between Android components as a Parcelable. The active state is
 * stored as an int, and only 1 means active. isActive() reads that int and the isActive(boolean)
 * overload writes it. The nested PhoneNumberType enum maps a charge-terminal type string to one of
 * three phone kinds and builds key names such as PhoneHomeActive. getTerminalActiveName builds
 * keys of the same form from terminalClass.
 */
package com.velmeren.shared.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.thecircle.R;

import common.android.utils.localization.Localization;

import java.text.MessageFormat;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class Terminal implements Parcelable
{

    @SerializedName("no")
    @Expose
    private int no;
    @SerializedName("chargeTerminalType")
    @Expose
    private String chargeTerminalType;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("terminalActive")
    @Expose
    private int terminalActive;
    @SerializedName("terminalClass")
    @Expose
    private String terminalClass;

    /**
     * Builds a key from terminalClass with its first letter upper-cased, e.g. office gives
     * PhoneOfficeActive. terminalClass must be non-null and non-empty, otherwise the call throws.
     */
    public String getTerminalActiveName(){
        return MessageFormat.format("Phone{0}{1}Active",
                Character.toUpperCase(terminalClass.charAt(0)), terminalClass.substring(1, terminalClass.length()));
    }

    /**
     * Only the exact value 1 counts as active, so 0, 2 or any other value returns false.
     */
    public boolean isActive(){
        return terminalActive == 1;
    }
    /**
     * No args constructor for use in serialization
     * 
     */
    public Terminal() {
    }

    /**
     * 
     * @return
     *     The chargeTerminalType
     */
    public String getChargeTerminalType()
    {
        return chargeTerminalType;
    }

    /**
     * 
     * @param chargeTerminalType
     *     The chargeTerminalType
     */
    public void setChargeTerminalType(String chargeTerminalType)
    {
        this.chargeTerminalType = chargeTerminalType;
    }

    /**
     * 
     * @return
     *     The phoneNumber
     */
    public String getPhoneNumber()
    {
        return phoneNumber;
    }

    /**
     * 
     * @param phoneNumber
     *     The phoneNumber
     */
    public void setPhoneNumber(String phoneNumber)
    {
        this.phoneNumber = phoneNumber;
    }

    /**
     * 
     * @return
     *     The terminalActive
     */
    public int getTerminalActive()
    {
        return terminalActive;
    }

    /**
     * 
     * @param terminalActive
     *     The terminalActive
     */
    public void setTerminalActive(int terminalActive)
    {
        this.terminalActive = terminalActive;
    }

    /**
     * 
     * @return
     *     The terminalClass
     */
    public String getTerminalClass()
    {
        return terminalClass;
    }

    /**
     * 
     * @param terminalClass
     *     The terminalClass
     */
    public void setTerminalClass(String terminalClass)
    {
        this.terminalClass = terminalClass;
    }

    /**
     * This overload writes the flag in the int form isActive() reads: true stores 1 and false
     * stores 0.
     */
    public void isActive(boolean isActive) {
        this.terminalActive =  isActive ? 1 : 0;
    }

    public int getNo()
    {
        return no;
    }

    public void setNo(int no)
    {
        this.no = no;
    }

    @Override public String toString()
    {
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * The no field takes part in neither hashCode nor equals, so two terminals that differ only in
     * no are equal and hash alike.
     */
    @Override public int hashCode()
    {
        return new HashCodeBuilder().append(chargeTerminalType).append(phoneNumber).append(terminalActive).append(terminalClass).toHashCode();
    }

    @Override public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof Terminal))
        {
            return false;
        }
        Terminal rhs = ((Terminal)other);
        return new EqualsBuilder().append(chargeTerminalType, rhs.chargeTerminalType).append(phoneNumber, rhs.phoneNumber).append(terminalActive, rhs.terminalActive).append(terminalClass, rhs.terminalClass).isEquals();
    }

        @Override
        public int describeContents() {
            return  0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Five values are written in this order, and createFromParcel reads them back in the
            // same order.
            dest.writeValue(chargeTerminalType);
            dest.writeValue(phoneNumber);
            dest.writeValue(terminalActive);
            dest.writeValue(terminalClass);
            dest.writeValue(no);
        }

        public static final Parcelable.Creator<Terminal> CREATOR = new Parcelable.Creator<Terminal>() {


            // Reads the five values back in the write order. writeValue boxed the int fields to
            // Integer, so the Integer casts and unboxing match what writeToParcel stored.
            public Terminal createFromParcel(Parcel in) {
                Terminal instance = new Terminal();
                instance.chargeTerminalType = ((String) in.readValue((String.class.getClassLoader())));
                instance.phoneNumber = ((String) in.readValue((String.class.getClassLoader())));
                instance.terminalActive = ((Integer) in.readValue((Integer.class.getClassLoader())));
                instance.terminalClass = ((String) in.readValue((String.class.getClassLoader())));
                instance.no = ((Integer) in.readValue((Integer.class.getClassLoader())));
                return instance;
            }

            public Terminal[] newArray(int size) {
                return (new Terminal[size]);
            }

        };

    /**
     * Each constant pairs three things: a display value that toString returns, a lower-case type
     * name matched against chargeTerminalType, and a string resource for the localized label.
     */
    public enum PhoneNumberType
    {
        PhoneHome("Home", "home", R.string.my_belrozo_menu_telefon_selection_home),
        PhoneOffice("Work", "office", R.string.my_belrozo_menu_telefon_selection_office),
        PhoneMobile("Mobile", "mobile", R.string.my_belrozo_menu_telefon_selection_mobil),
        ;

        private final String value;
        private final String typeClassName;
        private final int resourceId;

        PhoneNumberType(String value, String typeClassName, int resourceId)
        {
            this.value = value;
            this.typeClassName = typeClassName;
            this.resourceId = resourceId;
        }

        /**
         * Matching ignores case, so OFFICE and office both give PhoneOffice. The method returns
         * null when no constant matches, including when the argument is null.
         */
        public static PhoneNumberType getByChargeTerminalType(String chargeTerminalType)
        {
            for (PhoneNumberType phoneNumberType : PhoneNumberType.values())
            {
                if (phoneNumberType.typeClassName.equalsIgnoreCase(chargeTerminalType))
                {
                    return phoneNumberType;
                }
            }
            return null;
        }

        @Override
        public String toString()
        {
            return value;
        }

        /**
         * The name is built from the constant's name, not from value: PhoneMobile gives
         * PhoneMobileNumber, and getActiveName gives PhoneMobileActive.
         */
        public String getNumberName()
        {
            return this.name() + "Number";
        }

        public String getActiveName()
        {
            return this.name() + "Active";
        }

        /**
         * Resolves the label through Localization using this constant's resource id.
         */
        public String getLocalizedName()
        {
            return Localization.getString(resourceId);
        }

    }
}
