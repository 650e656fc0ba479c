/*
 * Holds typed references to the views of a picker layout: a title, a CustomNumberPickerView wheel,
 * and a row with negative and positive buttons. Only bind is offered, so the caller inflates the
 * layout itself and passes its root in. bind looks up the five children once, then either returns
 * a binding with every field set or throws, naming the first absent id.
 */
package de.belrozo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.velmeren.shared.app.base.CustomNumberPickerView;
import com.thecircle.R;

/** A view binding for {@link android.view.View}s inside a layout file. */
public final class CustomPickerBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayoutCompat. It is what getRoot() returns.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat buttonLayout;

    @NonNull
    public final AppCompatButton buttonNegative;

    @NonNull
    public final AppCompatButton buttonPositive;

    @NonNull
    public final AppCompatTextView pickerTitle;

    @NonNull
    public final CustomNumberPickerView pickerWheel;

    private CustomPickerBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat buttonLayout, @NonNull AppCompatButton buttonNegative,
            @NonNull AppCompatButton buttonPositive, @NonNull AppCompatTextView pickerTitle,
            @NonNull CustomNumberPickerView pickerWheel) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.buttonNegative = buttonNegative;
        this.buttonPositive = buttonPositive;
        this.pickerTitle = pickerTitle;
        this.pickerWheel = pickerWheel;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * rootView must be a LinearLayoutCompat containing all five ids. findViewById matches rootView
     * itself and any deeper descendant, so the ids need not belong to direct children.
     */
    @NonNull
    public static CustomPickerBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.buttonLayout;
            LinearLayoutCompat buttonLayout = rootView.findViewById(id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.buttonNegative;
            AppCompatButton buttonNegative = rootView.findViewById(id);
            if (buttonNegative == null) {
                break missingId;
            }

            id = R.id.buttonPositive;
            AppCompatButton buttonPositive = rootView.findViewById(id);
            if (buttonPositive == null) {
                break missingId;
            }

            id = R.id.picker_title;
            AppCompatTextView pickerTitle = rootView.findViewById(id);
            if (pickerTitle == null) {
                break missingId;
            }

            id = R.id.picker_wheel;
            CustomNumberPickerView pickerWheel = rootView.findViewById(id);
            if (pickerWheel == null) {
                break missingId;
            }

            // The cast runs only after every lookup succeeds. A missing child is therefore
            // reported before a wrong root type could raise ClassCastException.
            return new CustomPickerBinding((LinearLayoutCompat) rootView, buttonLayout,
                    buttonNegative, buttonPositive, pickerTitle, pickerWheel);
        }
        // getResourceName maps the int id back to its full package:id/name string for the message.
        // The exception type is NullPointerException even though no null reference is dereferenced
        // here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
