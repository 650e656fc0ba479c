/*
 * Binds the views of an expandable toolbar whose root is an androidx Toolbar: two SearchViews, a
 * title and a right-hand title, an icon container, two RelativeLayouts and a top-margin spacer
 * view. bind takes the inflated toolbar root and looks each child up by its snake_case resource
 * id. It stores the root a second time as navigationToolbar and hands everything to the private
 * constructor. At the first child that is absent it throws with that child's resource name.
 */
package de.belrozo.app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.thecircle.R;

public final class ToolbarExpendableBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final LinearLayoutCompat allIconView;

    @NonNull
    public final SearchView menuToolbarSearch;

    @NonNull
    public final SearchView menuToolbarSearchQmail;

    /**
     * Same object as rootView: bind casts the root into this field instead of looking up an id, so
     * the toolbar is exposed publicly while rootView stays private behind getRoot.
     */
    @NonNull
    public final Toolbar navigationToolbar;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout toolbarMainLayout;

    @NonNull
    public final AppCompatTextView toolbarTitle;

    @NonNull
    public final AppCompatTextView toolbarTitleRight;

    /**
     * Typed as plain View, so any view class under this id passes bind without a cast failure.
     */
    @NonNull
    public final View toolbarTopmarginLayout;

    private ToolbarExpendableBinding(@NonNull Toolbar rootView,
            @NonNull LinearLayoutCompat allIconView, @NonNull SearchView menuToolbarSearch,
            @NonNull SearchView menuToolbarSearchQmail, @NonNull Toolbar navigationToolbar,
            @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout toolbarMainLayout,
            @NonNull AppCompatTextView toolbarTitle, @NonNull AppCompatTextView toolbarTitleRight,
            @NonNull View toolbarTopmarginLayout) {
        this.rootView = rootView;
        this.allIconView = allIconView;
        this.menuToolbarSearch = menuToolbarSearch;
        this.menuToolbarSearchQmail = menuToolbarSearchQmail;
        this.navigationToolbar = navigationToolbar;
        this.rootLayout = rootLayout;
        this.toolbarMainLayout = toolbarMainLayout;
        this.toolbarTitle = toolbarTitle;
        this.toolbarTitleRight = toolbarTitleRight;
        this.toolbarTopmarginLayout = toolbarTopmarginLayout;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    /**
     * Field names are camelCase while the ids are snake_case; allIconView comes from
     * R.id.all_icon_view, so renaming an id in the layout means changing the matching lookup here.
     */
    @NonNull
    public static ToolbarExpendableBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // The block is left at the first null lookup with id holding that lookup's id; because of
        // the androidx SearchView casts, a view of another class under one of those ids throws
        // ClassCastException instead of being reported as missing.
        missingId: {
            id = R.id.all_icon_view;
            LinearLayoutCompat allIconView = rootView.findViewById(id);
            if (allIconView == null) {
                break missingId;
            }

            id = R.id.menu_toolbar_search;
            SearchView menuToolbarSearch = rootView.findViewById(id);
            if (menuToolbarSearch == null) {
                break missingId;
            }

            id = R.id.menu_toolbar_search_qmail;
            SearchView menuToolbarSearchQmail = rootView.findViewById(id);
            if (menuToolbarSearchQmail == null) {
                break missingId;
            }

            // There is no id check for the root: this cast succeeds only if the inflated root is a
            // Toolbar, and it runs after the three lookups before it.
            Toolbar navigationToolbar = (Toolbar) rootView;

            // A child RelativeLayout looked up by id, distinct from rootView, which getRoot
            // returns.
            id = R.id.rootLayout;
            RelativeLayout rootLayout = rootView.findViewById(id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.toolbar_main_layout;
            RelativeLayout toolbarMainLayout = rootView.findViewById(id);
            if (toolbarMainLayout == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            AppCompatTextView toolbarTitle = rootView.findViewById(id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.toolbar_title_right;
            AppCompatTextView toolbarTitleRight = rootView.findViewById(id);
            if (toolbarTitleRight == null) {
                break missingId;
            }

            id = R.id.toolbar_topmargin_layout;
            View toolbarTopmarginLayout = rootView.findViewById(id);
            if (toolbarTopmarginLayout == null) {
                break missingId;
            }

            return new ToolbarExpendableBinding((Toolbar) rootView, allIconView, menuToolbarSearch,
                    menuToolbarSearchQmail, navigationToolbar, rootLayout, toolbarMainLayout,
                    toolbarTitle, toolbarTitleRight, toolbarTopmarginLayout);
        }
        // Resolves the failing id to a name like package:id/toolbar_title, so the message
        // identifies the missing layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
