/*
 * Drives the email step of the registration pager. It fills the field from the arguments or the
 * cached NewUser, validates the address asynchronously, and sends an AccountDetails object on the
 * event bus when Next is pressed. The checkEditText overrides refresh the cached user and start
 * checkErrors. checkErrors runs email validation on an IO thread; back on the main thread it
 * enables or disables Next and posts the last error to a shared view model. Error ERROR10013 is
 * the one error not shown on the field, and the view-model observer enables Next for it.
 */
package com.velmeren.shared.app.ui.registration.pages;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.velmeren.shared.app.base.Extensions;
import com.velmeren.shared.app.base.FontType;
import com.velmeren.shared.app.base.ViewExtensions;
import com.velmeren.shared.app.di.components.ApplicationComponent;
import com.velmeren.shared.app.model.NewUser;
import com.velmeren.shared.app.model.registration.RegistrationError;
import com.velmeren.shared.app.ui.registration.RegistrationViewPagerBaseFragment;
import com.velmeren.shared.app.validation.ValidationController;
import com.velmeren.shared.app.validation.errors.ValidationErrorMessage;
import com.velmeren.shared.app.validation.errors.ValidationErrors;
import com.google.android.material.textfield.TextInputLayout;
import com.thecircle.R;

import common.android.utils.events.BusEvents;
import common.android.utils.events.RxBus;
import common.android.utils.localization.Localization;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class StepEmailFragment extends BaseStepFragment {

    public static final String TAG = StepEmailFragment.class.getSimpleName();
    public static final String REGISTRATION_EMAIL = "registration";
    public static final String REGISTRATION_EMAIL_VALUE = "registration_email";
    public static final String EMAIL = "EMAIL";
    /**
     * Index of this step in listOfPages. It is never assigned in this class, so it reads 0 until
     * set.
     */
    public static int PAGE_INDEX;

    @BindView(R.id.step_email_field)
    EditText editTextEmail;
    @BindView(R.id.step_email_lyt)
    TextInputLayout editTextEmailLyt;
    @Inject
    RxBus mEventBus;

    @BindView(R.id.nextButton)
    Button nextButton;

    @BindViews({R.id.step_email_field})
    List<EditText> editTextViews;
    @BindViews({R.id.step_email_lyt})
    List<TextInputLayout> layoutViews;

    @Override
    protected int getLayout() {
        return R.layout.fragment_step_email;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationComponent applicationComponent = getComponent(ApplicationComponent.class);
        applicationComponent.inject(this);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        subscribeToLastError();
        startCheckEditText(editTextViews,layoutViews);
        // The field must be filled from the arguments before checkErrors, which returns early on
        // an empty address.
        getAllArguments();
        checkErrors();
    }

    @Override
    public void onDestroyView() {
        // Stops the text checks before the base teardown runs.
        stopCheckEditText(editTextViews);
        super.onDestroyView();
    }

    @Override
    public boolean shouldHideTitleBar() {
        return true;
    }

    @Override
    public void localize() {
        title.setText(Localization.getString(R.string.register_credent_title));
        if (description != null)
            description.setText(Localization.getString(R.string.register_credent_description));
        nextButton.setText(Localization.getString(R.string.registration_next_button_title));

    }

    @Override
    public void setFonts() {
        ViewExtensions.setFont(title, FontType.REGULAR_AUTO.getFont());
        ViewExtensions.setFont(description, FontType.REGULAR_AUTO_SPECIAL.getFont());

        for (EditText editText : editTextViews) {
            ViewExtensions.setFont(editText, FontType.REGULAR_AUTO.getFont());
        }

        for (TextInputLayout textLab : layoutViews) {
            ViewExtensions.setFont(textLab, FontType.REGULAR_AUTO_SPECIAL.getFont());
        }

        ViewExtensions.setFont(nextButton, FontType.BOLD_AUTO_SPECIAL.getFont());
    }

    @Override
    public String getTitle() {
        return Extensions.localization(this, R.string.registration_credentials_title2);
    }

    @Override
    public String checkEditText(@NotNull TextView editText, TextInputLayout layoutText) {
        // Returns null while the page is hidden or the field is null. Each other call first stores
        // the current address in the cached user.
        if (!isVisible) return null;
        if (editText == null) return null;

        String editTextStr = editText.getText().toString().trim();

        NewUser.updateNewUserCache(createNewUserByRegisterForm());

        // An empty field with a hint disables Next and returns the formatted empty-field error. An
        // empty field without a hint disables Next through setNextButton. Any non-blank text goes
        // to checkErrors.
        if (editTextStr.length() == 0 && layoutText.getHint() != null) {
            nextOFF(nextButton);
            return String.format(Localization.getString(R.string.error_registration_field_empty), layoutText.getHint().toString());
        } else {
            if (editText.getText().toString().trim().isEmpty())
                setNextButton(nextButton, true, PAGE_INDEX);
            else {
                checkErrors();
            }

        }
        return null;
    }

    /**
     * A blank address returns without changing Next. A validation still running is disposed first,
     * so only the latest text decides the button.
     */
    private void checkErrors() {

        String email = editTextEmail.getText().toString().trim();

        if (email.isEmpty()) {
            return;
        }

        if (disposable != null) {
            disposable.dispose();
        }

        // map discards the validator's value, so any emitted item counts as valid and
        // setNextButton gets false, which enables Next.
        disposable = ValidationController.Validate.email(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(aBoolean -> true)
                .doOnError(throwable -> {
                    sharedViewModel.getRegistrationErrorLiveData().postValue(
                            (ValidationErrorMessage) throwable);
                    ValidationErrorMessage messs = (ValidationErrorMessage) throwable;
                    if (messs.getErrors().getErrorID() != ValidationErrors.ERROR10013.getErrorID()) {
                        setError(editTextEmail, editTextEmailLyt, throwable);
                    }
                })
                .doOnNext(aBoolean -> {
                    // Success posts null, clearing the last shared error.
                    sharedViewModel.getRegistrationErrorLiveData().postValue(null);
                })
                .onErrorReturnItem(false)
                .subscribe(isValid -> setNextButton(nextButton, !isValid, PAGE_INDEX), this::onValidationError);
    }

    /**
     * postValue delivers on a later main-loop pass, after the subscriber in checkErrors has
     * already disabled Next. So for ERROR10013 the observer runs last and the button ends up
     * enabled. A null error leaves the button unchanged.
     */
    private void subscribeToLastError(){
        sharedViewModel.getRegistrationErrorLiveData().observe(getViewLifecycleOwner(), new Observer<ValidationErrorMessage>() {
            @Override
            public void onChanged(ValidationErrorMessage errors) {
                if(errors != null) {
                    if (errors.getErrors().getErrorID() == ValidationErrors.ERROR10013.getErrorID()) {
                        setNextButton(nextButton, false, PAGE_INDEX);
                    }
                }
            }
        });
    }

    @Override
    public String checkEditText(TextView editText) {
        // Ignores the given view and revalidates editTextEmail.
        checkErrors();
        return null;
    }

    @Override
    public void pageValidate(RegistrationError errorsPage) {

    }

    @Override
    public void nextPageAction() {
        // The page-level next action sends the same event as tapping Next.
        onNext();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs only once the view is bound. The field is refilled while the text checks are
        // stopped, then checks restart and the field takes focus. If listOfPages marks this page
        // as done, Next is enabled first.
        if (isVisibleToUser && editTextEmail != null) {
            stopCheckEditText(editTextViews);
            getAllArguments();

            String oldEmail = editTextEmail.getText().toString().trim();
            startCheckEditText(editTextViews,layoutViews);
            setFocusOn(editTextEmail);

            if(RegistrationViewPagerBaseFragment.listOfPages[PAGE_INDEX]){
                nextON(nextButton);
            }

            // A non-empty address is revalidated; an empty one disables Next.
            if(!oldEmail.isEmpty()) {
                checkErrors();
            } else {
                setNextButton(nextButton, TextUtils.isEmpty(editTextEmail.getText()), PAGE_INDEX);
            }
        }

    }

    /**
     * Without arguments it returns with no change, even if the cached user has an email. Otherwise
     * the cached email wins over the EMAIL argument, and the field is left as it is when neither
     * exists.
     */
    private void getAllArguments() {
        Bundle bundle = getArguments();

        if (bundle == null) {
            return;
        }

        String email = bundle.getString(EMAIL);
        NewUser cU = NewUser.getCachedNewUser();
        if (cU != null && cU.accountDetails != null && cU.accountDetails.email != null) {
            email = cU.accountDetails.email;
        }

        if (email != null) {
            editTextEmail.setText(email);
        }
    }

    @OnClick(R.id.nextButton)
    void onNext() {
        mEventBus.send(BusEvents.NEXT_CLICKED.setData(createNewUserByRegisterForm()));
    }

    /**
     * Builds AccountDetails from the trimmed field text, which is an empty string when the field
     * is blank, and this page's index. It feeds both the cache update and the Next event.
     */
    private NewUser.AccountDetails createNewUserByRegisterForm() {
        NewUser.AccountDetails ad = new NewUser.AccountDetails();
        ad.email = editTextEmail.getText().toString().trim();
        ad.stepNo = PAGE_INDEX;
        return ad;
    }

}
