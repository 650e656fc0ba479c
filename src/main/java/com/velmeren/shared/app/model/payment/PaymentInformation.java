package com.velmeren.shared.app.model.payment;

/**
 * Base of the payment methods sent with req=insertpayment / insertcreditcard: the type tag and the
 * account owner's name. Subclasses set paymentType in their constructor.
 */
public class PaymentInformation {

    PaymentType paymentType;
    String accountOwnerFirstName;
    String accountOwnerLastName;

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public String getAccountOwnerFirstName() {
        return accountOwnerFirstName;
    }

    public String getAccountOwnerLastName() {
        return accountOwnerLastName;
    }

    public void setAccountOwnerFirstName(String accountOwnerFirstName) {
        this.accountOwnerFirstName = accountOwnerFirstName;
    }

    public void setAccountOwnerLastName(String accountOwnerLastName) {
        this.accountOwnerLastName = accountOwnerLastName;
    }
}
