/*
 * Abstract expert-call fragment that exposes a bound call button to subclasses. Right after the
 * parent's onCreate, it asks the host's ApplicationComponent to inject its fields.
 */
package com.velmeren.shared.app.ui.baseFragments;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;

import com.velmeren.shared.app.base.GeneralBaseExpertCallFragment;
import com.velmeren.shared.app.di.components.ApplicationComponent;
import com.thecircle.R;

public abstract class BaseExpertCallFragment extends GeneralBaseExpertCallFragment {

	@BindView(R.id.call_button_call)
	protected Button callButton;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getComponent(ApplicationComponent.class).inject(this);
	}
}
