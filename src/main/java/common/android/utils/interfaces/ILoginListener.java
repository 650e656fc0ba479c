package common.android.utils.interfaces;

import com.velmeren.shared.app.model.UserProfile;

/**
 * Receives the credentials along with the logged-in user's profile.
 */
public interface ILoginListener {
    /**
     * User log in successfully listener.
     *
     * @param login    Log in.
     * @param password Pass.
     */
    void onSuccessfulLogin(String login, String password, UserProfile userProfile);
}
