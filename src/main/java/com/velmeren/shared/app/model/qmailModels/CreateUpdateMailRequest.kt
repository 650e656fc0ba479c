package com.velmeren.shared.app.model.qmailModels

/**
 * A new qmail as the create screen fills it in: receiverMemberNo is a member number or, when the
 * receiver was typed by name, its member id, which is resolved to a number before sending.
 */
data class CreateUpdateMailRequest(
    var receiverMemberNo: String? = null,
    var memberId: String? = null,
    var subject: String? = null,
    var content: String? = null,
    var price: Float? = null
)
