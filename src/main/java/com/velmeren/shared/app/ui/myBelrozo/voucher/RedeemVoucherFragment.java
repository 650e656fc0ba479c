/*
 * A screen for entering and redeeming a voucher code: it hands the trimmed code to the injected
 * RedeemVoucherPresenter and shows a loading state until the presenter calls back with
 * onRedeemSuccess or onRedeemFailed. A code passed in through setArguments is kept in voucherCode
 * and put into the input field once the view exists in onViewCreated. The presenter must be
 * injected in onCreate before onViewCreated attaches this view to it, and it is told to clean up
 * in onDestroyView. A successful redeem shows a dialog whose OK button plays a one-shot animation,
 * and the end of that animation switches to the ExpertList main menu item.
 */
package com.velmeren.shared.app.ui.myBelrozo.voucher;

import android.animation.Animator;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmeren.shared.app.base.Extensions;
import com.velmeren.shared.app.base.FontType;
import com.velmeren.shared.app.base.ViewExtensions;
import com.velmeren.shared.app.di.components.ApplicationComponent;
import com.velmeren.shared.app.model.voucher.Voucher;
import com.velmeren.shared.app.network.exceptions.RedeemVoucherException;
import com.velmeren.shared.app.presenters.RedeemVoucherPresenter;
import com.velmeren.shared.app.ui.baseFragments.BaseFragment;
import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.velmeren.shared.app.ui.helper.ViewHelper;
import com.velmeren.shared.app.ui.mainMenu.MainMenuItemType;
import com.velmeren.shared.app.views.RedeemVoucherView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;
import com.thecircle.R;

import common.android.utils.analytics.AdjustHelper;
import common.android.utils.analytics.EventTracker;
import common.android.utils.localization.Localization;
import common.android.utils.ui.DialogFactory;
import common.android.utils.ui.components.CustomDialog;

public class RedeemVoucherFragment extends BaseFragment implements RedeemVoucherView
{
    /**
     * Stays empty unless setArguments finds a "voucherNo" value, so onViewCreated puts an empty
     * text into the input when no code was passed.
     */
    private String voucherCode = "";

    /**
     * Filled by injection in onCreate; setPresenter, activate and onDestroyView all dereference it
     * without a null check.
     */
    @Inject RedeemVoucherPresenter mRedeemVoucherPresenter;

    @BindView(R.id.lottieContainerTop) LottieAnimationView animationView;

    @BindView(R.id.textInputLayout) TextInputLayout inputLayout;

    @BindView(R.id.textInputEditText) EditText input;

    @BindView(R.id.activate) Button activate;

    /**
     * Bound as optional, so this field and loadingPanel can be null when the layout lacks them.
     */
    @BindView(R.id.voucher_loading_indicator) protected ProgressBar loadingIndicator;

    @BindView(R.id.loadingPanel) protected RelativeLayout loadingPanel;

