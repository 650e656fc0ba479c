/*
 * Displays the fragment_settings_tutorials layout with no bound views or behaviour of its own, and
 * supplies only a title and an analytics screen name through the base fragment's hooks.
 */
package com.velmeren.shared.app.ui.myBelrozo.settings.settings;

import android.os.Bundle;
import android.view.View;

import com.velmeren.shared.app.ui.baseFragments.BaseFragment;
import com.thecircle.R;

import common.android.utils.localization.Localization;

public class SettingsViewPagerFragment extends BaseFragment {

    public SettingsViewPagerFragment() {
        // Required empty public constructor
    }

    @Override
    public String getScreenName() {
        // The screen name comes from Android resources through the context, while the title uses
        // the Localization helper.
        return getContext().getString(R.string.gA_Screen_Name_Tutorial);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_settings_tutorials;
    }

    @Override
    public void localize() {

    }

    @Override
    public String getTitle() {
        return Localization.getString(R.string.settings_item_tutorial);
    }
}
