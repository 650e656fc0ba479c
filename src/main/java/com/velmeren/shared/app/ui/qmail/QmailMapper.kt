/*
 * Turns the generated query results for a page of messages and for a single message into the app's
 * ContentItem and QmailListResponse models. mailsMap and mailByIdMap each build one ContentItem
 * per message, handing the receiver, sender, attachments and price to private helpers. Each helper
 * reads its input through safe calls, so a missing source object gives a model object with null
 * fields instead of an error. Title, preview and content all pass through convertSpecSymbols. The
 * class keeps no state, so its methods can be called in any order.
 */
package com.velmeren.shared.app.ui.qmail

import com.velmeren.shared.app.QmailByIdQuery
import com.velmeren.shared.app.QmailsListQuery
import com.velmeren.shared.app.model.qmailModels.AttachmentsItem
import com.velmeren.shared.app.model.qmailModels.ContentItem
import com.velmeren.shared.app.model.qmailModels.Expert
import com.velmeren.shared.app.model.qmailModels.Listing
import com.velmeren.shared.app.model.qmailModels.Price
import com.velmeren.shared.app.model.qmailModels.QmailListResponse
import com.velmeren.shared.app.model.qmailModels.Receiver
import com.velmeren.shared.app.model.qmailModels.Sender

class QmailMapper {
    /**
     * Returns null for a null list but an empty list for an empty one. A null element still adds
     * an AttachmentsItem with all fields null, so the output is always as long as the input.
     */
    private fun mapListAttachments(attachmentList: List<QmailsListQuery.Attachment?>?): List<AttachmentsItem>? {

        var attachments: MutableList<AttachmentsItem>? = null

        if (attachmentList != null) {
            attachments = mutableListOf()

            attachmentList.forEach { attachment ->
                attachments.add(
                    AttachmentsItem(
                        link = attachment?.link,
                        name = attachment?.name,
                        size = attachment?.size
                    )
                )
            }
        }

        return attachments
    }

    private fun mapListReceiver(receiver: QmailsListQuery.Receiver?): Receiver {
        // Uses the first listing whose productTypeParentGroup text starts with "1" for both
        // Listing fields. If the expert or its listing list is null, or nothing matches, both
        // fields stay null.
        val listingExpert = Expert(
            id = receiver?.expert?.id,
            imageUrl = receiver?.expert?.imageUrl,
            expertId = receiver?.expert?.expertId,
            listing = Listing(
                listingNo = receiver?.expert?.listing?.filter {
                    // A null element's group prints as "null", which fails the test and is
                    // skipped. For example, group 12 gives "12" and matches, while 21 gives "21"
                    // and does not.
                    it?.productTypeParentGroup.toString().substring(0, 1) == "1"
                }?.firstOrNull()?.let { it.listingNo.toString().toLong() },
                productTypeParentGroup = receiver?.expert?.listing?.filter {
                    // This repeats the filter on the same list, so productTypeParentGroup comes
                    // from the same listing whose listingNo was taken above.
                    it?.productTypeParentGroup.toString().substring(0, 1) == "1"
                }?.firstOrNull()?.productTypeParentGroup
            )
        )

        return Receiver(
            memberNo = receiver?.memberNo,
            mandatorNo = receiver?.mandatorNo,
            firstName = receiver?.firstName,
            lastName = receiver?.lastName,
            memberId = receiver?.memberId,
            memberIdView = receiver?.memberIdView,
            email = receiver?.email,
            memberTypeNo = receiver?.memberTypeNo,
            country = receiver?.country,
            birthdate = receiver?.birthdate,
            gender = receiver?.gender,
            language = receiver?.language,
            expert = listingExpert
        )
    }

