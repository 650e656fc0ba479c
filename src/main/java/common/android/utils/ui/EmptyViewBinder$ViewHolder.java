/*
 * View holder for an empty-state row whose root LinearLayout is injected by ButterKnife through
 * the generated binding class.
 */
package common.android.utils.ui;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.thecircle.R;

import net.kibotu.android.recyclerviewpresenter.BaseViewHolder;

public class EmptyViewBinder$ViewHolder extends BaseViewHolder {
    /**
     * Reference to root layout
     */
    @BindView(R.id.emptyRootLayout)
    LinearLayout view;

    protected EmptyViewBinder$ViewHolder() {
        super(null);
    }
}
