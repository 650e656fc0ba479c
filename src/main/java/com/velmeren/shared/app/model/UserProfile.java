/*
 * Holds a member's profile as Gson maps it from JSON: each field's @SerializedName gives the JSON
 * key, and @Expose marks it for Gson setups that require that annotation. Many fields are typed
 * Object, so they keep whatever shape the JSON had, and three boolean helpers turn such loose
 * values into flags by matching their text. The terminal list is shared mutable state guarded by
 * this object's monitor, and the active-terminal methods read or flip flags on its elements.
 * setAll merges a subset of another profile into this one, equals and hashCode compare every
 * field, and the Parcelable code writes and reads every field in one fixed order that both sides
 * must keep in step.
 */
package com.velmeren.shared.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.velmeren.shared.app.model.expert.Listings;
import com.velmeren.shared.app.model.promotion.Promotions;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Implements Parcelable so a profile can be flattened into a Parcel and rebuilt by CREATOR. No
 * field is final, so setters, Gson and setAll can all change state after construction.
 */
public class UserProfile implements Parcelable {

    @SerializedName("memberId")
    @Expose
    private String memberId;

    @SerializedName("memberTypeNo")
    @Expose
    private Integer memberTypeNo;

    /**
     * Stays null when the JSON has no balance. getAccountBalance hides that case as zero, while
     * getAccountBalanceBool reports whether a value is present.
     */
    @SerializedName("accountBalance")
    @Expose
    private Float accountBalance;

    /**
     * Typed Object, so Gson fills it with whatever the JSON holds: a String, a Boolean, a Double
     * for any number, a map for an object or a list for an array. The same holds for every other
     * Object field below. This affects equals, since a Double and a String with the same digits
     * are not equal.
     */
    @SerializedName("accountBalanceGreen")
    @Expose
    private Object accountBalanceGreen;

    @SerializedName("loggedin")
    @Expose
    private Boolean loggedin;

    @SerializedName("gratisCall")
    @Expose
    private Boolean gratisCall;

    @SerializedName("countNewMail")
    @Expose
    private Object countNewMail;

    @SerializedName("countTotalMail")
    @Expose
    private Object countTotalMail;

    @SerializedName("firstName")
    @Expose
    private String firstName;

    @SerializedName("lastName")
    @Expose
    private String lastName;

    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;

    @SerializedName("nationalPhoneNumber")
    @Expose
    private String nationalPhoneNumber;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("currency")
    @Expose
    private String currency;

    @SerializedName("birthdate")
    @Expose
    private Long birthdate;

    @SerializedName("sex")
    @Expose
    private String sex;

    @SerializedName("language")
    @Expose
    private Object language;

    @SerializedName("salutation")
    @Expose
    private Object salutation;

    /**
     * One of the three Object fields read as flags by the Bool getters below; the raw value is
     * kept unchanged and only interpreted on read.
     */
    @SerializedName("newsletterMarketing")
    @Expose
    private Object newsletterMarketing;

    @SerializedName("forwardQMail")
    @Expose
    private Object forwardQMail;

    @SerializedName("emailNotifications")
    @Expose
    private Object emailNotifications;

    @SerializedName("phoneOutboundMarketing")
    @Expose
    private Object phoneOutboundMarketing;

    @SerializedName("phoneOutboundService")
    @Expose
    private Object phoneOutboundService;

    @SerializedName("smsOutbound")
    @Expose
    private Object smsOutbound;

    @SerializedName("postOutbound")
    @Expose
    private Object postOutbound;

    @SerializedName("coopPhoneOutboundMarketing")
    @Expose
    private Object coopPhoneOutboundMarketing;

    @SerializedName("coopPhoneOutboundService")
    @Expose
    private Object coopPhoneOutboundService;

    @SerializedName("coopSmsOutbound")
    @Expose
    private Object coopSmsOutbound;

