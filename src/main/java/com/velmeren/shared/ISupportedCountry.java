package com.velmeren.shared;

/**
 * Adds display label accessors to the date formatting contract.
 */
public interface ISupportedCountry extends ISupportDateFormat {

    /**
     * Returns the supported country as text for TextView
     */
    String getLabel();

    /**
     * Returns the supported country as text resoure for TextView
     */
    int getLabelResourceId();

}
