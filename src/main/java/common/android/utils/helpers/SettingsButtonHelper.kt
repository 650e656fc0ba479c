/*
 * A marker interface with no members; implementing classes gain only this type.
 */
package common.android.utils.helpers

interface SettingsButtonHelper
