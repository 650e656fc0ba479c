package com.velmeren.shared.app.model.errors;

/**
 * Model of redeem voucher error response.
 */
public class RedeemVoucherError extends Error {

}