    /**
     * Builds the expert inline with the same "first group starting with 1" rule as
     * mapListReceiver. Both fields of the Listing come from that one match.
     */
    private fun mapListSender(sender: QmailsListQuery.Sender?): Sender {
        return Sender(
            memberNo = sender?.memberNo,
            mandatorNo = sender?.mandatorNo,
            firstName = sender?.firstName,
            lastName = sender?.lastName,
            memberId = sender?.memberId,
            memberIdView = sender?.memberIdView,
            email = sender?.email,
            memberTypeNo = sender?.memberTypeNo,
            country = sender?.country,
            birthdate = sender?.birthdate,
            gender = sender?.gender,
            language = sender?.language,
            expert = Expert(
                id = sender?.expert?.id,
                imageUrl = sender?.expert?.imageUrl,
                expertId = sender?.expert?.expertId,
                listing = Listing(
                    listingNo = sender?.expert?.listing?.filter {
                        it?.productTypeParentGroup.toString().substring(0, 1) == "1"
                    }?.firstOrNull()?.let { it.listingNo.toString().toLong() },
                    productTypeParentGroup = sender?.expert?.listing?.filter {
                        it?.productTypeParentGroup.toString().substring(0, 1) == "1"
                    }?.firstOrNull()?.productTypeParentGroup
                )
            )
        )
    }

    /**
     * Only id, imageUrl and expertId are copied. Listing is left to the Expert default.
     */
    private fun mapExpert(expert: QmailsListQuery.Expert?): Expert {
        return Expert(
            id = expert?.id,
            imageUrl = expert?.imageUrl,
            expertId = expert?.expertId
        )
    }

    /**
     * Widens the price to Float. A null price gives a Price whose three fields are all null.
     */
    private fun mapListPrice(price: QmailsListQuery.Price?): Price {
        return Price(
            currency = price?.currency,
            price = price?.price?.toFloat(),
            paid = price?.paid
        )
    }


    /**
     * The given folder is set on every item, and the paging fields are copied unchanged. A
     * non-Long timestamp becomes null through the safe cast rather than throwing.
     */
    fun mailsMap(folder: String, listQuery: QmailsListQuery.Qmails?): QmailListResponse {
        return QmailListResponse(
            content = mutableListOf<ContentItem>().apply {
                // When the query or its content is null, content stays an empty list. Each
                // element, even a null one, adds a ContentItem whose nested objects are built from
                // nulls.
                listQuery?.content?.let { content ->
                    content.forEach { con ->
                        add(
                            ContentItem(
                                preview = con?.preview?.convertSpecSymbols(),
                                read = con?.read,
                                folder = folder,
                                receiver = mapListReceiver(con?.receiver),
                                attachments = mapListAttachments(con?.attachments),
                                sender = mapListSender(con?.sender),
                                price = mapListPrice(con?.price),
                                id = con?.id,
                                title = con?.title?.convertSpecSymbols(),
                                content = con?.content?.convertSpecSymbols(),
                                timestamp = con?.timestamp as? Long

                            )

                        )
                    }
                }
            },
            totalPages = listQuery?.totalPages,
            totalElements = listQuery?.totalElements,
            size = listQuery?.size,
            number = listQuery?.number,
            numberOfElements = listQuery?.numberOfElements,
            last = listQuery?.last,
            first = listQuery?.first

        ).also { it.qmailListResponse = it }
    }

    /**
     * Decodes only these two entities, and any other entity text passes through unchanged. A null
     * string stays null.
     */
    private fun String?.convertSpecSymbols(): String? {
        // The order is needed. "&amp;quot;" first passes the &quot; step unchanged and then
        // becomes "&quot;", so each string is decoded one level only. Swapping the two calls would
        // turn it into a bare quote.
        return this?.replace("&quot;", "\"")
            ?.replace("&amp;", "&")
    }


    /**
     * Unlike mapListAttachments, this returns an empty list rather than null when the input is
     * null.
     */
    private fun mapDetailsAttachments(attachmentList: List<QmailByIdQuery.Attachment?>?): List<AttachmentsItem> {

        return mutableListOf<AttachmentsItem>().apply {
            // A null element still adds an AttachmentsItem with null fields, so the sizes stay
            // equal.
            attachmentList?.forEach { attachment ->
                add(
                    AttachmentsItem(
                        link = attachment?.link,
                        name = attachment?.name,
                        size = attachment?.size
                    )
                )
            }
        }


    }

