/*
 * Adds nothing to the general search bar helper and serves as a distinct marker type.
 */
package common.android.utils.helpers;

public interface SearchBarHelperQmail extends SearchBarHelperGeneral {

}
