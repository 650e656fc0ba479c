/*
 * Abstract fragment for screens about one expert. It reads an Expert and ExpertDetails from a
 * bundle, which is either the fragment arguments or one passed later to setExpertBundle. It titles
 * the screen with the expert's name and reports shouldLockMenu as true.
 */
package com.velmeren.shared.app.ui.baseFragments;

import android.os.Bundle;

import com.velmeren.shared.app.model.expert.Expert;
import com.velmeren.shared.app.model.expert.ExpertDetails;

public abstract class UpdateableExpertFragment extends BaseFragment {

	private Expert expert;

	private ExpertDetails expertDetails;

	public UpdateableExpertFragment() {
	}

	@Override
	public boolean shouldLockMenu() {
		return true;
	}

	public void setExpertBundle(Bundle expertBundle) {
		// Overwrites both fields, so a key missing from this bundle clears the value set from the
		// arguments.
		expert = expertBundle.getParcelable(Expert.TAG);
		expertDetails = expertBundle.getParcelable(ExpertDetails.TAG);
	}

	@Override
	public final void setArguments(final Bundle args) {
		super.setArguments(args);
		// args must be non-null here. Either key may be absent, which leaves that field null.
		expert = args.getParcelable(Expert.TAG);
		expertDetails = args.getParcelable(ExpertDetails.TAG);
	}

	protected ExpertDetails getExpertDetails() {
		// Returns an empty ExpertDetails instead of null when none was supplied. That object is
		// not stored, so each call builds a new one.
		return expertDetails == null ? new ExpertDetails() : expertDetails;
	}

	public Expert getExpert() {
		return expert != null ? expert : expertFromExpertDetail();
	}

	private Expert expertFromExpertDetail() {
		return expert;
	}

	public abstract void updateUI();

	@Override
	public final String getTitle() {
		// Requires an expert set through the arguments or setExpertBundle before the title is
		// read.
		return getExpert().getExpertName();
	}

	@Override
	public abstract void localize();
}
