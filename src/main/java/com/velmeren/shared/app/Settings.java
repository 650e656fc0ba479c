package com.velmeren.shared.app;

import android.text.TextUtils;
import android.widget.EditText;

import java.util.Locale;

/**
 * App-wide constants: the page size of the legacy expert list, the deep links the app opens and
 * the pages a push notification or deep link leads to.
 */
public final class Settings {

    /**
     * Experts asked for per page of the legacy expert list.
     */
    public static final int EXPERT_LIST_MAX = 50;

    private Settings() {
    }

    /**
     * Reads the login credentials from their input fields.
     */
    public static final class KnownUser {

        private KnownUser() {
        }

        /**
         * The user name typed in the field, without surrounding blanks.
         */
        public static String getUserName(EditText userNameField) {
            if (userNameField == null || userNameField.getText() == null) return "";
            return userNameField.getText().toString().trim();
        }

        /**
         * The password typed in the field (kept as typed: blanks may be part of it). userName is
         * the user it belongs to.
         */
        public static String getPassword(EditText passwordField, String userName) {
            if (passwordField == null || passwordField.getText() == null) return "";
            return passwordField.getText().toString();
        }
    }

    /**
     * The host of a deep link (scheme://host/path) naming the page it opens.
     */
    public enum VelmerenDeepLinkType {
        WEBLINK, PUSHAPPROVAL, NOTIFICATIONS, ZODIAC, FAVORITE, PROMOTIONS, READERLIST, CALLLIST, CHATLIST,
        GRATIS, PROFILE, READER, VOUCHER, CALLBACKS, OPTIN, MAIL, UNKNOWN;

        /**
         * The type whose name is host (any case); UNKNOWN for any other host.
         */
        public static VelmerenDeepLinkType byType(String host) {
            if (!TextUtils.isEmpty(host)) {
                for (VelmerenDeepLinkType type : values()) {
                    if (type != UNKNOWN && type.name().equalsIgnoreCase(host)) return type;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * The page a push notification or deep link opens, as sent in its "custom" parameter.
     */
    public enum VelmerenDeepLink {
        WEBLINK, PUSHAPPROVAL, NOTIFICATIONS, ZODIAC, FAVORITE, PROMOTIONS, EXPERTS, FILTER, CALLLIST, CHATLIST,
        GRATIS, PROFILE, EXPERTDETAIL, VOUCHER, CALLBACKS, OPTIN, MAIL;

        public String getType() {
            return name().toLowerCase(Locale.ROOT);
        }

        /**
         * The page of the given type (any case); the expert list for an unknown or missing type.
         */
        public static VelmerenDeepLink byType(String type) {
            if (!TextUtils.isEmpty(type)) {
                for (VelmerenDeepLink link : values()) {
                    if (link.getType().equalsIgnoreCase(type)) return link;
                }
            }
            return EXPERTS;
        }
    }
}