    @SerializedName("coopPostOutbound")
    @Expose
    private Object coopPostOutbound;

    @SerializedName("coopNewsletter")
    @Expose
    private Object coopNewsletter;

    @SerializedName("payment")
    @Expose
    private Object payment;

    /**
     * Read from the JSON key "terminal". It starts as an empty list from the constructor, but the
     * setter, setAll or Gson can replace it. Other than in the constructor, every access in this
     * class goes through getTerminalList or setTerminalList, so the reference is read and written
     * under the monitor.
     */
    @SerializedName("terminal")
    @Expose
    private List<Terminal> terminalList;

    @SerializedName("addressData")
    @Expose
    private Address addressData;

    @SerializedName("memberProperties")
    @Expose
    private Object memberProperties;

    @SerializedName("memberParam")
    @Expose
    private Object memberParam;

    @SerializedName("promotions")
    @Expose
    private Promotions promotions;

    @SerializedName("changeData")
    @Expose
    private Object changeData;

    @SerializedName("changeError")
    @Expose
    private Object changeError;

    /**
     * The JSON key is "favoriteListings" while the field is named favorites; the accessors use the
     * JSON name.
     */
    @SerializedName("favoriteListings")
    @Expose
    private Listings favorites;

    @SerializedName("queuedConnections")
    @Expose
    private Object queuedConnections;

    @SerializedName("no")
    @Expose
    private Integer no;

