/*
 * Binds a balance screen under a LinearLayoutCompat root: three text views (balanceTitle,
 * balanceSum, balanceDate) and a LottieAnimationView named progress. bind is the only way in: the
 * caller inflates the layout, then passes its root. Each id is looked up once, and the view is
 * kept for direct use by the screen.
 */
package de.belrozo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.thecircle.R;

/** A view binding for {@link android.view.View}s inside a layout file. */
public final class FragmentBalanceBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView balanceDate;

    @NonNull
    public final AppCompatTextView balanceSum;

    @NonNull
    public final AppCompatTextView balanceTitle;

    /**
     * An animation view, not a ProgressBar, so callers drive it through the LottieAnimationView
     * API.
     */
    @NonNull
    public final LottieAnimationView progress;

    private FragmentBalanceBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView balanceDate, @NonNull AppCompatTextView balanceSum,
            @NonNull AppCompatTextView balanceTitle, @NonNull LottieAnimationView progress) {
        this.rootView = rootView;
        this.balanceDate = balanceDate;
        this.balanceSum = balanceSum;
        this.balanceTitle = balanceTitle;
        this.progress = progress;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBalanceBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in field order. If balance_date and progress are both missing, the
            // thrown message names balance_date.
            id = R.id.balance_date;
            AppCompatTextView balanceDate = rootView.findViewById(id);
            if (balanceDate == null) {
                break missingId;
            }

            id = R.id.balanceSum;
            AppCompatTextView balanceSum = rootView.findViewById(id);
            if (balanceSum == null) {
                break missingId;
            }

            id = R.id.balanceTitle;
            AppCompatTextView balanceTitle = rootView.findViewById(id);
            if (balanceTitle == null) {
                break missingId;
            }

            // R.id.progress also appears in the login and payment layouts. findViewById searches
            // only at or below rootView, so here it matches this layout's own view.
            id = R.id.progress;
            LottieAnimationView progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            // If rootView is not a LinearLayoutCompat, this cast throws ClassCastException after
            // every lookup has already succeeded.
            return new FragmentBalanceBinding((LinearLayoutCompat) rootView, balanceDate,
                    balanceSum, balanceTitle, progress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
