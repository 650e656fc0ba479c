/*
 * Binding for AlternateIcon$ViewHolder in the ButterKnife style. It looks up the icon_expert_image
 * view and requires it to be an ImageView.
 */
package common.android.utils.ui.components;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thecircle.R;

public class AlternateIcon$ViewHolder_ViewBinding implements Unbinder {

    private AlternateIcon$ViewHolder target;

    public AlternateIcon$ViewHolder_ViewBinding(final AlternateIcon$ViewHolder holder, final View view) {
        Utils.findRequiredViewAsType(view, R.id.icon_expert_image, "field 'imageView'", ImageView.class);
        throw null;
    }

    @Override
    public void unbind() {
        // A null target is reported as bindings that were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        throw null;
    }
}
