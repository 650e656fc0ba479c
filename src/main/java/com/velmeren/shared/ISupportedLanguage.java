package com.velmeren.shared;

public interface ISupportedLanguage {
    /**
     * Returns the supported language as text for TextView
     */
    String getLabel();

    /**
     * Returns the string resource id for the language's display label.
     */
    int getLabelResourceId();
}
