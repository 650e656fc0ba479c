/*
 * Binds the region list view and routes its item clicks to the fragment's clickedRow. The same
 * view serves as both field and click source, so it is looked up once, cast to ListView, and kept
 * so that unbind can remove the listener.
 */
package com.velmeren.shared.app.ui.myBelrozo.settings.settings;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thecircle.R;

public class SettingsRegionsFragment_ViewBinding implements Unbinder {
  private SettingsRegionsFragment target;

  private View clickableView;

  public SettingsRegionsFragment_ViewBinding(final SettingsRegionsFragment target, View source) {
    this.target = target;

    View clickableView = Utils.findRequiredView(source, R.id.settings_region_listView, "field 'mRegionListView' and method 'clickedRow'");
    target.mRegionListView = Utils.castView(clickableView, R.id.settings_region_listView, "field 'mRegionListView'", ListView.class);
    this.clickableView = clickableView;
    ((AdapterView<?>) clickableView).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position (p2) is passed on; the clicked row view and the row id are dropped.
        target.clickedRow(p2);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsRegionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRegionListView = null;

    ((AdapterView<?>) clickableView).setOnItemClickListener(null);
    clickableView = null;
  }
}
