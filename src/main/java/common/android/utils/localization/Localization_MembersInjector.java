package common.android.utils.localization;

import com.velmeren.shared.app.networking.PhraseAppApiRepo;

import dagger.MembersInjector;

public final class Localization_MembersInjector implements MembersInjector<Localization> {
    public Localization_MembersInjector() {
    }

    /**
     * Sets the field directly, so mPhraseAppApiRepo must not be private in Localization.
     */
    public static void injectMPhraseAppApiRepo(Localization instance, PhraseAppApiRepo mPhraseAppApiRepo) {
        instance.mPhraseAppApiRepo = mPhraseAppApiRepo;
    }
}