    /**
     * The empty list is needed because createFromParcel reads terminals into the list returned by
     * getTerminalList instead of assigning a new one. The setActiveTerminal methods also iterate
     * the list without a null check. Capacity 4 is only an initial size, and the list grows past
     * it.
     */
    public UserProfile() {
        super();
        terminalList = new ArrayList<>(4);
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public Integer getMemberTypeNo() {
        return memberTypeNo;
    }

    public void setMemberTypeNo(Integer memberTypeNo) {
        this.memberTypeNo = memberTypeNo;
    }

    public Float getAccountBalance() {
        // The conditional mixes Float and int, so Java unboxes the field and reboxes a float. A
        // missing balance therefore comes back as 0.0, never null, and looks the same as a real
        // balance of 0.0; use getAccountBalanceBool to tell them apart.
        return accountBalance != null ? accountBalance : 0;
    }

    /**
     * True only when a balance value has been set, even if that value is 0.0.
     */
    public boolean getAccountBalanceBool() {
        return accountBalance != null;
    }

    public void setAccountBalance(Float accountBalance) {
        this.accountBalance = accountBalance;
    }

    public Object getAccountBalanceGreen() {
        return accountBalanceGreen;
    }

    public void setAccountBalanceGreen(Object accountBalanceGreen) {
        this.accountBalanceGreen = accountBalanceGreen;
    }

    public Boolean getLoggedin() {
        return loggedin;
    }

    public void setLoggedin(Boolean loggedin) {
        this.loggedin = loggedin;
    }

    public Boolean getGratisCall() {
        return gratisCall;
    }

    public void setGratisCall(Boolean gratisCall) {
        this.gratisCall = gratisCall;
    }

    public Object getCountNewMail() {
        return countNewMail;
    }

    public void setCountNewMail(Object countNewMail) {
        this.countNewMail = countNewMail;
    }

    public Object getCountTotalMail() {
        return countTotalMail;
    }

    public void setCountTotalMail(Object countTotalMail) {
        this.countTotalMail = countTotalMail;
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

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getNationalPhoneNumber() {
        return nationalPhoneNumber;
    }

    public void setNationalPhoneNumber(String nationalPhoneNumber) {
        this.nationalPhoneNumber = nationalPhoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Long getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(Long birthdate) {
        this.birthdate = birthdate;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public Object getLanguage() {
        return language;
    }

    public void setLanguage(Object language) {
        this.language = language;
    }

    public Object getSalutation() {
        return salutation;
    }

    public void setSalutation(Object salutation) {
        this.salutation = salutation;
    }

    public Object getEmailNotifications() {
        return emailNotifications;
    }

    /**
     * Null counts as off. Otherwise the value's text is lowercased and trimmed, and it counts as
     * on if it contains "1", "true" or "yes" anywhere. Traces: Boolean true gives "true", on. The
     * JSON number 1 arrives from Gson as Double 1.0, giving "1.0", on. 0 gives "0.0", off. " Yes"
     * gives "yes", on. "2" is off, and "10" is on because it contains "1".
     */
    public boolean getEmailNotificationsBool() {
        if(emailNotifications == null) return false;
        String x = emailNotifications.toString().toLowerCase().trim();
        return x.contains("1") || x.contains("true") || x.contains("yes");
    }

    public void setEmailNotifications(Object emailNotifications) {
        this.emailNotifications = emailNotifications;
    }

    public Object getForwardQMail() {
        return forwardQMail;
    }

    /**
     * Same text test as getEmailNotificationsBool, applied to forwardQMail. The three helpers are
     * separate copies, so a change to the accepted words must be made in each one.
     */
    public boolean getForwardQMailBool() {
        if(forwardQMail == null) return false;
        String x = forwardQMail.toString().toLowerCase().trim();
        return x.contains("1") || x.contains("true") || x.contains("yes");
    }

    public void setForwardQMail(Object forwardQMail) {
        this.forwardQMail = forwardQMail;
    }

    public Object getNewsletterMarketing() {
        return newsletterMarketing;
    }

    /**
     * Same rule for newsletterMarketing: null is false, and any value whose lowercased text
     * contains "1", "true" or "yes" is true.
     */
    public boolean getNewsletterMarketingBool() {
        if(newsletterMarketing == null) return false;
        String x = newsletterMarketing.toString().toLowerCase().trim();
        return x.contains("1") || x.contains("true") || x.contains("yes");
    }

    public void setNewsletterMarketing(Object newsletterMarketing) {
        this.newsletterMarketing = newsletterMarketing;
    }

    public Object getPhoneOutboundMarketing() {
        return phoneOutboundMarketing;
    }

    public void setPhoneOutboundMarketing(Object phoneOutboundMarketing) {
        this.phoneOutboundMarketing = phoneOutboundMarketing;
    }

    public Object getPhoneOutboundService() {
        return phoneOutboundService;
    }

    public void setPhoneOutboundService(Object phoneOutboundService) {
        this.phoneOutboundService = phoneOutboundService;
    }

    public Object getSmsOutbound() {
        return smsOutbound;
    }

    public void setSmsOutbound(Object smsOutbound) {
        this.smsOutbound = smsOutbound;
    }

    public Object getPostOutbound() {
        return postOutbound;
    }

    public void setPostOutbound(Object postOutbound) {
        this.postOutbound = postOutbound;
    }

    public Object getCoopPhoneOutboundMarketing() {
        return coopPhoneOutboundMarketing;
    }

    public void setCoopPhoneOutboundMarketing(Object coopPhoneOutboundMarketing) {
        this.coopPhoneOutboundMarketing = coopPhoneOutboundMarketing;
    }

    public Object getCoopPhoneOutboundService() {
        return coopPhoneOutboundService;
    }

    public void setCoopPhoneOutboundService(Object coopPhoneOutboundService) {
        this.coopPhoneOutboundService = coopPhoneOutboundService;
    }

    public Object getCoopSmsOutbound() {
        return coopSmsOutbound;
    }

    public void setCoopSmsOutbound(Object coopSmsOutbound) {
        this.coopSmsOutbound = coopSmsOutbound;
    }

    public Object getCoopPostOutbound() {
        return coopPostOutbound;
    }

    public void setCoopPostOutbound(Object coopPostOutbound) {
        this.coopPostOutbound = coopPostOutbound;
    }

    public Object getCoopNewsletter() {
        return coopNewsletter;
    }

    public void setCoopNewsletter(Object coopNewsletter) {
        this.coopNewsletter = coopNewsletter;
    }

    public Object getPayment() {
        return payment;
    }

    public void setPayment(Object payment) {
        this.payment = payment;
    }

    /**
     * The lock covers only reading the reference, pairing with setTerminalList so a replaced list
     * is seen by other threads. The list itself is returned live, not copied, so code that adds to
     * it or flips a terminal's flag changes this profile.
     */
    public List<Terminal> getTerminalList() {
        synchronized (this){
            return terminalList;
        }
    }

    /**
     * Stores the given list by reference, so later changes the caller makes to that list show up
     * here. A null list is accepted.
     */
    public void setTerminalList(List<Terminal> terminalList) {
        synchronized (this) {
            this.terminalList = terminalList;
        }
    }

    public Address getAddressData() {
        return addressData;
    }

    public void setAddressData(Address addressData) {
        this.addressData = addressData;
    }

    public Object getMemberProperties() {
        return memberProperties;
    }

    public void setMemberProperties(Object memberProperties) {
        this.memberProperties = memberProperties;
    }

    public Object getMemberParam() {
        return memberParam;
    }

    public void setMemberParam(Object memberParam) {
        this.memberParam = memberParam;
    }

    public Promotions getPromotions() {
        return promotions;
    }

    public void setPromotions(Promotions promotions) {
        this.promotions = promotions;
    }

    public Object getChangeData() {
        return changeData;
    }

    public void setChangeData(Object changeData) {
        this.changeData = changeData;
    }

    public Object getChangeError() {
        return changeError;
    }

    public void setChangeError(Object changeError) {
        this.changeError = changeError;
    }

    public Listings getFavoriteListings() {
        return favorites;
    }

    public void setFavoriteListings(Listings favorites) {
        this.favorites = favorites;
    }

    public Object getQueuedConnections() {
        return queuedConnections;
    }

    public void setQueuedConnections(Object queuedConnections) {
        this.queuedConnections = queuedConnections;
    }

    public Integer getNo() {
        return no;
    }

    public void setNo(Integer no) {
        this.no = no;
    }

    /**
     * Picks a terminal in three steps: null when the list is null; otherwise the first terminal
     * whose isActive() is true; otherwise the first terminal, or null when the list is empty. For
     * [A off, B on, C on] it returns B; for [A off, B off] it returns A. The calls to
     * getTerminalList take the same monitor again, which Java allows because the lock is
     * reentrant, so the whole choice sees one list reference.
     */
    public Terminal getActiveTerminal(){
        synchronized (this) {
            if(getTerminalList() == null)
                return null;
            for (Terminal t : getTerminalList()
            ) {
                if (t.isActive()) return t;
            }
            return !getTerminalList().isEmpty() ? getTerminalList().get(0) : null;
        }
    }

    /**
     * Sets each terminal's flag to whether its charge terminal type, mapped through
     * getByChargeTerminalType, equals the given type; a terminal whose type maps to null becomes
     * inactive. A null argument returns before touching any flag. If several terminals map to the
     * same type they all end up active, and getActiveTerminal then returns the first of them.
     * Expects a non-null terminal list.
     */
    public void setActiveTerminal(Terminal.PhoneNumberType chargeTerminalType){
        synchronized (this) {
            if(chargeTerminalType == null) return;
            for (Terminal t : getTerminalList()
            ) {
                Terminal.PhoneNumberType p = Terminal.PhoneNumberType.getByChargeTerminalType(t.getChargeTerminalType());
                t.isActive(p != null && p.equals(chargeTerminalType));
            }
        }
    }

    /**
     * Marks as active exactly the terminals whose phone number equals that of the given one and
     * clears the rest. Matching is by number, not identity, so a different Terminal object with
     * the same number works. A null argument leaves every flag unchanged. Each terminal in the
     * list needs a non-null phone number, since equals is called on it, and the list itself must
     * be non-null.
     */
    public void setActiveTerminal(Terminal activeTerminal){
        synchronized (this) {
            if(activeTerminal == null) return;
            for (Terminal t : getTerminalList()
            ) {
                t.isActive(t.getPhoneNumber().equals(activeTerminal.getPhoneNumber()));
            }
        }
    }

    /**
     * Copies the main data of the given profile, including its terminal list, into this entity.
     * @param profile the profile to copy from
     */
    public void setAll(UserProfile profile) {
        // Only these eleven fields are taken from the source. Every other field, such as
        // addressData, promotions or the contact-preference fields, keeps this profile's value.
        // The source profile must not be null.
        this.no = profile.no;
        this.memberId = profile.memberId;
        this.email = profile.email;
        this.nationalPhoneNumber = profile.nationalPhoneNumber;
        this.firstName = profile.firstName;
        this.lastName = profile.lastName;
        this.accountBalance = profile.accountBalance;
        // The terminal list is shared, not copied: both profiles then hold the same list object,
        // so flag changes made through either one show in the other. The outer lock is on this
        // profile only; setTerminalList takes the same lock again, and profile.getTerminalList
        // locks the source while reading it.
        synchronized (this) {
            this.setTerminalList(profile.getTerminalList());
        }
        // favorites is likewise shared by reference rather than copied.
        this.favorites = profile.favorites;
        this.birthdate = profile.birthdate;
        this.sex = profile.sex;
    }

    @Override
    public String toString() {
        // Builds the text by reflection over the declared fields, so new fields appear without
        // edits here, including personal fields such as email and phone numbers.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Covers the same fields in the same order as equals, which keeps equal profiles at equal
        // hashes, so a new field must be added to both. The terminal list is read through its
        // locked getter. Because every field is mutable, changing a profile after putting it in a
        // hash-based collection changes its hash.
        return new HashCodeBuilder().append(memberId).append(memberTypeNo).append(accountBalance).append(accountBalanceGreen).append(loggedin).append(gratisCall).append(countNewMail).append(countTotalMail).append(firstName).append(lastName).append(phoneNumber).append(nationalPhoneNumber).append(email).append(country).append(currency).append(birthdate).append(sex).append(language).append(salutation).append(newsletterMarketing).append(forwardQMail).append(emailNotifications).append(phoneOutboundMarketing).append(phoneOutboundService).append(smsOutbound).append(postOutbound).append(coopPhoneOutboundMarketing).append(coopPhoneOutboundService).append(coopSmsOutbound).append(coopPostOutbound).append(coopNewsletter).append(payment).append(getTerminalList()).append(addressData).append(memberProperties).append(memberParam).append(promotions).append(changeData).append(changeError).append(favorites).append(queuedConnections).append(no).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // A profile is equal to itself without comparing any fields.
        if (other == this) {
            return true;
        }
        // instanceof also accepts subclasses and rejects null.
        if ((other instanceof UserProfile) == false) {
            return false;
        }
        UserProfile rhs = ((UserProfile) other);
        // Compares field by field using each value's own equals, so lists compare element by
        // element. The Object fields only match when Gson produced the same type and value on both
        // sides.
        return new EqualsBuilder().append(memberId, rhs.memberId).append(memberTypeNo, rhs.memberTypeNo).append(accountBalance, rhs.accountBalance).append(accountBalanceGreen, rhs.accountBalanceGreen).append(loggedin, rhs.loggedin).append(gratisCall, rhs.gratisCall).append(countNewMail, rhs.countNewMail).append(countTotalMail, rhs.countTotalMail).append(firstName, rhs.firstName).append(lastName, rhs.lastName).append(phoneNumber, rhs.phoneNumber).append(nationalPhoneNumber, rhs.nationalPhoneNumber).append(email, rhs.email).append(country, rhs.country).append(currency, rhs.currency).append(birthdate, rhs.birthdate).append(sex, rhs.sex).append(language, rhs.language).append(salutation, rhs.salutation).append(newsletterMarketing, rhs.newsletterMarketing).append(forwardQMail, rhs.forwardQMail).append(emailNotifications, rhs.emailNotifications).append(phoneOutboundMarketing, rhs.phoneOutboundMarketing).append(phoneOutboundService, rhs.phoneOutboundService).append(smsOutbound, rhs.smsOutbound).append(postOutbound, rhs.postOutbound).append(coopPhoneOutboundMarketing, rhs.coopPhoneOutboundMarketing).append(coopPhoneOutboundService, rhs.coopPhoneOutboundService).append(coopSmsOutbound, rhs.coopSmsOutbound).append(coopPostOutbound, rhs.coopPostOutbound).append(coopNewsletter, rhs.coopNewsletter).append(payment, rhs.payment).append(getTerminalList(), rhs.getTerminalList()).append(addressData, rhs.addressData).append(memberProperties, rhs.memberProperties).append(memberParam, rhs.memberParam).append(promotions, rhs.promotions).append(changeData, rhs.changeData).append(changeError, rhs.changeError).append(favorites, rhs.favorites).append(queuedConnections, rhs.queuedConnections).append(no, rhs.no).isEquals();
    }

    @Override
    public int describeContents() {
        // Returning 0 reports that the flattened form holds no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in declaration order, and createFromParcel must read them in exactly this
        // order. A Parcel has no keys, so a shift by one field would cast the wrong value.
        // writeValue tags each value with its type, so null and boxed values round-trip; each
        // Object field must hold a type writeValue can marshal, or the call throws.
        dest.writeValue(memberId);
        dest.writeValue(memberTypeNo);
        dest.writeValue(accountBalance);
        dest.writeValue(accountBalanceGreen);
        dest.writeValue(loggedin);
        dest.writeValue(gratisCall);
        dest.writeValue(countNewMail);
        dest.writeValue(countTotalMail);
        dest.writeValue(firstName);
        dest.writeValue(lastName);
        dest.writeValue(phoneNumber);
        dest.writeValue(nationalPhoneNumber);
        dest.writeValue(email);
        dest.writeValue(country);
        dest.writeValue(currency);
        dest.writeValue(birthdate);
        dest.writeValue(sex);
        dest.writeValue(language);
        dest.writeValue(salutation);
        dest.writeValue(newsletterMarketing);
        dest.writeValue(forwardQMail);
        dest.writeValue(emailNotifications);
        dest.writeValue(phoneOutboundMarketing);
        dest.writeValue(phoneOutboundService);
        dest.writeValue(smsOutbound);
        dest.writeValue(postOutbound);
        dest.writeValue(coopPhoneOutboundMarketing);
        dest.writeValue(coopPhoneOutboundService);
        dest.writeValue(coopSmsOutbound);
        dest.writeValue(coopPostOutbound);
        dest.writeValue(coopNewsletter);
        dest.writeValue(payment);
        // The only field written with writeList, so its elements are read back through Terminal's
        // class loader. A null list is written as length -1 and comes back as an empty list.
        dest.writeList(getTerminalList());
        dest.writeValue(addressData);
        dest.writeValue(memberProperties);
        dest.writeValue(memberParam);
        dest.writeValue(promotions);
        dest.writeValue(changeData);
        dest.writeValue(changeError);
        dest.writeValue(favorites);
        dest.writeValue(queuedConnections);
        dest.writeValue(no);
    }

    /**
     * Android requires this public static field named CREATOR to rebuild profiles from a Parcel.
     */
    public static final Parcelable.Creator<UserProfile> CREATOR = new Parcelable.Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel in) {
            // Starting from the constructor matters: it supplies the empty terminal list that the
            // readList call below appends into.
            UserProfile profile = new UserProfile();
            profile.memberId = (String) in.readValue(String.class.getClassLoader());
            profile.memberTypeNo = (Integer) in.readValue(Integer.class.getClassLoader());
            // The Float and Long reads pass Object's class loader, which is enough for boxed
            // platform types. The cast must match the type that was written, or a
            // ClassCastException follows.
            profile.accountBalance = (Float) in.readValue(Object.class.getClassLoader());
            profile.accountBalanceGreen = in.readValue(Object.class.getClassLoader());
            profile.loggedin = (Boolean) in.readValue(Boolean.class.getClassLoader());
            profile.gratisCall = (Boolean) in.readValue(Boolean.class.getClassLoader());
            profile.countNewMail = in.readValue(Object.class.getClassLoader());
            profile.countTotalMail = in.readValue(Object.class.getClassLoader());
            profile.firstName = (String) in.readValue(String.class.getClassLoader());
            profile.lastName = (String) in.readValue(String.class.getClassLoader());
            profile.phoneNumber = (String) in.readValue(String.class.getClassLoader());
            profile.nationalPhoneNumber = (String) in.readValue(String.class.getClassLoader());
            profile.email = (String) in.readValue(String.class.getClassLoader());
            profile.country = (String) in.readValue(String.class.getClassLoader());
            profile.currency = (String) in.readValue(String.class.getClassLoader());
            profile.birthdate = (Long) in.readValue(Object.class.getClassLoader());
            profile.sex = (String) in.readValue(String.class.getClassLoader());
            profile.language = in.readValue(Object.class.getClassLoader());
            profile.salutation = in.readValue(Object.class.getClassLoader());
            profile.newsletterMarketing = in.readValue(Object.class.getClassLoader());
            profile.forwardQMail = in.readValue(Object.class.getClassLoader());
            profile.emailNotifications = in.readValue(Object.class.getClassLoader());
            profile.phoneOutboundMarketing = in.readValue(Object.class.getClassLoader());
            profile.phoneOutboundService = in.readValue(Object.class.getClassLoader());
            profile.smsOutbound = in.readValue(Object.class.getClassLoader());
            profile.postOutbound = in.readValue(Object.class.getClassLoader());
            profile.coopPhoneOutboundMarketing = in.readValue(Object.class.getClassLoader());
            profile.coopPhoneOutboundService = in.readValue(Object.class.getClassLoader());
            profile.coopSmsOutbound = in.readValue(Object.class.getClassLoader());
            profile.coopPostOutbound = in.readValue(Object.class.getClassLoader());
            profile.coopNewsletter = in.readValue(Object.class.getClassLoader());
            profile.payment = in.readValue(Object.class.getClassLoader());
            // readList appends to the existing list instead of replacing it. Because the list is
            // fresh and empty, it ends up holding exactly the written terminals.
            in.readList(profile.getTerminalList(), Terminal.class.getClassLoader());
            // App types such as Address, Promotions and Listings are read with their own class's
            // loader so the Parcel can find those classes when rebuilding them.
            profile.addressData = (Address) in.readValue(Address.class.getClassLoader());
            profile.memberProperties = in.readValue(Object.class.getClassLoader());
            profile.memberParam = in.readValue(Object.class.getClassLoader());
            profile.promotions = (Promotions) in.readValue(Promotions.class.getClassLoader());
            profile.changeData = in.readValue(Object.class.getClassLoader());
            profile.changeError = in.readValue(Object.class.getClassLoader());
            profile.favorites = (Listings) in.readValue(Listings.class.getClassLoader());
            profile.queuedConnections = in.readValue(Object.class.getClassLoader());
            profile.no = (Integer) in.readValue(Integer.class.getClassLoader());
            return profile;
        }

        @Override
        public UserProfile[] newArray(int size) {
            // Returns an array of nulls for Parcel to fill.
            return new UserProfile[size];
        }
    };
}
