/*
 * Declares no callbacks, so implementing it requires no methods.
 */
package com.velmeren.shared.app.views;

public interface NotificationCenterListView {
}
