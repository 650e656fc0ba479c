/*
 * Shared contact form: the user types a message, and submit builds a mail body and passes it to
 * FeedbackViewModel.sendMessage. The result comes back through the view model's live data. The
 * send button is enabled only while the trimmed text is non-empty. It is checked on each text
 * change and on resume, switched off while a send is in progress and switched back on when a
 * result arrives. The result is tracked and shown in a dialog; on success, its OK button moves to
 * the expert list.
 */
package com.velmeren.shared.app.ui.myBelrozo.about.feedback;

import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmeren.shared.app.base.ErrorState;
import com.velmeren.shared.app.base.Extensions;
import com.velmeren.shared.app.base.Loading;
import com.velmeren.shared.app.base.Success;
import com.velmeren.shared.app.base.ViewExtensions;
import com.velmeren.shared.app.di.components.ApplicationComponent;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.model.UserProfile;
import com.velmeren.shared.app.ui.baseFragments.BaseFragment;
import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.velmeren.shared.app.ui.expertsList.ExpertListFragment;
import com.velmeren.shared.app.ui.helper.ViewHelper;
import com.common.android.utils.device.Version;
import com.common.android.utils.extensions.FontExtensions;
import com.thecircle.R;

import common.android.utils.analytics.EventTracker;
import common.android.utils.localization.Localization;
import common.android.utils.ui.DialogFactory;
import common.android.utils.ui.FontCache;
import common.android.utils.ui.components.CustomDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.Objects;

public class FeedbackFormFragment extends BaseFragment {

  @BindView(R.id.registration_title1) TextView title;
  @BindView(R.id.registration_text1) TextView description;
  @BindView(R.id.fragment_feedback_text) EditText textArea;
  @BindView(R.id.kContactDetailMessageCharactersLeft) TextView charactersLeft;
  @BindView(R.id.kContactDetailSendButtonTitle) Button submit;

  /**
   * Set by the injector in onCreate; it must be non-null by onViewCreated, where subscribeLiveData
   * uses it.
   */
  protected FeedbackViewModel viewModel;

  /**
   * Starts out already disposed, so onDestroyView can call dispose even if onViewCreated never
   * subscribed.
   */
  private Disposable textListenerDisposable = Disposables.disposed();

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so viewModel and the other injected members are set
    // before any base-class creation code runs.
    getComponent(ApplicationComponent.class).inject(this);

    super.onCreate(savedInstanceState);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    subscribeLiveData();

    ViewHelper.addTextChangedListenerForLeftCharacters(textArea, charactersLeft);

    // Each text change recomputes the enabled state; errors from the stream go to
    // Extensions::toCrashlyticsAndLogout.
    textListenerDisposable = ViewExtensions.changeListener(textArea).subscribe(it -> submit.setEnabled(!needDisableSendButton()), Extensions::toCrashlyticsAndLogout);

