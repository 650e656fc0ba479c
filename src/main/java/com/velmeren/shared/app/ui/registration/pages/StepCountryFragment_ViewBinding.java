/*
 * Binds StepCountryFragment's view fields to views in the given root by id, after the base binding
 * has run. Taps on the next button are routed to onNext through a debouncing listener. Each lookup
 * is required, so a layout missing one of these ids fails at bind time with a message naming the
 * field. unbind clears every field and the click listener, then unbinds the base.
 */
package com.velmeren.shared.app.ui.registration.pages;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.thecircle.R;

public class StepCountryFragment_ViewBinding extends BaseStepFragment_ViewBinding {
    /**
     * Held until unbind. A null value marks the bindings as already cleared.
     */
    private StepCountryFragment target;

    /**
     * Kept so unbind can detach the click listener after target.nextButton has been nulled.
     */
    private View nextButtonView;

    public StepCountryFragment_ViewBinding(StepCountryFragment target, View source) {
        super(target, source);

        this.target = target;

        target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.step_country_picker, "field 'countryCodePicker'", CountryCodePicker.class);
        target.contactCountry = Utils.findRequiredViewAsType(source, R.id.step_country_field, "field 'contactCountry'", EditText.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.step_country_name_lyt, "field 'layout'", TextInputLayout.class);
        target.landTitle = Utils.findRequiredViewAsType(source, R.id.step_country_land_text, "field 'landTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'onNext'");
        target.nextButton = Utils.castView(view, R.id.nextButton, "field 'nextButton'", Button.class);
        nextButtonView = view;
        // The debouncing listener drops rapid repeated taps, so a double tap does not send two
        // Next events.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNext();
            }
        });
        // The list fields hold the same field and layout views that are bound singly above.
        target.editTextViews = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.step_country_field, "field 'editTextViews'", EditText.class));
        target.layoutViews = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.step_country_name_lyt, "field 'layoutViews'", TextInputLayout.class));
    }

    @Override
    public void unbind() {
        StepCountryFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.countryCodePicker = null;
        target.contactCountry = null;
        target.layout = null;
        target.landTitle = null;
        target.nextButton = null;
        target.editTextViews = null;
        target.layoutViews = null;

        nextButtonView.setOnClickListener(null);
        nextButtonView = null;

        super.unbind();
    }
}
