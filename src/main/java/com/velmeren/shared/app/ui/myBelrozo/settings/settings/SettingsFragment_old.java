/*
 * Lists settings rows in a ListView, where the array holds a single row showing the app version,
 * and tapping any row shows that version in an info toast. The rows are built in onAttach, before
 * the view exists, and onViewCreated wraps them in a SettingsListAdapter, so attach has to run
 * before view creation.
 */
package com.velmeren.shared.app.ui.myBelrozo.settings.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.velmeren.shared.app.ui.baseFragments.BaseFragment;
import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.common.android.utils.device.Version;
import com.common.android.utils.extensions.ToastExtensions;
import com.thecircle.R;

import common.android.utils.localization.Localization;

@Deprecated
public class SettingsFragment_old extends BaseFragment {

    @BindView(R.id.settings_listView)
    ListView mSettingsListView;
    /**
     * Filled in onAttach, and read by the adapter built in onViewCreated, so it must be set before
     * the view is created.
     */
    SettingsItem[] mSettingsItems;
    SettingsListAdapter mSettingsAdapter;

    /**
     * SettingsRegionsFragment stores the name of the picked country in the activity's preferences
     * under this key.
     */
    public static final String REGION_PREFS_KEY = "REGION_PREFS_KEY";
    public static final String PUSH_NOTIFICATION_RESET = "PUSH_NOTICIATION_RESET";

    public SettingsFragment_old() {
        // Required empty public constructor
    }

    @Override
    public String getScreenName() {
        return getContext().getString(R.string.gA_Screen_Name_Settings);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Version version = new Version(getLifecycleActivity());

        // Both branches build the same single version row, with the version as main text. They
        // differ only in where the title string comes from: Android resources through getString,
        // or the Localization helper.
        if (DebugMenu.isCircle()) {
            mSettingsItems = createSettingsArray(version);
        } else {
            mSettingsItems = createLocalizedSettingsArray(version);
        }

    }

    private SettingsItem[] createSettingsArray(Version version) {
        return new SettingsItem[]{
                new SettingsItem(version.toString(), getString(R.string.settings_item_app_version), null)
        };
    }

    private SettingsItem[] createLocalizedSettingsArray(Version version) {
        return new SettingsItem[]{
                new SettingsItem(version.toString(), Localization.getString(R.string.settings_item_app_version), null)
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getLifecycleActivity().getPreferences(Context.MODE_PRIVATE);

        // create adapter
        //
        mSettingsAdapter = new
                SettingsListAdapter(getLifecycleActivity(), mSettingsItems);

        mSettingsListView.setAdapter(mSettingsAdapter);

        mSettingsListView.setOnItemClickListener(createOnItemClickListener());

    }

    /**
     * Shows the app version as a toast when a list item is pressed.
     *
     * @return what happens if you press on an ListView item
     */
    @Deprecated
    private AdapterView.OnItemClickListener createOnItemClickListener() {
        // Ignores which row was pressed: every tap builds a fresh Version from the context, toasts
        // its text, then calls resetPushNotification.
        return (parent, view, position, id) -> {
            ToastExtensions.showInfoToast(new Version(getContext()).toString());
            resetPushNotification();
        };
    }

    private void resetPushNotification() {
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_settings;
    }

    @Override
    public String getTitle() {
        return Localization.getString(R.string.menu_title_settings);
    }

    @Override
    public void localize() {

    }
}
