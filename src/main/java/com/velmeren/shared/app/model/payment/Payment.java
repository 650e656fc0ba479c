/*
 * Holds the details of one payment, either bank account data or credit card data plus a number and
 * a type, all as plain strings. Its package-private fields are filled by Payment$$Parcelable.read
 * in the same package and exposed only through getters, since no setters exist. equals and
 * hashCode both cover all 27 fields, compare them null-safely and walk them in the same order,
 * which keeps equal objects producing equal hashes.
 */
package com.velmeren.shared.app.model.payment;

/**
 * Has only the implicit no-argument constructor, which Payment$$Parcelable.read calls, so every
 * field starts as null until assigned.
 */
public class Payment {
    /**
     * Fields have package visibility so Payment$$Parcelable, in the same package, can read and
     * assign them directly without getters or setters.
     */
    String no;
    String creditCardHolderCity;
    String creditCardCompany;
    String accountOwnerStreet;
    String accountBankName;
    String accountIssueNo;
    /**
     * Held as a raw string; nothing in this class converts or checks it against the PaymentType
     * enum, so any text or null can be stored.
     */
    String paymentType;
    String accountOwnerCountry;
    String accountBIC;
    String creditCardPincode;
    String accountOwnerLastname;
    String creditCardHolderCountry;
    String accountOwnerZipcode;
    String accountOwnerFirstname;
    String accountBankCode;
    String creditCardExpirationMonth;
    String creditCardHolderStreet;
    String creditCardHolderLastname;
    String creditCardExpirationYear;
    String creditCardHolderFirstname;
    String accountIBAN;
    String accountNumber;
    String creditCardIssueNo;
    String creditCardNumber;
    /**
     * Kept as a string like every other field, so no boolean parsing or validation happens here.
     */
    String cvvChecked;
    String accountOwnerCity;
    String creditCardHolderZipcode;

    /**
     * Each getter returns its field unchanged, so a caller gets null for any field the parcel or
     * other package code left unset.
     */
    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountBankName() {
        return accountBankName;
    }

    public String getAccountOwnerFirstname() {
        return accountOwnerFirstname;
    }

    public String getAccountOwnerLastname() {
        return accountOwnerLastname;
    }

    public String getAccountOwnerStreet() {
        return accountOwnerStreet;
    }

    public String getAccountOwnerZipcode() {
        return accountOwnerZipcode;
    }

    public String getAccountOwnerCity() {
        return accountOwnerCity;
    }

    public String getAccountOwnerCountry() {
        return accountOwnerCountry;
    }

    public String getCvvChecked() {
        return cvvChecked;
    }

