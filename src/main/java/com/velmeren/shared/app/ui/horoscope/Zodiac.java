/*
 * Maps each of the twelve zodiac signs to display resources and converts between the ways a sign
 * is identified: enum constant, name string, server position number, list index, and birth month
 * and day. A static block fills the zodiacs map once, building each Zodiac through chained setters
 * whose drawable and string ids are looked up by resource name at runtime. The lookups then read
 * that map or switch over the sign to pick a resource id. Unknown names fall back to AQUARIUS,
 * unknown server ids to TAURUS, and unmatched number strings to 0.
 */
package com.velmeren.shared.app.ui.horoscope;

import com.velmeren.shared.app.base.Extensions;
import com.common.android.utils.ContextHelper;
import com.thecircle.R;

import common.android.utils.TimeRange;

import java.util.HashMap;
import java.util.Map;

public class Zodiac {

    /**
     * Declaration order matters: getZodiacType indexes Type.values(), so AQUARIUS is index 0 and
     * CAPRICORN is 11, and reordering the constants changes what every list index means.
     */
    public enum Type {
        AQUARIUS("AQUARIUS"), PISCES("PISCES"), ARIES("ARIES"), TAURUS("TAURUS"), GEMINI("GEMINI"),
        CANCER("CANCER"), LEO("LEO"), VIRGO("VIRGO"), LIBRA("LIBRA"),
        SCORPIO("SCORPIO"), SAGITTARIUS("SAGITTARIUS"), CAPRICORN("CAPRICORN");

        /**
         * Upper-cased sign name, equal to name() for every constant declared here.
         */
        private String mTypeString = "";


        Type(String typeString) {

            typeString = typeString.replace("İ", "I");
            typeString = typeString.replace(("İ" + "").toLowerCase(), "i");
            mTypeString = typeString.toUpperCase();
        }

        public String getZodiacType() {
            return mTypeString;
        }

        public static Type parseStringToEnum(String stringToParse) {

            stringToParse = stringToParse.replace("İ", "I");
            stringToParse = stringToParse.replace(("İ" + "").toLowerCase(), "i");

            try {
                return Type.valueOf(stringToParse.toUpperCase());
            } catch (Exception e) {
                Extensions.toCrashlyticsAndLogout(e);
                return AQUARIUS;
            }
        }
    }

    /**
     * image, title and timeSpan hold Android resource ids found by name in put; each is 0 when no
     * resource of that name exists, which is what getIdentifier returns in that case.
     */
    private int image;
    private int title;
    private int timeSpan;
    /**
     * Sign number used by the server: 1 for ARIES through 12 for PISCES, as set in the static
     * block.
     */
    private int serverPosition;

    /**
     * The setters return this so that put can build an entry in one chained expression.
     */
    public Zodiac setImage(int image) {
        this.image = image;

        return this;
    }

    public Zodiac setTimeRange(TimeRange timeRange) {

        return this;
    }

    public Zodiac setName(int name) {
        this.title = name;

        return this;
    }

    public Zodiac setTimeSpan(int timeSpan) {
        this.timeSpan = timeSpan;

        return this;
    }

    public Zodiac setServerPosition(int serverPosition) {
        this.serverPosition = serverPosition;

        return this;
    }

    public int getImage() {
        return image;
    }

    public int getTitle() {
        return title;
    }

    public int getTimeSpan() {
        return timeSpan;
    }

    public int getServerPosition() {
        return this.serverPosition;
    }

    /**
     * Keyed by Type and filled once by the static block below, with one entry per sign;
     * getZodiacType uses its size of 12 as the modulus.
     */
    public static final Map<Type, Zodiac> zodiacs = new HashMap<>();

