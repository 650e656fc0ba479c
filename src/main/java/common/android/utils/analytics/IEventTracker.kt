/*
 * Declares a tracker that takes category, action, label and value, all as strings.
 */
package common.android.utils.analytics

interface IEventTracker {
    fun track(category: String, action: String, label: String, value: String)
}
