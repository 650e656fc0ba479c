/*
 * Holds the fields of a registration payload as a mutable bean. Gson fills it from JSON and writes
 * it back, and Android passes it between components as a Parcelable. Fields are reached only
 * through plain getters and setters, with no validation or conversion. Equality, hashing and the
 * parcel format each walk the same field list in declaration order, so they must change together:
 * writeToParcel emits one value per field, and CREATOR.createFromParcel reads them back in that
 * exact order into a fresh instance. Fields typed Object take whatever Java shape Gson produces
 * for the matching JSON value.
 */
package com.velmeren.shared.app.model.registration;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * A registration form.
 */
public class Data implements Parcelable {

    @SerializedName("salutation")
    @Expose
    private String salutation;

    @SerializedName("firstName")
    @Expose
    private String firstName;

    @SerializedName("lastName")
    @Expose
    private String lastName;

    @SerializedName("street")
    @Expose
    private String street;

    @SerializedName("hnr")
    @Expose
    private String hnr;

    /**
     * Typed Object, so Gson stores whatever the JSON holds here: a string stays a String, a number
     * becomes a Double, true or false becomes a Boolean, a nested object becomes a Map and an
     * array a List. A null value or an absent key leaves the field null.
     */
    @SerializedName("address")
    @Expose
    private Object address;

    @SerializedName("zip")
    @Expose
    private String zip;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("county")
    @Expose
    private Object county;

    @SerializedName("state")
    @Expose
    private Object state;

    /**
     * The landline prefix and number are String, while the mobile pair below is Object. The same
     * JSON shape can therefore arrive as different Java types depending on which pair it lands in:
     * a number sent here is kept as its text, but there it becomes a Double.
     */
    @SerializedName("phonePrefix")
    @Expose
    private String phonePrefix;

    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;

    @SerializedName("phonePrefixMobile")
    @Expose
    private Object phonePrefixMobile;

    @SerializedName("phoneNumberMobile")
    @Expose
    private Object phoneNumberMobile;

    @SerializedName("phoneActive")
    @Expose
    private Object phoneActive;

    @SerializedName("useSameLine")
    @Expose
    private Object useSameLine;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * Declared as a boxed Long, so an absent or null JSON value stays null instead of defaulting
     * to 0. The parcel code depends on this, because a written null is read back as null and the
     * Long cast accepts it.
     */
    @SerializedName("dateOfBirth")
    @Expose
    private Long dateOfBirth;

    @SerializedName("sex")
    @Expose
    private String sex;

    /**
     * Stored exactly as given, like passwordRetyped below; no method in this class relates the two
     * values to each other.
     */
    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("passwordRetyped")
    @Expose
    private String passwordRetyped;

    @SerializedName("referer")
    @Expose
    private String referer;

    /**
     * Object-typed, so a numeric JSON id arrives as a Double: an id of 42 is stored as 42.0, and
     * any caller needing an integer must convert it.
     */
    @SerializedName("memberId")
    @Expose
    private Object memberId;

    @SerializedName("memberNo")
    @Expose
    private Object memberNo;

    @SerializedName("notificationByEmail")
    @Expose
    private String notificationByEmail;

    @SerializedName("emailNotifications")
    @Expose
    private String emailNotifications;

    @SerializedName("emailPartner")
    @Expose
    private Object emailPartner;

    /**
     * Declared String while several sibling flags are Object. Gson's String adapter also accepts a
     * JSON boolean or number and stores its text, so a JSON true arrives here as the string
     * "true".
     */
    @SerializedName("acceptAGB")
    @Expose
    private String acceptAGB;

    /**
     * Birthday, birthmonth and birthyear are separate strings kept alongside dateOfBirth. The
     * class stores both forms independently and derives neither from the other.
     */
    @SerializedName("birthday")
    @Expose
    private String birthday;

    @SerializedName("birthmonth")
    @Expose
    private String birthmonth;

    @SerializedName("birthyear")
    @Expose
    private String birthyear;

