/*
 * Base class for registration step pages. It wires each step's EditText fields to listeners that
 * call the subclass's checkEditText and then set the field's icon and underline to valid, invalid
 * or normal. On the keyboard's Done action it moves on through nextPageAction. Validation results
 * come back from the injected presenter, which receives this fragment in onViewCreated and is
 * released in onDestroyView; they arrive through onValid and onValidationError, and both end in
 * the subclass's pageValidate. startCheckEditText keeps each text watcher by view id so that
 * stopCheckEditText can later detach the same instances.
 */
package com.velmeren.shared.app.ui.registration.pages;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.velmeren.shared.app.model.VelmerenModel;
import com.velmeren.shared.app.model.registration.RegistrationError;
import com.velmeren.shared.app.network.exceptions.RegistrationException;
import com.velmeren.shared.app.presenters.ValidationPresenters;
import com.velmeren.shared.app.ui.baseFragments.BaseFragment;
import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.velmeren.shared.app.ui.registration.RegistrationViewPagerBaseFragment;
import com.velmeren.shared.app.validation.errors.ValidationErrorMessage;
import com.velmeren.shared.app.validation.errors.ValidationErrors;
import com.common.android.utils.extensions.DeviceExtensions;
import com.common.android.utils.extensions.ToastExtensions;
import com.common.android.utils.logging.Logger;
import com.google.android.material.textfield.TextInputLayout;
import com.thecircle.R;

import common.android.utils.events.RxBus;
import common.android.utils.ui.FontCache;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import static com.velmeren.shared.app.ui.helper.TextViewIconHelper.setInvalidIntrinsicIconLine;
import static com.velmeren.shared.app.ui.helper.TextViewIconHelper.setInvalidIntrinsicIconLineWithMessage;
import static com.velmeren.shared.app.ui.helper.TextViewIconHelper.setNormalIntrinsicIconLine;
import static com.velmeren.shared.app.ui.helper.TextViewIconHelper.setValidIntrinsicIconLine;

/**
 * Subclasses supply the field checks, the next-page step, localisation and the reaction to a
 * validation result; title must exist in the layout, while description may be absent and then
 * stays null.
 */
public abstract class BaseStepFragment extends BaseFragment {

    /**
     * Text watchers keyed by EditText id, filled by startCheckEditText; the key lets
     * stopCheckEditText find the exact instance to remove, because removeTextChangedListener needs
     * the same object that was added. Two fields sharing an id would share one entry.
     */
    protected Map<Integer, TextWatcher> mTextWatcherMap;

    @Inject
    ValidationPresenters mValidationPresenter;

    @Inject
    RxBus mEventBus;

    /**
     * Starts as an already-disposed Disposable, so onDestroyView can dispose it even when a
     * subclass never assigned one; disposing a disposed Disposable has no effect.
     */
    protected Disposable disposable = Disposables.disposed();

    @BindView(R.id.stepTitle)
    TextView title;

    @BindView(R.id.stepDescription)
    TextView description;

    /**
     * Called from the IME listeners when the Done action fires on a field that checkEditText
     * accepted.
     */
    public abstract void nextPageAction();

    /**
     * Returns null when the field's text is acceptable, otherwise the message to show; every
     * caller here treats null as valid.
     */
    public abstract String checkEditText(final TextView editText);

    /**
     * Layout-aware variant used by the text watchers and the private layout check; the same
     * null-means-valid rule applies.
     */
    public abstract String checkEditText(final TextView editText, final TextInputLayout textInputLayout);

    @Override
    public abstract void localize();

    @Override
    public boolean shouldHideTitleBar() {
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter must know its view before any validation result can reach onValid or
        // onValidationError.
        setPresenter();

        // Touching the page background closes the soft keyboard; performClick keeps click handling
        // consistent for accessibility, and returning false leaves the touch unconsumed.
        view.setOnTouchListener((v, event) -> {
            v.performClick();
            DeviceExtensions.hideKeyboard(v);
            return false;
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter before the views go away; the null check covers a subclass
        // setting disposable to null.
        mValidationPresenter.onDestroy();

        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void setFonts() {
        // Only when isViversum is set does the description get the OpenSans regular font at 14sp;
        // description can be null because its binding is optional.
        if (DebugMenu.isViversum()) {
            if (description != null) {
                description.setTypeface(FontCache.OpenSansRegular.getFont());
                description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
        }
    }

    /**
     * Builds the IME listener for a field that has a TextInputLayout, and first marks the field
     * valid so it starts with valid styling. On Next or Done the text is checked. A null result
     * sets valid styling and, for Done only, moves to the next page; otherwise the field gets
     * invalid styling and the message is toasted. Returning false leaves the default IME handling,
     * such as moving focus on Next, in place.
     */
    protected TextView.OnEditorActionListener createEditorActionListener(final EditText editText, final TextInputLayout textInputLayout) {
        initEditFields(editText, textInputLayout);

        TextView.OnEditorActionListener onEditorActionListener = (view, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                String errorMessage;
                if ((errorMessage = checkEditText(view)) == null) {
                    setValidIntrinsicIconLine(editText, textInputLayout);
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        nextPageAction();
                    }
                } else {
                    setInvalidIntrinsicIconLine(editText, textInputLayout);
                    ToastExtensions.toast(errorMessage);
                }
            }
            return false;
        };

        return onEditorActionListener;
    }

    private void initEditFields(final EditText editText, final TextInputLayout textInputLayout) {
        setValidIntrinsicIconLine(editText, textInputLayout);
    }

    /**
     * Same flow as the layout version, for fields without a TextInputLayout, except that the
     * field's styling is not set when the listener is built.
     */
    protected TextView.OnEditorActionListener createEditorActionListener(final EditText editText) {
        TextView.OnEditorActionListener onEditorActionListener = (view, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                String errorMessage;
                if ((errorMessage = checkEditText(view)) == null) {
                    setValidIntrinsicIconLine(editText);
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        nextPageAction();
                    }
                } else {
                    setInvalidIntrinsicIconLine(editText);
                    ToastExtensions.toast(errorMessage);
                }
            }
            return false;
        };

        return onEditorActionListener;
    }

