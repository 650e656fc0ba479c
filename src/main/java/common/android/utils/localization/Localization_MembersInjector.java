/*
 * Dagger members injector that sets the PhraseApp repository field of a Localization instance.
 * Each injectMembers call asks the provider for a value and passes it to the static helper. Other
 * code can also call that helper directly with a repository it already has, without a provider.
 */
package common.android.utils.localization;

import com.velmeren.shared.app.networking.PhraseAppApiRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Localization_MembersInjector implements MembersInjector<Localization> {
    private final Provider<PhraseAppApiRepo> mPhraseAppApiRepoProvider;

    public Localization_MembersInjector(Provider<PhraseAppApiRepo> mPhraseAppApiRepoProvider) {
        this.mPhraseAppApiRepoProvider = mPhraseAppApiRepoProvider;
    }

    public static MembersInjector<Localization> create(Provider<PhraseAppApiRepo> mPhraseAppApiRepoProvider) {
        return new Localization_MembersInjector(mPhraseAppApiRepoProvider);
    }

    @Override
    public void injectMembers(Localization instance) {
        injectMPhraseAppApiRepo(instance, mPhraseAppApiRepoProvider.get());
    }

    public static void injectMPhraseAppApiRepo(Localization instance, PhraseAppApiRepo mPhraseAppApiRepo) {
        // The field is assigned directly from this class, so in Localization it must be accessible
        // within the package and not private.
        instance.mPhraseAppApiRepo = mPhraseAppApiRepo;
    }
}
