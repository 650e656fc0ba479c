/*
 * Wraps the main activity's layout. inflate builds the view tree from
 * R.layout.activity_main_new_design, and bind walks that tree once, finding each required child by
 * id and keeping a typed reference to it in a public final field. The navigation toolbar is not
 * kept as a plain view; it is wrapped in its own ToolbarExpendableBinding. Callers inflate or bind
 * first, then read the fields and hand getRoot() to the activity. A missing child makes bind throw
 * instead of returning a partly filled object.
 */
package de.belrozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.velmeren.shared.app.base.CustomBottomNavigationView;
import com.thecircle.R;

/** A view binding for {@link android.view.View}s inside a layout file. */
public final class ActivityMainNewDesignBinding implements ViewBinding {
    /**
     * Returned by getRoot(). bind sets it to the same object as rootLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CustomBottomNavigationView bottomBar;

    @NonNull
    public final LinearLayoutCompat bottomView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final View fullscreenCover;

    /**
     * Nested binding for the toolbar subtree, so the toolbar's own children are reached through
     * this object rather than by more lookups here.
     */
    @NonNull
    public final ToolbarExpendableBinding navigationToolbar;

    @NonNull
    public final RelativeLayout rootLayout;

    private ActivityMainNewDesignBinding(@NonNull RelativeLayout rootView,
            @NonNull CustomBottomNavigationView bottomBar,
            @NonNull LinearLayoutCompat bottomView,
            @NonNull FragmentContainerView fragmentContainer, @NonNull View fullscreenCover,
            @NonNull ToolbarExpendableBinding navigationToolbar,
            @NonNull RelativeLayout rootLayout) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.bottomView = bottomView;
        this.fragmentContainer = fragmentContainer;
        this.fullscreenCover = fullscreenCover;
        this.navigationToolbar = navigationToolbar;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false). The tree is built with no parent, so the
     * caller must attach getRoot() itself.
     */
    @NonNull
    public static ActivityMainNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainNewDesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached, with parent used only for layout params. With
        // attach set to true, LayoutInflater would return the parent instead of the layout root,
        // and bind needs the root. When attachToParent is true, parent must be non-null, because
        // addView is called on it.
        View root = inflater.inflate(R.layout.activity_main_new_design, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainNewDesignBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.bottomBar;
            CustomBottomNavigationView bottomBar = rootView.findViewById(id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.bottom_view;
            LinearLayoutCompat bottomView = rootView.findViewById(id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FragmentContainerView fragmentContainer = rootView.findViewById(id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.fullscreenCover;
            View fullscreenCover = rootView.findViewById(id);
            if (fullscreenCover == null) {
                break missingId;
            }

            id = R.id.navigation_toolbar;
            // Found as a plain View because it is handed to its own binding class below. Any
            // exception from that bind call passes straight out of this method.
            View navigationToolbar = rootView.findViewById(id);
            if (navigationToolbar == null) {
                break missingId;
            }
            ToolbarExpendableBinding binding_navigationToolbar = ToolbarExpendableBinding.bind(navigationToolbar);

            // The root itself is exposed as rootLayout, so both fields hold one object. This cast,
            // like the one in the constructor call, throws ClassCastException unless the root is a
            // RelativeLayout.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            return new ActivityMainNewDesignBinding((RelativeLayout) rootView, bottomBar, bottomView,
                    fragmentContainer, fullscreenCover, binding_navigationToolbar, rootLayout);
        }
        // Example: if both bottom_view and navigation_toolbar are absent, id still holds
        // bottom_view's id here. getResourceName turns it into the full package:id/entry name used
        // in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
