/*
 * Defines one GraphQL query that fetches a connection queue for a given mandatorNo and expertNo,
 * with a request side and a response side. On the request side, the minified QUERY_DOCUMENT and
 * the variables object are composed into a request body. On the response side, the JSON is read
 * top-down: Data.invoke, then ConnectionQueue.invoke for each list item, then TimeSlot.invoke for
 * each nested slot. Each nested class has a marshaller() that writes the same fields back in the
 * same order. Each class's RESPONSE_FIELDS array is indexed by position, so its order must stay in
 * step with both invoke and marshaller.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.type.CustomType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The two constructor values are the query's only variables, so two instances built with equal
 * numbers are equal data classes and compose identical request bodies.
 */
data class ConnectionQueueQuery(
    val mandatorNo: Int,
    val expertNo: Long
): Query<ConnectionQueueQuery.Data, ConnectionQueueQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    @Transient
    private val variables = object: Operation.Variables() {
        // The keys must match the $mandatorNo and $expertNo names declared in QUERY_DOCUMENT. For
        // example, ConnectionQueueQuery(3, 42L) yields {mandatorNo=3, expertNo=42}.
        override fun valueMap(): Map<String, Any?> = mutableMapOf(
        "mandatorNo" to mandatorNo,
        "expertNo" to expertNo
            )
        // mandatorNo is written as a plain Int. expertNo goes through writeCustom with
        // CustomType.LONG, so the scalar adapter supplied for that custom type decides how the
        // Long is encoded.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller{ writer ->
        writer.writeInt("mandatorNo", mandatorNo)
        writer.writeCustom("expertNo", com.velmeren.shared.app.type.CustomType.LONG, expertNo)
            }
        }

    override fun variables(): Operation.Variables = variables

    /**
     * Parsing always starts at the root Data object, which in turn builds the ConnectionQueue and
     * TimeSlot objects.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper{ responseReader ->
        Data.invoke(responseReader)
    }

    /**
     * Every other parse overload funnels into this one, so response handling has a single path.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are copied into an okio Buffer so they can be read as a BufferedSource by the
     * overload above.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource):
            Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString):
            Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Fixes automatic persisted queries off and always includes the full query text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
            ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters =  scalarTypeAdapters
    )

    override fun composeRequestBody(): ByteString =
            composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller pick both flags, for example sending only the operation id by passing
     * withQueryDocument = false.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * The wrapped and raw data types are both Data, so nothing needs converting.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Root of the response. Both the list and each of its items may be null, matching the nullable
     * field flag in RESPONSE_FIELDS.
     */
    data class Data(
        val connectionQueue: List<ConnectionQueue?>?
    ): Operation.Data {

        /**
         * A null list is passed through to writeList as null. A null item inside the list is
         * written as a null object rather than being skipped.
         */
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeList(RESPONSE_FIELDS[0], connectionQueue)
                { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
                }
            }

        companion object {
            /**
             * The arguments map refers to the operation's variables by name rather than holding
             * fixed values. It therefore stays valid for any mandatorNo and expertNo.
             */
            private val RESPONSE_FIELDS:
            Array<ResponseField> = arrayOf(
ResponseField.forList(
    "connectionQueue",
    "connectionQueue",
    mapOf("mandatorNo" to mapOf("kind" to "Variable", "variableName" to "mandatorNo"), "expertNo" to mapOf("kind" to "Variable", "variableName" to "expertNo")),
    true,
    null
)
            )
            /**
             * Each list item is read as an object and handed to ConnectionQueue.invoke, so the
             * nesting of the reader mirrors the nesting of the JSON.
             */
            operator fun invoke(reader: ResponseReader): Data =
                Data(
                    connectionQueue = reader.readList<ConnectionQueue>(RESPONSE_FIELDS[0]) { listItemReader ->
                listItemReader.readObject<ConnectionQueue> { ConnectionQueue.invoke(it) }
            }
                )

            /**
             * Provides a mapper for callers that need a ResponseFieldMapper instead of calling
             * invoke directly.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper{ responseReader ->
                Data.invoke(responseReader)
            }

        }
    }

    /**
     * Holds one queue entry. connectionQueueNo comes from the ID custom type as a String, and
     * validFrom, validTo, listingNo and memberTerminalNo come from the LONG custom type.
     */
    data class ConnectionQueue(
        val __typename: String ="ConnectionQueue",
        val connectionQueueNo: String,
        val validFrom: Long?,
        val validTo: Long?,
        val listingNo: Long?,
        val positionInQueue: Int?,
        val memberTerminalNo: Long?,
        val memberBonusMinutes: Int?,
        val numberOfAttempt: Int?,
        val messageForExpert: String?,
        val timeSlots: List<TimeSlot?>?
    ){

        /**
         * Fields are written in RESPONSE_FIELDS index order. The casts to CustomTypeField are
         * required by writeCustom and would throw ClassCastException if an index pointed at a
         * non-custom field.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, connectionQueueNo)
                writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, validFrom)
                writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, validTo)
                writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, listingNo)
                writer.writeInt(RESPONSE_FIELDS[5], positionInQueue)
                writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, memberTerminalNo)
                writer.writeInt(RESPONSE_FIELDS[7], memberBonusMinutes)
                writer.writeInt(RESPONSE_FIELDS[8], numberOfAttempt)
                writer.writeString(RESPONSE_FIELDS[9], messageForExpert)
                writer.writeList(RESPONSE_FIELDS[10], timeSlots)
                { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
                }
            }

        companion object {
            /**
             * Only __typename and connectionQueueNo are declared non-null, with the false optional
             * flag. All other fields, including timeSlots, may be absent or null.
             */
            private val RESPONSE_FIELDS:
            Array<ResponseField> = arrayOf(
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
             * The !! on __typename and connectionQueueNo throws NullPointerException if the
             * response lacks them. All other fields are stored as null when missing.
             */
            operator fun invoke(reader: ResponseReader): ConnectionQueue =
                ConnectionQueue(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    connectionQueueNo = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                    validFrom = reader.readCustomType<Long>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField),
                    validTo = reader.readCustomType<Long>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
                    listingNo = reader.readCustomType<Long>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
                    positionInQueue = reader.readInt(RESPONSE_FIELDS[5]),
                    memberTerminalNo = reader.readCustomType<Long>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField),
                    memberBonusMinutes = reader.readInt(RESPONSE_FIELDS[7]),
                    numberOfAttempt = reader.readInt(RESPONSE_FIELDS[8]),
                    messageForExpert = reader.readString(RESPONSE_FIELDS[9]),
                    timeSlots = reader.readList<TimeSlot>(RESPONSE_FIELDS[10]) { listItemReader ->
                listItemReader.readObject<TimeSlot> { TimeSlot.invoke(it) }
            }
                )

            fun Mapper(): ResponseFieldMapper<ConnectionQueue> = ResponseFieldMapper{ responseReader ->
                ConnectionQueue.invoke(responseReader)
            }

        }
    }

    /**
     * Holds one time window inside a queue entry, with both bounds read through the LONG custom
     * type and both nullable.
     */
    data class TimeSlot(
        val __typename: String = "TimeSlot",
        val validFrom: Long?,
        val validTo: Long?
    ){

        /**
         * Writes fields in the same index order that invoke reads them.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, validFrom)
                writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, validTo)
            }

        companion object {
            /**
             * Index 0 is the non-null type name, and indexes 1 and 2 are the nullable bounds.
             * Adding a field means appending it here and updating both invoke and marshaller at
             * the matching index.
             */
            private val RESPONSE_FIELDS:
            Array<ResponseField> = arrayOf(
ResponseField.forString("__typename", "__typename", null, false, null),
ResponseField.forCustomType("validFrom", "validFrom", null, true, CustomType.LONG, null),
ResponseField.forCustomType("validTo", "validTo", null, true, CustomType.LONG, null)
            )
            /**
             * As in ConnectionQueue.invoke, a missing __typename fails the !! check, while missing
             * bounds stay null.
             */
            operator fun invoke(reader: ResponseReader): TimeSlot =
                TimeSlot(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    validFrom = reader.readCustomType<Long>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                    validTo = reader.readCustomType<Long>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
                )

            fun Mapper(): ResponseFieldMapper<TimeSlot> = ResponseFieldMapper{ responseReader ->
                TimeSlot.invoke(responseReader)
            }

        }
    }

    companion object {
        /**
         * Returned by operationId(), and used by the composer when the request is built with
         * autoPersistQueries enabled.
         */
        const val OPERATION_ID: String =
    "99efaa3a80e38ec4b023882bd99dd56606309ded0c9603fb42998023f40a973e"
        /**
         * Minified once when the companion object initializes. ${'$'} yields a literal dollar sign
         * inside the Kotlin string. The Int! and Long! variable types match the non-null
         * constructor parameters.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
    "query ConnectionQueue(${'$'}mandatorNo: Int!, ${'$'}expertNo: Long!) {\n" +
    "  connectionQueue(mandatorNo: ${'$'}mandatorNo, expertNo: ${'$'}expertNo) {\n" +
    "    __typename\n" +
    "    connectionQueueNo\n" +
    "    validFrom\n" +
    "    validTo\n" +
    "    listingNo\n" +
    "    positionInQueue\n" +
    "    memberTerminalNo\n" +
    "    memberBonusMinutes\n" +
    "    numberOfAttempt\n" +
    "    messageForExpert\n" +
    "    timeSlots {\n" +
    "      __typename\n" +
    "      validFrom\n" +
    "      validTo\n" +
    "    }\n" +
    "  }\n" +
    "}"
        )

        /**
         * The name returned here must match the operation name "ConnectionQueue" declared in
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object: OperationName {
            override fun name(): String = "ConnectionQueue"
            }
        }
}
