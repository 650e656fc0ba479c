/*
 * Seeds the test server with one translation for the user's language, marks the tutorial screen as
 * shown and starts the main activity. It then waits up to 8000 ms for the served text to appear on
 * screen, and checks that the text is stored in the local dictionary.
 */
package common.android.utils.localization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.thecircle.R;
import com.velmeren.shared.Environment;
import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.model.LocalUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** At start the app downloads the translations of the user's language; the screens show them. */
@RunWith(RobolectricTestRunner.class)
public class LocalizationTest {

    @Test
    public void downloadedTranslationReplacesTheBuiltInText() throws Exception {
        AppHost.server().translate(Environment.usersPhraseappLanguage().name(), "first_start_tour", "Have a look first");
        LocalUser.getInstance().setTutorialScreenShown();
        MainActivity activity = AppHost.start();
        assertTrue(AppHost.settleUntil(8000, () -> AppHost.texts(activity).contains("Have a look first")));
        assertEquals("Have a look first", LocalUser.getPhraseAppDictionary().get("first_start_tour"));
        // The server got no translation for first_start_login, so this key is expected to still
        // give the built-in text.
        assertEquals("Log in", Localization.getString(R.string.first_start_login));
    }
}
