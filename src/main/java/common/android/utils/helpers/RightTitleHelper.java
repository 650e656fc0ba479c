/*
 * Declares no methods, so it serves only as a type marker for implementers.
 */
package common.android.utils.helpers;

public interface RightTitleHelper {

}
