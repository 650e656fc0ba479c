/*
 * Lets a component return its screen name as a string when asked.
 */
package common.android.utils.interfaces;

public interface ScreenNameProvider {

    String getScreenName();
}
