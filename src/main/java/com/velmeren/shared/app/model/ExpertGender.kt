package com.velmeren.shared.app.model

/**
 * Expert gender, carrying its untranslated type key.
 */
enum class ExpertGender (val type: String) {
    /**
     * The constant name and its key differ, so a lookup by key must use type.
     */
    MALE("sex.male"),
    FEMALE("sex.female");



}
