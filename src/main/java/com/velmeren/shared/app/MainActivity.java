package com.velmeren.shared.app;

import android.content.Intent;
import android.os.Bundle;

import com.velmeren.shared.app.base.GeneralBaseActivity;
import com.velmeren.shared.app.di.HasComponent;
import com.velmeren.shared.app.di.components.ApplicationComponent;
import com.velmeren.shared.app.model.FilterCategory;
import com.velmeren.shared.app.model.VelmerenModel;
import com.velmeren.shared.app.presenters.MainPresenter;
import com.velmeren.shared.app.ui.baseFragments.BaseFragment;
import com.velmeren.shared.app.ui.drawer.DummyDrawer;
import com.velmeren.shared.app.ui.drawer.IDrawer;
import com.velmeren.shared.app.ui.provider.FragmentProvider;
import com.velmeren.shared.app.views.MainView;
import com.thecircle.R;

import javax.inject.Inject;

import butterknife.ButterKnife;
import common.android.utils.interfaces.IDrawerProvider;
import common.android.utils.interfaces.IFilterSelectionResultListener;
import common.android.utils.ui.DialogFactory;

/**
 * The launcher activity: the app's one screen host. It is injected by the application component, drives
 * the toolbar and bottom bar through a DummyDrawer (for the fragment on top, also after back), shows the
 * splash first (which then calls addInitialFragment) and checks for a forced update.
 */
public class MainActivity extends GeneralBaseActivity implements MainView, IFilterSelectionResultListener,
        HasComponent<ApplicationComponent>, IDrawerProvider {

    @Inject
    MainPresenter mMainPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getApplicationComponent().inject(this);
        // Set before super.onCreate, which connects the presenter to the shared view model.
        presenter = mMainPresenter;
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        drawer = new DummyDrawer(binding.navigationToolbar.navigationToolbar, binding.bottomView, binding.bottomBar);
        presenter.setView(this);
        // A screen added over another (a qmail over the list) leaves it resumed: back shows it again without its
        // onResume. So after each back-stack change the toolbar is set for the screen on top, and that screen is
        // told that it shows again (BaseFragment.onFragmentResume).
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            drawer.updateActionBar();
            if (currentFragment() instanceof BaseFragment) {
                ((BaseFragment) currentFragment()).onFragmentResume();
            }
        });
        if (savedInstanceState == null) {
            FragmentProvider.showSplash(this);
        }
        presenter.getVersion();
    }

    /**
     * The activity is singleTask: a deep link or a push notification's link opened while it runs arrives
     * here, and is handled as at a start (addInitialFragment); other intents leave the screen as it is.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getData() != null || intent.getStringExtra("link") != null) {
            setIntent(intent);
            addInitialFragment();
        }
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /** The fragments' injector (BaseFragment.getComponent). */
    @Override
    public ApplicationComponent getComponent() {
        return getApplicationComponent();
    }

    /** The toolbar and bottom bar the fragments update (ProviderExtensions.getDrawerViewHolder; Session after a login). */
    @Override
    public IDrawer getDrawer() {
        return drawer;
    }

    public void getApiToken() {
        presenter.getApiToken();
    }

    public void getGraphQlToken() {
        presenter.getGraphQlToken();
    }

    @Override
    public void onVersionLoadSuccess(VelmerenModel result) {
        if (result.getVersion() != null && result.getVersion().forceUpdate) {
            DialogFactory.createForceUpdate(result.getVersion().content, this).show();
        }
    }

    @Override
    public void onVersionLoadFailed(Exception exception) {
        exception.printStackTrace();
    }

    /**
     * A filter chosen outside the expert list (a deep link, the horoscope) opens the expert list with it.
     */
    @Override
    public void onSelectFilterCategory(FilterCategory... filterCategory) {
        binding.bottomBar.setSelectedItemId(R.id.action_readers);
        ((IFilterSelectionResultListener) getExpertListFragment()).onSelectFilterCategory(filterCategory);
    }
}