    /**
     * On gaining focus the field goes back to normal styling while it is edited; valid or invalid
     * styling returns through the text watcher or an IME action.
     */
    protected View.OnFocusChangeListener createFocusChangeListener(final EditText editText, final TextInputLayout textInputLayout) {
        View.OnFocusChangeListener onFocusChangeListener = (view, b) -> {
            if (b) {
                setNormalIntrinsicIconLine(editText, textInputLayout);
                checkEditText(editText);
            }
        };

        return onFocusChangeListener;
    }

    /**
     * For fields without a layout: normal styling while focused, and on losing focus the text is
     * checked again and shown as valid or invalid.
     */
    protected View.OnFocusChangeListener createFocusChangeListener(final EditText editText) {
        View.OnFocusChangeListener onFocusChangeListener = (view, b) -> {
            if (b) {
                setNormalIntrinsicIconLine(editText);
            } else {
                checkAndUpdateForErrorsInEditText(editText);
            }
        };

        return onFocusChangeListener;
    }

    private void checkAndUpdateForErrorsInEditText(final EditText editText, final TextInputLayout textInputLayout) {
        String errorMessage;
        if ((errorMessage = checkEditText(editText, textInputLayout)) == null) {
            setValidIntrinsicIconLine(editText, textInputLayout);
        } else {
            setInvalidIntrinsicIconLine(editText, textInputLayout);
        }
    }

    /**
     * Only updates styling; unlike the IME path, no toast is shown.
     */
    private void checkAndUpdateForErrorsInEditText(final EditText editText) {
        final String errorMessage;
        if ((errorMessage = checkEditText(editText)) == null) {
            setValidIntrinsicIconLine(editText);
        } else {
            setInvalidIntrinsicIconLine(editText);
        }
    }

    /**
     * Re-checks the field after every edit, so the styling follows the text as the user types; the
     * other two callbacks exist only because the interface requires them.
     */
    protected TextWatcher createTextWatcher(final EditText editText, final TextInputLayout textInputLayout) {

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // do nothing
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // do nothing
            }

