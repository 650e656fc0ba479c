/*
 * Lets the user request, or edit, a callback from an expert, either as a number of hours within
 * which the call may come or as individual timeslots held in a TimeslotsAdapter (adding stops at
 * 15). On view creation it builds the picker label arrays through ExpertCallbackViewModel and
 * fetches the existing callback queue for this expert. Results arrive as LiveData states: each one
 * first sets the loading indicator and call button, then goes to showFetchedTimeslots,
 * showTimeslotsCreatedOrEdited, showTimeslotsDeleted or a failure handler. The pickers write
 * lastChosenMainOption and lastChosenMainHours. insertExpertCall later reads these, together with
 * the adapter rows, to send either an edit command (in the view model's editing mode) or a create
 * request. A CALLBACK_DELETE event on the RxBus, received only between onResume and onPause,
 * starts deletion of the queued callback, and the deleteStarted flag keeps a second delete request
 * from going out while one is pending.
 */
package com.velmeren.shared.app.ui.expertCallback;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmeren.shared.app.base.ErrorState;
import com.velmeren.shared.app.base.Extensions;
import com.velmeren.shared.app.base.Loading;
import com.velmeren.shared.app.base.State;
import com.velmeren.shared.app.base.Success;
import com.velmeren.shared.app.di.components.ApplicationComponent;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.model.UserProfile;
import com.velmeren.shared.app.model.call.CallbackDetails;
import com.velmeren.shared.app.model.call.ConnectionQueueResponse;
import com.velmeren.shared.app.model.call.CreateCallbackResponse;
import com.velmeren.shared.app.model.call.DeleteCallbackResponse;
import com.velmeren.shared.app.model.call.TimeSlot;
import com.velmeren.shared.app.model.expert.ExpertCallback;
import com.velmeren.shared.app.model.expert.ExpertExtensions;
import com.velmeren.shared.app.model.expert.expertNewModels.ProductItemExtensions;
import com.velmeren.shared.app.model.expert.expertNewModels.ProductType;
import com.velmeren.shared.app.model.expert.expertNewModels.ProductsItem;
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails;
import com.velmeren.shared.app.model.promotion.Promotion;
import com.velmeren.shared.app.network.BelrozoClient;
import com.velmeren.shared.app.network.gql.GqlHelper;
import com.velmeren.shared.app.presenters.ExpertCallbackViewModel;
import com.velmeren.shared.app.type.EditCallbackCommand;
import com.velmeren.shared.app.type.TimeSlotCommand;
import com.velmeren.shared.app.ui.baseFragments.BaseExpertCallFragment;
import com.velmeren.shared.app.ui.chat.RightToolbarHelperInterfaces;
import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.velmeren.shared.app.ui.helper.ViewHelper;
import com.velmeren.shared.app.views.ExpertCallbackView;
import com.apollographql.apollo.api.Input;
import com.common.android.utils.extensions.MathExtensions;
import com.common.android.utils.extensions.ViewExtensions;
import com.common.android.utils.logging.Logger;
import com.thecircle.R;

import common.android.utils.analytics.EventTracker;
import common.android.utils.events.BusEvents;
import common.android.utils.events.RxBus;
import common.android.utils.localization.Localization;
import common.android.utils.ui.DialogFactory;
import common.android.utils.ui.FontCache;
import common.android.utils.ui.NewTextInputLayout;
import common.android.utils.ui.components.CustomDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Serves as the ExpertCallbackView that the view model's results are rendered through, and
 * supplies the right toolbar text button; expertDetails and showPayment, used below, are inherited
 * from BaseExpertCallFragment.
 */
public class ExpertCallbackFragment extends BaseExpertCallFragment implements ExpertCallbackView, RightToolbarHelperInterfaces.RightTextBtn {

    /**
     * Uses the runtime class name, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Injected in onCreate; it holds the editing mode, the last fetched queue response and the
     * LiveData on which every request result arrives.
     */
    @Inject
    protected ExpertCallbackViewModel mCallbackViewModel;

    @BindView(R.id.expert_call_description)
    protected TextView description;
    @BindView(R.id.viv_expert_callback_request_question)
    protected AppCompatEditText questionContent;
    @BindView(R.id.viv_expert_callback_request_question_lyt)
    protected NewTextInputLayout questionLayout;
    @BindView(R.id.experts_call_back_loading_indicator)
    protected ProgressBar loadingIndicator;
    @BindView(R.id.progressBar)
    protected ProgressBar loadingIndicatorCircled;
    @BindView(R.id.call_button_call)
    protected Button callBtn;
    @BindView(R.id.expert_call_customer_phone_number)
    protected TextView phoneNumberTv;
    @BindView(R.id.expert_call_queue_amount)
    TextView queueAmount;

    @BindView(R.id.expertCallbackOptionTimeSlotList)
    protected RecyclerView timeSlotList;

    @BindView(R.id.expertCallbackMainInclude)
    protected View expertCallbackMainInclude;

    @BindView(R.id.expertCallbackMainOptionTitle)
    protected TextView expertCallbackMainOptionTitle;

    @BindView(R.id.expertCallbackMainOptionLayout)
    protected ConstraintLayout expertCallbackMainOptionLayout;

    @BindView(R.id.expertCallbackMainOptionText)
    protected TextView expertCallbackMainOptionText;

    @BindView(R.id.expertCallbackMainHoursLayout)
    protected View expertCallbackMainHoursLayout;

    @BindView(R.id.expertCallbackMainHoursTitle)
    protected TextView expertCallbackMainHoursTitle;

    @BindView(R.id.expertCallbackMainHoursText)
    protected TextView expertCallbackMainHoursText;