    static {

        // This block runs on first use of the class, and every entry looks resources up through
        // ContextHelper.getContext(), so that context must be available before Zodiac is first
        // touched.
        put(Type.AQUARIUS, 11, new TimeRange(21, 1, 19, 2));
        put(Type.PISCES, 12, new TimeRange(20, 2, 20, 3));
        put(Type.ARIES, 1, new TimeRange(21, 3, 20, 4));
        put(Type.TAURUS, 2, new TimeRange(21, 4, 21, 5));
        put(Type.GEMINI, 3, new TimeRange(22, 5, 21, 6));
        put(Type.CANCER, 4, new TimeRange(22, 6, 22, 7));
        put(Type.LEO, 5, new TimeRange(23, 7, 23, 8));
        put(Type.VIRGO, 6, new TimeRange(24, 8, 23, 9));
        put(Type.LIBRA, 7, new TimeRange(24, 9, 23, 10));
        put(Type.SCORPIO, 8, new TimeRange(24, 10, 22, 11));
        put(Type.SAGITTARIUS, 9, new TimeRange(23, 11, 21, 12));
        put(Type.CAPRICORN, 10, new TimeRange(22, 12, 20, 1));
    }

    /**
     * Resource names come from the lower-cased constant name: for example LEO gives drawable
     * zodiac_leo, string horoscope_zodiac_leo and string horoscope_leo_timespan.
     */
    private static void put(Type type, int serverPosition, TimeRange timeRange) {

        zodiacs.put(
                type,
                new Zodiac()
                        .setImage(getDrawableIdByName("zodiac_" + type.name().toLowerCase()))
                        .setName(getStringIdByName("horoscope_zodiac_" + type.name().toLowerCase()))
                        .setTimeSpan(getStringIdByName("horoscope_" + type.name().toLowerCase() + "_timespan"))
                        .setServerPosition(serverPosition)
                        .setTimeRange(timeRange)
        );
    }

    /**
     * Linear search over the map. The server positions 1 to 12 are unique, so HashMap iteration
     * order does not change the result: 11 gives AQUARIUS, while 0 or 13 match nothing and give
     * TAURUS.
     */
    public static Type getZodiacByServerId(int serverId) {
        for (Map.Entry<Type, Zodiac> entry : zodiacs.entrySet()) {
            if (entry.getValue().getServerPosition() == serverId)
                return entry.getKey();
        }
        return Zodiac.Type.TAURUS;
    }

    /**
     * Wraps any index onto the 12 constants after dropping its sign: 13 gives 13 % 12 = 1, which
     * is PISCES, and -1 also gives 1, so negative indexes mirror positive ones instead of counting
     * back from the end.
     */
    public static Type getZodiacType(int index) {
        return Type.values()[Math.abs(index) % zodiacs.size()];
    }

    /**
     * @param index position in {@link Type} order, wrapping around; 0 is AQUARIUS
     */
    public static Zodiac getZodiac(int index) {
        return zodiacs.get(getZodiacType(index));
    }

    public static Zodiac getZodiac(Zodiac.Type type) {
        return zodiacs.get(type);
    }

    /**
     * Both arguments are unboxed: a null month throws NullPointerException at the switch, and for
     * months 1 to 12 a null day throws at its comparison. A month outside 1 to 12 keeps the
     * initial SAGITTARIUS. Days are not checked against the length of the month, so 31 February
     * gives PISCES.
     */
    public static Zodiac getZodiac(Integer birthMonth, Integer birthDay) {
        Type zodiacType = Type.SAGITTARIUS;
        switch (birthMonth) {
            case 1:
                // Each month splits at one day: the earlier sign before it, the later sign from it
                // on. For example, 19 February gives AQUARIUS and 20 February gives PISCES.
                zodiacType = birthDay < 20 ? Type.CAPRICORN : Type.AQUARIUS;
                break;
            case 2:
                zodiacType = birthDay < 20 ? Type.AQUARIUS : Type.PISCES;
                break;
            case 3:
                zodiacType = birthDay < 21 ? Type.PISCES : Type.ARIES;
                break;
            case 4:
                zodiacType = birthDay < 20 ? Type.ARIES : Type.TAURUS;
                break;
            case 5:
                zodiacType = birthDay < 21 ? Type.TAURUS : Type.GEMINI;
                break;
            case 6:
                zodiacType = birthDay < 21 ? Type.GEMINI : Type.CANCER;
                break;
            case 7:
                zodiacType = birthDay < 23 ? Type.CANCER : Type.LEO;
                break;
            case 8:
                zodiacType = birthDay < 23 ? Type.LEO : Type.VIRGO;
                break;
            case 9:
                zodiacType = birthDay < 23 ? Type.VIRGO : Type.LIBRA;
                break;
            case 10:
                zodiacType = birthDay < 23 ? Type.LIBRA : Type.SCORPIO;
                break;
            case 11:
                zodiacType = birthDay < 22 ? Type.SCORPIO : Type.SAGITTARIUS;
                break;
            case 12:
                zodiacType = birthDay < 22 ? Type.SAGITTARIUS : Type.CAPRICORN;
                break;
        }
        return getZodiac(zodiacType);
    }

