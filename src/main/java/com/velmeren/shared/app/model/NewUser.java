/*
 * Holds the data entered during a multi-step registration flow and keeps it in a cached value
 * stored under a fixed key. Each step produces a StepData subclass: contact, personal or account
 * details. updateNewUserWith merges one of these into the matching nested field of a NewUser,
 * filling only the values the step supplies, and then writes the whole user back through
 * setCachedNewUser. updateNewUserCache loads the cached user or starts a new one before merging.
 * The flat fields with getters and setters are separate from the three nested step objects, and
 * the merge touches only the nested ones. createTestNewUserWithStepData builds a filled-in sample
 * user.
 */
package com.velmeren.shared.app.model;

import com.velmeren.shared.RegistrationCountry;
import com.velmeren.shared.app.ui.date.DatePickerFragment;
import com.common.android.utils.storage.CachedHawkValue;
import com.thecircle.R;

import common.android.utils.localization.Localization;

import java.text.ParseException;
import java.util.Date;

public class NewUser {

    public Salutation getSalutation() {
        return salutation;
    }

    public void setSalutation(Salutation salutation) {
        this.salutation = salutation;
    }

    public Sex getSex() {
        return sex;
    }

    public void setSex(Sex sex) {
        this.sex = sex;
    }

    public String getAccountOwnerFirstName() {
        return accountOwnerFirstName;
    }

    public void setAccountOwnerFirstName(String accountOwnerFirstName) {
        this.accountOwnerFirstName = accountOwnerFirstName;
    }

    public String getAccountOwnerLastName() {
        return accountOwnerLastName;
    }

    public void setAccountOwnerLastName(String accountOwnerLastName) {
        this.accountOwnerLastName = accountOwnerLastName;
    }

    public String getAccountOwnerStreet() {
        return accountOwnerStreet;
    }

    public void setAccountOwnerStreet(String accountOwnerStreet) {
        this.accountOwnerStreet = accountOwnerStreet;
    }

    public String getAccountOwnerHnr() {
        return accountOwnerHnr;
    }

    public void setAccountOwnerHnr(String accountOwnerHnr) {
        this.accountOwnerHnr = accountOwnerHnr;
    }

    public String getAccountOwnerZipCode() {
        return accountOwnerZipCode;
    }

    public void setAccountOwnerZipCode(String accountOwnerZipCode) {
        this.accountOwnerZipCode = accountOwnerZipCode;
    }

    public String getAccountOwnerCity() {
        return accountOwnerCity;
    }

    public void setAccountOwnerCity(String accountOwnerCity) {
        this.accountOwnerCity = accountOwnerCity;
    }

    public RegistrationCountry getCountry() {
        return country;
    }

    public void setCountry(RegistrationCountry countryCode) {
        this.country = countryCode;
    }

    public String getPhoneAccessCode() {
        return phoneAccessCode;
    }

