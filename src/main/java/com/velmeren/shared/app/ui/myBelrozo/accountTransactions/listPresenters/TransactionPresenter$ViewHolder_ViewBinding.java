/*
 * Connects a TransactionPresenter.ViewHolder to its row views through ButterKnife. The constructor
 * finds each of the five views by id and stores it in the matching field, and unbind sets those
 * fields back to null. The holder's fields can be read only after the constructor has run, and
 * unbind succeeds only once per binding.
 */
package com.velmeren.shared.app.ui.myBelrozo.accountTransactions.listPresenters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thecircle.R;

public final class TransactionPresenter$ViewHolder_ViewBinding implements Unbinder {
    private TransactionPresenter.ViewHolder target;

    public TransactionPresenter$ViewHolder_ViewBinding(TransactionPresenter.ViewHolder target, View view) {
        this.target = target;
        // findRequiredViewAsType fails if the id is absent or the view has a different type, and
        // the error names the quoted field.
        target.topic = Utils.findRequiredViewAsType(view, R.id.topic, "field 'topic'", TextView.class);
        target.itemTextIcon = Utils.findRequiredViewAsType(view, R.id.itemTextIcon, "field 'itemTextIcon'", ImageView.class);
        // The id itemText fills the field text, and expertImage fills image.
        target.text = Utils.findRequiredViewAsType(view, R.id.itemText, "field 'text'", TextView.class);
        target.credits = Utils.findRequiredViewAsType(view, R.id.itemCredits, "field 'credits'", TextView.class);
        target.image = Utils.findRequiredViewAsType(view, R.id.expertImage, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind() {
        TransactionPresenter.ViewHolder target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.topic = null;
        target.itemTextIcon = null;
        target.text = null;
        target.credits = null;
        target.image = null;
    }
}
