/*
 * Lists every SupportedCountry. When one is tapped, the fragment saves its name in the activity's
 * private preferences under SettingsFragment_old.REGION_PREFS_KEY, pops the back stack and reports
 * the choice as an analytics event. The adapter and the click handler both index
 * SupportedCountry.values(), so list positions map one to one onto enum order.
 */
package com.velmeren.shared.app.ui.myBelrozo.settings.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.velmeren.shared.SupportedCountry;
import com.velmeren.shared.app.ui.baseFragments.BaseFragment;
import com.common.android.utils.exceptions.NotImplementedException;
import com.thecircle.R;

import common.android.utils.analytics.EventTracker;
import common.android.utils.localization.Localization;

public class SettingsRegionsFragment extends BaseFragment {
    @BindView(R.id.settings_region_listView)
    ListView mRegionListView;
    SingleLineListAdapter mRegionsAdapter;

    public SettingsRegionsFragment() {
        // Required empty public constructor
    }

    @Override
    public String getScreenName() {
        return getContext().getString(R.string.gA_Screen_Name_Regions);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRegionsAdapter = new
                SingleLineListAdapter(getLifecycleActivity(), SupportedCountry.values());

        mRegionListView.setAdapter(mRegionsAdapter);
    }

    @OnItemClick(R.id.settings_region_listView)
    void clickedRow(int position) {
        // This relies on the adapter showing values() in the same order, so position 0 is the
        // first enum constant.
        SupportedCountry country = SupportedCountry.values()[position];

        // Activity.getPreferences scopes the file to the hosting activity, so only code reading
        // through that same activity sees the saved region.
        SharedPreferences settings = getLifecycleActivity().getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // The value stored and tracked is the same localized string the adapter shows in the row,
        // not the enum constant.
        String name = country.getLocalizedString();
        editor.putString(SettingsFragment_old.REGION_PREFS_KEY, name);
        getLifecycleActivity().getFragmentManager().popBackStack();
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply();

        EventTracker.getInstance().track(
                getString(R.string.gA_Screen_Name_Regions),
                getString(R.string.gA_Category_OnClick),
                getString(R.string.gA_Label_Settings_Regions_Change),
                name);

    }

    @Override
    public String getTitle() {
        return Localization.getString(R.string.settings_item_region);
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_settings_regions;
    }

    @Override
    public void localize() {
        new NotImplementedException().printStackTrace();
    }
}