    public String getNo() {
        return no;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getAccountBankCode() {
        return accountBankCode;
    }

    public String getAccountIBAN() {
        return accountIBAN;
    }

    public String getAccountBIC() {
        return accountBIC;
    }

    public String getAccountIssueNo() {
        return accountIssueNo;
    }

    public String getCreditCardNumber() {
        return creditCardNumber;
    }

    public String getCreditCardCompany() {
        return creditCardCompany;
    }

    public String getCreditCardExpirationMonth() {
        return creditCardExpirationMonth;
    }

    public String getCreditCardExpirationYear() {
        return creditCardExpirationYear;
    }

    public String getCreditCardIssueNo() {
        return creditCardIssueNo;
    }

    public String getCreditCardPincode() {
        return creditCardPincode;
    }

    public String getCreditCardHolderFirstname() {
        return creditCardHolderFirstname;
    }

    public String getCreditCardHolderLastname() {
        return creditCardHolderLastname;
    }

    public String getCreditCardHolderStreet() {
        return creditCardHolderStreet;
    }

    public String getCreditCardHolderZipcode() {
        return creditCardHolderZipcode;
    }

    public String getCreditCardHolderCity() {
        return creditCardHolderCity;
    }

    public String getCreditCardHolderCountry() {
        return creditCardHolderCountry;
    }

    @Override
    public boolean equals(Object o) {
        // Same reference short-circuits all 27 field comparisons.
        if (this == o)
            return true;

        // getClass equality rather than instanceof means an instance of any subclass is never
        // equal to a plain Payment, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass())
            return false;

        Payment payment = (Payment) o;

        // Each check treats two nulls as equal and a null against a non-null as different; for
        // example accountNumber null on both sides passes, while null against "123" returns false.
        if (accountNumber != null ? !accountNumber.equals(payment.accountNumber) : payment.accountNumber != null)
            return false;
        if (accountBankName != null ? !accountBankName.equals(payment.accountBankName) : payment.accountBankName != null)
            return false;
        if (accountOwnerFirstname != null ? !accountOwnerFirstname.equals(payment.accountOwnerFirstname) : payment.accountOwnerFirstname != null)
            return false;
        if (accountOwnerLastname != null ? !accountOwnerLastname.equals(payment.accountOwnerLastname) : payment.accountOwnerLastname != null)
            return false;
        if (accountOwnerStreet != null ? !accountOwnerStreet.equals(payment.accountOwnerStreet) : payment.accountOwnerStreet != null)
            return false;
        if (accountOwnerZipcode != null ? !accountOwnerZipcode.equals(payment.accountOwnerZipcode) : payment.accountOwnerZipcode != null)
            return false;
        if (accountOwnerCity != null ? !accountOwnerCity.equals(payment.accountOwnerCity) : payment.accountOwnerCity != null)
            return false;
        if (accountOwnerCountry != null ? !accountOwnerCountry.equals(payment.accountOwnerCountry) : payment.accountOwnerCountry != null)
            return false;
        if (cvvChecked != null ? !cvvChecked.equals(payment.cvvChecked) : payment.cvvChecked != null)
            return false;
        if (no != null ? !no.equals(payment.no) : payment.no != null)
            return false;
        if (paymentType != null ? !paymentType.equals(payment.paymentType) : payment.paymentType != null)
            return false;
        if (accountBankCode != null ? !accountBankCode.equals(payment.accountBankCode) : payment.accountBankCode != null)
            return false;
        if (accountIBAN != null ? !accountIBAN.equals(payment.accountIBAN) : payment.accountIBAN != null)
            return false;
        if (accountBIC != null ? !accountBIC.equals(payment.accountBIC) : payment.accountBIC != null)
            return false;
        if (accountIssueNo != null ? !accountIssueNo.equals(payment.accountIssueNo) : payment.accountIssueNo != null)
            return false;
        if (creditCardNumber != null ? !creditCardNumber.equals(payment.creditCardNumber) : payment.creditCardNumber != null)
            return false;
        if (creditCardCompany != null ? !creditCardCompany.equals(payment.creditCardCompany) : payment.creditCardCompany != null)
            return false;
        if (creditCardExpirationMonth != null ? !creditCardExpirationMonth.equals(payment.creditCardExpirationMonth) : payment.creditCardExpirationMonth != null)
            return false;
        if (creditCardExpirationYear != null ? !creditCardExpirationYear.equals(payment.creditCardExpirationYear) : payment.creditCardExpirationYear != null)
            return false;
        if (creditCardIssueNo != null ? !creditCardIssueNo.equals(payment.creditCardIssueNo) : payment.creditCardIssueNo != null)
            return false;
        if (creditCardPincode != null ? !creditCardPincode.equals(payment.creditCardPincode) : payment.creditCardPincode != null)
            return false;
        if (creditCardHolderFirstname != null ? !creditCardHolderFirstname.equals(payment.creditCardHolderFirstname) : payment.creditCardHolderFirstname != null)
            return false;
        if (creditCardHolderLastname != null ? !creditCardHolderLastname.equals(payment.creditCardHolderLastname) : payment.creditCardHolderLastname != null)
            return false;
        if (creditCardHolderStreet != null ? !creditCardHolderStreet.equals(payment.creditCardHolderStreet) : payment.creditCardHolderStreet != null)
            return false;
        if (creditCardHolderZipcode != null ? !creditCardHolderZipcode.equals(payment.creditCardHolderZipcode) : payment.creditCardHolderZipcode != null)
            return false;
        if (creditCardHolderCity != null ? !creditCardHolderCity.equals(payment.creditCardHolderCity) : payment.creditCardHolderCity != null)
            return false;
        // The last field's comparison is returned directly instead of being followed by a final
        // return true.
        return creditCardHolderCountry != null ? creditCardHolderCountry.equals(payment.creditCardHolderCountry) : payment.creditCardHolderCountry == null;
    }

    @Override
    public int hashCode() {
        // Starts from the first field's hash, 0 when null, then folds in the rest in the same
        // order as equals uses, so objects that equals accepts get the same hash.
        int result = accountNumber != null ? accountNumber.hashCode() : 0;
        // Each step multiplies by 31 and adds the next field's hash; if only accountBankName is
        // "a" (hash 97) and all else is null, result is 97 here and is then multiplied by 31 on
        // each of the 25 later lines.
        result = 31 * result + (accountBankName != null ? accountBankName.hashCode() : 0);
        result = 31 * result + (accountOwnerFirstname != null ? accountOwnerFirstname.hashCode() : 0);
        result = 31 * result + (accountOwnerLastname != null ? accountOwnerLastname.hashCode() : 0);
        result = 31 * result + (accountOwnerStreet != null ? accountOwnerStreet.hashCode() : 0);
        result = 31 * result + (accountOwnerZipcode != null ? accountOwnerZipcode.hashCode() : 0);
        result = 31 * result + (accountOwnerCity != null ? accountOwnerCity.hashCode() : 0);
        result = 31 * result + (accountOwnerCountry != null ? accountOwnerCountry.hashCode() : 0);
        result = 31 * result + (cvvChecked != null ? cvvChecked.hashCode() : 0);
        result = 31 * result + (no != null ? no.hashCode() : 0);
        result = 31 * result + (paymentType != null ? paymentType.hashCode() : 0);
        result = 31 * result + (accountBankCode != null ? accountBankCode.hashCode() : 0);
        result = 31 * result + (accountIBAN != null ? accountIBAN.hashCode() : 0);
        result = 31 * result + (accountBIC != null ? accountBIC.hashCode() : 0);
        result = 31 * result + (accountIssueNo != null ? accountIssueNo.hashCode() : 0);
        result = 31 * result + (creditCardNumber != null ? creditCardNumber.hashCode() : 0);
        result = 31 * result + (creditCardCompany != null ? creditCardCompany.hashCode() : 0);
        result = 31 * result + (creditCardExpirationMonth != null ? creditCardExpirationMonth.hashCode() : 0);
        result = 31 * result + (creditCardExpirationYear != null ? creditCardExpirationYear.hashCode() : 0);
        result = 31 * result + (creditCardIssueNo != null ? creditCardIssueNo.hashCode() : 0);
        result = 31 * result + (creditCardPincode != null ? creditCardPincode.hashCode() : 0);
        result = 31 * result + (creditCardHolderFirstname != null ? creditCardHolderFirstname.hashCode() : 0);
        result = 31 * result + (creditCardHolderLastname != null ? creditCardHolderLastname.hashCode() : 0);
        result = 31 * result + (creditCardHolderStreet != null ? creditCardHolderStreet.hashCode() : 0);
        result = 31 * result + (creditCardHolderZipcode != null ? creditCardHolderZipcode.hashCode() : 0);
        result = 31 * result + (creditCardHolderCity != null ? creditCardHolderCity.hashCode() : 0);
        // Int arithmetic overflows and wraps silently across the 27 steps, which changes only the
        // value and never throws.
        result = 31 * result + (creditCardHolderCountry != null ? creditCardHolderCountry.hashCode() : 0);
        return result;
    }
}
