/*
 * Holds typed references to the views of the row_calls_rating_zodiac layout: a LinearLayoutCompat
 * root with call-count, rating and zodiac-sign icon and text pairs plus their container layouts.
 * Callers either go through inflate, which hands the new row root to bind, or pass an already
 * inflated root straight to bind. bind looks each child up once and builds the binding, or throws
 * naming the first child it could not find. Afterwards callers read the public final fields
 * without further lookups or null checks.
 */
package de.belrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.thecircle.R;

/**
 * Every field is final and set once in the private constructor, so a binding keeps the views that
 * were found when bind ran.
 */
public final class RowCallsRatingZodiacBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as mainRootView, because bind casts the root for
     * both.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView callCountIcon;

    @NonNull
    public final AppCompatTextView callCountNumberTextView;

    @NonNull
    public final AppCompatTextView callCountTitleTextView;

    /**
     * Not looked up by id: bind casts the root view itself into this field, so it aliases
     * rootView.
     */
    @NonNull
    public final LinearLayoutCompat mainRootView;

    @NonNull
    public final LinearLayoutCompat mainView;

    @NonNull
    public final AppCompatImageView ratingIcon;

    @NonNull
    public final AppCompatTextView ratingNumberTextView;

    @NonNull
    public final AppCompatTextView ratingTitleTextView;

    @NonNull
    public final LinearLayoutCompat ratingsView;

    @NonNull
    public final AppCompatImageView zodiacSignIcon;

    @NonNull
    public final AppCompatTextView zodiacSignTextView;

    @NonNull
    public final AppCompatTextView zodiacTitleTextView;

    /**
     * Private so that instances come only from bind, which has already checked that none of these
     * arguments is null.
     */
    private RowCallsRatingZodiacBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView callCountIcon,
            @NonNull AppCompatTextView callCountNumberTextView,
            @NonNull AppCompatTextView callCountTitleTextView,
            @NonNull LinearLayoutCompat mainRootView, @NonNull LinearLayoutCompat mainView,
            @NonNull AppCompatImageView ratingIcon,
            @NonNull AppCompatTextView ratingNumberTextView,
            @NonNull AppCompatTextView ratingTitleTextView,
            @NonNull LinearLayoutCompat ratingsView, @NonNull AppCompatImageView zodiacSignIcon,
            @NonNull AppCompatTextView zodiacSignTextView,
            @NonNull AppCompatTextView zodiacTitleTextView) {
        this.rootView = rootView;
        this.callCountIcon = callCountIcon;
        this.callCountNumberTextView = callCountNumberTextView;
        this.callCountTitleTextView = callCountTitleTextView;
        this.mainRootView = mainRootView;
        this.mainView = mainView;
        this.ratingIcon = ratingIcon;
        this.ratingNumberTextView = ratingNumberTextView;
        this.ratingTitleTextView = ratingTitleTextView;
        this.ratingsView = ratingsView;
        this.zodiacSignIcon = zodiacSignIcon;
        this.zodiacSignTextView = zodiacSignTextView;
        this.zodiacTitleTextView = zodiacTitleTextView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static RowCallsRatingZodiacBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without attaching, and the inflater returns the row's own root rather than parent;
        // attaching, when asked, happens on the next lines so bind always gets that row root.
        View root = inflater.inflate(R.layout.row_calls_rating_zodiac, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayoutCompat that holds every id below; findViewById searches
     * rootView and its descendants and casts to the declared type, so a view with the right id but
     * another class throws ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public static RowCallsRatingZodiacBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // A failed lookup breaks out of this block with id still set to the id that failed, so
        // only the first missing view in this order is reported; if both ratingIcon and
        // zodiacSignIcon are absent, the message names ratingIcon.
        missingId: {
            id = R.id.callCountIcon;
            AppCompatImageView callCountIcon = rootView.findViewById(id);
            if (callCountIcon == null) {
                break missingId;
            }

            id = R.id.callCountNumberTextView;
            AppCompatTextView callCountNumberTextView = rootView.findViewById(id);
            if (callCountNumberTextView == null) {
                break missingId;
            }

            id = R.id.callCountTitleTextView;
            AppCompatTextView callCountTitleTextView = rootView.findViewById(id);
            if (callCountTitleTextView == null) {
                break missingId;
            }

            // The root is cast here, not looked up, so a root that is not a LinearLayoutCompat
            // fails with ClassCastException once the three call-count lookups have passed.
            LinearLayoutCompat mainRootView = (LinearLayoutCompat) rootView;

            id = R.id.mainView;
            LinearLayoutCompat mainView = rootView.findViewById(id);
            if (mainView == null) {
                break missingId;
            }

            id = R.id.ratingIcon;
            AppCompatImageView ratingIcon = rootView.findViewById(id);
            if (ratingIcon == null) {
                break missingId;
            }

            id = R.id.ratingNumberTextView;
            AppCompatTextView ratingNumberTextView = rootView.findViewById(id);
            if (ratingNumberTextView == null) {
                break missingId;
            }

            id = R.id.ratingTitleTextView;
            AppCompatTextView ratingTitleTextView = rootView.findViewById(id);
            if (ratingTitleTextView == null) {
                break missingId;
            }

            id = R.id.ratingsView;
            LinearLayoutCompat ratingsView = rootView.findViewById(id);
            if (ratingsView == null) {
                break missingId;
            }

            id = R.id.zodiacSignIcon;
            AppCompatImageView zodiacSignIcon = rootView.findViewById(id);
            if (zodiacSignIcon == null) {
                break missingId;
            }

            id = R.id.zodiacSignTextView;
            AppCompatTextView zodiacSignTextView = rootView.findViewById(id);
            if (zodiacSignTextView == null) {
                break missingId;
            }

            id = R.id.zodiacTitleTextView;
            AppCompatTextView zodiacTitleTextView = rootView.findViewById(id);
            if (zodiacTitleTextView == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null views.
            return new RowCallsRatingZodiacBinding((LinearLayoutCompat) rootView, callCountIcon,
                    callCountNumberTextView, callCountTitleTextView, mainRootView, mainView,
                    ratingIcon, ratingNumberTextView, ratingTitleTextView, ratingsView,
                    zodiacSignIcon, zodiacSignTextView, zodiacTitleTextView);
        }
        // getResourceName turns the numeric id into a name of the form package:id/entry, so a
        // missing ratingIcon is reported as its id/ratingIcon entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
