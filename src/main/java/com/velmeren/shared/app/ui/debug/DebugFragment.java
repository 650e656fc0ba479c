/*
 * A debug screen for choosing the API base URL. It shows the stored URL, or a default one, and two
 * switches swap the text between a live and a dev address for the current DebugMenu.isBelrozo()
 * variant. The switches behave as an exclusive pair: checking one unchecks the other. Saving
 * stores the shown text with Hawk and logs the user out.
 */
package com.velmeren.shared.app.ui.debug;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmeren.shared.app.ui.baseFragments.BaseFragment;
import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.velmeren.shared.app.ui.mainMenu.MainMenuFactory;
import com.velmeren.shared.app.ui.mainMenu.MainMenuFactoryGeneral;
import com.orhanobut.hawk.Hawk;
import com.thecircle.R;

import common.android.utils.localization.Localization;

public class DebugFragment extends BaseFragment {
    /**
     * Hawk key that save() writes the chosen URL under and onViewCreated reads it back from.
     */
    public static final String BASE_URL = "BASE_URL";
    @BindView(R.id.baseurl)
    protected TextView baseurl;
    @BindView(R.id.live_switch)
    protected Switch liveSwitch;
    @BindView(R.id.dev_switch)
    protected Switch devSwitch;

    @Override
    protected int getLayout() {
        return R.layout.fragment_debug;
    }

    @Override
    public void localize() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    // Shows the stored base URL, or the dev URL for the current DebugMenu.isBelrozo() variant
    // when nothing is stored.
    if(DebugMenu.isBelrozo())
        baseurl.setText(Hawk.get(BASE_URL, "http://dev-q.internal.example:8080/k3/velmerenAPI"));
    else
        baseurl.setText(Hawk.get(BASE_URL, "http://dev-c.internal.example:8080/k3/velmerenAPI"));
        // Only the checked transition does anything. Turning the live switch off leaves the text
        // as it is. The setChecked(false) it triggers on devSwitch reaches that listener with
        // false, which is ignored, so the two listeners never loop.
        liveSwitch.setOnCheckedChangeListener(((CompoundButton buttonView, boolean isChecked) -> {
            if (isChecked) {
                devSwitch.setChecked(false);
                if(DebugMenu.isBelrozo())
                    baseurl.setText("https://www.brand-q.example/k3/velmerenAPI");
                else
                    baseurl.setText("https://www.brand-c.example/k3/velmerenAPI");
            }
        }));
        // Mirrors the live switch: it unchecks liveSwitch and puts the dev address for the current
        // variant into the text.
        devSwitch.setOnCheckedChangeListener(((CompoundButton buttonView, boolean isChecked) -> {
            if (isChecked) {
                liveSwitch.setChecked(false);
                if(DebugMenu.isBelrozo())
                    baseurl.setText("http://dev-q.internal.example:8080/k3/velmerenAPI");
                else
                    baseurl.setText("http://dev-c.internal.example:8080/k3/velmerenAPI");
            }
        }));
    }

    @Override
    public String getTitle() {
        return Localization.getString(R.string.screen_title_debug);
    }

    /**
     * Persists whatever baseurl currently shows under BASE_URL, so the next onViewCreated displays
     * it instead of the default. It then logs out through MainMenuFactoryGeneral.
     */
    @OnClick(R.id.save)
    public void save() {
        Hawk.put(BASE_URL, baseurl.getText());
        new MainMenuFactory();
        MainMenuFactoryGeneral.logout();
    }
}
