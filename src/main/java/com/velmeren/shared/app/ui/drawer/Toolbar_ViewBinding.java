/*
 * Connects a Toolbar's widget fields to views found under a given root view, and later releases
 * them. The constructor looks up each id through ButterKnife's Utils and assigns the result
 * straight into the target's fields, and unbind then nulls every one of those fields. The two
 * calls form a pair: one construction, then at most one unbind, since a second unbind throws.
 */
package com.velmeren.shared.app.ui.drawer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thecircle.R;

/**
 * The target's fields are written directly from here, so they cannot be private and must be
 * reachable from this package.
 */
public class Toolbar_ViewBinding implements Unbinder {
  /**
   * Non-null while bound and set to null by unbind, which is how a repeated unbind is detected.
   */
  private Toolbar target;

  /**
   * Every lookup is required: if an id is absent under source, or the found view is not of the
   * requested class, ButterKnife throws at once with the field named from the description string.
   * A layout change that drops or retypes one of these views therefore fails here rather than on
   * first use.
   */
  public Toolbar_ViewBinding(Toolbar target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.toolbar_title_right, "field 'titleRight'", TextView.class);
    // searchPlate, homeIconLayout, notificationAllLayout and rightestIconImageLayout are fetched
    // as plain View with no cast, so any view class in the layout satisfies them.
    target.searchPlate = Utils.findRequiredView(source, R.id.search_plate, "field 'searchPlate'");
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_src_text, "field 'searchEditText'", EditText.class);
    target.searchCloseIcon = Utils.findRequiredViewAsType(source, R.id.search_close_btn, "field 'searchCloseIcon'", ImageView.class);
    target.voiceIcon = Utils.findRequiredViewAsType(source, R.id.search_voice_btn, "field 'voiceIcon'", ImageView.class);
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.search_mag_icon, "field 'searchIcon'", ImageView.class);
    target.homeIcon = Utils.findRequiredViewAsType(source, R.id.home_icon, "field 'homeIcon'", ImageView.class);
    target.filterIcon = Utils.findRequiredViewAsType(source, R.id.filter_icon, "field 'filterIcon'", ImageView.class);
    target.homeIconLayout = Utils.findRequiredView(source, R.id.home_icon_layout, "field 'homeIconLayout'");
    target.notificationAllIcon = Utils.findRequiredViewAsType(source, R.id.notification_all_imageview, "field 'notificationAllIcon'", ImageView.class);
    target.notificationAllLayout = Utils.findRequiredView(source, R.id.notification_all_layout, "field 'notificationAllLayout'");
    target.rightestIconImageLayout = Utils.findRequiredView(source, R.id.rightestIconImageLayout, "field 'rightestIconImageLayout'");
    target.rightestImageView = Utils.findRequiredViewAsType(source, R.id.rightestImageView, "field 'rightestImageView'", ImageView.class);
    // Several containers are cast to LinearLayoutCompat or RelativeLayout, so the layout must use
    // those classes or a subclass for these ids.
    target.allIconView = Utils.findRequiredViewAsType(source, R.id.all_icon_view, "field 'allIconView'", LinearLayoutCompat.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.leftIconTextView = Utils.findRequiredViewAsType(source, R.id.leftIconTextview, "field 'leftIconTextView'", TextView.class);
    target.leftIconImageView = Utils.findRequiredViewAsType(source, R.id.leftIconImageview, "field 'leftIconImageView'", ImageView.class);
    target.leftIconLayout = Utils.findRequiredViewAsType(source, R.id.leftIconLayout, "field 'leftIconLayout'", RelativeLayout.class);
    target.rightIconLayout = Utils.findRequiredViewAsType(source, R.id.rightIconLayout, "field 'rightIconLayout'", LinearLayoutCompat.class);
    target.rightIconTextView = Utils.findRequiredViewAsType(source, R.id.rightIconTextView, "field 'rightIconTextView'", TextView.class);
    target.qmailRightIconLayout = Utils.findRequiredViewAsType(source, R.id.qmailRightIconLayout, "field 'qmailRightIconLayout'", LinearLayoutCompat.class);
    target.qmailRightIconAttach = Utils.findRequiredViewAsType(source, R.id.qmailRightIconAttach, "field 'qmailRightIconAttach'", ImageView.class);
    target.qmailRightIconShare = Utils.findRequiredViewAsType(source, R.id.qmailRightIconShare, "field 'qmailRightIconShare'", ImageView.class);
    target.qmailRightIconSend = Utils.findRequiredViewAsType(source, R.id.qmailRightIconSend, "field 'qmailRightIconSend'", ImageView.class);
    target.qmailRightIconDelete = Utils.findRequiredViewAsType(source, R.id.qmailRightIconDelete, "field 'qmailRightIconDelete'", ImageView.class);
    target.qmailRightIconReply = Utils.findRequiredViewAsType(source, R.id.qmailRightIconReply, "field 'qmailRightIconReply'", ImageView.class);
    target.qmailRightIconCreate = Utils.findRequiredViewAsType(source, R.id.qmailRightIconCreate, "field 'qmailRightIconCreate'", ImageView.class);
    target.qmailRightIconClose = Utils.findRequiredViewAsType(source, R.id.qmailRightIconClose, "field 'qmailRightIconClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    Toolbar target = this.target;
    // The local copy is taken before the field is cleared so the widget fields can still be
    // reached, and a second call finds null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the Toolbar's references to the views, and any later read of them
    // on the target gets null.
    target.title = null;
    target.titleRight = null;
    target.searchPlate = null;
    target.searchEditText = null;
    target.searchCloseIcon = null;
    target.voiceIcon = null;
    target.searchIcon = null;
    target.homeIcon = null;
    target.filterIcon = null;
    target.homeIconLayout = null;
    target.notificationAllIcon = null;
    target.notificationAllLayout = null;
    target.rightestIconImageLayout = null;
    target.rightestImageView = null;
    target.allIconView = null;
    target.mainLayout = null;
    target.leftIconTextView = null;
    target.leftIconImageView = null;
    target.leftIconLayout = null;
    target.rightIconLayout = null;
    target.rightIconTextView = null;
    target.qmailRightIconLayout = null;
    target.qmailRightIconAttach = null;
    target.qmailRightIconShare = null;
    target.qmailRightIconSend = null;
    target.qmailRightIconDelete = null;
    target.qmailRightIconReply = null;
    target.qmailRightIconCreate = null;
    target.qmailRightIconClose = null;
  }
}