    /**
     * Looks a drawable id up by name in the app's own package; Resources.getIdentifier returns 0
     * when the name is unknown.
     */
    public static int getDrawableIdByName(String name) {

        return ContextHelper.getContext().getResources().getIdentifier(name, "drawable", ContextHelper.getContext().getPackageName());
    }


    /**
     * Same lookup for string resources, which also gives 0 for an unknown name.
     */
    public static int getStringIdByName(String name) {

        return ContextHelper.getContext().getResources().getIdentifier(name, "string", ContextHelper.getContext().getPackageName());
    }

    /**
     * The argument is upper-cased here and again inside parseStringToEnum, and a null sign throws
     * NullPointerException. Because parsing falls back to AQUARIUS, an unknown name yields the
     * aquarius drawable rather than 0; every constant has a case, so no enum value reaches the
     * final 0.
     */
    public static int getActiveZodiacSignRecsourceByStringName(String zodiacSign) {

        switch (Type.parseStringToEnum(zodiacSign.toUpperCase())) {

            case AQUARIUS:

                return R.drawable.horoscope_aquarius_active;

            case PISCES:

                return R.drawable.horoscope_fish_active;

            case ARIES:

                return R.drawable.horoscope_ram_active;

            case TAURUS:

                return R.drawable.horoscope_bull_active;

            case GEMINI:

                return R.drawable.horoscope_twin_active;

            case CANCER:

                return R.drawable.horoscope_cancer_active;

            case LEO:

                return R.drawable.horoscope_lion_active;

            case VIRGO:

                return R.drawable.horoscope_virgin_active;

            case LIBRA:

                return R.drawable.horoscope_balance_active;

            case SCORPIO:

                return R.drawable.horoscope_scorpion_active;

            case SAGITTARIUS:

                return R.drawable.horoscope_shooter_active;

            case CAPRICORN:

                return R.drawable.horoscope_capricorn_active;
        }

        return (0);
    }

    /**
     * Accepts either a server number "1" to "12" (ARIES to PISCES, matching serverPosition) or a
     * lower-case sign name. Matching is exact and case-sensitive, so "Aries" or " 1" returns 0,
     * and a null argument throws NullPointerException in the switch.
     */
    public static int getActiveZodiacSignRecsourceByOrderNumber(String zodiacSign) {

        switch (zodiacSign) {
            case "1":
            case "aries":

                return R.drawable.horoscope_ram_active;

            case "2":
            case "taurus":

                return R.drawable.horoscope_bull_active;

            case "3":
            case "gemini":

                return R.drawable.horoscope_twin_active;

            case "4":
            case "cancer":

                return R.drawable.horoscope_cancer_active;

            case "5":
            case "leo":

                return R.drawable.horoscope_lion_active;

            case "6":
            case "virgo":

                return R.drawable.horoscope_virgin_active;

            case "7":
            case "libra":

                return R.drawable.horoscope_balance_active;

            case "8":
            case "scorpio":

                return R.drawable.horoscope_scorpion_active;

            case "9":
            case "sagittarius":

                return R.drawable.horoscope_shooter_active;

            case "10":
            case "capricorn":

                return R.drawable.horoscope_capricorn_active;

            case "11":
            case "aquarius":

                return R.drawable.horoscope_aquarius_active;

            case "12":
            case "pisces":

                return R.drawable.horoscope_fish_active;
        }

        return (0);
    }

