package com.velmeren.shared;

/**
 * Defines supported languages with their labels
 */
public enum SupportedLanguage implements ISupportedLanguage {

    en("English");

    private final String label;

    /**
     * add supported enum in {@link SupportedLanguage} and  pass label {@link String}
     */
    private SupportedLanguage(String label) {
        this.label = label;
    }

    /**
     * returns the {@link SupportedLanguage} by UNIQUE value label
     */
    public static SupportedLanguage valueOfLabel(String value) {
        // An unknown label falls back to en, and a null value throws NullPointerException.
        for (SupportedLanguage e : values()) {
            if (value.equalsIgnoreCase(e.label)) {
                return e;
            }
        }
        return en;
    }


    @Override
    public String getLabel() {
        return label;
    }

    public static SupportedLanguage getDefault() {
        return en;
    }

    @Override
    public int getLabelResourceId() {
        // No label resource exists. Android never assigns 0 as a resource id.
        return 0;
    }
}
