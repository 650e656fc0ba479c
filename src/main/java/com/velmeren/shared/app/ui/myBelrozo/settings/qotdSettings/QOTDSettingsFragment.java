/*
 * Shows a screen with one switch tied directly to the static flag LocalUser.showQOTD, plus a hint
 * and a label whose text and typefaces come through the base fragment's localize and setFonts
 * hooks. The switch is seeded from the flag when the view is created, and each toggle writes
 * straight back to the flag, so there is no separate save step.
 */
package com.velmeren.shared.app.ui.myBelrozo.settings.qotdSettings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.ui.baseFragments.BaseFragment;
import com.thecircle.R;

import common.android.utils.localization.Localization;
import common.android.utils.ui.FontCache;

public class QOTDSettingsFragment extends BaseFragment {

    @BindView(R.id.qotd_slider_label)
    TextView sliderLabel;
    @BindView(R.id.qotd_hint)
    TextView hintLabel;
    @BindView(R.id.switch_qotd)
    SwitchCompat switchQOTD;

    @Override
    protected int getLayout() {
        return R.layout.fragment_quote_of_the_day_settings;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The initial state is set before the listener is attached, so this programmatic
        // setChecked call is not reported to the listener as a user toggle.
        switchQOTD.setChecked(LocalUser.showQOTD);
        switchQOTD.setOnCheckedChangeListener((buttonView, isChecked) -> LocalUser.showQOTD = isChecked);
    }

    @Override
    public void localize() {
        hintLabel.setText(Localization.getString(R.string.qotd_hint));
        sliderLabel.setText(Localization.getString(R.string.qotd_slider_label));
    }

    @Override
    public String getTitle() {
        return Localization.getString(R.string.screen_title_qotd_settings);
    }

    @Override
    public void setFonts() {
        super.setFonts();
        hintLabel.setTypeface(FontCache.AutoSelectedFontRegular.getFont());
        sliderLabel.setTypeface(FontCache.AutoSelectedFontMedium.getFont());
    }

}