    /**
     * Inactive counterpart of getActiveZodiacSignRecsourceByStringName with the same parsing, so
     * an unknown name gives the aquarius inactive drawable.
     */
    public static int getInactiveZodiacSignRecsourceByStringName(String zodiacSign) {

        switch (Type.parseStringToEnum(zodiacSign.toUpperCase())) {

            case AQUARIUS:

                return R.drawable.horoscope_aquarius_inactive;

            case PISCES:

                return R.drawable.horoscope_fish_inactive;

            case ARIES:

                return R.drawable.horoscope_ram_inactive;

            case TAURUS:

                return R.drawable.horoscope_bull_inactive;

            case GEMINI:

                return R.drawable.horoscope_twin_inactive;

            case CANCER:

                return R.drawable.horoscope_cancer_inactive;

            case LEO:

                return R.drawable.horoscope_lion_inactive;

            case VIRGO:

                return R.drawable.horoscope_virgin_inactive;

            case LIBRA:

                return R.drawable.horoscope_balance_inactive;

            case SCORPIO:

                return R.drawable.horoscope_scorpion_inactive;

            case SAGITTARIUS:

                return R.drawable.horoscope_shooter_inactive;

            case CAPRICORN:

                return R.drawable.horoscope_capricorn_inactive;

        }

        return (0);
    }

    /**
     * Parses like the methods above, so an unknown name returns the aquarius title string id
     * rather than 0.
     */
    public static int getZodiacStringRecsourceByString(String zodiacSign) {

        switch (Type.parseStringToEnum(zodiacSign.toUpperCase())) {

            case AQUARIUS:

                return (R.string.horoscope_zodiac_aquarius);

            case PISCES:

                return (R.string.horoscope_zodiac_pisces);

            case ARIES:

                return (R.string.horoscope_zodiac_aries);

            case TAURUS:

                return (R.string.horoscope_zodiac_taurus);

            case GEMINI:

                return (R.string.horoscope_zodiac_gemini);

            case CANCER:

                return (R.string.horoscope_zodiac_cancer);

            case LEO:

                return (R.string.horoscope_zodiac_leo);

            case VIRGO:

                return (R.string.horoscope_zodiac_virgo);

            case LIBRA:

                return (R.string.horoscope_zodiac_libra);

            case SCORPIO:

                return (R.string.horoscope_zodiac_scorpio);

            case SAGITTARIUS:

                return (R.string.horoscope_zodiac_sagittarius);

            case CAPRICORN:

                return (R.string.horoscope_zodiac_capricorn);
        }

        return (0);
    }

    /**
     * Lower-cases first, so unlike getActiveZodiacSignRecsourceByOrderNumber it accepts "Aries" or
     * "ARIES". Numbers follow the same order, 1 for aries to 12 for pisces, and anything else
     * returns 0.
     */
    public static int getZodiacStringRecsourceByNumber(String zodiacSign) {

        switch (zodiacSign.toLowerCase()) {

            case "1":
            case "aries":

                return (R.string.horoscope_zodiac_aries);

            case "2":
            case "taurus":

                return (R.string.horoscope_zodiac_taurus);

            case "3":
            case "gemini":

                return (R.string.horoscope_zodiac_gemini);

            case "4":
            case "cancer":

                return (R.string.horoscope_zodiac_cancer);

            case "5":
            case "leo":

                return (R.string.horoscope_zodiac_leo);

            case "6":
            case "virgo":

                return (R.string.horoscope_zodiac_virgo);

            case "7":
            case "libra":

                return (R.string.horoscope_zodiac_libra);

            case "8":
            case "scorpio":

                return (R.string.horoscope_zodiac_scorpio);

            case "9":
            case "sagittarius":

                return (R.string.horoscope_zodiac_sagittarius);

            case "10":
            case "capricorn":

                return (R.string.horoscope_zodiac_capricorn);

            case "11":
            case "aquarius":

                return (R.string.horoscope_zodiac_aquarius);

            case "12":
            case "pisces":

                return (R.string.horoscope_zodiac_pisces);
        }

        return (0);
    }
}
