/*
 * Copies the local user's profile and in-app activity into Braze user attributes through the
 * AppboyUser API. Most trackers take the AppboyUser from their caller and return early when the
 * remote config flag track_braze is off or the user is null. Login and horoscope tracking run an
 * asynchronous chain. They first fetch member data from the application component's API
 * repository, then fetch the horoscope for the birthdate and fill a Bundle that is only logged.
 * Finally they run a Runnable that writes the Braze attributes, so those values arrive after the
 * public method has returned. All timestamps share one formatter.
 */
package common.android.utils.analytics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.velmeren.shared.IEnvironment;
import com.velmeren.shared.app.VelmerenApplication;
import com.velmeren.shared.app.model.FilterCategory;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.model.UserProfile;
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails;
import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.velmeren.shared.app.ui.horoscope.Zodiac;
import com.appboy.Appboy;
import com.appboy.AppboyUser;
import com.appboy.enums.Gender;
import com.appboy.enums.Month;
import com.common.android.utils.ContextHelper;
import com.common.android.utils.logging.Logger;
import com.thecircle.R;

import common.android.utils.helpers.FirebaseRemoteConfigUtil;
import common.android.utils.localization.Localization;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import net.kibotu.android.deviceinfo.library.misc.Callback;

public class Accengage {
    private static final String TAG = "Accengage";
    /**
     * Shared by every timestamp attribute. The pattern gives year-month-day, 24-hour time and a
     * zone abbreviation. It formats with the device default locale, while the Calendars come from
     * IEnvironment.getLocale().
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss zzz", Locale.getDefault());

    /**
     * Überträgt die Profildaten des lokalen Users auf den aktuellen Appboy-User
     */
    public static void appboySetting(Context context) {
        final AppboyUser currentUser = Appboy.getInstance(context).getCurrentUser();
        final UserProfile userProfile = LocalUser.getUserProfile();

        // Guests and a missing profile are skipped entirely, so nothing on the Braze user is
        // overwritten in those cases.
        if (userProfile != null && !LocalUser.isInGuestMode()) {
            if (currentUser != null) {
                currentUser.setFirstName(userProfile.getFirstName());
                currentUser.setLastName(userProfile.getLastName());
                currentUser.setEmail(userProfile.getEmail());


                // The phone number comes from the active terminal and stays unchanged on the Braze
                // user when there is none.
                if (userProfile.getActiveTerminal() != null) {
                    currentUser.setPhoneNumber(userProfile.getActiveTerminal().getPhoneNumber());
                }

                // A null birthdate becomes 0, so the date of birth sent below is taken from the
                // epoch instant in the calendar's time zone rather than left unset.
                final long birthdate = userProfile.getBirthdate() == null ? 0 : userProfile.getBirthdate();

                final Calendar birthday = Calendar.getInstance(IEnvironment.getLocale());
                birthday.setTimeInMillis(birthdate);
                currentUser.setDateOfBirth(birthday.get(Calendar.YEAR), Month.getMonth(birthday.get(Calendar.MONTH)), birthday.get(Calendar.DATE));

                String birthdayString = birthday.get(Calendar.YEAR) + "-" + Month.getMonth(birthday.get(Calendar.MONTH)) + "-" + birthday.get(Calendar.DATE);
                Logger.v(TAG, "[appboySetting] " + birthdayString);

                if (!TextUtils.isEmpty(userProfile.getSex())) {
                    // Only the first letter counts: "Male" or "m" gives MALE, and any other
                    // non-empty value, such as "w" or "female", gives FEMALE. Empty or null leaves
                    // gender unchanged.
                    if (userProfile.getSex().toLowerCase().charAt(0) == 'm')
                        currentUser.setGender(Gender.MALE);
                    else
                        currentUser.setGender(Gender.FEMALE);
                }
            }
        }
    }


    public static void trackFilter(FilterCategory filterCategory, AppboyUser appboyUser) {
        if (!FirebaseRemoteConfigUtil.getBoolean("track_braze")) return;
        if (appboyUser == null) return;
        Logger.v(TAG, "[trackFilter] " + filterCategory);

        // Only categories whose parent id matches the methods or topics string resource, ignoring
        // case, are tracked. Top-level categories and other parents are ignored.
        boolean hasParent = filterCategory.hasParent();
        if (hasParent && ContextHelper.getContext().getString(R.string.filter_expert_methods).equalsIgnoreCase(filterCategory.getParent().getCategoryId())) {
            trackMethods(filterCategory.getCategoryId(), filterCategory.getCategoryNo(), appboyUser);
        } else if (hasParent && ContextHelper.getContext().getString(R.string.filter_expert_topics).equalsIgnoreCase(filterCategory.getParent().getCategoryId())) {
            trackTopics(filterCategory.getCategoryId(), filterCategory.getCategoryNo(), appboyUser);
        }
    }

