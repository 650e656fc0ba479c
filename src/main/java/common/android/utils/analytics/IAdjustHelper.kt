/*
 * Declares a single hook that sends a tracking event identified by a token.
 */
package common.android.utils.analytics

interface IAdjustHelper {
     fun trackEventWithTokenNoneStatic(token: String)
}