    @SerializedName("referrer")
    @Expose
    private Object referrer;

    @SerializedName("refererByEmail")
    @Expose
    private String refererByEmail;

    @SerializedName("refererByEmail2")
    @Expose
    private Object refererByEmail2;

    @SerializedName("customerReferrer")
    @Expose
    private Object customerReferrer;

    @SerializedName("refererByDescriptionText")
    @Expose
    private String refererByDescriptionText;

    @SerializedName("refererByCookie")
    @Expose
    private String refererByCookie;

    @SerializedName("refererByAffiliateNo")
    @Expose
    private Object refererByAffiliateNo;

    @SerializedName("refererByExpertNo")
    @Expose
    private Object refererByExpertNo;

    @SerializedName("phoneOutboundMarketing")
    @Expose
    private Object phoneOutboundMarketing;

    @SerializedName("phoneOutboundService")
    @Expose
    private String phoneOutboundService;

    @SerializedName("smsOutbound")
    @Expose
    private String smsOutbound;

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

    /**
     * The home, office and mobile number and active fields are all Object. Nothing in this class
     * ties a number to its matching active flag.
     */
    @SerializedName("phoneHomeNumber")
    @Expose
    private Object phoneHomeNumber;

    @SerializedName("phoneHomeActive")
    @Expose
    private Object phoneHomeActive;

    @SerializedName("phoneOfficeNumber")
    @Expose
    private Object phoneOfficeNumber;

    @SerializedName("phoneOfficeActive")
    @Expose
    private Object phoneOfficeActive;

    @SerializedName("phoneMobileNumber")
    @Expose
    private Object phoneMobileNumber;

    @SerializedName("phoneMobileActive")
    @Expose
    private Object phoneMobileActive;

    @SerializedName("memberAddressOptional")
    @Expose
    private Object memberAddressOptional;

    /**
     * No args constructor for use in serialization
     */
    public Data() {
    }

