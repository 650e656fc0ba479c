/*
 * Tells a card's scheme from its number: getCCType strips all whitespace and returns the first
 * CCType, in declaration order, whose regex matches the whole string, falling back to UNKNOWN.
 */
package common.android.utils.services;

import android.text.TextUtils;

/**
 * Card helpers. CCType is the enum of UtilService$CCType.java (a copy of it that stood as its own
 * file), nested here where its callers name it (UtilService.CCType).
 */
public final class UtilService {

    private UtilService() {
    }

    public enum CCType {
        GVISA("^4[0-9]{3,}$", "VISA", true),
        GMASTERCARD("^5[1-5][0-9]{2,}|222[1-9][0-9]{3,}|22[3-9][0-9]{4,}|2[3-6][0-9]{5,}|27[01][0-9]{4,}|2720[0-9]{3,}$", "MASTERCARD", true),
        GAMERICANEXPRESS("^3[47][0-9]{2,}$", "AMERICAN EXPRESS", true),
        /**
         * UNKNOWN is the only type whose isValid is false, and its empty pattern matches only an
         * empty string.
         */
        UNKNOWN("", "", false);
        private final String mPattern ;
        private final String mName ;
        private final boolean mIsValid ;
        CCType(String pPattern, String pName, boolean isValid){
            mPattern = pPattern ;
            mName = pName ;
            mIsValid = isValid;
        }

        public String getPattern(){
            return mPattern ;
        }

        public String getName(){
            return mName ;
        }

        public boolean isValid(){
            return mIsValid;
        }

        public static CCType getCCType(String pCCNumber){
            // Null and empty input return UNKNOWN before any matching.
            if(TextUtils.isEmpty(pCCNumber)){
                return UNKNOWN;
            }
            // Example: "4111 1111 1111" becomes "411111111111", which the GVISA pattern matches in
            // full, so GVISA is returned; "3412 34" gives GAMERICANEXPRESS.
            pCCNumber = pCCNumber.replaceAll("\\s+","");
            for (CCType type: CCType.values()){
                if(pCCNumber.matches(type.getPattern())){
                    return type ;
                }
            }

            return CCType.UNKNOWN ;
        }
}
}
