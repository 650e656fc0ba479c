/*
 * Holds the callNumber string that mapGqlModelToInternalModel produces from the callAdvisor
 * result.
 */
package com.velmeren.shared.app.model.call

import com.google.gson.annotations.SerializedName

data class AdvisorPhoneCallResponse(@SerializedName("callNumber") val callNumber: String)
