/*
 * Maps two-letter country names to international dialing prefixes, and getValueOf never returns an
 * empty Optional. Some names share a prefix: GB and UK both give "44", and CA and US both give
 * "1".
 */
package common.android.utils;

import com.velmeren.shared.app.ui.debugMenu.DebugMenu;

import java8.util.Optional;

public enum PhoneCodes {
    GB("44"),
    UK("44"),
    AU("61"),
    CA("1"),
    IE("353"),
    US("1"),
    DE("49"),
    AD("376"),
    AE("971"),
    AT("43"),
    BA("387"),
    BE("32"),
    BG("359"),
    BY("375"),
    CH("41"),
    CY("357"),
    CZ("420"),
    DK("45"),
    EG("20"),
    EE("372"),
    ES("34"),
    FI("358"),
    FR("33"),
    GR("30"),
    HK("852"),
    HR("385"),
    HU("36"),
    IN("91"),
    IS("354"),
    IT("39"),
    KE("254"),
    LI("423"),
    LT("370"),
    LU("352"),
    LV("371"),
    MC("377"),
    MD("373"),
    MT("356"),
    MY("60"),
    NG("234"),
    NL("31"),
    NO("47"),
    NZ("64"),
    PL("48"),
    PK("92"),
    PT("351"),
    RO("40"),
    RU("7"),
    SE("46"),
    SI("386"),
    SG("65"),
    SK("421"),
    TR("90"),
    UA("380"),
    VA("379"),
    YU("381"),
    ZA("27"),;
    public final String value;

    PhoneCodes(String value) {
        this.value = value;
    }

    /**
     * Looks up by constant name, case-sensitive, not by prefix. "DE" gives DE, while "de" or "49"
     * fall back to UK or DE depending on DebugMenu.isCircle(). A null name makes valueOf throw
     * NullPointerException, which this catch does not handle.
     */
    public static Optional<PhoneCodes> getValueOf(String value){
        try {
            return Optional.of(PhoneCodes.valueOf(value));
        } catch (IllegalArgumentException exception){
            return Optional.of(DebugMenu.isCircle() ? UK : DE);
        }
    }
}
