/*
 * Shows the contact form with an extra hotline title and small-print block under it, and reuses
 * the message form and submit flow of FeedbackFormFragment unchanged. Both the hotline fonts and
 * the hotline title text switch on DebugMenu.isViversum(). Both texts are set from HTML strings
 * and made tappable. setFonts and localize call their super versions first, so the inherited form
 * views are styled and filled before the hotline views.
 */
package com.velmeren.shared.app.ui.myBelrozo.about.feedback;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import butterknife.BindView;

import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.thecircle.R;

import common.android.utils.localization.Localization;
import common.android.utils.ui.FontCache;

public class ContactCustomServiceFragment extends FeedbackFormFragment {

  @Override
  public String getTitle() {
    return Localization.getString(R.string.contact_service_header);
  }

  @Override
  public String getScreenName() {
    return getContext().getString(R.string.gA_Screen_Name_Contact_Customer_Service);
  }

  @BindView(R.id.contact_service_hotline_title) TextView hotlineTitle;
  @BindView(R.id.contact_service_hotline_description) TextView hotlineDescription;
  @Override
  protected int getLayout() {
    // The generated binding calls the parent binding first, which requires the form views, so this
    // layout must hold the form view ids as well as the two hotline ids.
    return R.layout.fragment_contact_feedback_with_service_hotline;
  }

  @Override
  public void setFonts(){
    super.setFonts();
    if(DebugMenu.isViversum()){
      hotlineTitle.setTypeface(FontCache.OpenSansLight.getFont());
      hotlineDescription.setTypeface(FontCache.OpenSansLight.getFont());
    }else {
      hotlineTitle.setTypeface(FontCache.AutoSelectedFontLight.getFont());
      hotlineDescription.setTypeface(FontCache.AutoSelectedFontLight.getFont());
    }
  }

  @Override
  public void localize() {
    super.localize();
    if(DebugMenu.isViversum()){
      hotlineTitle.setText(Localization.getStringAsHtml(R.string.contact_service_hotline_title_clickable_viv));
    }else {
      hotlineTitle.setText(Localization.getStringAsHtml(R.string.contact_service_hotline_title_clickable));
    }
    hotlineDescription.setText(Localization.getStringAsHtml(R.string.contact_service_hotline_smallprint));
    // Setting HTML text only renders any links; LinkMovementMethod is what makes taps on them open
    // the link.
    hotlineTitle.setMovementMethod(LinkMovementMethod.getInstance());
    hotlineDescription.setMovementMethod(LinkMovementMethod.getInstance());
  }
}
