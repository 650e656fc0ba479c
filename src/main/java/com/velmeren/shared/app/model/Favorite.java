/*
 * Plain holder for a favorite's listing number and expert number, both strings, stored and
 * returned by its setters and getters with no checks.
 */
package com.velmeren.shared.app.model;

/**
 * Favorite entry, containing expert and listing numbers.
 */
public class Favorite {

    private String listingNo;
    private String expertNo;

    public String getListingNo() {
        return listingNo;
    }

    public void setListingNo(String listingNo) {
        this.listingNo = listingNo;
    }

    public String getExpertNo() {
        return expertNo;
    }

    public void setExpertNo(String expertNo) {
        this.expertNo = expertNo;
    }
}
