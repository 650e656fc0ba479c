/*
 * Extends the search bar provider contract with an action that triggers a search.
 */
package common.android.utils.helpers;

import com.common.android.utils.interfaces.SearchBarProvider;

public interface SearchBarHelperGeneral extends SearchBarProvider {

    void pressSearch();
}
