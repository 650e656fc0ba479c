/*
 * Binds the fragment's views from its inflated layout and wires four clickable views to the
 * fragment's handlers, then undoes all of it in unbind. The constructor looks up each view by id,
 * casts it to the field's type and keeps every clicked view so unbind can detach its listener.
 * Each listener is a debouncing wrapper, so a quick double tap reaches the handler once.
 */
package com.velmeren.shared.app.ui.expertListFilter;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.thecircle.R;

public class ExpertListFilterFragment_ViewBinding implements Unbinder {
  private ExpertListFilterFragment target;

  /**
   * Clicked views are held apart from the target's fields because unbind nulls those fields first
   * and still needs these views to remove their listeners.
   */
  private View resetFilterLabelClick;

  private View doneFilterLabelClick;

  private View changeDismissLabelClick;

  private View changeApplyLabelClick;

  @UiThread
  public ExpertListFilterFragment_ViewBinding(final ExpertListFilterFragment target, View source) {
    this.target = target;

    // Required lookups throw, naming the quoted field and method, when the id is missing from the
    // layout or the view has a different type.
    target.filterList = Utils.findRequiredViewAsType(source, R.id.experts_filter_list_rv, "field 'filterList'", RecyclerView.class);
    View view;
    // One lookup serves both the field and its click handler; the view is cast for the field and
    // kept raw for the listener.
    view = Utils.findRequiredView(source, R.id.experts_filter_reset_filter_label, "field 'resetFilterLabel' and method 'resetAllFilter'");
    target.resetFilterLabel = Utils.castView(view, R.id.experts_filter_reset_filter_label, "field 'resetFilterLabel'", Button.class);
    resetFilterLabelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetAllFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.experts_filter_apply_label, "field 'doneFilterLabel' and method 'applyFilter'");
    target.doneFilterLabel = Utils.castView(view, R.id.experts_filter_apply_label, "field 'doneFilterLabel'", TextView.class);
    doneFilterLabelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyFilter();
      }
    });
    target.resetFilterView = Utils.findRequiredViewAsType(source, R.id.footer, "field 'resetFilterView'", RelativeLayout.class);
    // The loading indicator is optional: a layout without that id leaves the field null instead of
    // throwing.
    target.loadingIndicator = Utils.findOptionalViewAsType(source, R.id.filter_loading_indicator, "field 'loadingIndicator'", ProgressBar.class);
    target.filterSelectionHeaderView = Utils.findRequiredView(source, R.id.filter_selection_header, "field 'filterSelectionHeaderView'");
    view = Utils.findRequiredView(source, R.id.filter_selction_dismiss_label, "field 'changeDismissLabel' and method 'onCancelClicked'");
    target.changeDismissLabel = Utils.castView(view, R.id.filter_selction_dismiss_label, "field 'changeDismissLabel'", TextView.class);
    changeDismissLabelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_selction_done_label, "field 'changeApplyLabel' and method 'onApplyClicked'");
    target.changeApplyLabel = Utils.castView(view, R.id.filter_selction_done_label, "field 'changeApplyLabel'", TextView.class);
    changeApplyLabelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertListFilterFragment target = this.target;
    // A second unbind fails at once, because the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the fragment holds no views after its view is gone.
    target.filterList = null;
    target.resetFilterLabel = null;
    target.doneFilterLabel = null;
    target.resetFilterView = null;
    target.loadingIndicator = null;
    target.filterSelectionHeaderView = null;
    target.changeDismissLabel = null;
    target.changeApplyLabel = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // anonymous click handlers.
    resetFilterLabelClick.setOnClickListener(null);
    resetFilterLabelClick = null;
    doneFilterLabelClick.setOnClickListener(null);
    doneFilterLabelClick = null;
    changeDismissLabelClick.setOnClickListener(null);
    changeDismissLabelClick = null;
    changeApplyLabelClick.setOnClickListener(null);
    changeApplyLabelClick = null;
  }
}
