/*
 * Contact form for general feedback: it keeps the base layout and submit flow and only supplies
 * its own header and analytics screen name.
 */
package com.velmeren.shared.app.ui.myBelrozo.about.feedback;

import com.thecircle.R;

import common.android.utils.localization.Localization;

public class ContactFeedbackFragment extends FeedbackFormFragment {

  @Override
  public String getTitle() {
    return Localization.getString(R.string.contact_opinion_header);
  }

  @Override
  public String getScreenName() {
    return getContext().getString(R.string.gA_Screen_Name_Contact_Feedback);
  }

}
