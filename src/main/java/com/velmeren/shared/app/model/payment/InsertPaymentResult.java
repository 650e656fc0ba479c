/*
 * Read-only string holder for payment details: card fields (number, expiry, validation code,
 * company, issuer number) and bank account fields (number, bank name and code, IBAN, BIC),
 * alongside a payment type. Only getters are declared, and the fields have package access.
 */
package com.velmeren.shared.app.model.payment;

public class InsertPaymentResult {

    /**
     * Kept as a plain string, unlike the PaymentType value that CreditCard assigns.
     */
    String paymentType;

    String cardNumber;
    String cardExpirationMonth;
    String cardExpirationYear;
    String cardValidationCode;

    String accountNumber;
    String accountBankName;
    String cardCompany;

    /**
     * No field here is checked or converted; each getter returns what was stored, possibly null.
     */
    String cardIssuerNo;
    String accountBankCode;
    String accountIBAN;
    String accountBIC;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountBankName() {
        return accountBankName;
    }

    public String getCardCompany() {
        return cardCompany;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardExpirationMonth() {
        return cardExpirationMonth;
    }

    public String getCardExpirationYear() {
        return cardExpirationYear;
    }

    public String getCardValidationCode() {
        return cardValidationCode;
    }

    public String getCardIssuerNo() {
        return cardIssuerNo;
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
}
