/*
 * Maps country display names to constants and resolves a name back to a constant through a Linq
 * filter. Unmatched input falls back to UK or DE, depending on a debug-menu flag.
 */
package com.velmeren.shared;

import br.com.galdevia.androidlinq.Linq;

import com.velmeren.shared.app.ui.debugMenu.DebugMenu;

public enum RegistrationCountry {
    /**
     * UK and GB share the same display name, so a lookup by name cannot tell them apart.
     */
    UK("United Kingdom"),
    GB("United Kingdom"),
    IE("Ireland"),

    US("USA"),
    AU("Australia"),
    CA("Canada"),

    AD("Andorra"),
    AE("Emirates"),
    AT("Austria"),
    BA("Bosn.-Herzeg."),
    BE("Belgium"),
    BG("Bulgaria"),
    BY("Belarus"),
    CH("Switzerland"),
    CY("Cyprus"),
    DK("Denmark"),
    EG("Egypt"),
    FI("Finland"),
    FR("France"),
    DE("Germany"),
    GR("Greece"),
    HK("Hongkong"),
    HR("Croatia"),
    HU("Hungary"),
    IN("India"),
    IT("Italy "),
    IS("Iceland"),
    KE("Kenya"),
    LI("Liechtenstein"),
    LT("Lithuania"),
    LU("Luxembourg"),
    MC("Monaco"),
    MD("Moldavia"),
    MT("Malta"),
    MY("Malaysia"),
    NL("Netherlands"),
    NO("Norway"),
    NZ("New Zealand"),
    PL("Poland"),
    PT("Portugal"),
    SE("Sweden"),
    SG("Singapore"),
    SK("Slovakia"),
    ZA("South Africa"),
    ES("Spain"),
    TR("Turkey"),
    VA("Vatican "),
    YU("Serb.-Monten."),
    NG("Nigeria"),
    PK("Pakistan"),
    HT("Haiti"),
    GP("Guadeloupe"),
    MQ("Martinique"),
    NC("New Caledonia");


    /**
     * Some names carry trailing spaces, e.g. "Italy " and "Vatican ", which the trimmed comparison
     * in fromValue accounts for.
     */
    public final String value;

    RegistrationCountry(String value) {
        this.value = value;
    }

    /**
     * Null input becomes "Deutschland", which matches no value above, so it always ends in the
     * default.
     */
    public static RegistrationCountry fromValue(String value) {
        final String name;
        if (value == null) {
            name = "Deutschland";
        } else {
            // Turkish dotted capital I would otherwise break the case-insensitive match
            name = value.replace("\u0130", "I").replace("\u0130".toLowerCase(), "i");
        }

        // Each constant is tested against the raw and the trimmed name, so "italy" matches IT
        // through "Italy ".
        return Linq.stream(values())
                .where(item -> item.value.equalsIgnoreCase(name) || item.value.trim().equalsIgnoreCase(name))
                .firstOrDefault(DebugMenu.isCircle() ? UK : DE);
    }


}
