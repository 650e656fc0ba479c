/*
 * Maps each category label to a category number and a drawable resource, and offers three reverse
 * lookups over that table. Each lookup scans the constants in declaration order and returns the
 * first entry whose field matches, or null when none does. Numbers and icons repeat across
 * entries, so declaration order decides which entry a number or icon resolves to, and reordering
 * constants changes lookup results.
 */
package com.velmeren.shared.app.model.expert

import com.thecircle.R

/**
 * categoryId is unique across all entries, but parentCategoryNo and parentIcon are not, and
 * parentIcon is 0 where an entry has no drawable.
 */
enum class Categories(val categoryId: String, val parentCategoryNo: Long, val parentIcon: Int) {
    /**
     * Both entries in this group use icon 0, so getCategoryByParentIcon(0) resolves to
     * CAT_20003061.
     */
    CAT_20003061("Neue erfolgreiche Experten", 20003061, 0),
    CAT_20003142("Bestseller der letzten 7 Tage", 20003142, 0),

    CAT_6000100("Psychic Circle", 6000100, R.drawable.readers_method_psychic),
    CAT_6000300("Tarot", 6000300, R.drawable.readers_method_tarot),
    CAT_6000500("Angel", 6000500, R.drawable.readers_method_angel),
    CAT_6000600("Astrology", 6000600, R.drawable.readers_method_astrology),
    /**
     * Shares 6000600 and its icon with CAT_6000600, which is declared earlier, so number and icon
     * lookups never return this entry; only the label "Astro" reaches it.
     */
    CAT_6000600_("Astro", 6000600, R.drawable.readers_method_astrology),
    CAT_6000700("Clairvoyance", 6000700, R.drawable.readers_topic_clairvoyance),
    CAT_6001000("Medium", 6001000, R.drawable.readers_method_medium),
    CAT_6001300("Relationships", 6001300, R.drawable.readers_method_relationships),
    CAT_6001400("Clairaudient", 6001400, R.drawable.readers_method_claraudient),
    CAT_6001500("Clairsentient", 6001500, R.drawable.readers_method_clarsentient),
    CAT_6001600("Ghostbusting", 6001600, R.drawable.readers_method_ghostbusting),
    CAT_6001700("Spirit Guides", 6001700, R.drawable.readers_method_spirit_guides),
    CAT_6001800("Wicca", 6001800, R.drawable.readers_method_wicca),
    CAT_6001900("Healing", 6001900, R.drawable.readers_method_healing),
    CAT_6002000("Past Lives", 6002000, R.drawable.readers_method_past_lives),
    CAT_6002100("Animals", 6002100, R.drawable.readers_method_animals),
    CAT_6002200("Lost Objects", 6002200, R.drawable.readers_method_lost_objects),
    CAT_6002300("Crystals", 6002300, R.drawable.readers_method_crystals),
    CAT_6002400("Crystal Ball", 6002400, R.drawable.readers_method_crystal_ball),
    CAT_6002500("Runes", 6002500, R.drawable.readers_method_runes),
    CAT_6002600("Dreams", 6002600, R.drawable.readers_method_dreams),
    CAT_6002700("Numerology", 6002700, R.drawable.readers_method_numerology),
    /**
     * Shares its icon with CAT_6000100, so an icon lookup for that drawable returns CAT_6000100.
     */
    CAT_6002800("Psychic", 6002800, R.drawable.readers_method_psychic),
    CAT_6002900("Auras", 6002900, R.drawable.readers_method_auras),
    CAT_6003000("Reiki", 6003000, R.drawable.readers_method_reiki),
    CAT_6003100("Colour", 6003100, R.drawable.readers_method_colour),

    CAT_6001100("Love & Relationship", 6001100, R.drawable.readers_topic_love_relationship),
    /**
     * Shares 6001100 and its icon with CAT_6001100, so only the label "Love & Relationships"
     * resolves to this entry.
     */
    CAT_6001100_("Love & Relationships", 6001100, R.drawable.readers_topic_love_relationship),
    CAT_6001200("Spirituality", 6001200, R.drawable.readers_method_spirituality),
    CAT_6003200("Career", 6003200, R.drawable.readers_topic_career),
    CAT_6003300("Family & Home", 6003300, R.drawable.readers_topic_family_and_home),
    ;

    companion object {
        @JvmStatic
        fun getCategoryByCategoryId(categoryId: String): Categories? {
            // values() returns a new array on each call, so every lookup is a linear scan over all
            // constants.
            for (category in values()) {
                // Exact, case-sensitive String equality, so "Astro" and "Astrology" each match
                // only their own entry.
                if (category.categoryId == categoryId) {
                    return category
                }
            }
            return null
        }

        @JvmStatic
        fun getCategoryByParentCategoryNo(parentCategoryNo: Long): Categories? {
            for (category in values()) {
                // A duplicated number returns the earlier entry; for example, 6000600 gives
                // CAT_6000600.
                if (category.parentCategoryNo == parentCategoryNo) {
                    return category
                }
            }
            return null
        }

        /**
         * Resolves icon 0 to CAT_20003061 and the psychic drawable to CAT_6000100.
         */
        @JvmStatic
        fun getCategoryByParentIcon(parentIcon: Int): Categories? {
            for (category in values()) {
                if (category.parentIcon == parentIcon) {
                    return category
                }
            }
            return null
        }
    }
}