    /**
     * Each call overwrites the previous method filter. The flag and null checks repeat the
     * caller's so the helper also holds on its own.
     */
    private static void trackMethods(String methodName, String listingNo, AppboyUser appboyUser) {
        if (!FirebaseRemoteConfigUtil.getBoolean("track_braze")) return;
        if (appboyUser == null) return;
        appboyUser.setCustomUserAttribute("filter_method", methodName);
        appboyUser.setCustomUserAttribute("filter_method_category_id", listingNo);
    }

    private static void trackTopics(String categoryId, String categoryNo, AppboyUser appboyUser) {
        if (!FirebaseRemoteConfigUtil.getBoolean("track_braze")) return;
        if (appboyUser == null) return;
        appboyUser.setCustomUserAttribute("filter_themen", categoryId);
        appboyUser.setCustomUserAttribute("filter_themen_category_id", categoryNo);
    }

    public static void trackEventCallClick(ContentItemForDetails contentItemForDetails, AppboyUser appboyUser) {
        // Both fields must be present, and the listing number must be a decimal integer, since
        // parseInt throws NumberFormatException otherwise. The track_braze check happens inside
        // trackLastReader.
        if (contentItemForDetails.getListingNo() != null && contentItemForDetails.getDisplayName() != null) {
            trackLastReader(Integer.parseInt(contentItemForDetails.getListingNo()), contentItemForDetails.getDisplayName(), appboyUser);
        }
    }

    public static void trackHoroscope(AppboyUser appboyUser) {
        if (!FirebaseRemoteConfigUtil.getBoolean("track_braze")) return;
        if (LocalUser.isInGuestMode()) return;

        final Bundle bundle = new Bundle();
        bundle.putString("horosc_visits", "+1");
        bundle.putString("horosc_last_date", getCurrentDateAsString());
        Logger.v(TAG, "[trackHoroscope] " + bundle);
        // The Bundle is filled by addMemberData and only logged. Braze receives just the counter
        // increment and the last visit date from the runnable, once the member data and horoscope
        // lookups complete.
        VelmerenApplication.getApplicationComponent().getVelmerenApiRepo().getMemberData(userProfile -> addMemberData(userProfile,
                bundle,
                () -> {
                    Logger.v(TAG, "[trackHoroscope] " + bundle);
                    if (appboyUser == null) return;
                    // Adds 1 to the stored counter on each visit, rather than storing the "+1"
                    // text kept in the bundle.
                    appboyUser.incrementCustomUserAttribute("horosc_visits", 1);
                    appboyUser.setCustomUserAttribute("horosc_last_date", getCurrentDateAsString());
                }, appboyUser)
        );
    }

    public static void trackLastReader(int listingNo, String name, AppboyUser appboyUser) {
        if (appboyUser == null) return;
        if (!FirebaseRemoteConfigUtil.getBoolean("track_braze")) return;
        // The listing number is stored as a string with a leading space, so 4711 becomes " 4711".
        appboyUser.setCustomUserAttribute("last_reader_called_mno", " " + listingNo);
        appboyUser.setCustomUserAttribute("last_reader_called_date", getCurrentDateAsString());
        appboyUser.setCustomUserAttribute("last_reader_called_name", name);
    }

    public static void trackRegister(String firstName, String lastName, String email, AppboyUser appboyUser) {
        if (!FirebaseRemoteConfigUtil.getBoolean("track_braze")) return;
        if (appboyUser == null) return;

        Logger.v(TAG, "[trackRegister]");
        appboyUser.setFirstName(firstName);
        appboyUser.setLastName(lastName);
        appboyUser.setEmail(email);
        // Stores "register" in the same connectiontype attribute that trackLogin later sets to
        // "login".
        appboyUser.setCustomUserAttribute("connectiontype", ConnectionType.register.name());
        appboyUser.setCustomUserAttribute("registration_date", getCurrentDateAsString());
    }

    public static void trackPolicyReviewed(AppboyUser appboyUser) {
        if (!FirebaseRemoteConfigUtil.getBoolean("track_braze")) return;
        if (appboyUser == null) return;
        appboyUser.setCustomUserAttribute("Privacy Updates Reviewed", getCurrentDateAsString());
    }

