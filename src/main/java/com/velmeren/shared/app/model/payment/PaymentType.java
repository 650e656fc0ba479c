/*
 * Three payment kinds; valueOf accepts only these exact lowercase names.
 */
package com.velmeren.shared.app.model.payment;

public enum PaymentType {
    nopayment, creditcard, directdebitingsystem
}
