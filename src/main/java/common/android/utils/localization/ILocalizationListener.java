/*
 * A java.util.Observer under a localization name, so it can subscribe to localization change
 * notifications.
 */
package common.android.utils.localization;

import java.util.Observer;

public interface ILocalizationListener extends Observer {}