    /**
     * Only id, imageUrl and expertId are copied into the expert. No listing filtering is done
     * here, unlike mapListReceiver, so the Listing keeps its default.
     */
    private fun mapDetailsReceiver(receiver: QmailByIdQuery.Receiver?): Receiver {
        return Receiver(
            memberNo = receiver?.memberNo,
            mandatorNo = receiver?.mandatorNo,
            firstName = receiver?.firstName,
            lastName = receiver?.lastName,
            memberId = receiver?.memberId,
            memberIdView = receiver?.memberIdView,
            email = receiver?.email,
            memberTypeNo = receiver?.memberTypeNo,
            country = receiver?.country,
            birthdate = receiver?.birthdate,
            gender = receiver?.gender,
            language = receiver?.language,
            expert = Expert(
                expertId = receiver?.expert?.expertId,
                id = receiver?.expert?.id,
                imageUrl = receiver?.expert?.imageUrl
            )
        )
    }

    /**
     * Mirrors mapDetailsReceiver. The expert's listing is not read, so the Listing is left to the
     * Expert default.
     */
    private fun mapDetailsSender(sender: QmailByIdQuery.Sender?): Sender {
        return Sender(
            memberNo = sender?.memberNo,
            mandatorNo = sender?.mandatorNo,
            firstName = sender?.firstName,
            lastName = sender?.lastName,
            memberId = sender?.memberId,
            memberIdView = sender?.memberIdView,
            email = sender?.email,
            memberTypeNo = sender?.memberTypeNo,
            country = sender?.country,
            birthdate = sender?.birthdate,
            gender = sender?.gender,
            language = sender?.language,
            expert = Expert(
                expertId = sender?.expert?.expertId,
                id = sender?.expert?.id,
                imageUrl = sender?.expert?.imageUrl
            )
        )
    }

    /**
     * Has the same rules as mapListPrice, applied to the single-message price type.
     */
    private fun mapDetailsPrice(price: QmailByIdQuery.Price?): Price {
        return Price(
            currency = price?.currency,
            price = price?.price?.toFloat(),
            paid = price?.paid
        )
    }

    /**
     * The timestamp is parsed from its text form. A value such as 1700000000000 becomes that Long,
     * while text that is not a whole number throws NumberFormatException. Note that mailsMap uses
     * as? Long and gives null in that case instead.
     */
    fun mailByIdMap(folder: String, qmailById: QmailByIdQuery.QmailById): ContentItem {
        return ContentItem(
            preview = qmailById.preview?.convertSpecSymbols(),
            read = qmailById.read,
            folder = folder,
            receiver = mapDetailsReceiver(qmailById.receiver),
            sender = mapDetailsSender(qmailById.sender),
            price = mapDetailsPrice(qmailById.price),
            id = qmailById.id,
            title = qmailById.title?.convertSpecSymbols(),
            content = qmailById.content?.convertSpecSymbols(),
            timestamp = qmailById.timestamp.toString().toLong()
        ).apply {
            // Attachments are set only when the source list is non-null. Otherwise the ContentItem
            // keeps whatever its constructor gives that field.
            qmailById.attachments?.let {
                attachments = mapDetailsAttachments(it)
            }
        }
    }

    /**
     * Copies each identity field of a Receiver model into a new Sender. Only the expert's id,
     * imageUrl and expertId are carried over, so any listing on the receiver is dropped. A null
     * receiver gives a Sender whose fields are all null.
     */
    fun mapReceiverToSender(receiver: Receiver?): Sender {
        return Sender(
            memberNo = receiver?.memberNo,
            mandatorNo = receiver?.mandatorNo,
            firstName = receiver?.firstName,
            lastName = receiver?.lastName,
            memberId = receiver?.memberId,
            memberIdView = receiver?.memberIdView,
            email = receiver?.email,
            memberTypeNo = receiver?.memberTypeNo,
            country = receiver?.country,
            birthdate = receiver?.birthdate,
            gender = receiver?.gender,
            language = receiver?.language,
            expert = Expert(
                id = receiver?.expert?.id,
                imageUrl = receiver?.expert?.imageUrl,
                expertId = receiver?.expert?.expertId
            )
        )
    }

}
