/*
 * Defines a GraphQL mutation that sends the `mandatorNo` and `command` variables and turns the
 * `createCallbackRequest` result into typed Kotlin objects. To send it,
 * `OperationRequestBodyComposer` pulls the variables from `variables()` and the text from
 * `QUERY_DOCUMENT`. To receive it, `SimpleOperationResponseParser` calls `responseFieldMapper()`,
 * which builds `Data`; `Data` builds `CreateCallbackRequest`, which builds each `TimeSlot`. Each
 * nested class keeps a private `RESPONSE_FIELDS` array that its reader and its marshaller both
 * index by position, so the two always agree on field order.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.type.CreateCallbackCommand
import com.velmeren.shared.app.type.CustomType
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality, hashing and `copy` come only from `mandatorNo` and `command`; the `variables` property
 * is not a constructor parameter, so it plays no part in them.
 */
data class CreateCallbackRequestMutation(val mandatorNo: kotlin.Int, val command: CreateCallbackCommand
    ) : Mutation<CreateCallbackRequestMutation.Data, CreateCallbackRequestMutation.Data, Operation.Variables> {

    @Transient private val variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            return mapOf("mandatorNo" to mandatorNo, "command" to command)
        }

        override fun marshaller(): InputFieldMarshaller {
            // These names must match the `$mandatorNo` and `$command` declarations in
            // `QUERY_DOCUMENT`. `command` is written through its own marshaller, not as a plain
            // value.
            return InputFieldMarshaller { writer ->
                writer.writeInt("mandatorNo", mandatorNo)
                writer.writeObject("command", command.marshaller())
            }
        }
    }

    /**
     * Mirrors the selection set of `createCallbackRequest` in `QUERY_DOCUMENT`. Only `__typename`
     * and `connectionQueueNo` are non-null; every other field may be absent in the response and is
     * then null.
     */
    data class CreateCallbackRequest(
      val __typename: String = "ConnectionQueue",
      val connectionQueueNo: kotlin.String,
      val validFrom: kotlin.Long?,
      val validTo: kotlin.Long?,
      val listingNo: kotlin.Long?,
      val positionInQueue: kotlin.Int?,
      val memberTerminalNo: kotlin.Long?,
      val memberBonusMinutes: kotlin.Int?,
      val numberOfAttempt: kotlin.Int?,
      val messageForExpert: kotlin.String?,
      val timeSlots: List<TimeSlot?>?
    ) {
        /**
         * Writes each property against the field at the same index that `invoke` reads from. ID
         * and LONG fields go through `writeCustom`, so the scalar adapters convert them back to
         * their wire form.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.connectionQueueNo)
                writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this.validFrom)
                writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this.validTo)
                writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this.listingNo)
                writer.writeInt(RESPONSE_FIELDS[5], this.positionInQueue)
                writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, this.memberTerminalNo)
                writer.writeInt(RESPONSE_FIELDS[7], this.memberBonusMinutes)
                writer.writeInt(RESPONSE_FIELDS[8], this.numberOfAttempt)
                writer.writeString(RESPONSE_FIELDS[9], this.messageForExpert)
                // A null `timeSlots` list is written as null. Null elements inside the list are
                // written as null objects through `it?.marshaller()`, so element positions are
                // kept.
                writer.writeList(RESPONSE_FIELDS[10], this.timeSlots) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
                }
            }
        }

        companion object {
            /**
             * Index order is shared by `marshaller()` and `invoke`, so adding or reordering fields
             * means updating both by index. The boolean marks the field as optional: false only
             * for `__typename` and `connectionQueueNo`.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("connectionQueueNo", "connectionQueueNo", null, false, CustomType.ID, null),
                ResponseField.forCustomType("validFrom", "validFrom", null, true, CustomType.LONG, null),
                ResponseField.forCustomType("validTo", "validTo", null, true, CustomType.LONG, null),
                ResponseField.forCustomType("listingNo", "listingNo", null, true, CustomType.LONG, null),
                ResponseField.forInt("positionInQueue", "positionInQueue", null, true, null),
                ResponseField.forCustomType("memberTerminalNo", "memberTerminalNo", null, true, CustomType.LONG, null),
                ResponseField.forInt("memberBonusMinutes", "memberBonusMinutes", null, true, null),
                ResponseField.forInt("numberOfAttempt", "numberOfAttempt", null, true, null),
                ResponseField.forString("messageForExpert", "messageForExpert", null, true, null),
                ResponseField.forList("timeSlots", "timeSlots", null, true, null)
            )

            /**
             * Reads fields by index; the `!!` on `__typename` and `connectionQueueNo` throws
             * `NullPointerException` if the response leaves them null. As an example, a response
             * with `timeSlots: [null, {validFrom: 5}]` yields a two-item list: null, then a
             * `TimeSlot` with `validFrom` 5 and `validTo` null.
             */
            operator fun invoke(reader: ResponseReader): CreateCallbackRequest {
                return CreateCallbackRequest(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    connectionQueueNo = reader.readCustomType<kotlin.String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                    validFrom = reader.readCustomType<kotlin.Long>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField),
                    validTo = reader.readCustomType<kotlin.Long>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
                    listingNo = reader.readCustomType<kotlin.Long>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
                    positionInQueue = reader.readInt(RESPONSE_FIELDS[5]),
                    memberTerminalNo = reader.readCustomType<kotlin.Long>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField),
                    memberBonusMinutes = reader.readInt(RESPONSE_FIELDS[7]),
                    numberOfAttempt = reader.readInt(RESPONSE_FIELDS[8]),
                    messageForExpert = reader.readString(RESPONSE_FIELDS[9]),
                    timeSlots = reader.readList<TimeSlot>(RESPONSE_FIELDS[10]) { reader2 ->
                        reader2.readObject<TimeSlot> { reader3 ->
                            TimeSlot(reader3)
                        }
                    }
                )
            }

            /**
             * Wraps `invoke` so Apollo can build this object from any reader positioned on it.
             */
            fun Mapper(): ResponseFieldMapper<CreateCallbackRequest> {
                return ResponseFieldMapper { reader -> CreateCallbackRequest(reader) }
            }
        }
    }

    /**
     * Root of the response. `createCallbackRequest` is null when the server returns null for that
     * field, since its field is declared optional.
     */
    data class Data(
      val createCallbackRequest: CreateCallbackRequest?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], this.createCallbackRequest?.marshaller())
            }
        }

        companion object {
            /**
             * The arguments map records that both field arguments are taken from the variables of
             * the same names. This ties the stored field to the values returned by `variables()`.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("createCallbackRequest", "createCallbackRequest", mapOf(
                        "mandatorNo" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "mandatorNo"
                        ),
                        "command" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "command"
                        )
                    ), true, null)
            )

            /**
             * Reads the single root object and hands the nested reader to
             * `CreateCallbackRequest.invoke`; a null object skips the lambda.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    createCallbackRequest = reader.readObject<CreateCallbackRequest>(RESPONSE_FIELDS[0]) { reader2 -> CreateCallbackRequest(reader2) }
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { reader -> Data(reader) }
            }
        }
    }

    /**
     * One entry of `timeSlots`. Both bounds are nullable LONG custom scalars, so either may be
     * missing independently.
     */
    data class TimeSlot(
      val __typename: String = "TimeSlot",
      val validFrom: kotlin.Long?,
      val validTo: kotlin.Long?
    ) {
        /**
         * Same index contract as the parent: field 0 is the type name, 1 and 2 are the bounds.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.validFrom)
                writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this.validTo)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("validFrom", "validFrom", null, true, CustomType.LONG, null),
                ResponseField.forCustomType("validTo", "validTo", null, true, CustomType.LONG, null)
            )

            /**
             * Throws if `__typename` is null; a null `validFrom` or `validTo` is kept as null.
             */
            operator fun invoke(reader: ResponseReader): TimeSlot {
                return TimeSlot(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    validFrom = reader.readCustomType<kotlin.Long>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                    validTo = reader.readCustomType<kotlin.Long>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
                )
            }

            fun Mapper(): ResponseFieldMapper<TimeSlot> {
                return ResponseFieldMapper { reader -> TimeSlot(reader) }
            }
        }
    }

    /**
     * Full form used by Apollo. The two shorter overloads below fix `autoPersistQueries` to false
     * and `withQueryDocument` to true, so the body always carries the whole query text.
     */
    override fun composeRequestBody(
        autoPersistQueries: kotlin.Boolean,
        withQueryDocument: kotlin.Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ) = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters) = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Same as above but with `ScalarTypeAdapters.DEFAULT`, so only the default adapters are used
     * for custom scalars.
     */
    override fun composeRequestBody() = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * Every parse overload ends in `SimpleOperationResponseParser.parse`. The variants without
     * adapters use `DEFAULT`, and an `IOException` from reading the source is passed on to the
     * caller.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into a fresh `Buffer`, so the `BufferedSource` path can consume them.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(source = Buffer().write(byteString), scalarTypeAdapters = scalarTypeAdapters)

    /**
     * Fixed identifier returned as-is; Apollo sends it in place of, or alongside, the query text
     * when persisted queries are enabled.
     */
    override fun operationId() = OPERATION_ID

    override fun queryDocument() = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name() = OPERATION_NAME

    /**
     * Builds a new `Data` per response, doing the same as `Data.Mapper()`.
     */
    override fun responseFieldMapper() = ResponseFieldMapper { reader -> Data(reader) }

    /**
     * The data and view types are both `Data`, so no wrapping is needed and null passes through.
     */
    override fun wrapData(data: Data?) = data

    companion object {
        const val OPERATION_ID: String =
                "75546b4111695b5233f6bd8e21f70880190f963ce0d182d24e4fcdbdb78c94e8"

        /**
         * `trimMargin` strips everything up to and including each `|`, and `${'$'}` puts a literal
         * dollar sign into the raw string. Fields selected here must stay in step with the
         * `RESPONSE_FIELDS` of `CreateCallbackRequest` and `TimeSlot`.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation CreateCallbackRequest(${'$'}mandatorNo: Int!, ${'$'}command: CreateCallbackCommand!) {
          |  createCallbackRequest(mandatorNo: ${'$'}mandatorNo, command: ${'$'}command) {
          |    __typename
          |    connectionQueueNo
          |    validFrom
          |    validTo
          |    listingNo
          |    positionInQueue
          |    memberTerminalNo
          |    memberBonusMinutes
          |    numberOfAttempt
          |    messageForExpert
          |    timeSlots {
          |      __typename
          |      validFrom
          |      validTo
          |    }
          |  }
          |}
          """.trimMargin()
        )

        /**
         * Returns the same name the document declares after the `mutation` keyword.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "CreateCallbackRequest"
        }
    }
}
