/*
 * Shows a three-button dialog asking the user to rate the app and records the choice in a private
 * SharedPreferences file named after the package plus ".appirater". Rate opens the store page and
 * sets rateclicked. Later stores the current time under date_reminder_pressed, and declining sets
 * dontshow. Each button then dismisses the dialog and calls the optional listener. The dialog is
 * returned unshown, so the caller must show it.
 */
package common.android.utils.analytics;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.thecircle.R;

import common.android.utils.ui.FontCache;

public class Appirater {

    private static void rateApp(Activity activity, SharedPreferences.Editor editor) {
        // The store URL is built by putting the package-name resource into the market URL format
        // resource.
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(activity.getString(R.string.appirator_market_url), activity.getString(R.string.appirator_market_url_package_name))));

        // The store opens only if some activity can handle the URI, but rateclicked is recorded
        // either way.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }

        if (editor != null) {
            editor.putBoolean("rateclicked", true);
            // commit writes synchronously on the calling thread, so the flag is stored before the
            // dialog is dismissed.
            editor.commit();
        }
    }

    public static Dialog showRateDialog(final Activity activity, RatingButtonListener listener) {
        final SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName() + ".appirater", Context.MODE_PRIVATE);
        return showRateDialog(activity, prefs.edit(), listener);
    }

    private static Dialog showRateDialog(final Activity activity, final SharedPreferences.Editor editor, RatingButtonListener listener) {
        final Dialog dialog = new Dialog(activity);
        // Not cancelable, so back presses and outside taps do nothing, and one of the three
        // buttons must close the dialog.
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        final LayoutInflater factory = LayoutInflater.from(activity);
        final LinearLayout layout = (LinearLayout) factory.inflate(R.layout.appirater, null);
        TextView title = layout.findViewById(R.id.title);
        title.setText(new StringBuilder(activity.getString(R.string.appirator_rate_title)));
        title.setTypeface(FontCache.AutoSelectedFontBold.getFont());

        TextView message = layout.findViewById(R.id.message);
        message.setText(new StringBuilder(activity.getString(R.string.appirator_message)));
        message.setTypeface(FontCache.AutoSelectedFontLight.getFont());

        Button rateBtn = layout.findViewById(R.id.rate);
        rateBtn.setText(new StringBuilder(activity.getString(R.string.appirator_button_rate)));
        rateBtn.setTypeface(FontCache.AutoSelectedFontLight.getFont());
        // The preference is written and the store launched before the dialog is dismissed and the
        // listener is told.
        rateBtn.setOnClickListener((View v) -> {
            rateApp(activity, editor);
            dialog.dismiss();
            if (listener != null)
                listener.onRate();
        });

        Button rateLaterBtn = layout.findViewById(R.id.rateLater);
        rateLaterBtn.setText(activity.getString(R.string.appirator_button_rate_later));
        rateLaterBtn.setTypeface(FontCache.AutoSelectedFontLight.getFont());
        rateLaterBtn.setOnClickListener((View v) -> {
            if (editor != null) {
                editor.putLong("date_reminder_pressed", System.currentTimeMillis());
                editor.commit();
            }
            dialog.dismiss();
            if (listener != null)
                listener.onLater();
        });

        Button rateNoBtn = layout.findViewById(R.id.concern);
        rateNoBtn.setText(activity.getString(R.string.appirator_button_rate_cancel));
        rateNoBtn.setTypeface(FontCache.AutoSelectedFontLight.getFont());
        rateNoBtn.setOnClickListener((View v) -> {
            if (editor != null) {
                editor.putBoolean("dontshow", true);
                editor.commit();
            }
            dialog.dismiss();
            if (listener != null)
                listener.onDeclined();
        });

        dialog.setContentView(layout);
        return dialog;
    }

    /**
     * Each callback matches one button and runs after the dialog has been dismissed.
     */
    public abstract static class RatingButtonListener {
        public abstract void onDeclined();

        public abstract void onLater();

        public abstract void onRate();
    }
}
