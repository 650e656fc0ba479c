/*
 * Adds prepayment details to PaymentInformation as plain fields with getter and setter pairs and
 * no logic of its own. Numeric fields start at 0 and string fields at null until a setter assigns
 * them.
 */
package com.velmeren.shared.app.model.payment;

public class Prepaid extends PaymentInformation {
    /**
     * Package-private, like the other fields, so code in this package can also assign them
     * directly, bypassing the setters.
     */
    String allowedMethods;
    int prepaymentAmount;
    int listingno;
    int productTypeParentGroup;
    String callback;
    /**
     * The only long field, so its setter keeps values beyond the int range that the other numeric
     * fields would not hold.
     */
    long citaPreviaStartMillis;
    int connectionpackageno;

    public int getPrepaymentAmount() {
        return prepaymentAmount;
    }

    /**
     * Stores any int as given, including zero or negative values, since no range check is applied.
     */
    public void setPrepaymentAmount(int prepaymentAmount) {
        this.prepaymentAmount = prepaymentAmount;
    }

    public int getProductTypeParentGroup() {
        return productTypeParentGroup;
    }

    public void setProductTypeParentGroup(int productTypeParentGroup) {
        this.productTypeParentGroup = productTypeParentGroup;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public int getListingno() {
        return listingno;
    }

    public void setListingno(int listingno) {
        this.listingno = listingno;
    }


    public int getConnectionpackageno() {
        return connectionpackageno;
    }

    public void setConnectionpackageno(int connectionpackageno) {
        this.connectionpackageno = connectionpackageno;
    }

    public long getCitaPreviaStartMillis() {
        return citaPreviaStartMillis;
    }

    public void setCitaPreviaStartMillis(long citaPreviaStartMillis) {
        this.citaPreviaStartMillis = citaPreviaStartMillis;
    }

    public String getAllowedMethods() {
        return allowedMethods;
    }

    public void setAllowedMethods(String allowedMethods) {
        this.allowedMethods = allowedMethods;
    }
}