    setEditTextSendSoftButton();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Re-checks on resume, because the text can change without a change event reaching the
    // subscription, for example after state restore.
    submit.setEnabled(!needDisableSendButton());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    textListenerDisposable.dispose();
  }

  private void subscribeLiveData() {
    // The observer is bound to the view lifecycle, so it stops when the view is destroyed. Loading
    // is ignored, Success passes its Boolean data, ErrorState counts as not sent, and any other
    // state type is ignored.
    viewModel.getSendMessageLiveData().observe(getViewLifecycleOwner(), state -> {
      if (state instanceof Loading) return;

      if (state instanceof Success)
        wasSent((Boolean) ((Success) state).getData());
      else if (state instanceof ErrorState) {
        wasSent(false);
      }
    });
  }

  private boolean needDisableSendButton() {
    // Whitespace counts as empty: "   " trims to length 0, so it returns true and the button stays
    // disabled.
    return (textArea.getText().toString().trim().length()) < 1;
  }

  private void setEditTextSendSoftButton() {
    textArea.setImeOptions(EditorInfo.IME_ACTION_SEND);
    // Raw input type plain text, without the multi-line flag, lets the keyboard show a Send action
    // instead of a newline key.
    textArea.setRawInputType(InputType.TYPE_CLASS_TEXT);
    textArea.setOnEditorActionListener((v, actionId, event) -> {
      boolean handled = false;
      if (actionId == EditorInfo.IME_ACTION_SEND) {
        submit();
        handled = true;
      }
      // Returning false for other actions leaves them to the default editor handling.
      return handled;
    });
  }

  @Override
  protected View[] viewsThatHideKeyboardWhenLostFocus() {
    return new View[]{ textArea };
  }

  @Override
  public void setFonts() {
    if(DebugMenu.isViversum()){
      title.setTypeface(FontCache.OpenSansMedium.getFont());
      description.setTypeface(FontCache.OpenSansRegular.getFont());
      description.setTextColor(ContextCompat.getColor(description.getContext(), R.color.primary));

      textArea.setTypeface(FontCache.OpenSansRegular.getFont());
      submit.setTypeface(FontCache.OpenSansMedium.getFont());
      // Only the Viversum branch sets an explicit 17sp size on the button; the other branch leaves
      // charactersLeft to its default font as well.
      submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
    }else {
      FontExtensions.applyFont(FontCache.AutoSelectedFontMedium.getFont(), title, submit);
      FontExtensions.applyFont(FontCache.AutoSelectedFontLight.getFont(), description, textArea, charactersLeft);
    }
  }

  @Override
  public void localize() {
    Localization.localizeWith(title, R.string.contact_overview_title);
    Localization.localizeWith(description, R.string.contact_content);

    Localization.localizeWith(submit, R.string.contact_send);
  }

  @OnClick(R.id.kContactDetailSendButtonTitle)
  void submit() {
    // Needed because the keyboard Send action calls submit directly and bypasses the disabled
    // button.
    if (needDisableSendButton()) return;

    UserProfile userProfile = LocalUser.getUserProfile();

    // The recipient address is a localized string chosen by the same Viversum switch as the fonts.
    String email = (DebugMenu.isViversum()) ? Localization.getString(R.string.viv_contact_email) : Localization.getString(R.string.contact_email);
    String subject = getTitle();
    Version version = new Version(getContext());
    String appInfo = "App: " + Localization.getString(R.string.app_name) + "\nPlatform: Android\nVersion: " + version.getVersionName();
    // A logged-in user's header is filled with number, first name, last name and app info. Without
    // a profile, only the app info is filled in, with a leading newline.
    String message  = (userProfile != null) ?
        String.format(Localization.getString(R.string.contact_message_header_logged_in_user), userProfile.getNo(), userProfile.getFirstName(),userProfile.getLastName(), appInfo)
        : String.format(Localization.getString(R.string.contact_message_header_unknown_user), "\n" + appInfo);

    // For example, the header followed by "  Hi  " in the box becomes header + "\n\nHi".
    message += "\n\n" + textArea.getText().toString().trim();

    // The button stays disabled until wasSent re-enables it, which blocks repeat sends while one
    // is pending.
    submit.setEnabled(false);

    // The replace turns literal backslash-n sequences, such as ones from localized text, into real
    // newlines; concatenating with "" always passes a String subject.
    viewModel.sendMessage(email, "" + subject, message.replace("\\n", "\n"));
  }

  private void wasSent(boolean wasSent) {
    // When the fragment is not visible, the result is neither tracked nor shown, and the button is
    // not re-enabled here.
    if(!isVisible)  return;

    // Tracks success or failure under the screen name; the label tells guest-mode sends apart from
    // logged-in sends.
    EventTracker.getInstance().track(getScreenName(), getString(R.string.gA_Category_OnClick),
        wasSent ? getString(R.string.gA_Event_Success) : getString(R.string.gA_Event_Failed),
        LocalUser.isInGuestMode() ? getString(R.string.gA_Label_Feedback_Send_Anonymously) : getString(R.string.gA_Label_Feedback_Send));

    submit.setEnabled(true);

    CustomDialog dialog = wasSent ? DialogFactory.createSubmitMessage() : DialogFactory.createErrorDialog();
    dialog.setOkClickListener(view -> {

      // The OK tap can come after the fragment has been detached; without this check,
      // requireActivity() would throw.
      if(isAdded()){

        if (wasSent) {
          // Only a successful send leaves the form, replacing it with the expert list; on failure
          // the user stays on the form with the text kept.
          ExpertListFragment fragment = new ExpertListFragment();
          changeFragment(Objects.requireNonNull(requireActivity()), fragment);
        }

        dialog.dismiss();
      }
    }).show();
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_contact_feedback;
  }
}
