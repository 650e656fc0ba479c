/*
 * Success and failure callbacks for a request to call an expert by phone.
 */
package com.velmeren.shared.app.views;

import com.velmeren.shared.app.model.call.AdvisorPhoneCallResponse;

public interface ExpertCallView {
    void onCallExpertSuccess(AdvisorPhoneCallResponse result);

    void onCallExpertFailed(Exception exception);
}