    /**
     * Accessors are plain field reads and writes with no null checks, trimming or format checks. A
     * setter stores null or an empty string as is, and later getters, equals, hashCode and
     * writeToParcel all see exactly that value.
     */
    public String getSalutation() {
        return salutation;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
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

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getHnr() {
        return hnr;
    }

    public void setHnr(String hnr) {
        this.hnr = hnr;
    }

    /**
     * Returns the stored reference itself. When Gson produced a Map or List here, changes the
     * caller makes to it alter this instance as seen by equals, hashCode and writeToParcel.
     */
    public Object getAddress() {
        return address;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Object getCounty() {
        return county;
    }

    public void setCounty(Object county) {
        this.county = county;
    }

    public Object getState() {
        return state;
    }

    public void setState(Object state) {
        this.state = state;
    }

    public String getPhonePrefix() {
        return phonePrefix;
    }

    public void setPhonePrefix(String phonePrefix) {
        this.phonePrefix = phonePrefix;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Object getPhonePrefixMobile() {
        return phonePrefixMobile;
    }

    public void setPhonePrefixMobile(Object phonePrefixMobile) {
        this.phonePrefixMobile = phonePrefixMobile;
    }

    public Object getPhoneNumberMobile() {
        return phoneNumberMobile;
    }

    public void setPhoneNumberMobile(Object phoneNumberMobile) {
        this.phoneNumberMobile = phoneNumberMobile;
    }

    public Object getPhoneActive() {
        return phoneActive;
    }

    public void setPhoneActive(Object phoneActive) {
        this.phoneActive = phoneActive;
    }

    public Object getUseSameLine() {
        return useSameLine;
    }

    public void setUseSameLine(Object useSameLine) {
        this.useSameLine = useSameLine;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Returns null when no date was set or parsed, so unboxing the result straight into a long
     * throws NullPointerException.
     */
    public Long getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(Long dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPasswordRetyped() {
        return passwordRetyped;
    }

    public void setPasswordRetyped(String passwordRetyped) {
        this.passwordRetyped = passwordRetyped;
    }

    public String getReferer() {
        return referer;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    /**
     * The runtime type depends on what Gson or a setter stored. A cast to String on a Double value
     * throws ClassCastException, so callers should check the type first.
     */
    public Object getMemberId() {
        return memberId;
    }

    public void setMemberId(Object memberId) {
        this.memberId = memberId;
    }

    public Object getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(Object memberNo) {
        this.memberNo = memberNo;
    }

    public String getNotificationByEmail() {
        return notificationByEmail;
    }

    public void setNotificationByEmail(String notificationByEmail) {
        this.notificationByEmail = notificationByEmail;
    }

    public String getEmailNotifications() {
        return emailNotifications;
    }

    public void setEmailNotifications(String emailNotifications) {
        this.emailNotifications = emailNotifications;
    }

    public Object getEmailPartner() {
        return emailPartner;
    }

    public void setEmailPartner(Object emailPartner) {
        this.emailPartner = emailPartner;
    }

    public String getAcceptAGB() {
        return acceptAGB;
    }

    public void setAcceptAGB(String acceptAGB) {
        this.acceptAGB = acceptAGB;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBirthmonth() {
        return birthmonth;
    }

    public void setBirthmonth(String birthmonth) {
        this.birthmonth = birthmonth;
    }

    public String getBirthyear() {
        return birthyear;
    }

    public void setBirthyear(String birthyear) {
        this.birthyear = birthyear;
    }

    public Object getReferrer() {
        return referrer;
    }

    public void setReferrer(Object referrer) {
        this.referrer = referrer;
    }

    public String getRefererByEmail() {
        return refererByEmail;
    }

    public void setRefererByEmail(String refererByEmail) {
        this.refererByEmail = refererByEmail;
    }

    public Object getRefererByEmail2() {
        return refererByEmail2;
    }

    public void setRefererByEmail2(Object refererByEmail2) {
        this.refererByEmail2 = refererByEmail2;
    }

    public Object getCustomerReferrer() {
        return customerReferrer;
    }

    public void setCustomerReferrer(Object customerReferrer) {
        this.customerReferrer = customerReferrer;
    }

    public String getRefererByDescriptionText() {
        return refererByDescriptionText;
    }

    public void setRefererByDescriptionText(String refererByDescriptionText) {
        this.refererByDescriptionText = refererByDescriptionText;
    }

    public String getRefererByCookie() {
        return refererByCookie;
    }

    public void setRefererByCookie(String refererByCookie) {
        this.refererByCookie = refererByCookie;
    }

    public Object getRefererByAffiliateNo() {
        return refererByAffiliateNo;
    }

    public void setRefererByAffiliateNo(Object refererByAffiliateNo) {
        this.refererByAffiliateNo = refererByAffiliateNo;
    }

    public Object getRefererByExpertNo() {
        return refererByExpertNo;
    }

    public void setRefererByExpertNo(Object refererByExpertNo) {
        this.refererByExpertNo = refererByExpertNo;
    }

    public Object getPhoneOutboundMarketing() {
        return phoneOutboundMarketing;
    }

    public void setPhoneOutboundMarketing(Object phoneOutboundMarketing) {
        this.phoneOutboundMarketing = phoneOutboundMarketing;
    }

    public String getPhoneOutboundService() {
        return phoneOutboundService;
    }

    public void setPhoneOutboundService(String phoneOutboundService) {
        this.phoneOutboundService = phoneOutboundService;
    }

    public String getSmsOutbound() {
        return smsOutbound;
    }

    public void setSmsOutbound(String smsOutbound) {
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

    public Object getPhoneHomeNumber() {
        return phoneHomeNumber;
    }

    public void setPhoneHomeNumber(Object phoneHomeNumber) {
        this.phoneHomeNumber = phoneHomeNumber;
    }

    public Object getPhoneHomeActive() {
        return phoneHomeActive;
    }

    public void setPhoneHomeActive(Object phoneHomeActive) {
        this.phoneHomeActive = phoneHomeActive;
    }

    public Object getPhoneOfficeNumber() {
        return phoneOfficeNumber;
    }

    public void setPhoneOfficeNumber(Object phoneOfficeNumber) {
        this.phoneOfficeNumber = phoneOfficeNumber;
    }

    public Object getPhoneOfficeActive() {
        return phoneOfficeActive;
    }

    public void setPhoneOfficeActive(Object phoneOfficeActive) {
        this.phoneOfficeActive = phoneOfficeActive;
    }

    public Object getPhoneMobileNumber() {
        return phoneMobileNumber;
    }

    public void setPhoneMobileNumber(Object phoneMobileNumber) {
        this.phoneMobileNumber = phoneMobileNumber;
    }

    public Object getPhoneMobileActive() {
        return phoneMobileActive;
    }

    public void setPhoneMobileActive(Object phoneMobileActive) {
        this.phoneMobileActive = phoneMobileActive;
    }

    public Object getMemberAddressOptional() {
        return memberAddressOptional;
    }

    public void setMemberAddressOptional(Object memberAddressOptional) {
        this.memberAddressOptional = memberAddressOptional;
    }

    /**
     * ToStringBuilder.reflectionToString reads each declared instance field by reflection and
     * prints it in the default style, ClassName@hexHash[name=value,...]. New fields therefore
     * appear without editing this method, and every stored value, the two password fields
     * included, ends up in the text.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * HashCodeBuilder starts at 17 and, for each appended value, computes total = total * 37 +
     * value.hashCode(), adding 0 for null; int overflow simply wraps. For example, if the first
     * two values hashed to 5 and null, the running total would be (17 * 37 + 5) * 37 + 0 = 23458.
     * The appended fields match equals exactly. A field added to one method but not the other
     * breaks the rule that equal objects share a hash code, which HashMap and HashSet rely on. Map
     * and List values hash by content, so mutating one after insertion into a hash set makes the
     * entry unfindable.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(salutation).append(firstName).append(lastName).append(street).append(hnr).append(address).append(zip).append(city).append(country).append(county).append(state).append(phonePrefix).append(phoneNumber).append(phonePrefixMobile).append(phoneNumberMobile).append(phoneActive).append(useSameLine).append(email).append(dateOfBirth).append(sex).append(password).append(passwordRetyped).append(referer).append(memberId).append(memberNo).append(notificationByEmail).append(emailNotifications).append(emailPartner).append(acceptAGB).append(birthday).append(birthmonth).append(birthyear).append(referrer).append(refererByEmail).append(refererByEmail2).append(customerReferrer).append(refererByDescriptionText).append(refererByCookie).append(refererByAffiliateNo).append(refererByExpertNo).append(phoneOutboundMarketing).append(phoneOutboundService).append(smsOutbound).append(postOutbound).append(coopPhoneOutboundMarketing).append(coopPhoneOutboundService).append(coopSmsOutbound).append(coopPostOutbound).append(phoneHomeNumber).append(phoneHomeActive).append(phoneOfficeNumber).append(phoneOfficeActive).append(phoneMobileNumber).append(phoneMobileActive).append(memberAddressOptional).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // An instance is always equal to itself, so the field walk is skipped.
        if (other == this) {
            return true;
        }
        // instanceof rejects null and every unrelated type. It also accepts subclasses of Data,
        // which are then compared only on the fields declared here.
        if ((other instanceof Data) == false) {
            return false;
        }
        Data rhs = ((Data) other);
        // EqualsBuilder compares each pair with equals, treating two nulls as equal and a single
        // null as unequal, and skips the remaining pairs once one differs. Map values compare by
        // content, so an instance holding Gson's map and one holding the HashMap rebuilt from a
        // parcel still match when their entries match.
        return new EqualsBuilder().append(salutation, rhs.salutation).append(firstName, rhs.firstName).append(lastName, rhs.lastName).append(street, rhs.street).append(hnr, rhs.hnr).append(address, rhs.address).append(zip, rhs.zip).append(city, rhs.city).append(country, rhs.country).append(county, rhs.county).append(state, rhs.state).append(phonePrefix, rhs.phonePrefix).append(phoneNumber, rhs.phoneNumber).append(phonePrefixMobile, rhs.phonePrefixMobile).append(phoneNumberMobile, rhs.phoneNumberMobile).append(phoneActive, rhs.phoneActive).append(useSameLine, rhs.useSameLine).append(email, rhs.email).append(dateOfBirth, rhs.dateOfBirth).append(sex, rhs.sex).append(password, rhs.password).append(passwordRetyped, rhs.passwordRetyped).append(referer, rhs.referer).append(memberId, rhs.memberId).append(memberNo, rhs.memberNo).append(notificationByEmail, rhs.notificationByEmail).append(emailNotifications, rhs.emailNotifications).append(emailPartner, rhs.emailPartner).append(acceptAGB, rhs.acceptAGB).append(birthday, rhs.birthday).append(birthmonth, rhs.birthmonth).append(birthyear, rhs.birthyear).append(referrer, rhs.referrer).append(refererByEmail, rhs.refererByEmail).append(refererByEmail2, rhs.refererByEmail2).append(customerReferrer, rhs.customerReferrer).append(refererByDescriptionText, rhs.refererByDescriptionText).append(refererByCookie, rhs.refererByCookie).append(refererByAffiliateNo, rhs.refererByAffiliateNo).append(refererByExpertNo, rhs.refererByExpertNo).append(phoneOutboundMarketing, rhs.phoneOutboundMarketing).append(phoneOutboundService, rhs.phoneOutboundService).append(smsOutbound, rhs.smsOutbound).append(postOutbound, rhs.postOutbound).append(coopPhoneOutboundMarketing, rhs.coopPhoneOutboundMarketing).append(coopPhoneOutboundService, rhs.coopPhoneOutboundService).append(coopSmsOutbound, rhs.coopSmsOutbound).append(coopPostOutbound, rhs.coopPostOutbound).append(phoneHomeNumber, rhs.phoneHomeNumber).append(phoneHomeActive, rhs.phoneHomeActive).append(phoneOfficeNumber, rhs.phoneOfficeNumber).append(phoneOfficeActive, rhs.phoneOfficeActive).append(phoneMobileNumber, rhs.phoneMobileNumber).append(phoneMobileActive, rhs.phoneMobileActive).append(memberAddressOptional, rhs.memberAddressOptional).isEquals();
    }

    /**
     * Returning 0 declares that the flattened form carries no file descriptors, so the framework
     * gives the parcel no special handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue prefixes each value with a type tag. That lets null, String, Long and the Double,
     * Boolean, Map and List shapes Gson produces all go through one call. The flags argument is
     * not consulted. The order of these calls is the whole wire format, and it carries no field
     * names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each line's position is its slot in the parcel, and createFromParcel reads the same
        // slot. Inserting, removing or reordering a line here without the identical change there
        // shifts every later value. A value that writeValue cannot marshal, such as an arbitrary
        // object passed to an Object setter, makes this call throw a RuntimeException.
        dest.writeValue(salutation);
        dest.writeValue(firstName);
        dest.writeValue(lastName);
        dest.writeValue(street);
        dest.writeValue(hnr);
        dest.writeValue(address);
        dest.writeValue(zip);
        dest.writeValue(city);
        dest.writeValue(country);
        dest.writeValue(county);
        dest.writeValue(state);
        dest.writeValue(phonePrefix);
        dest.writeValue(phoneNumber);
        dest.writeValue(phonePrefixMobile);
        dest.writeValue(phoneNumberMobile);
        dest.writeValue(phoneActive);
        dest.writeValue(useSameLine);
        dest.writeValue(email);
        // Writing the boxed Long through writeValue keeps a null date as null across the round
        // trip, where writeLong would need a primitive and could not express its absence.
        dest.writeValue(dateOfBirth);
        dest.writeValue(sex);
        dest.writeValue(password);
        dest.writeValue(passwordRetyped);
        dest.writeValue(referer);
        dest.writeValue(memberId);
        dest.writeValue(memberNo);
        dest.writeValue(notificationByEmail);
        dest.writeValue(emailNotifications);
        dest.writeValue(emailPartner);
        dest.writeValue(acceptAGB);
        dest.writeValue(birthday);
        dest.writeValue(birthmonth);
        dest.writeValue(birthyear);
        dest.writeValue(referrer);
        dest.writeValue(refererByEmail);
        dest.writeValue(refererByEmail2);
        dest.writeValue(customerReferrer);
        dest.writeValue(refererByDescriptionText);
        dest.writeValue(refererByCookie);
        dest.writeValue(refererByAffiliateNo);
        dest.writeValue(refererByExpertNo);
        dest.writeValue(phoneOutboundMarketing);
        dest.writeValue(phoneOutboundService);
        dest.writeValue(smsOutbound);
        dest.writeValue(postOutbound);
        dest.writeValue(coopPhoneOutboundMarketing);
        dest.writeValue(coopPhoneOutboundService);
        dest.writeValue(coopSmsOutbound);
        dest.writeValue(coopPostOutbound);
        dest.writeValue(phoneHomeNumber);
        dest.writeValue(phoneHomeActive);
        dest.writeValue(phoneOfficeNumber);
        dest.writeValue(phoneOfficeActive);
        dest.writeValue(phoneMobileNumber);
        dest.writeValue(phoneMobileActive);
        // This last write pairs with the last read in createFromParcel. Anything written after it
        // would be left unread and would confuse whatever reads the parcel next.
        dest.writeValue(memberAddressOptional);
    }

    /**
     * Android looks up this public static field named CREATOR by reflection when it rebuilds a
     * Data from a Parcel, for example from an Intent extra or a Bundle. Renaming it, or making it
     * non-static, stops that rebuild from working.
     */
    public final static Parcelable.Creator<Data> CREATOR = new Creator<Data>() {

        @SuppressWarnings({"unchecked"})
        public Data createFromParcel(Parcel in) {
            // Built with the no-argument constructor, after which the fields are assigned
            // directly, bypassing the setters.
            Data data = new Data();
            // Each readValue consumes the next tagged value, and its cast must match what was
            // written in the same slot. For example, swapping the firstName and dateOfBirth writes
            // would make this read cast a Long to String and throw ClassCastException. The class
            // loader argument only matters for tagged Parcelable or Serializable values; it plays
            // no part for the strings and boxed numbers written here.
            data.salutation = ((String) in.readValue((String.class.getClassLoader())));
            data.firstName = ((String) in.readValue((String.class.getClassLoader())));
            data.lastName = ((String) in.readValue((String.class.getClassLoader())));
            data.street = ((String) in.readValue((String.class.getClassLoader())));
            data.hnr = ((String) in.readValue((String.class.getClassLoader())));
            // For Object fields, a Map written from Gson's map comes back as a HashMap and a List
            // as an ArrayList. Map iteration order may therefore differ after the round trip,
            // although equals still matches on content.
            data.address = ((Object) in.readValue((Object.class.getClassLoader())));
            data.zip = ((String) in.readValue((String.class.getClassLoader())));
            data.city = ((String) in.readValue((String.class.getClassLoader())));
            data.country = ((String) in.readValue((String.class.getClassLoader())));
            data.county = ((Object) in.readValue((Object.class.getClassLoader())));
            data.state = ((Object) in.readValue((Object.class.getClassLoader())));
            data.phonePrefix = ((String) in.readValue((String.class.getClassLoader())));
            data.phoneNumber = ((String) in.readValue((String.class.getClassLoader())));
            data.phonePrefixMobile = ((Object) in.readValue((Object.class.getClassLoader())));
            data.phoneNumberMobile = ((Object) in.readValue((Object.class.getClassLoader())));
            data.phoneActive = ((Object) in.readValue((Object.class.getClassLoader())));
            data.useSameLine = ((Object) in.readValue((Object.class.getClassLoader())));
            data.email = ((String) in.readValue((String.class.getClassLoader())));
            // The cast to Long pairs with the boxed write of dateOfBirth, and a null written there
            // comes back as null here.
            data.dateOfBirth = ((Long) in.readValue((Long.class.getClassLoader())));
            data.sex = ((String) in.readValue((String.class.getClassLoader())));
            data.password = ((String) in.readValue((String.class.getClassLoader())));
            data.passwordRetyped = ((String) in.readValue((String.class.getClassLoader())));
            data.referer = ((String) in.readValue((String.class.getClassLoader())));
            data.memberId = ((Object) in.readValue((Object.class.getClassLoader())));
            data.memberNo = ((Object) in.readValue((Object.class.getClassLoader())));
            data.notificationByEmail = ((String) in.readValue((String.class.getClassLoader())));
            data.emailNotifications = ((String) in.readValue((String.class.getClassLoader())));
            data.emailPartner = ((Object) in.readValue((Object.class.getClassLoader())));
            data.acceptAGB = ((String) in.readValue((String.class.getClassLoader())));
            data.birthday = ((String) in.readValue((String.class.getClassLoader())));
            data.birthmonth = ((String) in.readValue((String.class.getClassLoader())));
            data.birthyear = ((String) in.readValue((String.class.getClassLoader())));
            data.referrer = ((Object) in.readValue((Object.class.getClassLoader())));
            data.refererByEmail = ((String) in.readValue((String.class.getClassLoader())));
            data.refererByEmail2 = ((Object) in.readValue((Object.class.getClassLoader())));
            data.customerReferrer = ((Object) in.readValue((Object.class.getClassLoader())));
            data.refererByDescriptionText = ((String) in.readValue((String.class.getClassLoader())));
            data.refererByCookie = ((String) in.readValue((String.class.getClassLoader())));
            data.refererByAffiliateNo = ((Object) in.readValue((Object.class.getClassLoader())));
            data.refererByExpertNo = ((Object) in.readValue((Object.class.getClassLoader())));
            data.phoneOutboundMarketing = ((Object) in.readValue((Object.class.getClassLoader())));
            data.phoneOutboundService = ((String) in.readValue((String.class.getClassLoader())));
            data.smsOutbound = ((String) in.readValue((String.class.getClassLoader())));
            data.postOutbound = ((Object) in.readValue((Object.class.getClassLoader())));
            data.coopPhoneOutboundMarketing = ((Object) in.readValue((Object.class.getClassLoader())));
            data.coopPhoneOutboundService = ((Object) in.readValue((Object.class.getClassLoader())));
            data.coopSmsOutbound = ((Object) in.readValue((Object.class.getClassLoader())));
            data.coopPostOutbound = ((Object) in.readValue((Object.class.getClassLoader())));
            data.phoneHomeNumber = ((Object) in.readValue((Object.class.getClassLoader())));
            data.phoneHomeActive = ((Object) in.readValue((Object.class.getClassLoader())));
            data.phoneOfficeNumber = ((Object) in.readValue((Object.class.getClassLoader())));
            data.phoneOfficeActive = ((Object) in.readValue((Object.class.getClassLoader())));
            data.phoneMobileNumber = ((Object) in.readValue((Object.class.getClassLoader())));
            data.phoneMobileActive = ((Object) in.readValue((Object.class.getClassLoader())));
            // Mirrors the final write of memberAddressOptional, which closes the slot sequence
            // shared with writeToParcel.
            data.memberAddressOptional = ((Object) in.readValue((Object.class.getClassLoader())));
            return data;
        }

        // Returns an array of the requested size with every element null. The framework fills it
        // one element at a time through createFromParcel.
        public Data[] newArray(int size) {
            return (new Data[size]);
        }

    };

}