    @BindView(R.id.expertCallbackAdditionalInclude)
    protected View expertCallbackAdditionalInclude;

    @BindView(R.id.expertCallbackOptionAddLayout)
    protected ConstraintLayout expertCallbackOptionAddLayout;

    @BindView(R.id.expertCallbackOptionAddText)
    protected TextView expertCallbackOptionAddText;

    /**
     * Created in initRecyclerView during onViewCreated, and every timeslot method here reads it,
     * so none of them may run before the view exists.
     */
    private TimeslotsAdapter mAdapter;
    /**
     * Supplies the mandator number that goes with every fetch, create, edit and delete request.
     */
    @Inject
    protected GqlHelper mGqlHelper;
    /**
     * Shared with the adapter in setClickListenerFromAdapter, and subscribed to while the fragment
     * is resumed.
     */
    @Inject
    protected RxBus mEventBus;
    /**
     * Kept so that onPause can dispose of the subscription made in onResume.
     */
    private Disposable mRxBusDisposable;

    /**
     * The confirmation shown after a create or edit; an open one is dismissed before a new one
     * replaces it.
     */
    private CustomDialog dialog = null;
    /**
     * Labels of the two main options: index 0 is the hours option and index 1 the individual
     * timeslots option, matching lastChosenMainOption.
     */
    private String[] mainOptionArray;
    /**
     * 0 selects the hours option and 1 individual timeslots; insertExpertCall sends callbackHours
     * only while this is 0.
     */
    private int lastChosenMainOption = 0;
    /**
     * This is an index into mainHoursArray, not an hour count. With the 48 hour maximum it starts
     * at 47, which insertExpertCall sends as 48 hours. Field initializers run at construction, so
     * the DebugMenu check happens at that point.
     */
    private int lastChosenMainHours = getMainMainHoursMax() - 1; // because we set it without "+1"
    /**
     * Built in onViewCreated; the hours picker shows these labels for indices 0 to
     * getMainMainHoursMax()-1.
     */
    private String[] mainHoursArray = null;
    /**
     * Set when a delete request is sent and cleared by either delete result, so repeated bus
     * events send at most one request at a time.
     */
    boolean deleteStarted = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onViewCreated reads mCallbackViewModel and
        // mGqlHelper.
        getComponent(ApplicationComponent.class).inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Generate main Options array
        String hoursOption = Localization.getString(R.string.call_callback_option1);
        String timeslotOption = Localization.getString(R.string.call_callback_option2);
        // The option picker and lastChosenMainOption index into this array, so it needs at least
        // two entries.
        mainOptionArray = mCallbackViewModel.generateMainOptionArray(hoursOption, timeslotOption);

        // Generate main hour array
        mainHoursArray = mCallbackViewModel.generateMainHoursArray(getMainMainHoursMax(), Localization.getString(R.string.call_timeslot_label_hours));
        if (expertCallbackMainHoursText != null) {
            // The hours label starts at the last entry, the same end of the range that the default
            // lastChosenMainHours points at.
            expertCallbackMainHoursText.setText(String.valueOf(mainHoursArray[mainHoursArray.length - 1]));
        }

        ViewHelper.colorizeLoadingIndicator(loadingIndicator);
        if (expertDetails != null) {
            // Renders the description and a queue position of zero before any queue data has
            // arrived.
            setQueueAmount(0);
        }

