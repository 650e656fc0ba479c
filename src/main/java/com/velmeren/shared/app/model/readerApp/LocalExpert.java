/*
 * Keeps the logged-in expert's session data in static storage. Credentials go straight through
 * Hawk. The token, refresh rate and online flag each go through Hawk and a CachedHawkValue holder,
 * while services and profile go only through their holders. Setters set the holder and then call
 * invalidate on it, and getters read the holder, except the credential getters, which read Hawk.
 * doLogoutErase clears profile, services, token and credentials in one call, and isInGuestMode
 * checks whether both credential keys read back as null.
 */
package com.velmeren.shared.app.model.readerApp;

import com.common.android.utils.storage.CachedHawkValue;
import com.orhanobut.hawk.Hawk;

public class LocalExpert {

    private static final String CURRENT_PASSWORD = "CURRENT_PASSWORD";
    private static final String CURRENT_USER = "CURRENT_USER";
    private static final String EXPERT_SERVICES = "EXPERT_SERVICES";
    private static final String EXPERT_PROFILE = "EXPERT_PROFILE";
    private static final String CURRENT_TOKEN = "CURRENT_TOKEN";
    private static final String REFRESH_RATE = "REFRESH_RATE";
    private static final String EXPERT_IS_ONLINE = "EXPERT_IS_ONLINE";

    /**
     * Within this class only the first entry is read, by isActiveMobile, which compares it with
     * the active terminal's type.
     */
    public static final String[] phoneTypes = {"stationary", "stationary", "mobile"};

    private static final CachedHawkValue<Services> cachedExpertServices = new CachedHawkValue<>(EXPERT_SERVICES);
    private static final CachedHawkValue<ExpertProfile> cachedExpertProfile = new CachedHawkValue<>(EXPERT_PROFILE);
    private static final CachedHawkValue<ReaderToken> cachedCurrentToken = new CachedHawkValue<>(CURRENT_TOKEN);
    private static final CachedHawkValue<Integer> cachedRefreshRate = new CachedHawkValue<>(REFRESH_RATE);
    private static final CachedHawkValue<Boolean> cachedIsOnline = new CachedHawkValue<>(EXPERT_IS_ONLINE);
    /**
     * Guard flags: while a setter runs with its flag set, a nested call to the same setter returns
     * without storing anything.
     */
    private static boolean cachedExpertProfileSgtarted = false;
    private  static boolean setUserStarted = false;

    public static void setExpertIsOnline(Boolean status) {
        Hawk.put(EXPERT_IS_ONLINE, status);
        cachedIsOnline.set(status);
        cachedIsOnline.invalidate();
    }

    public static void setRefreshRate(Integer refreshRate) {
        Hawk.put(REFRESH_RATE, refreshRate);
        cachedRefreshRate.set(refreshRate);
        cachedRefreshRate.invalidate();
    }

    public static void setExpertServices(Services services) {
        cachedExpertServices.set(services);
        cachedExpertServices.invalidate();
    }

    public static void setExpertProfile(ExpertProfile profile) {
        if (!cachedExpertProfileSgtarted) {
            cachedExpertProfileSgtarted = true;
            cachedExpertProfile.set(profile);
            cachedExpertProfile.invalidate();
            cachedExpertProfileSgtarted = false;
        }
    }
    public static void setUser(String username, String password) {
        if (!setUserStarted) {
            setUserStarted = true;
            Hawk.put(CURRENT_USER, username);
            Hawk.put(CURRENT_PASSWORD, password);
            setUserStarted = false;
        }
    }

    /**
     * A null token deletes the Hawk key rather than storing null, then clears the cached holder
     * the same way a new token is set.
     */
    public static void setCurrentToken(ReaderToken token) {
        if (token == null) {
            Hawk.delete(CURRENT_TOKEN);
            cachedCurrentToken.set(null);
            cachedCurrentToken.invalidate();
            return;
        }
        Hawk.put(CURRENT_TOKEN, token);
        cachedCurrentToken.set(token);
        cachedCurrentToken.invalidate();
    }

    /**
     * Clears profile, services and token through their setters and stores null credentials; the
     * refresh rate and online flag are left as they are.
     */
    public  static void doLogoutErase(){
        LocalExpert.setExpertProfile(null);
        LocalExpert.setExpertServices(null);
        LocalExpert.setCurrentToken(null);
        LocalExpert.setUser( null, null);
    }
    public static boolean isInGuestMode() {
        return  LocalExpert.getUsername() == null &&
                LocalExpert.getPassword() == null;
    }

    /**
     * Returns false only when a profile exists and its default terminal's type equals
     * "stationary", ignoring case. No profile, no default terminal or any other type gives true.
     */
    public static boolean isActiveMobile() {
        ExpertProfile expertProfile = LocalExpert.getExpertProfile();
        if (expertProfile != null){
            String phoneType = expertProfile.getAcivePhoneType();
            if (phoneType != null && phoneType.equalsIgnoreCase(phoneTypes[0])) {
                return false;
            }
        }
        return true;
    }

    public static ReaderToken getCurrentToken() {
        return cachedCurrentToken.get();
    }
    public static ExpertProfile getExpertProfile() {
        return cachedExpertProfile.get();
    }
    /**
     * Prefers the stored Services. If there are none, it wraps the cached profile's switch list in
     * a new Services object, and it returns null when there is no profile either.
     */
    public static Services getExpertServices() {
        Services services = cachedExpertServices.get();
        if (services != null) return services;
        ExpertProfile profile = getExpertProfile();
        if (profile == null) return null;
        return new Services(profile.getServices());
    }
    public static String getUsername() {
        return  (String) Hawk.get(CURRENT_USER);
    }
    public static String getPassword() {
        return  (String) Hawk.get(CURRENT_PASSWORD);
    }
    public static Integer getRefreshRate() {
        return cachedRefreshRate.get();
    }
    public static Boolean getExpertIsOnline() {
        return cachedIsOnline.get();
    }
}