    public void setPhoneAccessCode(String phoneAccessCode) {
        this.phoneAccessCode = phoneAccessCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getPassword() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getReferredByCookie() {
        return referredByCookie;
    }

    public void setReferredByCookie(String referredByCookie) {
        this.referredByCookie = referredByCookie;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public boolean isEmailNotifications() {
        return emailNotifications;
    }

    public void setEmailNotifications(boolean emailNotifications) {
        this.emailNotifications = emailNotifications;
    }

    public boolean isSmsOutbound() {
        return smsOutbound;
    }

    public void setSmsOutbound(boolean smsOutbound) {
        this.smsOutbound = smsOutbound;
    }

    public boolean isPhoneOutboundService() {
        return phoneOutboundService;
    }

    public void setPhoneOutboundService(boolean phoneOutboundService) {
        this.phoneOutboundService = phoneOutboundService;
    }

    public boolean isPostOutbound() {
        return postOutbound;
    }

    public void setPostOutbound(boolean postOutbound) {
        this.postOutbound = postOutbound;
    }

    public boolean isAccepting_agb() {
        return accept_agb;
    }

    public void setAccept_agb(boolean accept_agb) {
        this.accept_agb = accept_agb;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailOptin(boolean optin) {
        this.emailOptin = optin;
    }

    public boolean getEmailOptin() {
        return emailOptin;
    }

    /**
     * Flat, package-private form of the user. Only the setters and createTestNewUserWithStepData
     * fill these fields; updateNewUserWith never touches them.
     */
    Salutation salutation;
    String accountOwnerFirstName;
    String accountOwnerLastName;
    String accountOwnerStreet;
    String accountOwnerHnr;
    String accountOwnerZipCode;
    String accountOwnerCity;
    RegistrationCountry country;
    boolean accept_agb;
    String passWord;
    String phoneNumber;
    String phoneAccessCode;
    String email;
    Date dateOfBirth;
    Sex sex;
    String referredByCookie;
    boolean emailNotifications;
    boolean smsOutbound;
    boolean phoneOutboundService;
    boolean postOutbound;
    boolean emailOptin;
    String memberId;

    /**
     * Each constant carries its short code in abbreviation, and the code matches the constant
     * name.
     */
    public enum Salutation {
        mr("mr"),
        mrs("mrs");

        public final String abbreviation;

        Salutation(String abbrev) {
            this.abbreviation = abbrev;
        }
    }

    /**
     * Short codes are f and m. The field is spelled abreviation, so code that reads it must use
     * that name.
     */
    public enum Sex {
        female("f"),
        male("m");

        public final String abreviation;

        Sex(String abbrev) {
            this.abreviation = abbrev;
        }
    }

    /**
     * Base type for the per-step payloads. Neither updateNewUserWith nor
     * createTestNewUserWithStepData reads stepNo.
     */
    public static class StepData {
        public int stepNo;
    }

    /**
     * emailOptin is a primitive here, so unlike the null-able reference fields it cannot signal
     * that no value was supplied.
     */
    public static class PersonalDetails extends StepData {
        public String phoneNumber;
        public Date dateOfBirth;
        public boolean emailOptin;
    }

    public static class ContactDetails extends StepData {
        public Salutation salutation;
        public String accountOwnerFirstName;
        public String accountOwnerLastName;
        public Sex sex;
        public String accountOwnerStreet;
        public String accountOwnerHnr;
        public String accountOwnerZipCode;
        public String accountOwnerCity;
        public RegistrationCountry country;
    }

    public static class AccountDetails extends StepData {
        public String passWord;
        public String email;
    }

    /**
     * Has no fields, so no merge branch matches it. updateNewUserWith still writes the user back
     * to the cache.
     */
    public static class AccountNull extends StepData {
    }

    /**
     * Starts from a fixed sample user, then overlays only the non-null fields of the given step.
     * From AccountDetails only email is used, and PersonalDetails.emailOptin is not copied. For a
     * ContactDetails with only accountOwnerCity set, every other value keeps its sample value.
     */
    public static NewUser createTestNewUserWithStepData(StepData stepData) {
        NewUser user = new NewUser();

        user.setSalutation(Salutation.mr);
        user.setSex(Sex.male);
        user.setAccountOwnerFirstName("TestFirstName");
        user.setAccountOwnerLastName("TestLastName");
        user.setAccountOwnerStreet("Samplestreet");
        user.setAccountOwnerHnr("1");
        user.setAccountOwnerZipCode("12345");
        user.setAccountOwnerCity("Sampletown");
        user.setCountry(RegistrationCountry.DE);
        user.setPhoneNumber("0000000000");

        // If parsing fails, the stack trace is printed and dateOfBirth stays null.
        try {
            user.setDateOfBirth(DatePickerFragment.DateFormat.DDMMYYYY.parse("01.01.1998"));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        user.setPassWord("123456");

        // Taken from the app's string resources through Localization rather than hard-coded.
        user.setReferredByCookie(Localization.getString(R.string.referred_by_cookie));

        user.setEmailNotifications(true);
        user.setAccept_agb(true);

        user.setEmail("test@mail.example");

        user.setEmailOptin(true);

        // The three payload types each extend StepData directly, so at most one of these branches
        // matches a given object.
        if (stepData instanceof ContactDetails) {
            ContactDetails cdata = ((ContactDetails) stepData);

            user.setAccountOwnerFirstName(cdata.accountOwnerFirstName == null ? user.getAccountOwnerFirstName() : cdata.accountOwnerFirstName);
            user.setAccountOwnerLastName(cdata.accountOwnerLastName == null ? user.getAccountOwnerLastName() : cdata.accountOwnerLastName);
            user.setSalutation(cdata.salutation == null ? user.getSalutation() : cdata.salutation);

            user.setSex(cdata.sex == null ? user.getSex() : cdata.sex);

            user.setAccountOwnerStreet(cdata.accountOwnerStreet == null ? user.getAccountOwnerStreet() : cdata.accountOwnerStreet);
            user.setAccountOwnerHnr(cdata.accountOwnerHnr == null ? user.getAccountOwnerHnr() : cdata.accountOwnerHnr);
            user.setAccountOwnerZipCode(cdata.accountOwnerZipCode == null ? user.getAccountOwnerZipCode() : cdata.accountOwnerZipCode);
            user.setAccountOwnerCity(cdata.accountOwnerCity == null ? user.getAccountOwnerCity() : cdata.accountOwnerCity);
            user.setCountry(cdata.country == null ? user.getCountry() : cdata.country);
        }

        if (stepData instanceof PersonalDetails) {
            PersonalDetails pdata = ((PersonalDetails) stepData);

            user.setPhoneNumber(pdata.phoneNumber == null ? user.getPhoneNumber() : pdata.phoneNumber);
            user.setDateOfBirth(pdata.dateOfBirth == null ? user.getDateOfBirth() : pdata.dateOfBirth);
        }

        if (stepData instanceof AccountDetails) {
            AccountDetails adata = ((AccountDetails) stepData);

            user.setEmail(adata.email == null ? user.getEmail() : adata.email);
        }

        return user;
    }

    private static final String NEW_USER_DATA = "NEW_USER_DATA";
    private static final String LIST_OF_PAGES = "LIST_OF_PAGES";

    /**
     * Each cached value is built with its own key string. updateNewUserCache treats a null from
     * get as no saved user.
     */
    private static final CachedHawkValue<NewUser> cachedNewUser = new CachedHawkValue<>(NEW_USER_DATA);
    private static final CachedHawkValue<Boolean[]> cachedListOfPages = new CachedHawkValue<>(LIST_OF_PAGES);


    /**
     * Stores the user, then calls invalidate on the same holder. updateNewUserWith ends every
     * merge of a non-null step with this call.
     */
    public static void setCachedNewUser(NewUser newUser) {
        cachedNewUser.set(newUser);

        cachedNewUser.invalidate();
    }

    public static NewUser getCachedNewUser() {
        return cachedNewUser.get();
    }


    /**
     * Uses the same set-then-invalidate sequence as setCachedNewUser, for a Boolean array kept
     * under its own key.
     */
    public static void setCachedListOfPages(Boolean[] ListOfPages) {
        cachedListOfPages.set(ListOfPages);
        cachedListOfPages.invalidate();
    }

    public static Boolean[] getCachedListOfPages() {
        return cachedListOfPages.get();
    }

    /**
     * Merges one step into oldUser in place and returns that same object. A null step returns
     * oldUser without touching the cache. oldUser's nested fields are dereferenced directly. The
     * first payload of each type is stored by reference, so later merges write into that same
     * payload object, which the caller may still hold.
     */
    public static NewUser updateNewUserWith(StepData stepData, NewUser oldUser) {
        if (stepData == null) {
            return oldUser;
        }

        if (stepData instanceof AccountDetails) {

            AccountDetails adata = ((AccountDetails) stepData);

            // Later AccountDetails overwrite email and passWord only where the new value is
            // non-null. For example, a stored email a plus a new step with email null and password
            // p gives email a and password p.
            if (oldUser.accountDetails == null) {
                oldUser.accountDetails = adata;//INIT
            } else {
                oldUser.accountDetails.email = adata.email != null ? adata.email : oldUser.accountDetails.email;
                oldUser.accountDetails.passWord = adata.passWord != null ? adata.passWord : oldUser.accountDetails.passWord;
            }
        }

        if (stepData instanceof ContactDetails) {

            ContactDetails cdata = ((ContactDetails) stepData);

            // A null field in later contact data keeps the stored value, so a step can resend just
            // the fields it changed.
            if (oldUser.contactDetails == null) {
                oldUser.contactDetails = cdata;//INIT
            } else {
                oldUser.contactDetails.accountOwnerFirstName = cdata.accountOwnerFirstName == null ? oldUser.contactDetails.accountOwnerFirstName : cdata.accountOwnerFirstName;
                oldUser.contactDetails.accountOwnerLastName = cdata.accountOwnerLastName == null ? oldUser.contactDetails.accountOwnerLastName : cdata.accountOwnerLastName;

                oldUser.contactDetails.salutation = cdata.salutation == null ? oldUser.contactDetails.salutation : cdata.salutation;
                oldUser.contactDetails.sex = cdata.sex == null ? oldUser.contactDetails.sex : cdata.sex;

                oldUser.contactDetails.accountOwnerStreet = cdata.accountOwnerStreet == null ? oldUser.contactDetails.accountOwnerStreet : cdata.accountOwnerStreet;
                oldUser.contactDetails.accountOwnerHnr = cdata.accountOwnerHnr == null ? oldUser.contactDetails.accountOwnerHnr : cdata.accountOwnerHnr;
                oldUser.contactDetails.accountOwnerZipCode = cdata.accountOwnerZipCode == null ? oldUser.contactDetails.accountOwnerZipCode : cdata.accountOwnerZipCode;
                oldUser.contactDetails.accountOwnerCity = cdata.accountOwnerCity == null ? oldUser.contactDetails.accountOwnerCity : cdata.accountOwnerCity;
                oldUser.contactDetails.country = cdata.country == null ? oldUser.contactDetails.country : cdata.country;
            }
        }

        if (stepData instanceof PersonalDetails) {

            PersonalDetails pdata = ((PersonalDetails) stepData);

            if (oldUser.personalDetails == null) {
                oldUser.personalDetails = pdata;
            } else {
                oldUser.personalDetails.phoneNumber = pdata.phoneNumber != null ? pdata.phoneNumber : oldUser.personalDetails.phoneNumber;
                oldUser.personalDetails.dateOfBirth = pdata.dateOfBirth != null ? pdata.dateOfBirth : oldUser.personalDetails.dateOfBirth;
                // On this path emailOptin is set to true whatever pdata carries. For the first
                // PersonalDetails, the payload's own value is kept.
                oldUser.personalDetails.emailOptin = true;
            }
        }

        // Runs for every non-null step, including types that matched no branch, so every such call
        // writes oldUser to the cache.
        setCachedNewUser(oldUser);

        return oldUser;
    }

    /**
     * When nothing is cached, a new empty NewUser is started and the merge's final
     * setCachedNewUser stores it, so the first step creates the cache entry. The merged user is
     * not returned; read it back with getCachedNewUser.
     */
    public static void updateNewUserCache(StepData updateData) {
        NewUser cachedNewUser = getCachedNewUser();
        updateNewUserWith(updateData, cachedNewUser == null ? new NewUser() : cachedNewUser);
    }


    /**
     * Nested per-step data. Each field stays null until the first step of that type is merged.
     */
    public AccountDetails accountDetails;
    public ContactDetails contactDetails;
    public PersonalDetails personalDetails;

}
