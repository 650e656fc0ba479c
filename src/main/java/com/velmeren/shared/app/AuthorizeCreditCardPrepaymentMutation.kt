/*
 * Defines a GraphQL mutation that sends an optional credit-card authorization command and turns
 * the server's reply into typed Kotlin objects. The outer class supplies the query text, operation
 * id, operation name and variables, which OperationRequestBodyComposer combines into the request
 * body. On the way back, SimpleOperationResponseParser calls responseFieldMapper, which builds
 * Data, which in turn builds AuthorizeCreditCardPrepayment and its nested AdyenErrorCode through
 * their companion invoke functions. Each response type keeps a private RESPONSE_FIELDS array that
 * both its reader and its marshaller index by position, so those positions must stay in step with
 * each other and with QUERY_DOCUMENT.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.type.CreditCardAuthorizationCommand
import com.velmeren.shared.app.type.CreditCardAuthorizationResult
import com.apollographql.apollo.api.Input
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * With the default Input.absent(), the command variable is left out of both the marshalled
 * variables and valueMap, while a defined Input whose value is null still writes the "command" key
 * with a null marshaller.
 */
data class AuthorizeCreditCardPrepaymentMutation(
    val command: Input<CreditCardAuthorizationCommand> =Input.absent()
):Mutation<AuthorizeCreditCardPrepaymentMutation.Data,AuthorizeCreditCardPrepaymentMutation.Data,Operation.Variables>{
    /**
     * Returns the same fixed id for every instance, whatever the command value.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    /**
     * Data is both the raw and the wrapped type here, so the parsed data is passed through
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data(responseReader)
    }

    override fun name(): OperationName = OPERATION_NAME

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // The defined check, not a null check, decides whether the key is written, which
                // keeps an absent input separate from an explicit null.
                if (command.defined) {
                    writer.writeObject("command", command.value?.marshaller())
                }
            }
        }

        // Applies the same defined rule as the marshaller so that both views of the variables
        // always list the same keys.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().let {
            if (command.defined) {
                it["command"] = command.value
            }

            return@let it
        }
    }

    /**
     * Main parsing path; the other parse overloads all end here.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio Buffer so they can be read as a BufferedSource.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT when the caller gives no adapters.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Always sends the full query text and turns automatic persisted queries off, using the
     * caller's scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Same as the overload above, but with ScalarTypeAdapters.DEFAULT.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * Lets the caller choose whether to persist the query and whether to include the query text.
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
     * Root of the response; authorizeCreditCardPrepayment is null when the server returns null for
     * that field, which its ResponseField allows as nullable.
     */
    data class Data(
        val authorizeCreditCardPrepayment: AuthorizeCreditCardPrepayment?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeObject(RESPONSE_FIELDS[0], authorizeCreditCardPrepayment?.marshaller())
        }

        companion object {
            /**
             * The arguments map ties the field's creditCardAuthorizationCommand argument to the
             * operation variable named command rather than to a literal value.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "authorizeCreditCardPrepayment", "authorizeCreditCardPrepayment",
                    mapOf(
                        "creditCardAuthorizationCommand" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "command"
                        )
                    ), true, null
                )
            )

            /**
             * Lets Data(reader) read like a constructor call; the nested object is built only when
             * readObject hands over a reader for it.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                authorizeCreditCardPrepayment = reader.readObject<AuthorizeCreditCardPrepayment>(RESPONSE_FIELDS[0]) { reader2 ->
                    AuthorizeCreditCardPrepayment(reader2)
                }
            )

            /**
             * Gives the same mapping as responseFieldMapper, for callers that only have the Data
             * type.
             */
            fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data = Data(responseReader)
            }
        }
    }

    /**
     * The default __typename applies only when the class is built by hand, because invoke always
     * replaces it with the value read from the response.
     */
    data class AuthorizeCreditCardPrepayment(
        val __typename: String = "CreditCardAuthorizationResponse",
        val result: CreditCardAuthorizationResult?,
        val refusalReason: String?,
        val adyenErrorCode: AdyenErrorCode?,
        val md: String?,
        val paRequest: String?,
        val issuerUrl: String?,
        val pspReference: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            // The enum is written as its raw string, and invoke turns that string back with
            // CreditCardAuthorizationResult.safeValueOf.
            it.writeString(RESPONSE_FIELDS[1], result?.rawValue)
            it.writeString(RESPONSE_FIELDS[2], refusalReason)
            it.writeObject(RESPONSE_FIELDS[3], adyenErrorCode?.marshaller())
            it.writeString(RESPONSE_FIELDS[4], md)
            it.writeString(RESPONSE_FIELDS[5], paRequest)
            it.writeString(RESPONSE_FIELDS[6], issuerUrl)
            it.writeString(RESPONSE_FIELDS[7], pspReference)
        }

        companion object {
            /**
             * Positions are shared with marshaller and invoke: for example, index 3 is
             * adyenErrorCode and is read and written as an object, while the others are scalars.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("result", "result", null, true, null),
                ResponseField.forString("refusalReason", "refusalReason", null, true, null),
                ResponseField.forObject("adyenErrorCode", "adyenErrorCode", null, true, null),
                ResponseField.forString("md", "md", null, true, null),
                ResponseField.forString("paRequest", "paRequest", null, true, null),
                ResponseField.forString("issuerUrl", "issuerUrl", null, true, null),
                ResponseField.forString("pspReference", "pspReference", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): AuthorizeCreditCardPrepayment =
                AuthorizeCreditCardPrepayment(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    result = reader.readString(RESPONSE_FIELDS[1])?.let { CreditCardAuthorizationResult.safeValueOf(it) },
                    refusalReason = reader.readString(RESPONSE_FIELDS[2]),
                    adyenErrorCode = reader.readObject(RESPONSE_FIELDS[3]) { reader2 -> AdyenErrorCode(reader2) },
                    md = reader.readString(RESPONSE_FIELDS[4]),
                    paRequest = reader.readString(RESPONSE_FIELDS[5]),
                    issuerUrl = reader.readString(RESPONSE_FIELDS[6]),
                    pspReference = reader.readString(RESPONSE_FIELDS[7])
                )

            /**
             * Wraps invoke for APIs that expect a ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<AuthorizeCreditCardPrepayment> =
                object : ResponseFieldMapper<AuthorizeCreditCardPrepayment> {
                    override fun map(responseReader: ResponseReader): AuthorizeCreditCardPrepayment =
                        AuthorizeCreditCardPrepayment(responseReader)
                }
        }
    }

    /**
     * Nested error details from the response; every field except __typename may be null.
     */
    data class AdyenErrorCode(
        val __typename: String = "AdyenErrorCode",
        val status: Int?,
        val errorCode: String?,
        val message: String?,
        val errorType: String?,
        val pspReference: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            // status is an optional integer, so null is passed straight to writeInt.
            it.writeInt(RESPONSE_FIELDS[1], status)
            it.writeString(RESPONSE_FIELDS[2], errorCode)
            it.writeString(RESPONSE_FIELDS[3], message)
            it.writeString(RESPONSE_FIELDS[4], errorType)
            it.writeString(RESPONSE_FIELDS[5], pspReference)
        }

        companion object {
            /**
             * The order must match both marshaller and invoke, which index this array by position.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("status", "status", null, true, null),
                ResponseField.forString("errorCode", "errorCode", null, true, null),
                ResponseField.forString("message", "message", null, true, null),
                ResponseField.forString("errorType", "errorType", null, true, null),
                ResponseField.forString("pspReference", "pspReference", null, true, null)
            )

            /**
             * As with the parent type, only __typename is required, and its !! throws if it is
             * missing.
             */
            operator fun invoke(reader: ResponseReader): AdyenErrorCode = AdyenErrorCode(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                status = reader.readInt(RESPONSE_FIELDS[1]),
                errorCode = reader.readString(RESPONSE_FIELDS[2]),
                message = reader.readString(RESPONSE_FIELDS[3]),
                errorType = reader.readString(RESPONSE_FIELDS[4]),
                pspReference = reader.readString(RESPONSE_FIELDS[5])
            )

            fun Mapper(): ResponseFieldMapper<AdyenErrorCode> = object : ResponseFieldMapper<AdyenErrorCode> {
                override fun map(responseReader: ResponseReader): AdyenErrorCode = AdyenErrorCode(responseReader)
            }
        }
    }

    companion object {
        /**
         * A fixed string constant that operationId() returns for every instance.
         */
        const val OPERATION_ID: String = "875b3872df81efc01d63241218c8451d85feb31506bf0aa4809ae244f3f24776"

        /**
         * Built once when the companion object loads. trimMargin removes the leading | margins,
         * and ${'$'} puts a literal dollar sign into the text, so ${'$'}command becomes $command
         * instead of a Kotlin string template. Minifying then shortens the text sent with each
         * request.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            |mutation AuthorizeCreditCardPrepayment(${'$'}command: CreditCardAuthorizationCommand) {
            |  authorizeCreditCardPrepayment(creditCardAuthorizationCommand: ${'$'}command) {
            |    __typename
            |    result
            |    refusalReason
            |    adyenErrorCode {
            |      __typename
            |      status
            |      errorCode
            |      message
            |      errorType
            |      pspReference
            |    }
            |    md
            |    paRequest
            |    issuerUrl
            |    pspReference
            |  }
            |}
            """.trimMargin()
        )

        /**
         * Supplies the operation name that name() returns; it is the same name used in the
         * mutation header of QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "AuthorizeCreditCardPrepayment"
        }
    }
}
