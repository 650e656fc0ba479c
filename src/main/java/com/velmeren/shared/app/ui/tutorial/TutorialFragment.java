/*
 * Base for the tutorial step pages: it holds the image, title, description and next-button views
 * bound from the layout, hides the soft keyboard whenever a page resumes, and applies fonts to the
 * three text views. Each step supplies its texts through localize and its layout through
 * getLayout, and an injected RxBus is declared here for signalling the wizard.
 */
package com.velmeren.shared.app.ui.tutorial;

import android.text.TextWatcher;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velmeren.shared.app.base.FontType;
import com.velmeren.shared.app.base.ViewExtensions;
import com.velmeren.shared.app.ui.baseFragments.BaseFragment;
import com.common.android.utils.extensions.DeviceExtensions;
import com.thecircle.R;

import common.android.utils.events.RxBus;

import java.util.Map;

import javax.inject.Inject;

public abstract class TutorialFragment extends BaseFragment {

    @Inject
    RxBus mEventBus;
    protected Map<Integer, TextWatcher> mTextWatcherMap;

    @BindView(R.id.tutorial_image)
    ImageView image;

    @BindView(R.id.tutorial_title)
    TextView title;

    @BindView(R.id.tutorial_description)
    TextView description;

    @BindView(R.id.nextButton)
    Button nextButton;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a keyboard left open from an earlier screen is closed when a
        // step shows.
        DeviceExtensions.hideKeyboard();
    }

    @Override
    public void setFonts() {
        super.setFonts();
        ViewExtensions.setFont(title, FontType.REGULAR_AUTO.getFont());
        ViewExtensions.setFont(description, FontType.REGULAR_AUTO_SPECIAL.getFont());
        ViewExtensions.setFont(nextButton, FontType.BOLD_AUTO_SPECIAL.getFont());
    }

    /**
     * Re-declared abstract so every concrete step must set its own texts.
     */
    @Override
    public abstract void localize();

}
