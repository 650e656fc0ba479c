/*
 * Defines a GraphQL mutation for the Apollo client that takes three argument values, turns them
 * into request variables and a request body, and parses the server's JSON reply into a Data
 * object. On the way out, the variables marshaller writes the values, and
 * OperationRequestBodyComposer adds the minified QUERY_DOCUMENT and OPERATION_ID as its flags ask.
 * On the way back, SimpleOperationResponseParser calls responseFieldMapper. That mapper calls
 * Data.invoke, which reads the nested markAsRead object through MarkAsRead.invoke. The marshallers
 * write parsed data back out using the same RESPONSE_FIELDS tables, so reads and writes depend on
 * those tables' index order.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.type.CustomType
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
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
 * Only the three constructor values take part in equals, hashCode and copy, so two instances with
 * the same arguments compare equal.
 */
data class MarkAsReadMutation(val mandatorNo: Int, val memberNo: Long, val qmailId: Long) :
    Mutation<MarkAsReadMutation.Data, MarkAsReadMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    /**
     * Data is returned unchanged, so the parsed and wrapped data types are the same class.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.invoke(responseReader)
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                writer.writeInt("mandatorNo", mandatorNo)
                // memberNo and qmailId go through the LONG custom scalar, so their JSON form
                // depends on the adapter registered for that type in the ScalarTypeAdapters in
                // use.
                writer.writeCustom("memberNo", CustomType.LONG, memberNo)
                writer.writeCustom("qmailId", CustomType.LONG, qmailId)
            }
        }

        // The keys must match the $-prefixed variable names in QUERY_DOCUMENT, or the server
        // cannot bind the arguments.
        override fun valueMap(): Map<String, Any> = mapOf(
            "mandatorNo" to mandatorNo,
            "memberNo" to memberNo,
            "qmailId" to qmailId
        )
    }

    override fun name(): OperationName = OPERATION_NAME

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * By default, the body carries the full query document and does not ask for a persisted query.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Same defaults as above, but with the built-in scalar adapters.
     */
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wrapping the bytes in a Buffer lets the BufferedSource overload do all the parsing.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * __typename defaults to "Qmail", so a hand-built instance matches the GraphQL type name.
     */
    data class MarkAsRead(val __typename: String = "Qmail", val id: String, val read: Boolean?) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The cast is needed because writeCustom takes a CustomTypeField; id is the ID scalar,
            // held as a String.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeBoolean(RESPONSE_FIELDS[2], read)
        }

        companion object {
            fun Mapper(): ResponseFieldMapper<MarkAsRead> = ResponseFieldMapper { reader ->
                invoke(reader)
            }

            /**
             * Arguments are read by index 0, 1 and 2 to match RESPONSE_FIELDS. A null __typename
             * or id throws through !!, while read may stay null.
             */
            operator fun invoke(reader: ResponseReader): MarkAsRead = MarkAsRead(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                reader.readBoolean(RESPONSE_FIELDS[2])
            )

            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forBoolean("read", "read", null, true, null)
            )
        }
    }

    data class Data(val markAsRead: MarkAsRead?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], markAsRead?.marshaller())
        }

        companion object {
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
                invoke(reader)
            }

            /**
             * readObject only calls the nested lambda when the field is present, so a null
             * markAsRead in the reply gives Data(null).
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                reader.readObject(RESPONSE_FIELDS[0]) { markAsReadReader ->
                    MarkAsRead.invoke(markAsReadReader)
                }
            )

            /**
             * The argument map refers to each operation variable by name, so the field's arguments
             * take their values from this mutation's variables at run time.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "markAsRead",
                    "markAsRead",
                    mapOf(
                        Pair(
                            "mandatorNo",
                            mapOf(
                                Pair("kind", "Variable"),
                                Pair("variableName", "mandatorNo")
                            )
                        ),
                        Pair(
                            "memberNo",
                            mapOf(
                                Pair("kind", "Variable"),
                                Pair("variableName", "memberNo")
                            )
                        ),
                        Pair(
                            "qmailId",
                            mapOf(
                                Pair("kind", "Variable"),
                                Pair("variableName", "qmailId")
                            )
                        )
                    ),
                    true,
                    null
                )
            )
        }
    }

    companion object {
        /**
         * The query is minified once, when the class loads. It is only sent when the body is
         * composed with withQueryDocument true.
         */
        val QUERY_DOCUMENT: String =
            QueryDocumentMinifier.minify("mutation MarkAsReadMutation(\$mandatorNo: Int!, \$memberNo: Long!, \$qmailId: Long!) {\n  markAsRead(mandatorNo: \$mandatorNo, memberNo: \$memberNo, qmailId: \$qmailId) {\n    __typename\n    id\n    read\n  }\n}")
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "MarkAsReadMutation"
        }
        /**
         * This identifier is returned by operationId(), and the body composer uses it when a
         * persisted-query request is made.
         */
        const val OPERATION_ID: String = "0d11187687aa6c50a4a88af56119fc0170ec7336ae8a5648247affb60cd7faaa"

    }
}