    //region - fragment life cycle -----------------------------------------------------------------

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Must run before onViewCreated, which hands this view to the presenter.
        getComponent(ApplicationComponent.class).inject(this);
    }

    //endregion

    //region - view life cycle ---------------------------------------------------------------------

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The subscription is added to compositeDisposable, so it is held with the fragment's
        // other subscriptions instead of being dropped.
        setInputListener();

        // Guards the optional binding: a layout without this id leaves the field null.
        if (loadingIndicator != null)
        {
            ViewHelper.colorizeLoadingIndicator(loadingIndicator);
            loadingIndicator.setDrawingCacheEnabled(true);
        }

        // Starts in the idle state, with the panel hidden and the input and button enabled.
        hideLoading();

        input.setText(voucherCode);

        // The keyboard is limited to digits except when DebugMenu.isViversum() returns true.
        if (!DebugMenu.isViversum())
        {
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        // Runs after the widgets are bound and set up, so later presenter callbacks find them
        // ready.
        setPresenter();

        AdjustHelper.trackEventWithToken(getString(R.string.ScreenVisit_Voucher));
    }

    @Override
    public void setArguments(Bundle arguments)
    {
        super.setArguments(arguments);

        // Both checks are needed because getString returns null for a missing key. For example,
        // {"voucherNo": "1234"} stores "1234", and any other bundle keeps the previous value.
        if (arguments != null && arguments.getString("voucherNo") != null)
        {
            voucherCode = arguments.getString("voucherNo");
        }
    }

    private void setInputListener()
    {
        compositeDisposable.add(ViewExtensions.changeListener(input)
                                              .subscribe(text -> {
                                                  // Trimming keeps whitespace-only text such as "  "
                                                  // from enabling the button.
                                                  activate.setEnabled(!text.trim()
                                                                           .isEmpty());
                                              }, Throwable::printStackTrace));
    }

    private void setPresenter()
    {
        mRedeemVoucherPresenter.setView(this);
    }

    @Override
    public void onDestroyView()
    {
        // The presenter is told before the base class tears down the view.
        mRedeemVoucherPresenter.onDestroy();
        super.onDestroyView();
    }
    //endregion

    //region - base --------------------------------------------------------------------------------

    @Override
    public String getScreenName()
    {
        return getContext().getString(R.string.gA_Screen_Name_Redeem_Voucher);
    }

    @Override
    protected int getLayout()
    {
        return R.layout.fragment_redeem_voucher;
    }

    @Override
    public String getTitle()
    {
        return getString(R.string.menu_title_voucher);
    }

    @Override
    public void setFonts()
    {
        ViewExtensions.setFont(input, FontType.MEDIUM_AUTO_SPECIAL.getFont());
        ViewExtensions.setFont(activate, FontType.MEDIUM_AUTO_SPECIAL.getFont());
        ViewExtensions.setFont(inputLayout, FontType.MEDIUM_AUTO_SPECIAL.getFont());
    }

    @Override
    public void localize()
    {
        inputLayout.setHint(Localization.getString(R.string.voucher_input_hint_code));
        activate.setText(Localization.getString(R.string.voucher_button_text));
    }

    //endregion

    //region - onClick handler ---------------------------------------------------------------------

    @OnClick(R.id.activate)
    void activate()
    {
        // Surrounding spaces are removed before sending, so " 1234 " is redeemed as "1234".
        String code = input.getText()
                           .toString()
                           .trim();

        // Disabled before the request is sent so that a second tap cannot start another redeem.
        activate.setEnabled(false);

        mRedeemVoucherPresenter.redeemVoucher(code);
        showLoading();
    }

    @Override
    protected View[] viewsThatHideKeyboardWhenLostFocus()
    {
        // Focus leaving the code field closes the keyboard.
        return new View[]{input};
    }
    //endregion

    //region - result handler  ---------------------------------------------------------------------

    @Override
    public void onRedeemSuccess(Voucher voucher)
    {
        // Returns to the idle state so the user can enter another code.
        hideLoading();
        activate.setEnabled(true);

        // A null voucher gives an empty dialog description instead of a NullPointerException.
        String description = voucher == null ? "" : voucher.getDescription();

         CustomDialog dialog = DialogFactory.createSuccessDialog(description, null);

            // Dismissing with OK starts showAnimation, whose end listener then changes the main
            // menu selection.
            dialog.setTitle(getString(R.string.redeem_voucher_success_title))
                  .setDescriptionText(getString(R.string.redeem_voucher_success_description))
                  .setOkClickListener(view -> {
                      dialog.dismiss();
                      showAnimation();
                  })
                  .show();

        AdjustHelper.trackRedeemVoucher();

        EventTracker.getInstance().track(getString(R.string.gA_Screen_Name_Redeem_Voucher),
                                         getString(R.string.gA_Category_OnClick),
                                         getString(R.string.gA_Event_Success),
                                         getString(R.string.gA_Label_Redeem_Voucher_Activate));
    }

    @Override
    public void onRedeemFailed(Exception exception)
    {
        hideLoading();
        activate.setEnabled(true);

        exception.printStackTrace();
        // Every failure is printed and passed on here, whether or not a dialog follows.
        Extensions.toCrashlyticsAndLogout(exception);

        // Only failures whose cause is a RedeemVoucherException get failure tracking and the error
        // dialog. Any other failure ends here after logging.
        if (!(exception.getCause() instanceof RedeemVoucherException))
        {
            return;
        }

        RedeemVoucherException cause =
                (RedeemVoucherException) exception.getCause();

        EventTracker.getInstance().track(getString(R.string.gA_Screen_Name_Redeem_Voucher),
                                         getString(R.string.gA_Category_OnClick),
                                         getString(R.string.gA_Event_Failed),
                                         getString(R.string.gA_Label_Redeem_Voucher_Activate));

            DialogFactory.createErrorDialog()
                         .setTitle(Localization.getString(R.string.redeem_voucher_error_title))
                         .setDescriptionText(Localization.getString(R.string.redeem_voucher_error_description))
                         .show();

    }
    //endregion

    //region - loading  ----------------------------------------------------------------------------

    private void showLoading()
    {
        com.common.android.utils.extensions.ViewExtensions.showViews(loadingPanel);
        com.common.android.utils.extensions.ViewExtensions.showViews(loadingIndicator);

        // Both flags are cleared, so the button ignores taps while the request is pending.
        activate.setEnabled(false);
        activate.setClickable(false);

        input.setEnabled(false);
    }

    private void hideLoading()
    {
        // Reverses showLoading and hides the panel and the indicator again.
        com.common.android.utils.extensions.ViewExtensions.hideViewsCompletely(loadingPanel);
        com.common.android.utils.extensions.ViewExtensions.hideViewsCompletely(loadingIndicator);

        activate.setEnabled(true);
        activate.setClickable(true);

        input.setEnabled(true);
    }

    private void showAnimation()
    {
        // The field is null after the bindings are cleared, for example when the view is gone
        // before OK is tapped.
        if (animationView == null)
        {
            return;
        }

        animationView.setVisibility(View.VISIBLE);
        // Plays exactly once from the start: no repeats, progress reset to 0, then paused and
        // played again.
        animationView.setRepeatCount(0);
        animationView.setProgress(0f);
        animationView.pauseAnimation();
        animationView.playAnimation();

        // Hides the animation once it stops running. The inner null check covers an update that
        // arrives after the bindings are cleared.
        animationView.addAnimatorUpdateListener(animator -> {
            if (!animator.isRunning())
            {
                if (animationView != null)
                {
                    animationView.setVisibility(View.INVISIBLE);
                }
            }
        });

        animationView.addAnimatorListener(new Animator.AnimatorListener()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                // Navigation waits for the animation to finish.
                RedeemVoucherFragment.this.selectMainMenuItem(MainMenuItemType.ExpertList);
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}

            @Override
            public void onAnimationStart(Animator animation) {}
        });
    }
    //endregion

}