        handleViews();
        // Must come before fetchTimeslots, because the fetch result is written into mAdapter.
        initRecyclerView();
        fetchTimeslots();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Bus events, including callback deletion, are received only while the fragment is
        // resumed.
        subscribeBus();
    }

    @Override
    public void onPause() {
        super.onPause();
        autoUnsubBus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void subscribeToLiveData() {
        super.subscribeToLiveData();
        // Each observer first lets commonLoadingHandling set the indicator and button from the
        // state, then casts Success data to the response type of its request; an ErrorState's
        // throwable is wrapped in a new Exception before being passed on.
        mCallbackViewModel.getFetchTimeSlotsLiveData().observe(getViewLifecycleOwner(), state -> {
            commonLoadingHandling(state);
            if (state instanceof Success) {
                ConnectionQueueResponse res = (ConnectionQueueResponse) ((Success) state).getData();
                showFetchedTimeslots(res);
            } else if (state instanceof ErrorState) {
                Exception ex = new Exception(((ErrorState) state).getThrowable());
                onFetchCallbackListFailedToLoad(ex);
            }
        });
        mCallbackViewModel.getCreateTimeSlotsCallbackLiveData().observe(getViewLifecycleOwner(), state -> {
            commonLoadingHandling(state);
            if (state instanceof Success) {
                CreateCallbackResponse res = (CreateCallbackResponse) ((Success) state).getData();
                showTimeslotsCreatedOrEdited(res, null);
            } else if (state instanceof ErrorState) {
                Exception ex = new Exception(((ErrorState) state).getThrowable());
                onCreateFailed(ex);
            }
        });
        // Edit errors reach only onErrorGeneral, which logs them; the button is still re-enabled
        // by commonLoadingHandling.
        mCallbackViewModel.getEditCallbackLiveData().observe(getViewLifecycleOwner(), state -> {
            commonLoadingHandling(state);
            if (state instanceof Success) {
                CreateCallbackResponse res = (CreateCallbackResponse) ((Success) state).getData();
                showTimeslotsCreatedOrEdited(null, res);
            } else if (state instanceof ErrorState) {
                Exception ex = new Exception(((ErrorState) state).getThrowable());
                onErrorGeneral(ex);
            }
        });
        mCallbackViewModel.getDeleteCallbackLiveData().observe(getViewLifecycleOwner(), state -> {
            commonLoadingHandling(state);
            if (state instanceof Success) {
                DeleteCallbackResponse res = (DeleteCallbackResponse) ((Success) state).getData();
                showTimeslotsDeleted(res);
            } else if (state instanceof ErrorState) {
                Exception ex = new Exception(((ErrorState) state).getThrowable());
                onDeleteFailed(ex);
            }
        });
    }

    /**
     * Any state other than Loading, success or error alike, hides both indicators and re-enables
     * the call button.
     */
    private void commonLoadingHandling(State state) {
        boolean isLoading = state instanceof Loading;
        showLoadingIndicator(isLoading);
        enableButton(!isLoading);
    }

    @Override
    public String getScreenName() {
        String screenView = getContext().getString(R.string.gA_Screen_Name_Expert_Callback);
        return screenView;
    }

    @Override
    public String getTitle() {
        String title = getString(R.string.expert_detail_call_callback_title);
        return title;
    }

    @Override
    protected BelrozoClient<?>[] getClients() {
        // No client is registered for this screen; its requests go through the view model.
        return new BelrozoClient<?>[]{
        };
    }

    private void fetchTimeslots() {
        // Without an expert number there is nothing to fetch, so the adapter and labels stay
        // unchanged.
        if (expertDetails == null || expertDetails.getExpertNo() == null) {
            return;
        }
        mCallbackViewModel.fetchTimeSlots(mGqlHelper.getMandatorNo(), expertDetails.getExpertNo().intValue());
    }

    private void handleViews() {
        // For Viversum the main option row is hidden, so the option there changes only through
        // handleIfTimeslotsExisting and the removal of the last slot.
        expertCallbackMainOptionLayout.setVisibility(DebugMenu.isViversum() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void localize() {
        super.localize();
    }

    @Override
    public void setFonts() {
        super.setFonts();
        ViewExtensions.setFont(FontCache.AutoSelectedFontMedium.getFont(), description, queueAmount);
        ViewExtensions.setFont(FontCache.AutoSelectedFontRegular.getFont(), expertCallbackMainOptionTitle, expertCallbackMainOptionText, expertCallbackMainHoursTitle, expertCallbackMainHoursText, expertCallbackOptionAddText);
        // Applied after the auto-selected fonts, so for Viversum these four views end up with Open
        // Sans, while expertCallbackOptionAddText keeps the auto-selected font.
        if (DebugMenu.isViversum()) {
            ViewExtensions.setFont(FontCache.OpenSansRegular.getFont(), expertCallbackMainOptionTitle, expertCallbackMainOptionText, expertCallbackMainHoursTitle, expertCallbackMainHoursText);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_expert_callback;
    }

    // A click on an item removes that timeslot from the list
    private void setClickListenerFromAdapter() {
        mAdapter.setMEventBus(mEventBus);
        mAdapter.setClickListener((view, position, item) -> {
            Logger.d(TAG, "onItemClickListener. Element No" + position + " was clicked");
            // Works on a copy so the adapter receives a new list; a position outside the list,
            // such as -1, removes nothing.
            List newList = new ArrayList<>(mAdapter.getItems());
            if (position >= 0 && newList.size() > position) {
                newList.remove(position);
            }
            mAdapter.updateTimeslotsListItems(newList);
            // Removing the last slot switches back to the hours option, since
            // showIndividualTimeslots(false) also resets lastChosenMainOption to 0.
            if (mAdapter.getItemCount() == 0) {
                showIndividualTimeslots(false);
            }
            // Re-enables the add control once the count drops below 15.
            checkIfMaxCountOfTimeslotsReached();
        });
    }

    private void initRecyclerView() {
        // A new adapter on each view creation, so rows from an earlier view are not carried over.
        mAdapter = new TimeslotsAdapter();
        timeSlotList.setAdapter(mAdapter);
        timeSlotList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        setClickListenerFromAdapter();
    }

    private boolean isQueuedExpert(ExpertCallback expert) {
        // Compares the expert's listing number with the string form of expertDetails' listing
        // number, and is false when expertDetails, its listing number or the expert is null.
        return expertDetails != null && expertDetails.getListingNo() != null && expert != null && expert.getListingNo().equals(String.valueOf(expertDetails.getListingNo()));
    }

    private void setQueueAmount(int amount) {
        // The description and queueAmount views are touched only when the fragment is attached and
        // an expert is known.
        if (!isAdded() || expertDetails == null) { //Fragment not used
            return;
        }

        // Negative amounts show as 0; the upper bound leaves every non-negative value unchanged.
        amount = MathExtensions.clamp(amount, 0, Integer.MAX_VALUE);
        if (DebugMenu.isCircle()) {

            description.setText(Localization.getString(R.string.callback_request_infoText));
            String queueAmountString = String.format(Localization.getString(R.string.callback_request_position), amount);
            // Takes the fifth space-separated word of the formatted text as the number, so the
            // localized template must contain at least five words.
            String amountNumberString = queueAmountString.split(" ")[4];
            SpannableStringBuilder queueAmountText = new SpannableStringBuilder(queueAmountString);
            // Bold starts three characters before the first occurrence of that word and ends after
            // it, so the word must sit at least three characters into the text.
            queueAmountText.setSpan(new StyleSpan(Typeface.BOLD), queueAmountString.indexOf(amountNumberString) - 3, queueAmountString.indexOf(amountNumberString) + amountNumberString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            queueAmount.setText(queueAmountText);

        } else {
            // Only the description depends on the call product; without one, the description keeps
            // its current text while the queue line is still updated.
            ProductsItem callProduct = ProductItemExtensions.findProductContains(expertDetails.getProducts(), ProductType.CALL);

            if (callProduct != null) {

                //Display Name
                String displayName = expertDetails.getDisplayName();

                //Availability
                final String availabilityString = ProductItemExtensions.availabilityString(callProduct.getAvailability(), getContext());

                //Description
                String descriptionString = String.format(Localization.getString(R.string.callback_request_infoText), displayName, availabilityString, displayName);
                SpannableStringBuilder descriptionText = new SpannableStringBuilder(descriptionString);
                // Bolds the first displayName.length() characters, which covers the name when the
                // template begins with it; a null name gives an empty span.
                descriptionText.setSpan(new StyleSpan(Typeface.BOLD), 0, displayName == null ? 0 : displayName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Bolds the first occurrence of the availability text within the formatted
                // description.
                descriptionText.setSpan(new StyleSpan(Typeface.BOLD), descriptionString.indexOf(availabilityString), descriptionString.indexOf(availabilityString) + availabilityString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                description.setText(descriptionText);
            }

            //QueueAmount
            String queueAmountString = String.format(Localization.getString(R.string.callback_request_position), amount);
            // Here the number is the second word: for a formatted text such as "Position 3 in
            // queue" the token is "3", and the span covers "Position 3".
            String amountNumberString = queueAmountString.split(" ")[1];
            SpannableStringBuilder queueAmountText = new SpannableStringBuilder(queueAmountString);
            queueAmountText.setSpan(new StyleSpan(Typeface.BOLD), 0, queueAmountString.indexOf(amountNumberString) + amountNumberString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            queueAmount.setText(queueAmountText);
        }
    }

    @OnClick(R.id.call_button_call)
    void onCallExpertClicked() {
        // insertExpertCall is handed to showPayment as a callback rather than called here, so the
        // request is sent only if showPayment invokes it.
        showPayment(() -> {
            insertExpertCall();
            return null; // the Kotlin function type expects a Unit result
        });

    }

    public void insertExpertCall() {
        if (!isAdded()) { //Fragment not used
            return;
        }
        if (expertDetails == null || expertDetails.getListingNo() == null) {
            return;
        }

        // The package chosen earlier for this listing, read from LocalUser; it may be null.
        Integer connectionPackageNo = LocalUser.getSelectedConnectionPackageNo(expertDetails.getListingNo());
        // The queue entry for this listing, taken from the last fetched response; it carries the
        // connectionQueueNo that an edit needs.
        CallbackDetails details = mCallbackViewModel.getQueueFromLastResponse(expertDetails.getListingNo(), mCallbackViewModel.getMLastGetTimeslotsResponse());

        // Nothing is sent once the bound input view is gone.
        if (questionContent == null) return;
        String question = String.valueOf(questionContent.getText());
        Long connectionQueueNo = null;
        if (details != null && details.getConnectionQueueNo() != null) {
            connectionQueueNo = Long.parseLong(String.valueOf(details.getConnectionQueueNo()));
        }

        // No selected bonus means 0 minutes.
        int bonusMinutes = LocalUser.getSelectedBonusMinutes() != null ? LocalUser.getSelectedBonusMinutes() : 0;

        Integer callbackHours = null;
        if (lastChosenMainOption == 0) { // Sending here selected hours, only if timeslot option is not selected
            // Picker index plus one: index 0 sends 1 hour, and index 47 sends 48 hours.
            callbackHours = lastChosenMainHours + 1;
        }

        // 0 is sent when no user profile or active terminal is known.
        long readyTerminalNo = LocalUser.getUserProfile() != null && LocalUser.getUserProfile().getActiveTerminal() != null ? LocalUser.getUserProfile().getActiveTerminal().getNo() : 0;

        // Built from the adapter whichever main option is chosen.
        List<TimeSlotCommand> listOfTimeslots = new ArrayList<>();
        // Timeslots are read from the bound view holders rather than from the adapter's items, so
        // each command reflects what its row currently holds. A position with no bound holder (a
        // row out of sight) is sent as its item holds it.
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            TimeslotsAdapter.ViewHolder holder = (TimeslotsAdapter.ViewHolder) timeSlotList.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                listOfTimeslots.add(holder.getTimeSlotCommand());
            } else {
                TimeSlot item = mAdapter.getItems().get(i);
                listOfTimeslots.add(new TimeSlotCommand(Input.fromNullable(item.getValidFrom()), Input.fromNullable(item.getValidTo())));
            }
        }

        if (mCallbackViewModel.isEditingMode()) {
            // An edit without a known queue entry is dropped, with no request and no message.
            if (connectionQueueNo == null) return;

            // An empty slot list is sent as null, and callbackHours is null whenever the timeslot
            // option is chosen.
            EditCallbackCommand editCallbackCommand = new EditCallbackCommand(
                    Input.fromNullable(connectionPackageNo == null ? null : Long.parseLong(String.valueOf(connectionPackageNo))),
                    Input.fromNullable(callbackHours), Input.fromNullable(bonusMinutes), Input.fromNullable(question),
                    readyTerminalNo, Input.fromNullable(!listOfTimeslots.isEmpty() ? listOfTimeslots : null)
            );

            mCallbackViewModel.editCallbackRequest(mGqlHelper.getMandatorNo(), connectionQueueNo, editCallbackCommand);
        } else {
            // Falls back to 0 when the call product or its parent group is missing, or when
            // looking it up throws.
            Integer productParentGroup = 0;
            try {
                ProductsItem callProductItem = ExpertExtensions.getCallProduct(expertDetails);
                if (callProductItem != null && callProductItem.getProductTypeParentGroup() != null)
                    productParentGroup = callProductItem.getProductTypeParentGroup();
            } catch (Exception e) {
                e.printStackTrace();
            }

            Long connectionPackageNoParameter = null;
            if (connectionPackageNo != null) {
                connectionPackageNoParameter = Long.parseLong(String.valueOf(connectionPackageNo));
            }
            // A package number of 0 is treated like no package and sent as null.
            if (connectionPackageNoParameter != null && connectionPackageNoParameter == 0) {
                connectionPackageNoParameter = null;
            }

            // A missing expert number is sent as 0; the listing number must be numeric, since
            // Long.parseLong throws NumberFormatException otherwise.
            mCallbackViewModel.createTimeslotsCallback(mGqlHelper.getMandatorNo(), expertDetails.getExpertNo() != null ? expertDetails.getExpertNo() : 0, Long.parseLong(expertDetails.getListingNo()), productParentGroup == null ? 0 : productParentGroup, connectionPackageNoParameter, callbackHours, bonusMinutes, question, readyTerminalNo, listOfTimeslots);
        }
    }

    @Override
    public void enableButton(boolean isEnabled) {
        // Runs on the UI thread through the activity, and does nothing when no activity is
        // attached.
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                if (callBtn != null) {
                    callBtn.setEnabled(isEnabled);
                }
            });
        }
    }

    @Override
    public void showLoadingIndicator(boolean show) {
        // Both the bar and the circular indicator are shown or hidden together.
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                if (show) {
                    ViewExtensions.showViews(loadingIndicator);
                    ViewExtensions.showViews(loadingIndicatorCircled);
                } else {
                    ViewExtensions.hideViews(loadingIndicator);
                    ViewExtensions.hideViews(loadingIndicatorCircled);
                }
            });
        }
    }

    @Override
    public void onFetchCallbackListFailedToLoad(Exception e) {
        e.printStackTrace();
        // Passes the error to Extensions.toCrashlyticsAndLogout; this method changes nothing on
        // screen.
        Extensions.toCrashlyticsAndLogout(e);
    }

    @Override
    public void onCreateFailed(@NotNull Exception e) {
        Extensions.toCrashlyticsAndLogout(e);
        EventTracker.getInstance().track(getString(R.string.gA_Screen_Name_Expert_Call), getString(R.string.gA_Category_OnClick), getString(R.string.gA_Event_Failed), getString(R.string.gA_Label_Expert_Callback_Add));
        // Restores the call button and hides the indicators so that another attempt can be made.
        enableButton(true);
        showLoadingIndicator(false);
    }

    @Override
    public void onDeleteFailed(@NotNull Exception e) {
        // Cleared first so that another delete can be requested after the failure.
        deleteStarted = false;
        Extensions.toCrashlyticsAndLogout(e);
        EventTracker.getInstance().track(getString(R.string.gA_Screen_Name_Expert_Call), getString(R.string.gA_Category_OnClick), getString(R.string.gA_Event_Failed), getString(R.string.gA_Label_Expert_Callback_Delete));
    }

    @Override
    public void onPromotionsFailedToLoad(Exception e) {
        super.onPromotionsFailedToLoad(e);
    }

    /**
     * Promotions are not shown on this screen.
     */
    @Override
    public void onPromotionsLoaded(List<Promotion> promotions) {
    }

    @Override
    protected void updateButton(@NotNull ContentItemForDetails details) {
        // The label depends only on the editing mode: the edit header text while editing, the
        // callback call-to-action otherwise.
        String callBtnTitle = Localization.getString(mCallbackViewModel.isEditingMode() ? R.string.edit_callback_pageHeader : R.string.expert_detail_call_callback_CTA);
        callBtn.setText(callBtnTitle);
    }

    private void updateTitle() {
        if (getDummyDrawer() != null) {
            String title = Localization.getString(mCallbackViewModel.isEditingMode() ? R.string.edit_callback_pageHeader : R.string.callback_request_pageHeader);
            getDummyDrawer().setTitle(title);
        }
    }

    private void updateQuestionInputField(String questionText) {
        // The question field is visible only for Viversum, but its text is set in every case, and
        // insertExpertCall reads it regardless.
        questionLayout.setVisibility(DebugMenu.isViversum() ? View.VISIBLE : View.GONE);
        questionContent.setText(questionText);
    }

    @OnClick(R.id.expertCallbackMainOptionTextBtn)
    void showMainOptionSellector() {

        if (!isAdded() && DebugMenu.isViversum()) {
            return;
        }

        AlertDialog.Builder callbackHourPickerBuilder = new AlertDialog.Builder(requireContext());
        LayoutInflater inflater = getLayoutInflater();
        View callbackHourPickerView = inflater.inflate(R.layout.custom_picker, null);
        String title = getString(R.string.call_callback_header);
        ExpertCallBackViewHelper.setAlertDialogTitle(title, callbackHourPickerView);
        // This only sets the custom_picker layout resource; the later setView call replaces it
        // with the inflated view, so the builder ends up showing callbackHourPickerView.
        setAlertDialogButtonView(callbackHourPickerBuilder, Localization.getString(R.string.dialog_button_ok), Localization.getString(R.string.datepicker_cancel_button_title));
        callbackHourPickerBuilder.setView(callbackHourPickerView);
        NumberPicker callbackHourPicker = callbackHourPickerView.findViewById(R.id.picker_wheel);
        // Two values, 0 for hours and 1 for individual timeslots, labelled from mainOptionArray
        // and opened at the current choice.
        callbackHourPicker.setDisplayedValues(mainOptionArray);
        callbackHourPicker.setMaxValue(1);
        callbackHourPicker.setMinValue(0);
        callbackHourPicker.setValue(lastChosenMainOption);
        callbackHourPicker.setWrapSelectorWheel(false);
        callbackHourPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
        });
        callbackHourPickerBuilder.setPositiveButton(getString(R.string.input_view_button_title_done), (dialog, which) -> {
            Logger.d(TAG, "onPositiveButtonClick: " + callbackHourPicker.getValue());
            lastChosenMainOption = callbackHourPicker.getValue();
            if (expertCallbackMainHoursText != null) {
                expertCallbackMainOptionText.setText(String.valueOf(mainOptionArray[callbackHourPicker.getValue()]));
            }
            // Option 1 reveals the slot list, adding a first slot if it is empty, and option 0
            // shows the hours row again; slots already in the adapter are kept either way.
            if (callbackHourPicker.getValue() == 1) {
                showIndividualTimeslots(true);
            } else {
                showIndividualTimeslots(false);
            }

        });
        callbackHourPickerBuilder.setNegativeButton(getString(R.string.input_view_button_title_cancel), (dialog, which) -> {
            Logger.d(TAG, "onNegativeButtonClick");
        });

        final AlertDialog dialog = callbackHourPickerBuilder.create();

        dialog.show();
        ExpertCallBackViewHelper.paintAlertButtons(dialog, requireContext());
    }

    /**
     * Switches between the slot list and the hours row and keeps lastChosenMainOption in step, so
     * callers need not set it themselves.
     */
    private void showIndividualTimeslots(boolean show) {
        if (expertCallbackAdditionalInclude != null) {
            expertCallbackAdditionalInclude.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (expertCallbackMainHoursLayout != null) {
            expertCallbackMainHoursLayout.setVisibility(show ? View.GONE : View.VISIBLE);
        }
        if (expertCallbackMainOptionText != null) {
            expertCallbackMainOptionText.setText(show ? R.string.call_callback_option2 : R.string.call_callback_option1);
        }
        lastChosenMainOption = show ? 1 : 0; // save picker selection for consistency
        // default only one individual slot
        if (show && mAdapter.getItemCount() == 0) {
            // addNewTimeslot also refreshes the tint and clickability of the add control.
            addNewTimeslot();
        }
    }

    private int getMainMainHoursMax() {
        // 48 hours normally and 8 for Viversum; this bounds both mainHoursArray and the hours
        // picker.
        int maxHoursInTimePicker = 48;
        if (DebugMenu.isViversum()) {
            maxHoursInTimePicker = 8;
        }
        return maxHoursInTimePicker;
    }

    @OnClick(R.id.expertCallbackMainHoursTextBtn)
    void showMainHoursSellector() {
        if (!isAdded()) {
            return;
        }
        AlertDialog.Builder callbackHourPickerBuilder = new AlertDialog.Builder(requireContext());
        LayoutInflater inflater = getLayoutInflater();
        View callbackHourPickerView = inflater.inflate(R.layout.custom_picker, null);
        String title = getString(R.string.call_callback_selector_title);
        ExpertCallBackViewHelper.setAlertDialogTitle(title, callbackHourPickerView);
        callbackHourPickerBuilder.setView(callbackHourPickerView);
        NumberPicker callbackHourPicker = callbackHourPickerView.findViewById(R.id.picker_wheel);
        if (callbackHourPicker == null) {
            return;
        }
        callbackHourPicker.setDisplayedValues(mainHoursArray);
        // The highest index is max-1, that is 47 or 7; the fallback of 8 applies only when the
        // maximum is 1 or less.
        callbackHourPicker.setMaxValue(getMainMainHoursMax() - 1 <= 0 ? 8 : getMainMainHoursMax() - 1);
        callbackHourPicker.setMinValue(0);
        if (mainHoursArray.length > 0) {
            // Opens at the last chosen index, except that a stored 0 counts as unset and opens at
            // index max-1, so after choosing index 0 the picker reopens at the top.
            callbackHourPicker.setValue(lastChosenMainHours <= 0 ? getMainMainHoursMax() - 1 > 0 ? getMainMainHoursMax() - 1 : 8 : lastChosenMainHours);
        }
        callbackHourPicker.setWrapSelectorWheel(false);
        callbackHourPickerBuilder.setPositiveButton(getString(R.string.input_view_button_title_done), (dialog, which) -> {
            if (!isAdded()) {
                return;
            }
            Logger.d(TAG, "onPositiveButtonClick: " + callbackHourPicker.getValue() + "1hours, index is: " + callbackHourPicker.getValue());
            // Stores the index; insertExpertCall adds one to get the hours.
            lastChosenMainHours = callbackHourPicker.getValue();
            if (expertCallbackMainHoursText != null) {
                expertCallbackMainHoursText.setText(String.valueOf(mainHoursArray[callbackHourPicker.getValue()]));
            }
        });
        final AlertDialog dialog = callbackHourPickerBuilder.create();
        dialog.show();
        ExpertCallBackViewHelper.paintAlertButtons(dialog, requireContext());
    }

    private void setAlertDialogButtonView(AlertDialog.Builder callbackHourPickerBuilder, String positiveButtonString, String negativeButtonString) {
        // Only sets the picker layout resource on the builder; the dialog's buttons are added by
        // the caller.
        callbackHourPickerBuilder.setView(R.layout.custom_picker);
    }

    @Override
    public void showFetchedTimeslots(ConnectionQueueResponse originalModel) {

        // The editing mode is passed to the adapter even when there is no response.
        mAdapter.setEditMode(mCallbackViewModel.isEditingMode());

        if (originalModel == null) {
            return;
        }
        Logger.d(TAG, "showFetchedTimeslots: Timeslots are: " + originalModel.getData());
        if (expertDetails == null || expertDetails.getListingNo() == null) {
            return;
        }
        // Reads the queue entry from the view model's stored last response, not from originalModel
        // directly.
        CallbackDetails details = mCallbackViewModel.getQueueFromLastResponse(expertDetails.getListingNo(), mCallbackViewModel.getMLastGetTimeslotsResponse());

        String messageForExpert = null;
        if (details != null) {
            // Adapter rows are replaced only when the response has at least one queue entry and
            // this entry has timeslots; otherwise the earlier rows stay.
            if (originalModel.getData() != null && originalModel.getData().getConnectionQueue().size() > 0) {
                mAdapter.originalModel = originalModel;
                if (details.getTimeSlots() != null) {
                    // do not show timeslots with date earlier than today
                    List<TimeSlot> lessTimeslots = mCallbackViewModel.filterTimeslotsWithDateNotEarlierThanToday(details.getTimeSlots());
                    mAdapter.updateTimeslotsListItems(lessTimeslots);
                    handleIfTimeslotsExisting();
                }

            }
            messageForExpert = details.getMessageForExpert();
        }

        // Update the UI
        updateActionBar();
        updateButton(new ContentItemForDetails());
        updateTitle();
        updateQuestionInputField(messageForExpert);
        updateHours(details);
    }

    private void updateHours(CallbackDetails details) {
        if (details == null) {
            return;
        }
        // validTo is read through its string form and compared with System.currentTimeMillis().
        long validTo = Long.parseLong(String.valueOf(details.getValidTo()));
        CallbackDateHelper helper = new CallbackDateHelper();
        // The hour count is stored as the picker index and the label adds one: a result of 5 is
        // stored as index 5 and formatted with 6, matching the +1 in insertExpertCall.
        lastChosenMainHours = helper.getHowManyHoursFromTodayToSpecificDate(validTo, System.currentTimeMillis());
        String hours = String.format(Localization.getString(R.string.call_timeslot_label_hours), lastChosenMainHours + 1);
        if (expertCallbackMainHoursText != null) {
            expertCallbackMainHoursText.setText(hours);
        }
    }
    // Enabling picker for timeslots if there were timeslots under the operator's account
    private void handleIfTimeslotsExisting() {
        // After showIndividualTimeslots, the label is taken from mainOptionArray, replacing the
        // resource text that showIndividualTimeslots set.
        if (mAdapter.getItemCount() > 0) {
            showIndividualTimeslots(true);
            expertCallbackMainOptionText.setText(String.valueOf(mainOptionArray[1]));
            lastChosenMainOption = 1;
        } else {
            showIndividualTimeslots(false);
            expertCallbackMainOptionText.setText(String.valueOf(mainOptionArray[0]));
            lastChosenMainOption = 0;
        }
    }

    @OnClick(R.id.expertCallbackOptionAddBtn)
    void addNewTimeslot() {
        Logger.d(TAG, "addNewTimeslot btn was pressed");
        // 15 slots is the cap, the same limit checkIfMaxCountOfTimeslotsReached uses to grey out
        // the add control.
        if (mAdapter.getItemCount() >= 15) {
            return;
        }

        Calendar calendar = Calendar.getInstance();

        calendar.setTime(new Date(System.currentTimeMillis()));
        // Only the minutes are zeroed; seconds and milliseconds keep their current values.
        calendar.set(Calendar.MINUTE, 0);
        // start of the timeslot: the current full hour
        long timeslotStart = calendar.getTimeInMillis();
        // set an hour later
        calendar.set(Calendar.HOUR, calendar.get(Calendar.HOUR) + 1);
        calendar.set(Calendar.MINUTE, 0);
        // Calendar.HOUR is the 12-hour field, but the lenient calendar rolls an overflow into the
        // next half-day or day, so the end is always one hour after the start: at 14:37:21 the
        // slot runs from 14:00:21 to 15:00:21.
        long timeslotEnd = calendar.getTimeInMillis();
        TimeSlot data = new TimeSlot(timeslotStart, timeslotEnd);
        // Appends to a copy so the adapter receives a fresh list.
        List newList = new ArrayList<>(mAdapter.getItems());
        newList.add(data);
        mAdapter.updateTimeslotsListItems(newList);
        checkIfMaxCountOfTimeslotsReached();
    }

    private void checkIfMaxCountOfTimeslotsReached() {
        if (getLifecycleActivity() == null) {
            return;
        }
        // Below 15 slots the add control is tinted primary and its layout is clickable; at 15 or
        // more it is tinted shade2 and its layout stops taking clicks.
        boolean isEnabled = mAdapter.getItemCount() < 15;
        int tintColor = isEnabled ? R.color.primary : R.color.shade2;
        ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), tintColor));
        // The add icon is looked up in the activity's view hierarchy, not bound, so it is found
        // only while the fragment's view is attached.
        ImageView addBtn = requireActivity().findViewById(R.id.expertCallbackOptionAddBtn);
        if (addBtn != null) {
            ImageViewCompat.setImageTintList(addBtn, colorStateList);
        }
        if (expertCallbackOptionAddText != null) {
            expertCallbackOptionAddText.setTextColor(getResources().getColor(tintColor));
        }
        if (expertCallbackOptionAddLayout != null) {
            expertCallbackOptionAddLayout.setClickable(isEnabled);
        }
    }

    @Override
    public void onErrorGeneral(Throwable throwable) {
        // Only logs; no message is shown to the user.
        Logger.d(TAG, "onErrorGeneral: Timeslots ERROR: " + throwable.getMessage());
    }

    @Override
    public void showTimeslotsCreatedOrEdited(CreateCallbackResponse createdResponse, CreateCallbackResponse editedResponse) {
        // The position shown when the response carries none.
        int timeslotsPosition = 1;

        enableButton(true);
        showLoadingIndicator(false);

        // Closes an earlier confirmation before a new one may replace it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        if (createdResponse != null) {
            Logger.d(TAG, "showTimeslotsCreatedOrEdited, createdResponse is: " + createdResponse);
            EventTracker.getInstance().track(getString(R.string.gA_Screen_Name_Expert_Call), getString(R.string.gA_Category_OnClick), getString(R.string.gA_Event_Success), getString(R.string.gA_Label_Expert_Callback_Add));

            // Success, including the purchase, is tracked before the response's errors are
            // checked.
            trackSuccessfullPurchase();

            if (isAdded()) {
                // A create response with errors returns before any confirmation is shown.
                if (createdResponse.getErrors() != null && createdResponse.getErrors().size() > 0) {
                    return;
                }
                if (createdResponse.getData() != null && createdResponse.getData().getCreateCallbackRequest() != null && createdResponse.getData().getCreateCallbackRequest().getPositionInQueue() != null) {
                    timeslotsPosition = createdResponse.getData().getCreateCallbackRequest().getPositionInQueue();
                }
                if (expertDetails != null) {
                    // The fragment's onBackPressed is passed as the dialog's action.
                    dialog = DialogFactory.createInsertCallbackDialog(expertDetails.getDisplayName(), timeslotsPosition, this::onBackPressed);
                }
            }
        }
        if (editedResponse != null) {
            Logger.d(TAG, "showTimeslotsCreatedOrEdited, editedResponse is: " + editedResponse);
            if (isAdded()) {
                // An edit answer is read through the same getCreateCallbackRequest path as a
                // create answer, and its errors are not checked here.
                if (editedResponse.getData() != null && editedResponse.getData().getCreateCallbackRequest() != null && editedResponse.getData().getCreateCallbackRequest().getPositionInQueue() != null) {
                    timeslotsPosition = editedResponse.getData().getCreateCallbackRequest().getPositionInQueue();
                }
                if (expertDetails != null) {
                    dialog = DialogFactory.createInsertCallbackDialog(expertDetails.getDisplayName(), timeslotsPosition, this::onBackPressed);
                }
            }
        }

        if (dialog != null) {
            // Not cancelable, so the user has to use the dialog's own action.
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Override
    public void showTimeslotsDeleted(@NotNull DeleteCallbackResponse deleteResponse) {
        // Cleared before any check so that a later delete can be requested whatever the answer.
        deleteStarted = false;
        boolean deletedSuccessfully;
        // A missing result, or false below, ends here with no dialog.
        if (deleteResponse.getData() == null || deleteResponse.getData().getDeleteCallbackRequest() == null)
            return;
        deletedSuccessfully = deleteResponse.getData().getDeleteCallbackRequest();
        Logger.d(TAG, "showTimeslotsDeleted, deletedSuccessfully is: " + deletedSuccessfully);
        if (!deletedSuccessfully) {
            return;
        }
        CustomDialog dialog = DialogFactory.createDeleteCallbackDialog(this::onBackPressed);

        // Tracked even when the fragment is detached; the reload and the dialog below happen only
        // while it is attached.
        EventTracker.getInstance().track(getString(R.string.gA_Screen_Name_Expert_Call), getString(R.string.gA_Category_OnClick), getString(R.string.gA_Event_Success), getString(R.string.gA_Label_Expert_Callback_Delete));

        if (!isAdded()) { //Fragment not used
            return;
        }
        // Reloading refreshes the adapter and labels through showFetchedTimeslots, and the queue
        // position is shown as 0 again.
        fetchTimeslots(); // reload the timeslots
        setQueueAmount(0);
        dialog.show();
    }

    public boolean isCallbackInEditMode() {
        // Returns false before injection has run.
        if (mCallbackViewModel == null) {
            return false;
        }
        return mCallbackViewModel.isEditingMode();
    }

    private void onDeleteCallbackIconClicked() {
        if (deleteStarted) {
            return; // against clicks hammer
        }
        Long connectionQueueNo = null;
        if (expertDetails == null || expertDetails.getListingNo() == null) {
            return;
        }
        CallbackDetails details = mCallbackViewModel.getQueueFromLastResponse(expertDetails.getListingNo(), mCallbackViewModel.getMLastGetTimeslotsResponse());
        if (details == null) {
            return;
        }
        // The flag is set only when a request is actually sent, so an entry without a queue number
        // never blocks later attempts.
        if (details.getConnectionQueueNo() != null) {
            connectionQueueNo = Long.parseLong(String.valueOf(details.getConnectionQueueNo()));
            deleteStarted = true;
            mCallbackViewModel.deleteCallbackRequest(mGqlHelper.getMandatorNo(), connectionQueueNo);
        }
    }

    @Override
    public void changedPhoneNumber(String number, Boolean product) {
        // The number is shown only while the fragment is attached.
        if (isAdded()) {
            phoneNumberTv.setText(number);
        }
    }

    private void subscribeBus() {
        // Events are handled on the main thread; an error is logged and, as with any RxJava
        // subscription, ends the subscription until the next onResume subscribes again.
        mRxBusDisposable = mEventBus.toObserverable().observeOn(AndroidSchedulers.mainThread()).subscribe(tObj -> handlerBus(tObj), e -> Logger.e(TAG, "ERROR: subscribeBus() in ExpertCallbackFragment. Throwable message: " + e.getMessage()));
    }

    private void autoUnsubBus() {
        // Guarded so that a pause without a live subscription does nothing.
        if (mRxBusDisposable != null && !mRxBusDisposable.isDisposed()) {
            mRxBusDisposable.dispose();
        }
    }

    private void handlerBus(Object tObj) {
        if (tObj instanceof BusEvents) {
            // Only the delete event is acted on; every other bus event is ignored.
            if (BusEvents.CALLBACK_DELETE.equals(tObj)) {
                onDeleteCallbackIconClicked();
            }
        }
    }
}
