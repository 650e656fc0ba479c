/*
 * Callback that receives one or more selected filter categories as varargs.
 */
package common.android.utils.interfaces;

import com.velmeren.shared.app.model.FilterCategory;

public interface IFilterSelectionResultListener {

    void onSelectFilterCategory(FilterCategory... filterCategory);
}
