/*
 * View holder whose constructor passes null to BaseViewHolder as the item view.
 */
package common.android.utils.ui.components;

import net.kibotu.android.recyclerviewpresenter.BaseViewHolder;

public class AlternateIcon$ViewHolder extends BaseViewHolder {

    protected AlternateIcon$ViewHolder() {
        super(null);
    }
}
