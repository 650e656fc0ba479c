/*
 * Abstract base for app fragments. It inflates a subclass layout, binds its views with
 * ButterKnife, keeps texts localized and connects to the host's drawer and action bar.
 * onCreateView inflates and binds, and onViewCreated refreshes the action bar, fonts and texts
 * before subscribing to the global localization observable. onDestroyView cancels any network
 * clients a subclass reports, unsubscribes and unbinds. isVisible follows resume and pause and is
 * also set when an activity result arrives. An optional animation listener receives the transition
 * animation's events, and it is also sent onAnimationEnd(null) when the view is created and when
 * the fragment detaches.
 */
package com.velmeren.shared.app.ui.baseFragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velmeren.shared.app.base.Extensions;
import com.velmeren.shared.app.base.GeneralBaseFragment;
import com.velmeren.shared.app.di.HasComponent;
import com.velmeren.shared.app.network.BelrozoClient;
import com.velmeren.shared.app.ui.drawer.DummyDrawer;
import com.velmeren.shared.app.ui.drawer.IDrawer;
import com.velmeren.shared.app.ui.mainMenu.MainMenu;
import com.velmeren.shared.app.ui.menu.MenuStateInformation;
import com.velmeren.shared.app.ui.provider.FragmentProvider;
import com.canelmas.let.Let;
import com.common.android.utils.ContextHelper;
import com.common.android.utils.extensions.FragmentExtensions;
import com.common.android.utils.interfaces.LogTag;
import com.common.android.utils.interfaces.TitleProvider;
import com.thecircle.R;

import common.android.utils.extensions.ProviderExtensions;
import common.android.utils.interfaces.ScreenNameProvider;
import common.android.utils.localization.ILocalizationListener;
import common.android.utils.localization.Localization;

import java.util.Observable;

import net.kibotu.android.deviceinfo.library.misc.Callback;

