/*
 * Holds a direct-debit bank account. The constructor tags each instance with
 * PaymentType.directdebitingsystem, and the three package-private account fields are read through
 * getters.
 */
package com.velmeren.shared.app.model.payment;

/**
 * A bank account for payment by direct debit.
 */
public class DirectDebit extends PaymentInformation {

    String accountNumber;
    String accountBankCode;
    String accountBankName;

    public DirectDebit() {
        super();
        paymentType = PaymentType.directdebitingsystem;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountBankCode() {
        return accountBankCode;
    }

    public String getAccountBankName() {
        return accountBankName;
    }
}
