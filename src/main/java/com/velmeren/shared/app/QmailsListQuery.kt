/*
 * Defines a GraphQL query that fetches one page of qmail entries for a member in a folder, with
 * optional search text, read filter, page number and page size. The constructor values become the
 * operation's variables, and OPERATION_DOCUMENT is the query text sent with them. Responses are
 * parsed top-down through the companion invoke functions, Data to Qmails to Content to Sender or
 * Receiver to Expert1 or Expert. Each nested type also has a marshaller that writes its fields
 * back out. Both directions look up fields by index in that type's RESPONSE_FIELDS array, so the
 * array order, the reads and the writes must stay in step. Fields declared non-optional are
 * unwrapped with !!, so a null there throws instead of producing a partial object.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.type.CustomType
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The first three parameters are always sent. The Input ones are only sent when defined:
 * Input.absent() omits the variable, while Input.optional(null) is defined and sends an explicit
 * null. Adding a variable means touching valueMap, marshaller, the qmails argument map and
 * OPERATION_DOCUMENT together.
 */
data class QmailsListQuery(
    val mandatorNo: Int,
    val memberNo: Long,
    val folder: String,
    val search: Input<String?> = Input.absent(),
    val read: Input<Boolean?> = Input.absent(),
    val page: Input<Int?> = Input.absent(),
    val size: Input<Int?> = Input.absent()
) : Query<QmailsListQuery.Data, QmailsListQuery.Data, Operation.Variables> {

    // Reads the query's own properties, so optional inputs are only sent when defined
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // LinkedHashMap keeps insertion order, so keys come out in declaration order. For example,
        // page = Input.optional(2) with the other Inputs absent yields mandatorNo, memberNo,
        // folder, page, with search, read and size left out entirely.
        override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
            put("mandatorNo", this@QmailsListQuery.mandatorNo)
            put("memberNo", this@QmailsListQuery.memberNo)
            put("folder", this@QmailsListQuery.folder)
            if (this@QmailsListQuery.search.defined) put("search", this@QmailsListQuery.search.value)
            if (this@QmailsListQuery.read.defined) put("read", this@QmailsListQuery.read.value)
            if (this@QmailsListQuery.page.defined) put("page", this@QmailsListQuery.page.value)
            if (this@QmailsListQuery.size.defined) put("size", this@QmailsListQuery.size.value)
        }

        // Writes the same values and the same defined checks as valueMap. memberNo goes through
        // writeCustom with CustomType.LONG instead of a plain number writer, matching the Long!
        // type declared in the document.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeInt("mandatorNo", this@QmailsListQuery.mandatorNo)
            writer.writeCustom("memberNo", CustomType.LONG, this@QmailsListQuery.memberNo)
            writer.writeString("folder", this@QmailsListQuery.folder)
            if (this@QmailsListQuery.search.defined) writer.writeString("search", this@QmailsListQuery.search.value)
            if (this@QmailsListQuery.read.defined) writer.writeBoolean("read", this@QmailsListQuery.read.value)
            if (this@QmailsListQuery.page.defined) writer.writeInt("page", this@QmailsListQuery.page.value)
            if (this@QmailsListQuery.size.defined) writer.writeInt("size", this@QmailsListQuery.size.value)
        }
    }

    /**
     * A fixed constant that is not computed from OPERATION_DOCUMENT at runtime, so editing the
     * document text does not change it.
     */
    override fun operationId(): String = "b9b55535d46197a964af8eb510b0db8f68d3d696178e9301e90fa9a3c3ea14d1"

    override fun queryDocument(): String = OPERATION_DOCUMENT

    /**
     * Returns the one variables object built at construction. It reads the query's vals on each
     * call, so repeated calls give the same values.
     */
    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Every response is parsed by handing the root reader to Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data(it)
    }

    /**
     * Data is returned unchanged, which is why both the data and wrapped-data type parameters of
     * the Query are Data.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Root of the parsed response, holding the single non-null qmails object.
     */
    data class Data(val qmails: Qmails) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], this@Data.qmails.marshaller())
        }

        companion object {
            /**
             * Each argument names a variable rather than a literal, so the values come from
             * valueMap at request time. The optional ones are listed here whether or not they were
             * defined. The false marks qmails as non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("qmails", "qmails", mapOf<String, Any>(
                    "mandatorNo" to mapOf<String, Any>("kind" to "Variable", "variableName" to "mandatorNo"),
                    "memberNo" to mapOf<String, Any>("kind" to "Variable", "variableName" to "memberNo"),
                    "folder" to mapOf<String, Any>("kind" to "Variable", "variableName" to "folder"),
                    "search" to mapOf<String, Any>("kind" to "Variable", "variableName" to "search"),
                    "read" to mapOf<String, Any>("kind" to "Variable", "variableName" to "read"),
                    "page" to mapOf<String, Any>("kind" to "Variable", "variableName" to "page"),
                    "size" to mapOf<String, Any>("kind" to "Variable", "variableName" to "size")),
                    false, null)
            )

            /**
             * readObject gives null when qmails is null in the response, and !! turns that into a
             * NullPointerException for the whole parse.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val qmails = readObject<Qmails>(RESPONSE_FIELDS[0]) { reader ->
                    Qmails(reader)
                }!!
                Data(qmails = qmails)
            }

            /**
             * Wraps invoke as a ResponseFieldMapper for callers that need a mapper object; the
             * suppression allows the capitalised function name.
             */
            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * One page of results plus totals. content may be null and may hold null entries.
     * totalElements is typed Any because it is read through the CustomType.LONG scalar mapping.
     */
    data class Qmails(
        val content: List<Content?>?,
        val totalElements: Any,
        val totalPages: Int
    ) {
        /**
         * A null content list is passed through as null. A null element inside it is written as a
         * null object, because value?.marshaller() yields null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeList(RESPONSE_FIELDS[0], this@Qmails.content) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value?.marshaller())
                }
            }
            // The cast only holds because index 1 was built with forCustomType. Reordering
            // RESPONSE_FIELDS would make this cast, and the matching one in invoke, fail at
            // runtime.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Qmails.totalElements)
            writer.writeInt(RESPONSE_FIELDS[2], this@Qmails.totalPages)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forList("content", "content", null, true, null),
                ResponseField.forCustomType("totalElements", "totalElements", null, false, CustomType.LONG, null),
                ResponseField.forInt("totalPages", "totalPages", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Qmails = reader.run {
                // There is no !! here because content is declared optional. The list and its items
                // can both come back null.
                val content = readList<Content>(RESPONSE_FIELDS[0]) { listItemReader ->
                    listItemReader.readObject<Content> { reader ->
                        Content(reader)
                    }
                }
                // Both totals are declared non-optional, so a null or missing value throws here.
                val totalElements = readCustomType<Any>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val totalPages = readInt(RESPONSE_FIELDS[2])!!
                Qmails(
                    content = content,
                    totalElements = totalElements,
                    totalPages = totalPages
                )
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Qmails> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * One listed message. _readAt may be null, while read is a separate required flag, so the two
     * are parsed independently and not derived from each other.
     */
    data class Content(
        val viewNo: Any,
        val id: Any,
        val subject: String,
        val snippet: String,
        val sender: Sender?,
        val receivers: List<Receiver?>,
        val sentAt: Any,
        val _readAt: Any?,
        val read: Boolean,
        val hasAttachment: Boolean,
        val isQapproveRequest: Boolean,
        val isQmail: Boolean,
        val allowedToAnswer: Boolean
    ) {
        /**
         * Writes all thirteen fields in the same index order, 0 to 12, as RESPONSE_FIELDS and
         * invoke.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeCustom(RESPONSE_FIELDS[0] as ResponseField.CustomTypeField, this@Content.viewNo)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Content.id)
            writer.writeString(RESPONSE_FIELDS[2], this@Content.subject)
            writer.writeString(RESPONSE_FIELDS[3], this@Content.snippet)
            // A null sender is written as a null object, which fits its optional declaration at
            // index 4.
            writer.writeObject(RESPONSE_FIELDS[4], this@Content.sender?.marshaller())
            writer.writeList(RESPONSE_FIELDS[5], this@Content.receivers) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value?.marshaller())
                }
            }
            writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, this@Content.sentAt)
            // Index 7 is the only optional custom scalar in Content, so null is a valid value to
            // write here.
            writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, this@Content._readAt)
            writer.writeBoolean(RESPONSE_FIELDS[8], this@Content.read)
            writer.writeBoolean(RESPONSE_FIELDS[9], this@Content.hasAttachment)
            writer.writeBoolean(RESPONSE_FIELDS[10], this@Content.isQapproveRequest)
            writer.writeBoolean(RESPONSE_FIELDS[11], this@Content.isQmail)
            writer.writeBoolean(RESPONSE_FIELDS[12], this@Content.allowedToAnswer)
        }

        companion object {
            /**
             * The index positions in this array are shared by invoke and marshaller. The fourth
             * argument true marks sender, at index 4, and _readAt, at index 7, as the only
             * optional fields.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forCustomType("viewNo", "viewNo", null, false, CustomType.LONG, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.LONG, null),
                ResponseField.forString("subject", "subject", null, false, null),
                ResponseField.forString("snippet", "snippet", null, false, null),
                ResponseField.forObject("sender", "sender", null, true, null),
                ResponseField.forList("receivers", "receivers", null, false, null),
                ResponseField.forCustomType("sentAt", "sentAt", null, false, CustomType.LONG, null),
                ResponseField.forCustomType("_readAt", "_readAt", null, true, CustomType.LONG, null),
                ResponseField.forBoolean("read", "read", null, false, null),
                ResponseField.forBoolean("hasAttachment", "hasAttachment", null, false, null),
                ResponseField.forBoolean("isQapproveRequest", "isQapproveRequest", null, false, null),
                ResponseField.forBoolean("isQmail", "isQmail", null, false, null),
                ResponseField.forBoolean("allowedToAnswer", "allowedToAnswer", null, false, null)
            )

            /**
             * Reads fields in index order. For example, an entry whose sender is null still parses
             * with sender = null, but an entry with a null subject throws and aborts parsing of
             * the whole response.
             */
            operator fun invoke(reader: ResponseReader): Content = reader.run {
                val viewNo = readCustomType<Any>(RESPONSE_FIELDS[0] as ResponseField.CustomTypeField)!!
                val id = readCustomType<Any>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val subject = readString(RESPONSE_FIELDS[2])!!
                val snippet = readString(RESPONSE_FIELDS[3])!!
                val sender = readObject<Sender>(RESPONSE_FIELDS[4]) { reader ->
                    Sender(reader)
                }
                // The receivers list itself is required (!!), but its elements can each be null,
                // since readObject may return null per item.
                val receivers = readList<Receiver>(RESPONSE_FIELDS[5]) { listItemReader ->
                    listItemReader.readObject<Receiver> { reader ->
                        Receiver(reader)
                    }
                }!!
                // sentAt is required, unlike _readAt on the next line, which is left nullable.
                val sentAt = readCustomType<Any>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)!!
                val _readAt = readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField)
                val read = readBoolean(RESPONSE_FIELDS[8])!!
                val hasAttachment = readBoolean(RESPONSE_FIELDS[9])!!
                val isQapproveRequest = readBoolean(RESPONSE_FIELDS[10])!!
                val isQmail = readBoolean(RESPONSE_FIELDS[11])!!
                val allowedToAnswer = readBoolean(RESPONSE_FIELDS[12])!!
                Content(
                    viewNo = viewNo,
                    id = id,
                    subject = subject,
                    snippet = snippet,
                    sender = sender,
                    receivers = receivers,
                    sentAt = sentAt,
                    _readAt = _readAt,
                    read = read,
                    hasAttachment = hasAttachment,
                    isQapproveRequest = isQapproveRequest,
                    isQmail = isQmail,
                    allowedToAnswer = allowedToAnswer
                )
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Content> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * Sender of a message, where every field is optional. It nests Expert1, while Receiver nests
     * Expert, although the two have the same shape.
     */
    data class Sender(
        val expert: Expert1?,
        val firstName: String?,
        val lastName: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], this@Sender.expert?.marshaller())
            writer.writeString(RESPONSE_FIELDS[1], this@Sender.firstName)
            writer.writeString(RESPONSE_FIELDS[2], this@Sender.lastName)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("expert", "expert", null, true, null),
                ResponseField.forString("firstName", "firstName", null, true, null),
                ResponseField.forString("lastName", "lastName", null, true, null)
            )

            /**
             * None of the reads use !!, so a sender with only a name, or with nothing at all,
             * still parses.
             */
            operator fun invoke(reader: ResponseReader): Sender = reader.run {
                val expert = readObject<Expert1>(RESPONSE_FIELDS[0]) { reader ->
                    Expert1(reader)
                }
                val firstName = readString(RESPONSE_FIELDS[1])
                val lastName = readString(RESPONSE_FIELDS[2])
                Sender(
                    expert = expert,
                    firstName = firstName,
                    lastName = lastName
                )
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Sender> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * Holds a possibly null picture URL for a receiver's expert.
     */
    data class Expert(val expertPictureUrl: String?) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Expert.expertPictureUrl)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("expertPictureUrl", "expertPictureUrl", null, true, null)
            )

            /**
             * Reads the single optional string, so a null URL stays null.
             */
            operator fun invoke(reader: ResponseReader): Expert = reader.run {
                val expertPictureUrl = readString(RESPONSE_FIELDS[0])
                Expert(expertPictureUrl = expertPictureUrl)
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Expert> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * Same fields and optionality as Sender, but the nested expert is parsed as Expert.
     */
    data class Receiver(
        val expert: Expert?,
        val firstName: String?,
        val lastName: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], this@Receiver.expert?.marshaller())
            writer.writeString(RESPONSE_FIELDS[1], this@Receiver.firstName)
            writer.writeString(RESPONSE_FIELDS[2], this@Receiver.lastName)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("expert", "expert", null, true, null),
                ResponseField.forString("firstName", "firstName", null, true, null),
                ResponseField.forString("lastName", "lastName", null, true, null)
            )

            /**
             * All reads are optional, so a receiver with no expert parses with expert = null.
             */
            operator fun invoke(reader: ResponseReader): Receiver = reader.run {
                val expert = readObject<Expert>(RESPONSE_FIELDS[0]) { reader ->
                    Expert(reader)
                }
                val firstName = readString(RESPONSE_FIELDS[1])
                val lastName = readString(RESPONSE_FIELDS[2])
                Receiver(
                    expert = expert,
                    firstName = firstName,
                    lastName = lastName
                )
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Receiver> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * Same shape as Expert, used only for the expert nested under Sender.
     */
    data class Expert1(val expertPictureUrl: String?) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Expert1.expertPictureUrl)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("expertPictureUrl", "expertPictureUrl", null, true, null)
            )

            /**
             * Reads the single optional string, so a null URL stays null.
             */
            operator fun invoke(reader: ResponseReader): Expert1 = reader.run {
                val expertPictureUrl = readString(RESPONSE_FIELDS[0])
                Expert1(expertPictureUrl = expertPictureUrl)
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Expert1> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    companion object {
        /**
         * ${'$'} produces a literal dollar sign, because a bare $ in a Kotlin raw string would
         * start a template. trimIndent strips the shared leading indentation. The selected field
         * names must match the names in each RESPONSE_FIELDS array, or the reads find no values.
         */
        val OPERATION_DOCUMENT: String = """
            query QmailsList(${'$'}mandatorNo: Int!, ${'$'}memberNo: Long!, ${'$'}folder: String!, ${'$'}search: String, ${'$'}read: Boolean, ${'$'}page: Int, ${'$'}size: Int) {
              qmails(mandatorNo: ${'$'}mandatorNo, memberNo: ${'$'}memberNo, folder: ${'$'}folder, search: ${'$'}search, read: ${'$'}read, page: ${'$'}page, size: ${'$'}size) {
                content {
                  viewNo
                  id
                  subject
                  snippet
                  sender {
                    expert {
                      expertPictureUrl
                    }
                    firstName
                    lastName
                  }
                  receivers {
                    expert {
                      expertPictureUrl
                    }
                    firstName
                    lastName
                  }
                  sentAt
                  _readAt
                  read
                  hasAttachment
                  isQapproveRequest
                  isQmail
                  allowedToAnswer
                }
                totalElements
                totalPages
              }
            }
            """.trimIndent()

        /**
         * Returns the same name declared after the query keyword in OPERATION_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "QmailsList"
        }
    }
}