            @Override
            public void afterTextChanged(Editable editable) {

                final String errorMessage;
                // Uses the layout-aware check, whereas the IME listener for the same field calls
                // the single-argument checkEditText.
                if ((errorMessage = checkEditText(editText, textInputLayout)) == null) {
                    setValidIntrinsicIconLine(editText, textInputLayout);
                } else {
                    setInvalidIntrinsicIconLine(editText, textInputLayout);
                }
            }
        };

        return textWatcher;
    }

    protected TextWatcher createTextWatcher(final EditText editText) {

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // do nothing
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // do nothing
            }

            @Override
            public void afterTextChanged(Editable editable) {
                final String errorMessage;
                if ((errorMessage = checkEditText(editText)) == null) {
                    setValidIntrinsicIconLine(editText);
                } else {
                    setInvalidIntrinsicIconLine(editText);
                }
            }
        };

        return textWatcher;
    }

    /**
     * condition true means the page is not complete: the button is disabled and the page's slot in
     * the shared listOfPages array is set to false. For example, setNextButton(btn, true, 2)
     * disables btn and stores false at index 2. A null button skips both steps, including the
     * array write, and pageIndex must lie within the array.
     */
    protected void setNextButton(Button nextButton, boolean condition, int pageIndex) {
        if (nextButton != null) {
            if (condition) {
                nextOFF(nextButton);
            } else {
                nextON(nextButton);
            }

            RegistrationViewPagerBaseFragment.listOfPages[pageIndex] = !condition;
        }
    }

    /**
     * Clears both clickability and the enabled state, so the button neither responds nor looks
     * active.
     */
    protected void nextOFF(Button nextButton) {
        if (nextButton == null) {
            return;
        }
        nextButton.setClickable(false);
        nextButton.setEnabled(false);
    }

    protected void nextON(Button nextButton) {
        if (nextButton == null) {
            return;
        }
        nextButton.setClickable(true);
        nextButton.setEnabled(true);
    }

    /**
     * The sense is the reverse of setNextButton: here true enables the button. The button is
     * looked up in the hosting activity rather than in this fragment's view, and the isAdded check
     * keeps requireActivity from throwing while the fragment is detached.
     */
    public void enableNextButton(boolean condition) {
        if (!isAdded()) {
            return;
        }
        Button nextButton;

        Activity activity = requireActivity();
        nextButton = activity.findViewById(R.id.nextButton);

        if (nextButton != null) {
            if (condition) {
                nextON(nextButton);
            } else {
                nextOFF(nextButton);
            }
        }
    }

    /**
     * The subclass learns of a successful validation as pageValidate with a null error.
     */
    public void onValid(VelmerenModel model) {
        pageValidate(null);
    }

    /**
     * Wrapping the throwable in a new Exception makes getCause return the original error. Only a
     * RegistrationException therefore reaches pageValidate; any other error is logged and goes no
     * further.
     */
    public void onValidationError(Throwable error) {
        Logger.e("ERROR", error.getMessage());

        Exception exception = new Exception(error);
        if (!(exception.getCause() instanceof RegistrationException)) {
            return;
        }

        RegistrationError registrationError = ((RegistrationException) exception.getCause()).getError();
        pageValidate(registrationError);
    }

    private void setPresenter() {
        mValidationPresenter.setView(this);
    }

    public abstract void pageValidate(RegistrationError registrationError);

    /**
     * The two lists are paired by index: the i-th EditText uses the i-th TextInputLayout, so the
     * layout list must be at least as long as the field list. Each field gets its tag set to 0,
     * plus an IME listener, a focus listener and a text watcher. A new map replaces any earlier
     * one, so stopCheckEditText must run before a restart while the earlier watchers can still be
     * found.
     */
    protected void startCheckEditText(List<EditText> editTextsList, List<TextInputLayout> textInputLayoutsList) {
        if (editTextsList == null || textInputLayoutsList == null || editTextsList.size() == 0 || textInputLayoutsList.size() == 0) {
            return;
        }

        mTextWatcherMap = new HashMap<>(4);

        int i = 0;
        for (final EditText editText : editTextsList) {
            editText.setTag(0);
            editText.setOnEditorActionListener(createEditorActionListener(editText, textInputLayoutsList.get(i)));
            editText.setOnFocusChangeListener(createFocusChangeListener(editText, textInputLayoutsList.get(i)));

            mTextWatcherMap.put(editText.getId(), createTextWatcher(editText, textInputLayoutsList.get(i)));
            // The watcher is read back from the map, so the attached instance is exactly the one
            // stopCheckEditText will remove.
            editText.addTextChangedListener(mTextWatcherMap.get(editText.getId()));
            i++;
        }
    }

    /**
     * Detaches the listeners set by startCheckEditText and empties the map, so the watchers are
     * looked up before the clear.
     */
    protected void stopCheckEditText(List<EditText> editTextsList) {
        if (editTextsList == null || editTextsList.size() == 0) {
            return;
        }

        for (final EditText editText : editTextsList) {
            editText.setOnEditorActionListener(null);
            editText.setOnFocusChangeListener(null);

            if (mTextWatcherMap != null) {
                editText.removeTextChangedListener(mTextWatcherMap.get(editText.getId()));
            }
        }

        if (mTextWatcherMap != null) {
            mTextWatcherMap.clear();
        }
    }

    /**
     * Focus is requested even when the fragment has no activity; only the keyboard step is skipped
     * then. The keyboard is shown for an empty field and hidden when the field already holds text.
     */
    protected void setFocusOn(EditText editText) {
        editText.requestFocus();

        Activity activity = getLifecycleActivity();
        if (activity == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (editText.getText().toString().isEmpty()) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            } else {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }

    /**
     * An inline error is set only when the layout has a hint. A ValidationErrorMessage supplies
     * its own error's raw value; any other throwable falls back to ValidationErrors.ENCODING.
     */
    protected void setError(EditText editText, TextInputLayout textInputLayout, Throwable e) {
        if (textInputLayout.getHint() != null) {
            if (e instanceof ValidationErrorMessage) {
                setInvalidIntrinsicIconLineWithMessage(editText, textInputLayout, ((ValidationErrorMessage) e).getErrors().getRawValue());
            } else {
                setInvalidIntrinsicIconLineWithMessage(editText, textInputLayout, ValidationErrors.ENCODING.getRawValue());
            }
        }
    }
}
