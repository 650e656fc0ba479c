/*
 * Adapts an array of SettingsItem to row_settings rows and reuses recycled views through a view
 * holder kept in each row's tag. A row shows one line of text when its item has no title, or a
 * header and main text when it has one, and it shows the arrow only when the item has a URL. A
 * second holder, for an app-version row, binds a click on its layout to a toast with fixed text.
 */
package com.velmeren.shared.app.ui.myBelrozo.settings.settings;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.utils.logging.Logger;
import com.thecircle.R;

public class SettingsListAdapter extends ArrayAdapter<SettingsItem> {

    private final LayoutInflater mLayoutInflater;

    public SettingsListAdapter(Context context, SettingsItem[] settingsItems) {
        super(context, R.layout.row_settings, settingsItems);
        mLayoutInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public static class SettingsItemViewHolder {

        @BindView(R.id.settings_row_2_line)
        View view2Line;

        @BindView(R.id.settings_row_2_line_header_text)
        TextView textView2LineHeader;

        @BindView(R.id.settings_row_2_line_main_text)
        TextView textView2LineMain;

        @BindView(R.id.settings_row_1_line_text)
        TextView textView1Line;

        @BindView(R.id.settings_row_selection_arrow)
        View selectionArrow;

        public SettingsItemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public static class SettingItemAppVersionViewHolder {

        @BindView(R.id.settings_app_version_number_header)
        TextView versionNumberHeader;

        @BindView(R.id.settings_app_version_number)
        TextView versionNumber;

        public SettingItemAppVersionViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.settings_app_version_number_layout)
        void onClick() {
            Logger.toast("HEAD/0.0.0-10de06519");
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SettingsItem item = getItem(position);

        View view;

        // Only a null convertView is inflated and given a new holder; a recycled row already
        // carries its holder in the tag from that first pass.
        if(convertView == null) {
            view = mLayoutInflater.inflate(R.layout.row_settings, parent, false);
            SettingsItemViewHolder holder = new SettingsItemViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
        }
        SettingsItemViewHolder holder = (SettingsItemViewHolder) view.getTag();
        // TextUtils.isEmpty treats null and "" the same way, so an item built with a null URL
        // hides the arrow.
        if(TextUtils.isEmpty(item.getUrl())) {
            holder.selectionArrow.setVisibility(View.GONE);
        } else {
            holder.selectionArrow.setVisibility(View.VISIBLE);
        }

        // Visibility is set in both branches on every call, because a recycled row may still show
        // the other layout from its previous item. For example, a titled row reused for an item
        // without a title must hide view2Line and show textView1Line.
        if (TextUtils.isEmpty(item.getTitle())) {

            holder.textView1Line.setVisibility(View.VISIBLE);
            holder.view2Line.setVisibility(View.GONE);
            holder.textView1Line.setText(item.getText());
        } else {

            holder.view2Line.setVisibility(View.VISIBLE);
            holder.textView1Line.setVisibility(View.GONE);
            holder.textView2LineHeader.setText(item.getTitle());
            holder.textView2LineMain.setText(item.getText());

        }
        return view;
    }


}
