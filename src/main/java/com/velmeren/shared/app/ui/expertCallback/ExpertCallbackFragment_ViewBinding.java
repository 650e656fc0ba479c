/*
 * Connects an ExpertCallbackFragment to the views of its inflated layout. The constructor looks up
 * each required view by id, stores it in the fragment's fields and attaches click listeners that
 * forward to fragment methods. unbind later clears those fields and listeners. The superclass
 * binding runs first in the constructor and last in unbind, so base-class views are bound before
 * and released after this class's own. A binding can be unbound only once.
 */
package com.velmeren.shared.app.ui.expertCallback;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmeren.shared.app.ui.baseFragments.BaseExpertCallFragment_ViewBinding;
import com.thecircle.R;

import common.android.utils.ui.NewTextInputLayout;

public class ExpertCallbackFragment_ViewBinding extends BaseExpertCallFragment_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null and relies on that to reject a second call.
   */
  private ExpertCallbackFragment target;

  /**
   * The four views that received click listeners are kept in these fields, so unbind can still
   * detach the listeners after the fragment's fields are cleared.
   */
  private View callBtnView;

  private View expertCallbackMainOptionLayoutView;

  private View expertCallbackOptionAddLayoutView;

  private View expertCallbackMainHoursLayoutView;

  public ExpertCallbackFragment_ViewBinding(final ExpertCallbackFragment target, View source) {
    // Binds the base fragment's views before any of this class's lookups run.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing from source or the view
    // has another type. A layout change that drops or retypes one of these views therefore fails
    // here at bind time rather than later.
    target.phoneNumberTv = Utils.findRequiredViewAsType(source, R.id.expert_call_customer_phone_number, "field 'phoneNumberTv'", TextView.class);
    target.queueAmount = Utils.findRequiredViewAsType(source, R.id.expert_call_queue_amount, "field 'queueAmount'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.expert_call_description, "field 'description'", TextView.class);
    target.questionContent = Utils.findRequiredViewAsType(source, R.id.viv_expert_callback_request_question, "field 'questionContent'", AppCompatEditText.class);
    target.questionLayout = Utils.findRequiredViewAsType(source, R.id.viv_expert_callback_request_question_lyt, "field 'questionLayout'", NewTextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.call_button_call, "field 'callBtn' and method 'onCallExpertClicked'");
    target.callBtn = Utils.castView(view, R.id.call_button_call, "field 'callBtn'", Button.class);
    callBtnView = view;
    // The debouncing listener drops clicks that follow too closely after an accepted one, so a
    // quick double tap triggers onCallExpertClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallExpertClicked();
      }
    });
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.experts_call_back_loading_indicator, "field 'loadingIndicator'", ProgressBar.class);
    target.loadingIndicatorCircled = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'loadingIndicatorCircled'", ProgressBar.class);
    target.expertCallbackMainOptionTitle = Utils.findRequiredViewAsType(source, R.id.expertCallbackMainOptionTitle, "field 'expertCallbackMainOptionTitle'", TextView.class);
    target.expertCallbackMainOptionText = Utils.findRequiredViewAsType(source, R.id.expertCallbackMainOptionText, "field 'expertCallbackMainOptionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.expertCallbackMainOptionLayout, "field 'expertCallbackMainOptionLayout' and method 'showMainOptionSellector'");
    target.expertCallbackMainOptionLayout = Utils.castView(view, R.id.expertCallbackMainOptionLayout, "field 'expertCallbackMainOptionLayout'", ConstraintLayout.class);
    expertCallbackMainOptionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMainOptionSellector();
      }
    });
    view = Utils.findRequiredView(source, R.id.expertCallbackOptionAddLayout, "field 'expertCallbackOptionAddLayout' and method 'addNewTimeslot'");
    target.expertCallbackOptionAddLayout = Utils.castView(view, R.id.expertCallbackOptionAddLayout, "field 'expertCallbackOptionAddLayout'", ConstraintLayout.class);
    expertCallbackOptionAddLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewTimeslot();
      }
    });
    target.expertCallbackMainHoursTitle = Utils.findRequiredViewAsType(source, R.id.expertCallbackMainHoursTitle, "field 'expertCallbackMainHoursTitle'", TextView.class);
    target.expertCallbackMainHoursText = Utils.findRequiredViewAsType(source, R.id.expertCallbackMainHoursText, "field 'expertCallbackMainHoursText'", TextView.class);
    target.expertCallbackOptionAddText = Utils.findRequiredViewAsType(source, R.id.expertCallbackOptionAddText, "field 'expertCallbackOptionAddText'", TextView.class);
    target.timeSlotList = Utils.findRequiredViewAsType(source, R.id.expertCallbackOptionTimeSlotList, "field 'timeSlotList'", RecyclerView.class);
    // These two include views are bound as plain View without a cast, so any view type under those
    // ids is accepted.
    target.expertCallbackAdditionalInclude = Utils.findRequiredView(source, R.id.expertCallbackAdditionalInclude, "field 'expertCallbackAdditionalInclude'");
    target.expertCallbackMainInclude = Utils.findRequiredView(source, R.id.expertCallbackMainInclude, "field 'expertCallbackMainInclude'");
    view = Utils.findRequiredView(source, R.id.expertCallbackMainHoursLayout, "field 'expertCallbackMainHoursLayout' and method 'showMainHoursSellector'");
    // Unlike the other clickable layouts, this view is assigned without a cast, so the fragment's
    // field is typed as View or a supertype of it.
    target.expertCallbackMainHoursLayout = view;
    expertCallbackMainHoursLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMainHoursSellector();
      }
    });
  }

  @Override
  public void unbind() {
    ExpertCallbackFragment target = this.target;
    // A second unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even if a later step fails, the binding already
    // counts as released.
    this.target = null;

    target.phoneNumberTv = null;
    target.queueAmount = null;
    target.description = null;
    target.questionContent = null;
    target.questionLayout = null;
    target.callBtn = null;
    target.loadingIndicator = null;
    target.loadingIndicatorCircled = null;
    target.expertCallbackMainOptionTitle = null;
    target.expertCallbackMainOptionText = null;
    target.expertCallbackMainOptionLayout = null;
    target.expertCallbackOptionAddLayout = null;
    target.expertCallbackMainHoursTitle = null;
    target.expertCallbackMainHoursText = null;
    target.expertCallbackOptionAddText = null;
    target.timeSlotList = null;
    target.expertCallbackAdditionalInclude = null;
    target.expertCallbackMainInclude = null;
    target.expertCallbackMainHoursLayout = null;

    // The anonymous listeners capture the fragment, so detaching them stops the views from keeping
    // the fragment reachable.
    callBtnView.setOnClickListener(null);
    callBtnView = null;
    expertCallbackMainOptionLayoutView.setOnClickListener(null);
    expertCallbackMainOptionLayoutView = null;
    expertCallbackOptionAddLayoutView.setOnClickListener(null);
    expertCallbackOptionAddLayoutView = null;
    expertCallbackMainHoursLayoutView.setOnClickListener(null);
    expertCallbackMainHoursLayoutView = null;

    // The superclass unbinds last, releasing the base-class views after this class's own.
    super.unbind();
  }
}