public abstract class BaseFragment extends GeneralBaseFragment implements LogTag, TitleProvider,
		MenuStateInformation, ScreenNameProvider {
	protected Callback<Void> onDestroyListener;
	public boolean isVisible = false;
	protected View rootView;
	/**
	 * Optional outside listener set through setAnimationListener. Events sent from onViewCreated
	 * and onDetach carry a null animation.
	 */
	Animation.AnimationListener animationListener;
	private Unbinder unbinder;
	private final boolean DEBUG_LIFECYCLE = false;

	/**
	 * Stored in a field so the same object reaches both addObserver and deleteObserver; a new
	 * lambda for the removal would be a different object and would not match.
	 */
	private final ILocalizationListener localizationListener = (observable, data) -> onLocalizationChanged(observable, data);

	private void onLocalizationChanged(Observable observable, Object data) {
		localizeIfAdded();
	}

	/**
	 * Guards localize() so it only runs while the fragment is added to an activity.
	 */
	public void localizeIfAdded() {
		if (!isAdded()) {
			return;
		}
		localize();
	}

	public abstract void localize();

	public void setFonts() {
	}

	protected abstract int getLayout();

	@Override
	public void onAttach(final Context context) {
		super.onAttach(context);
	}

	public void onFragmentResume() {
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		try {
			// A failure in either inflation or binding goes to Extensions.toCrashlyticsAndLogout
			// and is not rethrown. If inflation itself failed, rootView is returned as null.
			rootView = inflater.inflate(getLayout(), container, false);
			unbinder = ButterKnife.bind(this, rootView);
		} catch (Exception e) {
			Extensions.toCrashlyticsAndLogout(e);
		}
		return rootView;
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// These run before the observer is added, so this localize() covers the current language
		// and later calls come only from change notifications.
		updateActionBar();
		setFonts();
		localize();

		// add localization observer
		Localization.getLocalizationObservable().addObserver(localizationListener);

		// Reports an end with a null animation, so code waiting on the transition also proceeds
		// once the view exists.
		if (animationListener != null) {
			animationListener.onAnimationEnd(null);
		}
	}


	@Override
	public void onResume() {
		super.onResume();

		isVisible = true;
	}

	/**
	 * When the fragment is losing focus.
	 */
	@Override
	public void onPause() {
		// Cleared before super.onPause so subclasses see the fragment as hidden during the rest of
		// the pause.
		isVisible = false;

		super.onPause();
	}


	/**
	 * When fragment view destroyed.
	 */
	@Override
	public void onDestroyView() {
		// Requests from the clients a subclass reports are cancelled while the view is torn down,
		// so none outlives the view it was started for.
		BelrozoClient<?>[] clients = getClients();
		if (clients != null) {
			for (BelrozoClient<?> client : clients) {
				client.cancelRequest();
			}
		}

		// remove localization observer
		Localization.getLocalizationObservable().deleteObserver(localizationListener);

		// unbind butterknife
		if (unbinder != null) {
			unbinder.unbind();
		}

		super.onDestroyView();
	}

	/**
	 * The default null means there is nothing to cancel. Subclasses return the clients whose
	 * requests belong to their view.
	 */
	protected BelrozoClient<?>[] getClients() {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes the observer again in case onDestroyView did not run for this instance.
		Localization.getLocalizationObservable().deleteObserver(localizationListener);

		if (onDestroyListener != null) {
			// The callback is typed Void, so null is its only argument.
			onDestroyListener.onComplete(null);
		}
	}

	public void onDetach() {
		if (animationListener != null) {
			animationListener.onAnimationEnd(null);
		}

		super.onDetach();
	}

	@Override
	public String getTitle() {
		return tag();
	}

	@Override
	public String getScreenName() { return getTitle(); }

	public void updateActionBar() {
		final IDrawer drawerViewHolder = ProviderExtensions.getDrawerViewHolder();
		if (drawerViewHolder != null) {
			drawerViewHolder.updateActionBar(this);
		}
	}

	public void hideActionBar() {
		final IDrawer drawerViewHolder = ProviderExtensions.getDrawerViewHolder();
		if (drawerViewHolder != null) {
			drawerViewHolder.hideNavigationBar();
		}
	}

	@Override
	public boolean shouldHideTitleBar() {
		return false;
	}

	@Override
	public boolean shouldLockMenu() {
		return false;
	}

	@Override
	public String tag() {
		return getClass().getSimpleName();
	}

	public void onBackPressed() {
		// Ignored when not added, because requireActivity() throws when there is no host activity.
		if (isAdded()) {
			requireActivity().onBackPressed();
		}
	}

	public int getHomeIcon() {
		// FragmentExtensions.isInRoot() decides between the root home icon and the sub-menu home
		// icon.
		return FragmentExtensions.isInRoot() ? MainMenu.getRootHomeIcon() : MainMenu.getSubMenuHomeIcon();
	}

	public void cancelChanges() {

	}

	@Override
	public Animation onCreateAnimation(final int transit, final boolean enter, final int nextAnim) {
		Animation animation = super.onCreateAnimation(transit, enter, nextAnim);
		// If the superclass supplies no animation, nextAnim is loaded as a resource. A nextAnim of
		// 0 means none was requested, and null is returned.
		if (animation == null && nextAnim != 0) {
			animation = AnimationUtils.loadAnimation(getLifecycleActivity(), nextAnim);
		}
		if (animation != null) {
			// The wrapper reads animationListener at the moment each event fires, so a listener
			// set after the animation was created still receives the events.
			animation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(final Animation animation) {
					if (animationListener != null) {
						animationListener.onAnimationStart(animation);
					}
				}

				@Override
				public void onAnimationEnd(final Animation animation) {
					if (animationListener != null) {
						animationListener.onAnimationEnd(animation);
					}
				}

				@Override
				public void onAnimationRepeat(final Animation animation) {
					if (animationListener != null) {
						animationListener.onAnimationRepeat(animation);
					}
				}
			});
		}
		return animation;
	}

	public Animation.AnimationListener getAnimationListener() {
		return animationListener;
	}

	public void setAnimationListener(final Animation.AnimationListener animationListener) {
		this.animationListener = animationListener;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Hands permission results to Let without calling super.
		Let.handle(this, requestCode, permissions, grantResults);
	}

	public Callback<Void> getOnDestroyListener() {
		return onDestroyListener;
	}

	public void setOnDestroyListener(final Callback<Void> onDestroyListener) {
		this.onDestroyListener = onDestroyListener;
	}

	@Override
	public Context getContext() {
		Context context = super.getContext();
		// Falls back to ContextHelper's context whenever the fragment itself has none, such as
		// before onAttach or after onDetach.
		return context == null ? ContextHelper.getContext() : context;
	}

	/**
	 * The activity this fragment is attached to (getActivity()), or null while detached. Kotlin
	 * subclasses read it as lifecycleActivity.
	 */
	public FragmentActivity getLifecycleActivity() {
		return getActivity();
	}

	/**
	 * Requires a host activity that implements HasComponent. If the fragment is detached, the null
	 * activity gives a NullPointerException. A host of another type, or a component that is not
	 * componentType, gives a ClassCastException.
	 */
	protected <C> C getComponent(Class<C> componentType) {
		//noinspection unchecked
		return componentType.cast(((HasComponent<C>) getLifecycleActivity()).getComponent());
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Marks the fragment visible as soon as a result is delivered, before onResume runs.
		isVisible = true;
	}

	public void onBackPressedWithPNSettings() {
		// Navigates back on the current activity first, then shows the push notification opt-in
		// dialog.
		ContextHelper.getActivity().onBackPressed();
		FragmentProvider.showPushNotificationOptInOutDialog();
	}

	/**
	 * The host's drawer, or null outside GeneralBaseActivity. Declared here in Java, so Kotlin
	 * subclasses may read it both as getDummyDrawer() and as dummyDrawer.
	 */
	protected DummyDrawer getDummyDrawer() {
		return hostDrawer();
	}

	protected void changeSearchBarVisibility(boolean status) {
		// Needs a non-null drawer whose toolbar contains search_button. Passing false uses GONE,
		// so the button also gives up its space in the layout.
		getDummyDrawer().getToolbar().itemView.findViewById(R.id.search_button).setVisibility(status ? View.VISIBLE : View.GONE);
	}
}
