/*
 * Models an expert's profile as received through Gson: identity and contact strings, a Balance, a
 * list of Availability switches, a list of Phone terminals and a Pause. Derived getters read
 * through the nested objects. The active phone comes from the terminal list, the status string is
 * mapped onto ExpertStatus, and the pause flag is forwarded to the Pause object. Parcelling writes
 * thirteen values in a fixed order that createFromParcel reads back, and the two lists are filled
 * into the lists the constructor creates.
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

public class ExpertProfile implements Parcelable{

    /**
     * The JSON field expertNo lands in id, and expertId lands in userName.
     */
    @Expose
    @SerializedName("expertNo")
    private String id;

    @Expose
    @SerializedName("expertId")
    private String userName;

    @Expose
    @SerializedName("firstName")
    private String firstName;

    @Expose
    @SerializedName("lastName")
    private String lastName;

    @Expose
    @SerializedName("photoPath")
    private String photoPath;

    /**
     * Kept as the raw string from JSON; getStatus and setStatus convert it through ExpertStatus.
     */
    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("language")
    private String language;

    @Expose
    @SerializedName("country")
    private String country;

    /**
     * The JSON field actualAdvice is held as note.
     */
    @Expose
    @SerializedName("actualAdvice")
    private String note;

    @Expose
    @SerializedName("balance")
    private Balance balance;

    /**
     * Starts as the empty list from the constructor; Gson or setServices may replace it, including
     * with null.
     */
    @Expose
    @SerializedName("expertSwitches")
    private List<Availability> services = null;

    @Expose
    @SerializedName("terminals")
    private List<Phone> phoneNumbers = null;

    @Expose
    @SerializedName("pause")
    private Pause pause;

    /**
     * Creating both lists here lets createFromParcel call readList, which appends into an existing
     * list. It also gives an object whose JSON lacks these arrays empty lists instead of null,
     * because Gson uses the no-argument constructor.
     */
    public ExpertProfile() {
        services = new ArrayList<>(10);
        phoneNumbers = new ArrayList<>(3);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }


    /**
     * Walks every terminal and keeps the formatted number of the last one whose default flag is
     * TRUE, so with two defaults the later one wins. Null entries and null flags are skipped, and
     * no match returns null. The list itself must not be null.
     */
    public String getAcivePhone() {
        String result = null;
        for (Phone number : phoneNumbers) {
            if (number != null && number.getIsDefault() != null && number.getIsDefault()) {
                result = number.getNumberFormatted();
            }
        }
        return result;
    }

    /**
     * Same scan as getAcivePhone, but returns the type of the last default terminal;
     * LocalExpert.isActiveMobile compares this with its phone type names.
     */
    public String getAcivePhoneType() {
        String result = null;
        for (Phone number : phoneNumbers) {
            if (number!= null && number.getIsDefault() != null && number.getIsDefault()) {
                result = number.getType();
            }
        }
        return result;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    /**
     * Stores the constant's label, which equals its name; a null status throws
     * NullPointerException.
     */
    public void setStatus(ExpertStatus status) {
        this.status = status.toString();
    }

    /**
     * Maps the stored string back ignoring case, e.g. "busy" gives BUSY; a null or unknown status
     * gives null.
     */
    public ExpertStatus getStatus() {
        for (ExpertStatus al : ExpertStatus.values()) {
            if (al.toString().equalsIgnoreCase(this.status)) {
                return al;
            }
        }
        return null;
    }

    /**
     * Forwards to the Pause object, so both pause accessors require pause to be non-null.
     */
    public Boolean getIsPause() {
        return getPause().getIsPause();
    }

    public void setIsPause(Boolean isPause) {
        getPause().setIsPause(isPause);
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Balance getBalance() {
        return balance;
    }

    public void setBalance(Balance balance) {
        this.balance = balance;
    }

    public List<Availability> getServices() {
        return services;
    }

    public void setServices(List<Availability> services) {
        this.services = services;
    }

    public List<Phone> getPhoneNumbers() {
        return phoneNumbers;
    }

    public void setPhoneNumbers(List<Phone> phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public Pause getPause() {
        return pause;
    }

    public void setPause(Pause pause) {
        this.pause = pause;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Uses the same thirteen fields as equals, so equal profiles hash alike.
        return new HashCodeBuilder().append(id).append(userName)
                .append(firstName).append(lastName).append(photoPath)
                .append(status).append(language).append(country).append(note)
                .append(balance).append(services).append(phoneNumbers).append(pause).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ExpertProfile)) {
            return false;
        }
        ExpertProfile rhs = ((ExpertProfile) other);
        // Covers all thirteen fields. List fields compare element by element, so Availability
        // entries count only by type and staticState.
        return new EqualsBuilder().append(id, rhs.id).append(userName, rhs.userName)
                .append(firstName, rhs.firstName).append(lastName, rhs.lastName).append(photoPath, rhs.photoPath)
                .append(status, rhs.status).append(note, rhs.note).append(language, rhs.language).append(country, rhs.country)
                .append(balance, rhs.balance).append(services, rhs.services).append(phoneNumbers, rhs.phoneNumbers).append(pause, rhs.pause).isEquals();
    }

    public static final Creator<ExpertProfile> CREATOR = new Creator<ExpertProfile>() {
        @SuppressWarnings({
                "unchecked"
        })
        public ExpertProfile createFromParcel(Parcel in) {
            ExpertProfile instance = new ExpertProfile();
            // Each read must sit at the same position as its writeToParcel call; adding a field
            // means adding it at the same place on both sides.
            instance.id = ((String) in.readValue((String.class.getClassLoader())));
            instance.userName = ((String) in.readValue((String.class.getClassLoader())));
            instance.firstName = ((String) in.readValue((String.class.getClassLoader())));
            instance.lastName = ((String) in.readValue((String.class.getClassLoader())));
            instance.photoPath = ((String) in.readValue((String.class.getClassLoader())));
            instance.status = ((String) in.readValue((String.class.getClassLoader())));
            instance.language = ((String) in.readValue((String.class.getClassLoader())));
            instance.country = ((String) in.readValue((String.class.getClassLoader())));
            instance.note = ((String) in.readValue((String.class.getClassLoader())));
            instance.balance = ((Balance) in.readValue((Balance.class.getClassLoader())));
            // readList adds into the lists the constructor made, so they must be non-null and
            // empty at this point.
            in.readList(instance.services, (Availability.class.getClassLoader()));
            in.readList(instance.phoneNumbers, (Phone.class.getClassLoader()));
            instance.pause = ((Pause) in.readValue((Pause.class.getClassLoader())));
            return instance;
        }

        public ExpertProfile[] newArray(int size) {
            return (new ExpertProfile[size]);
        }

    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(userName);
        dest.writeValue(firstName);
        dest.writeValue(lastName);
        dest.writeValue(photoPath);
        dest.writeValue(status);
        dest.writeValue(language);
        dest.writeValue(country);
        dest.writeValue(note);
        dest.writeValue(balance);
        // Lists are written with writeList and read back with readList; changing the call on one
        // side only breaks the format.
        dest.writeList(services);
        dest.writeList(phoneNumbers);
        dest.writeValue(pause);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Labels equal the constant names; setStatus stores them and getStatus matches them ignoring
     * case.
     */
    public enum ExpertStatus {
        FREE {
            @Override
            public String toString() {
                return "FREE";
            }
        }, BUSY {
            @Override
            public String toString() {
                return "BUSY";
            }
        }, OFFLINE {
            @Override
            public String toString() {
                return "OFFLINE";
            }
        }, PAUSE {
            @Override
            public String toString() {
                return "PAUSE";
            }
        }
    }
}
