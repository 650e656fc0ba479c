/*
 * Assigns the fragment's single ViewPager field from its layout and clears it on unbind. A missing
 * or wrongly typed view fails at bind time, and a second unbind throws IllegalStateException.
 */
package com.velmeren.shared.app.ui.expertDetails;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thecircle.R;

public class ExpertDetailsPagerFragment_ViewBinding implements Unbinder {
  private ExpertDetailsPagerFragment target;

  public ExpertDetailsPagerFragment_ViewBinding(ExpertDetailsPagerFragment target, View source) {
    this.target = target;

    target.mContentViewPager = Utils.findRequiredViewAsType(source, R.id.expert_details_viewpager, "field 'mContentViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ExpertDetailsPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this is null, setUpViewPager skips attaching the adapter.
    target.mContentViewPager = null;
  }
}
