/*
 * Contact overview screen that offers three buttons, one each for customer service, technical
 * support and general feedback. Each tap opens a new form fragment on the back stack. An Adjust
 * screen-visit event is sent each time the view is created. Fonts, and the description colour, are
 * chosen by DebugMenu.isViversum(), and all visible texts come from localized strings.
 */
package com.velmeren.shared.app.ui.myBelrozo.about.feedback;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmeren.shared.app.ui.baseFragments.BaseFragment;
import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.thecircle.R;

import common.android.utils.analytics.AdjustHelper;
import common.android.utils.localization.Localization;
import common.android.utils.ui.FontCache;

import java.util.Objects;

public class ContactFragment extends BaseFragment {

  @BindView(R.id.registration_text1) TextView description;

  @BindView(R.id.kContactButtonCustomerService) Button customerServiceButton;
  @BindView(R.id.kContactButtonTechnicalSupport) Button technicalSupportButton;
  @BindView(R.id.kContactButtonFeedback) Button feedbackButton;

  @Override
  public String getTitle() {
    return Localization.getString(R.string.contact_overview_header);
  }

  @Override
  public String getScreenName() {
    return getContext().getString(R.string.gA_Screen_Name_Feedback);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs on every view creation, so a recreated view sends the visit event again.
    AdjustHelper.trackEventWithToken(getString(R.string.ScreenVisit_Contact));
  }

  @Override
  public void setFonts() {
    if(DebugMenu.isViversum()){
      description.setTypeface(FontCache.OpenSansRegular.getFont());
      // Only this branch sets the text colour; the other branch keeps whatever colour the layout
      // gives.
      description.setTextColor(ContextCompat.getColor(description.getContext(), R.color.primary));

      customerServiceButton.setTypeface(FontCache.OpenSansMedium.getFont());
      technicalSupportButton.setTypeface(FontCache.OpenSansMedium.getFont());
      feedbackButton.setTypeface(FontCache.OpenSansMedium.getFont());
    }else {
      description.setTypeface(FontCache.AutoSelectedFontRegular.getFont());

      // The non-Viversum buttons use the bold auto-selected font, while Viversum uses the medium
      // weight.
      customerServiceButton.setTypeface(FontCache.AutoSelectedFontBold.getFont());
      technicalSupportButton.setTypeface(FontCache.AutoSelectedFontBold.getFont());
      feedbackButton.setTypeface(FontCache.AutoSelectedFontBold.getFont());
    }

  }

  @Override
  public void localize() {
    Localization.localizeWith(description, R.string.contact_overview_content);

    Localization.localizeWith(customerServiceButton, R.string.contact_overview_listing_1);
    Localization.localizeWith(technicalSupportButton, R.string.contact_overview_listing_2);
    Localization.localizeWith(feedbackButton, R.string.contact_overview_listing_3);
  }

  @OnClick(R.id.kContactButtonCustomerService)
  void showCustomerSupport() {
    // requireActivity() already throws IllegalStateException when the fragment is not attached, so
    // a tap can only reach the next line with a live activity.
    FragmentActivity activity = Objects.requireNonNull(requireActivity());

    // A fresh form instance is created per tap, so typed text is never carried over from an
    // earlier visit.
    ContactCustomServiceFragment fragment = new ContactCustomServiceFragment();
    addFragmentByAddingToBackstack(activity, fragment);
  }

  @OnClick(R.id.kContactButtonTechnicalSupport)
  void showTechnicalSupport() {
    FragmentActivity activity = Objects.requireNonNull(requireActivity());

    ContactTechnicalSupportFragment fragment = new ContactTechnicalSupportFragment();
    addFragmentByAddingToBackstack(activity, fragment);
  }

  @OnClick(R.id.kContactButtonFeedback)
  void showFeedback() {
    FragmentActivity activity = Objects.requireNonNull(requireActivity());

    ContactFeedbackFragment fragment = new ContactFeedbackFragment();
    addFragmentByAddingToBackstack(activity,fragment);
  }

  @Override
  protected int getLayout() {
    // The layout must hold registration_text1 and the three kContactButton ids, which the
    // generated binding looks up as required views.
    return R.layout.fragment_contact;
  }
}
