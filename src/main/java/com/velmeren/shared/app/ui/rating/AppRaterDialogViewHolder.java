/*
 * Shows a rating prompt through Appirater, handles its three buttons, and then restyles the
 * prompt's own views. rateApp builds the dialog with a listener, binds this holder's fields to the
 * dialog's views, localizes and styles them, and only then shows the dialog. localize reads every
 * bound field, so it depends on that binding having run first. Each button records an analytics
 * event with the same screen, category and event strings and its own label. The rate button also
 * marks the local user as having rated, and the decline button opens a contact email.
 */
package com.velmeren.shared.app.ui.rating;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.velmeren.shared.app.ui.mainMenu.MainMenuItemType;
import com.common.android.utils.extensions.ViewExtensions;
import com.thecircle.R;

import common.android.utils.analytics.Appirater;
import common.android.utils.analytics.EventTracker;
import common.android.utils.localization.Localization;
import common.android.utils.ui.FontCache;

public class AppRaterDialogViewHolder {
    /**
     * These six fields are filled by AppRaterDialogViewHolder_ViewBinding when ButterKnife.bind
     * runs, and stay null until then.
     */
    @BindView(butterknife.R.id.title)
    TextView title;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.rate)
    Button rate;
    @BindView(R.id.rateLater)
    Button rateLater;
    @BindView(R.id.concern)
    Button cancel;
    @BindView(R.id.separat_line)
    View line;

    /**
     * The listener captures the activity and keeps using it for analytics strings after this
     * method returns, whenever a button is pressed.
     */
    public void rateApp(final Activity activity) {

        Dialog d = Appirater.showRateDialog(activity, new Appirater.RatingButtonListener() {
            @Override
            public void onRate() {
                // Only the rate button sets this flag; the later and decline buttons leave it
                // unchanged.
                LocalUser.setHasRatedApp(true);
                EventTracker.getInstance().track(activity.getString(R.string.gA_Screen_Name_App_Rating),activity.getString(R.string.gA_Category_OnClick),activity.getString(R.string.gA_Event_Menu_Touched),activity.getString(R.string.gA_Label_App_Rating_Yes));
            }

            @Override
            public void onLater() {
                EventTracker.getInstance().track(activity.getString(R.string.gA_Screen_Name_App_Rating),activity.getString(R.string.gA_Category_OnClick),activity.getString(R.string.gA_Event_Menu_Touched),activity.getString(R.string.gA_Label_App_Rating_Later));
            }

            @Override
            public void onDeclined() {
                // The address follows DebugMenu.isViversum(), the same switch that localize uses
                // for the title and the styling.
                String email = Localization.getString(DebugMenu.isViversum() ? R.string.viv_contact_email : R.string.contact_email);

                String subject = Localization.getStringAsHtml(R.string.contact_opinion_header).toString();
                Spanned message = Html.fromHtml("");
                String title = Localization.getString(R.string.recommend_dialog_title);

                // The email goes out under the Contact menu item's request code rather than a code
                // of its own.
                int requestCode = MainMenuItemType.Contact.getRequestCode();

                ViewExtensions.sendEmail(email, subject, message, requestCode, title);

                EventTracker.getInstance().track(activity.getString(R.string.gA_Screen_Name_App_Rating),activity.getString(R.string.gA_Category_OnClick),activity.getString(R.string.gA_Event_Menu_Touched),activity.getString(R.string.gA_Label_App_Rating_Concern));
            }
        });

        // Binding has to come after the dialog exists and before localize, which dereferences
        // every bound field. The returned Unbinder is not kept, so the fields keep pointing at
        // this dialog's views.
        ButterKnife.bind(this,d);
        localize();
        d.show();
    }

    /**
     * Sets the texts of all five text views. Only when DebugMenu.isViversum() is true does it also
     * hide the separator and swap fonts, colors and sizes; otherwise the layout's own styling
     * stays. Calling it before binding fails on the first null field.
     */
    public void localize(){
        Localization.localizeWith(title,DebugMenu.isViversum() ? R.string.viv_appname : R.string.appirator_app_title);
        Localization.localizeWith(message,R.string.appirator_message);
        Localization.localizeWith(rate,R.string.appirator_button_rate);
        Localization.localizeWith(rateLater,R.string.appirator_button_rate_later);
        Localization.localizeWith(cancel,R.string.appirator_button_rate_cancel);

        if(DebugMenu.isViversum()) {
            line.setVisibility(View.GONE);
            title.setTypeface(FontCache.MerriWeatherRegular.getFont());
            title.setTextColor(ContextCompat.getColor(title.getContext(), R.color.ui));

            message.setTypeface(FontCache.OpenSansRegular.getFont());
            message.setTextColor(ContextCompat.getColor(message.getContext(), R.color.primary));
            // Sizes use COMPLEX_UNIT_SP, so they scale with the user's font setting: 14 sp for the
            // message and 17 sp for each of the three buttons.
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            rate.setTypeface(FontCache.OpenSansMedium.getFont());
            rate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

            rateLater.setTypeface(FontCache.OpenSansMedium.getFont());
            rateLater.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

            cancel.setTypeface(FontCache.OpenSansMedium.getFont());
            cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        }
    }
}
