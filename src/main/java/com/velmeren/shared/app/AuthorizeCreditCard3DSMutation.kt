/*
 * Defines one GraphQL mutation for the Apollo client: an optional authorization command goes out
 * as the single variable, and a nullable authorization response comes back, possibly holding a
 * nested error object. On the way out, the private variables object gives the command to
 * OperationRequestBodyComposer, along with the minified QUERY_DOCUMENT or the OPERATION_ID. On the
 * way in, every parse overload ends at SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data, then AuthorizeCreditCard3DS, then AdyenErrorCode. Each nested
 * class keeps a private RESPONSE_FIELDS array. Its read factory and its marshaller both index that
 * array by position, so the three have to stay in the same order.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.type.CreditCard3DSAuthorizationCommand
import com.velmeren.shared.app.type.CreditCardAuthorizationResult
import com.apollographql.apollo.api.Input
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
 * The default Input.absent() leaves command undefined, and then no "command" variable is sent at
 * all. A defined Input is sent even when its value is null. Equality and hashCode use only
 * command, because variables is declared in the body and not in the constructor.
 */
data class AuthorizeCreditCard3DSMutation(
        val command: Input<CreditCard3DSAuthorizationCommand> = Input.absent()
) : Mutation<AuthorizeCreditCard3DSMutation.Data, AuthorizeCreditCard3DSMutation.Data, Operation.Variables> {

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Passes both flags through unchanged, so the caller decides whether the document text and the
     * persisted-query form go into the body.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = autoPersistQueries,
                withQueryDocument = withQueryDocument,
                scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Fixes autoPersistQueries at false and withQueryDocument at true, so this form always puts
     * the full minified document in the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = false,
                withQueryDocument = true,
                scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Same defaults as the form above, plus ScalarTypeAdapters.DEFAULT, so this form only suits
     * custom scalars that the default adapters cover.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = false,
                withQueryDocument = true,
                scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )
    }

    /**
     * Hands the parser a factory that turns the root reader into Data. It builds the same thing as
     * Data.Mapper().
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader ->
            Data(responseReader)
        }
    }

    /**
     * Returns its argument unchanged, because the operation's data type and its wrapped type are
     * both Data.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds the variable map from whether command is defined. Input.absent() gives {}, and a
        // defined command gives {"command" to value}, even when that value is null.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            if (command.defined) {
                result["command"] = command.value
            }
            return result
        }

        // Writes the same variable in serialized form. The key "command" has to match $command in
        // QUERY_DOCUMENT and the variableName in Data.RESPONSE_FIELDS.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke { writer ->
                if (command.defined) {
                    // A defined but null command gets a null marshaller here, so the writer
                    // receives an explicit null and not a missing key.
                    writer.writeObject("command", command.value?.marshaller())
                }
            }
        }
    }

    /**
     * Every parse overload ends here. The parser reads the response from the source and uses this
     * operation's responseFieldMapper to build Data. A failing read surfaces as IOException.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = SimpleOperationResponseParser.parse(
                source = source,
                operation = this,
                scalarTypeAdapters = scalarTypeAdapters
            )

    /**
     * Copies the bytes into a new okio Buffer, so ByteString input takes the same streaming path
     * as a BufferedSource.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Convenience overload that parses with ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source,
            ScalarTypeAdapters.DEFAULT)

    /**
     * Convenience overload: ByteString input, default scalar adapters.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
            ScalarTypeAdapters.DEFAULT)

    /**
     * Root of the parsed result. authorizeCreditCard3DS is null when the server returns null for
     * the field, which is allowed because the field is declared optional.
     */
    data class Data(
            val authorizeCreditCard3DS: AuthorizeCreditCard3DS?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                // Writes the single root field back in response form. A null result is written as
                // a null object.
                it.writeObject(RESPONSE_FIELDS[0], authorizeCreditCard3DS?.marshaller())
            }
        }

        companion object {
            /**
             * readObject calls the nested lambda only when the field holds an object, so a null
             * field gives Data(null) without ever touching AuthorizeCreditCard3DS.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                        authorizeCreditCard3DS =
                                reader.readObject<AuthorizeCreditCard3DS>(RESPONSE_FIELDS[0]) {
                                    AuthorizeCreditCard3DS(it)
                                }
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

            /**
             * The arguments map binds the schema argument creditCard3DSAuthorizationCommand to the
             * variable named "command" (kind "Variable"). Both names must agree with the query
             * text and with the variable map.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject(
                            responseName = "authorizeCreditCard3DS",
                            fieldName = "authorizeCreditCard3DS",
                            arguments = mapOf("creditCard3DSAuthorizationCommand" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "command"
                            )),
                            optional = true,
                            conditions = null
                    )
            )
        }
    }

    /**
     * The "CreditCardAuthorizationResponse" default applies only when an instance is built in
     * code. Parsed instances always carry the __typename that the reader returned.
     */
    data class AuthorizeCreditCard3DS(
            val __typename: String = "CreditCardAuthorizationResponse",
            val result: CreditCardAuthorizationResult?,
            val refusalReason: String?,
            val adyenErrorCode: AdyenErrorCode?,
            val md: String?,
            val paRequest: String?,
            val issuerUrl: String?,
            val pspReference: String?
    ) {
        /**
         * Writes the eight fields in the same index order as RESPONSE_FIELDS. result goes out as
         * its rawValue string, and adyenErrorCode goes out as a nested object or null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeString(RESPONSE_FIELDS[1], result?.rawValue)
                it.writeString(RESPONSE_FIELDS[2], refusalReason)
                it.writeObject(RESPONSE_FIELDS[3], adyenErrorCode?.marshaller())
                it.writeString(RESPONSE_FIELDS[4], md)
                it.writeString(RESPONSE_FIELDS[5], paRequest)
                it.writeString(RESPONSE_FIELDS[6], issuerUrl)
                it.writeString(RESPONSE_FIELDS[7], pspReference)
            }
        }

        companion object {
            operator fun invoke(reader: ResponseReader): AuthorizeCreditCard3DS {
                // The !! on __typename makes a missing type name fail this read with a
                // NullPointerException, which matches its optional = false declaration. Every
                // other field is nullable and passes through as read.
                return AuthorizeCreditCard3DS(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        result =
                                reader.readString(RESPONSE_FIELDS[1])?.let {
                                    // The enum field is read as a raw string. safeValueOf runs
                                    // only when that string is non-null, so a null result stays
                                    // null.
                                    CreditCardAuthorizationResult.safeValueOf(it) },
                        refusalReason = reader.readString(RESPONSE_FIELDS[2]),
                        adyenErrorCode =
                                reader.readObject<AdyenErrorCode>(RESPONSE_FIELDS[3]) {
                                    // The nested error object is built only when the response
                                    // holds one for this field. Otherwise adyenErrorCode is null.
                                    AdyenErrorCode(it)
                                },
                        md = reader.readString(RESPONSE_FIELDS[4]),
                        paRequest = reader.readString(RESPONSE_FIELDS[5]),
                        issuerUrl = reader.readString(RESPONSE_FIELDS[6]),
                        pspReference = reader.readString(RESPONSE_FIELDS[7])
                )
            }

            /**
             * Factory equal to calling invoke directly, for callers that need a
             * ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<AuthorizeCreditCard3DS> = ResponseFieldMapper {
                AuthorizeCreditCard3DS(it) }

            /**
             * Positions 0 to 7 are the indexes used by both invoke and marshaller. forEnum marks
             * result as an enum field that is still read and written as a string, and only
             * __typename is non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(
                            responseName = "__typename",
                            fieldName = "__typename",
                            arguments = null,
                            optional = false,
                            conditions = null
                    ),
                    ResponseField.forEnum(
                            responseName = "result",
                            fieldName = "result",
                            arguments = null,
                            optional = true,
                            conditions = null
                    ),
                    ResponseField.forString(
                            responseName = "refusalReason",
                            fieldName = "refusalReason",
                            arguments = null,
                            optional = true,
                            conditions = null
                    ),
                    ResponseField.forObject(
                            responseName = "adyenErrorCode",
                            fieldName = "adyenErrorCode",
                            arguments = null,
                            optional = true,
                            conditions = null
                    ),
                    ResponseField.forString(
                            responseName = "md",
                            fieldName = "md",
                            arguments = null,
                            optional = true,
                            conditions = null
                    ),
                    ResponseField.forString(
                            responseName = "paRequest",
                            fieldName = "paRequest",
                            arguments = null,
                            optional = true,
                            conditions = null
                    ),
                    ResponseField.forString(
                            responseName = "issuerUrl",
                            fieldName = "issuerUrl",
                            arguments = null,
                            optional = true,
                            conditions = null
                    ),
                    ResponseField.forString(
                            responseName = "pspReference",
                            fieldName = "pspReference",
                            arguments = null,
                            optional = true,
                            conditions = null
                    )
            )
        }
    }

    /**
     * Nested error details. Its pspReference is a separate field from the one on
     * AuthorizeCreditCard3DS, and the two may differ or be null on their own.
     */
    data class AdyenErrorCode(
            val __typename: String = "AdyenErrorCode",
            val status: Int?,
            val errorCode: String?,
            val message: String?,
            val errorType: String?,
            val pspReference: String?
    ) {
        /**
         * Writes the six fields in RESPONSE_FIELDS order. status uses writeInt, so a null status
         * is written as null and never as 0.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeInt(RESPONSE_FIELDS[1], status)
                it.writeString(RESPONSE_FIELDS[2], errorCode)
                it.writeString(RESPONSE_FIELDS[3], message)
                it.writeString(RESPONSE_FIELDS[4], errorType)
                it.writeString(RESPONSE_FIELDS[5], pspReference)
            }
        }

        companion object {
            /**
             * Reads in the same index order as marshaller. readInt returns a nullable Int, so a
             * missing status stays null.
             */
            operator fun invoke(reader: ResponseReader): AdyenErrorCode {
                return AdyenErrorCode(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        status = reader.readInt(RESPONSE_FIELDS[1]),
                        errorCode = reader.readString(RESPONSE_FIELDS[2]),
                        message = reader.readString(RESPONSE_FIELDS[3]),
                        errorType = reader.readString(RESPONSE_FIELDS[4]),
                        pspReference = reader.readString(RESPONSE_FIELDS[5])
                )
            }

            /**
             * Same construction as invoke, wrapped as a ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<AdyenErrorCode> = ResponseFieldMapper {
                AdyenErrorCode(it) }

            /**
             * Index 1 is declared with forInt to match readInt and writeInt. Every other entry is
             * a string, and only __typename at index 0 is non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(
                            responseName = "__typename",
                            fieldName = "__typename",
                            arguments = null,
                            optional = false,
                            conditions = null
                    ),
                    ResponseField.forInt(
                            responseName = "status",
                            fieldName = "status",
                            arguments = null,
                            optional = true,
                            conditions = null
                    ),
                    ResponseField.forString(
                            responseName = "errorCode",
                            fieldName = "errorCode",
                            arguments = null,
                            optional = true,
                            conditions = null
                    ),
                    ResponseField.forString(
                            responseName = "message",
                            fieldName = "message",
                            arguments = null,
                            optional = true,
                            conditions = null
                    ),
                    ResponseField.forString(
                            responseName = "errorType",
                            fieldName = "errorType",
                            arguments = null,
                            optional = true,
                            conditions = null
                    ),
                    ResponseField.forString(
                            responseName = "pspReference",
                            fieldName = "pspReference",
                            arguments = null,
                            optional = true,
                            conditions = null
                    )
            )
        }
    }

    companion object {
        /**
         * Fixed identifier returned by operationId(). It is a constant string and is not computed
         * from QUERY_DOCUMENT at run time.
         */
        const val OPERATION_ID: String =
                "ea9360f97f8d83003ec98f83f1f3b461a107fe03d5c115cc578d33227c5d0598"
        /**
         * Built once when the companion is initialized. ${'$'} yields a literal dollar sign, since
         * a bare $ would start a Kotlin template. trimMargin removes the "|" prefixes, and minify
         * then compacts the whitespace. The selection set has to list the same fields that the
         * RESPONSE_FIELDS arrays read.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
          |mutation AuthorizeCreditCard3DS(${'$'}command: CreditCard3DSAuthorizationCommand) {
          |  authorizeCreditCard3DS(creditCard3DSAuthorizationCommand: ${'$'}command) {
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
        """.trimMargin())
        /**
         * A single shared name object. Its "AuthorizeCreditCard3DS" matches the operation name
         * written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "AuthorizeCreditCard3DS"
        }
    }
}