    public static void trackPolicyAccepted(AppboyUser appboyUser) {
        if (!FirebaseRemoteConfigUtil.getBoolean("track_braze")) return;
        if (appboyUser == null) return;
        appboyUser.setCustomUserAttribute("Privacy Updates Accepted", getCurrentDateAsString());
    }

    public static void trackLogin(AppboyUser appboyUser) {
        if (!FirebaseRemoteConfigUtil.getBoolean("track_braze")) return;

        final Bundle bundle = new Bundle();
        bundle.putString("connectiontype", ConnectionType.login.name());
        bundle.putString("logindate", getCurrentDateAsString());
        // There is no guest-mode check here, and the null-user check is deferred into the
        // runnable, which runs only after the asynchronous lookups.
        VelmerenApplication.getApplicationComponent().getVelmerenApiRepo().getMemberData(userProfile -> addMemberData(userProfile,
                bundle,
                () -> {
                    if (appboyUser == null) return;
                    Logger.v(TAG, "[trackLogin] " + bundle);

                    appboyUser.setCustomUserAttribute("connectiontype", ConnectionType.login.name());
                    appboyUser.setCustomUserAttribute("logindate", getCurrentDateAsString());
                }, appboyUser)
        );
    }

    /**
     * Adds the member id and first name at once, then waits for getZodiac before it adds birthday,
     * zodiac and gender and runs the caller's runnable.
     */
    private static void addMemberData(UserProfile userProfile, Bundle bundle, Runnable runnable, AppboyUser appboyUser) {
        bundle.putString("customerid", "" + userProfile.getMemberId());
        bundle.putString("firstname", "" + userProfile.getFirstName());

        long birthdate = userProfile.getBirthdate() == null ? 0 : userProfile.getBirthdate();
        final long finalBirthdate = birthdate;

        getZodiac(finalBirthdate, zodiac -> {
            bundle.putString("birthday", getFormattedBirthday(finalBirthdate));

            // A null zodiac puts "unknown" in the bundle and sets no Zodiac attribute.
            bundle.putString("zodiac", zodiac == null ? "unknown" : zodiac.name());
            if (zodiac != null) {
                // The Braze Zodiac attribute holds the localized sign name from a string resource,
                // not the enum name kept in the bundle.
                final String string = Localization.getString(Zodiac.getZodiacStringRecsourceByString(zodiac.name()));
                if (appboyUser == null) return;
                appboyUser.setCustomUserAttribute("Zodiac", string);
            }

            // Gender is reduced to its lowercased first letter, so "Female" becomes "f". Empty or
            // null gives "unknown".
            bundle.putString("gender", !TextUtils.isEmpty(userProfile.getSex()) ? "" + userProfile.getSex().toLowerCase().charAt(0) : "unknown");
            // Runs inside the horoscope callback, so the caller's Braze writes happen only after
            // both lookups have returned.
            runnable.run();
        });
    }

    private static String getCurrentDateAsString() {
        return dateFormat.format(Calendar.getInstance(IEnvironment.getLocale()).getTime());
    }

    private static String getFormattedBirthday(long birthdayAsMillis) {
        // Zero marks a missing birthdate. In that case the pattern text itself is returned in
        // place of a formatted date.
        if (birthdayAsMillis == 0) return "yyyy-MM-dd HH:mm:ss zzz";
        return dateFormat.format(getBirthdayAsDate(birthdayAsMillis));
    }

    public static Date getBirthdayAsDate(long birthdayAsMillis) {
        Calendar c = Calendar.getInstance(IEnvironment.getLocale());
        c.setTimeInMillis(birthdayAsMillis);
        return c.getTime();
    }

    private static void getZodiac(long birthDate, Callback<Zodiac.Type> callback) {
        // With this debug flag set, the callback is never called. The bundle then stays incomplete
        // and the caller's runnable does not run.
        if (DebugMenu.isViversum()) return;
        VelmerenApplication.getApplicationComponent().getVelmerenHoroscopeApiRepo().getHoroscope(birthDate, horoscope -> {
            Zodiac.Type zodiac = Zodiac.getZodiacByServerId(horoscope.getId());
            callback.onComplete(zodiac);
        });
    }

    /**
     * The constant names are stored verbatim as the connectiontype attribute.
     */
    public enum ConnectionType {
        login, register
    }
}
