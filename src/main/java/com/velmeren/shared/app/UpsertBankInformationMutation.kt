/*
 * Sends a GraphQL mutation that creates or updates bank information through an Apollo client, and
 * turns the response into typed objects. The optional command input becomes the request variables.
 * composeRequestBody puts those variables and QUERY_DOCUMENT into the request body. Parsing goes
 * through SimpleOperationResponseParser, which calls responseFieldMapper, which builds Data, then
 * UpsertBankInformation, then Address. Each reader and marshaller reaches fields by their index in
 * its class's RESPONSE_FIELDS array, so the array order, the read order and the write order must
 * stay in step.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.type.UpsertBankInformationCommand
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
 * With the default Input.absent(), the variable is left out of the request entirely. An Input that
 * is defined but holds null is still sent, as an explicit null.
 */
data class UpsertBankInformationMutation(
    val upsertBankInformationCommand: Input<UpsertBankInformationCommand> = Input.absent()
) : Mutation<UpsertBankInformationMutation.Data, UpsertBankInformationMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Returns an empty map when the command is absent. Otherwise it returns one entry, whose
        // key matches the variable name used in QUERY_DOCUMENT and in the argument map of Data's
        // RESPONSE_FIELDS.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            if (upsertBankInformationCommand.defined) {
                result["upsertBankInformationCommand"] = upsertBankInformationCommand.value
            }
            return result
        }

        // Applies the same defined check as valueMap. When the Input is defined but null,
        // writeObject receives a null marshaller, so the field is written as null.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                if (upsertBankInformationCommand.defined) {
                    it.writeObject("upsertBankInformationCommand", upsertBankInformationCommand.value?.marshaller())
                }
            }
        }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Data(it) resolves to the invoke operator in Data's companion, which reads the response
     * object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
    }

    /**
     * The data type and the wrapped type are the same, so the parsed Data is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Every parse overload ends here. The ByteString overloads first copy the bytes into an okio
     * Buffer, and the overloads without adapters pass ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * This overload and the one without arguments always send the full query document with
     * automatic persisted queries turned off. The third overload passes both flags through as
     * given.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )

    /**
     * Top-level response data. It is null when the server returns null for the mutation field,
     * since that field is declared optional.
     */
    data class Data(
        val upsertBankInformation: UpsertBankInformation?
    ) : Operation.Data {
        // A null upsertBankInformation is written as a null object, because the safe call hands
        // writeObject a null marshaller.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeObject(RESPONSE_FIELDS[0], upsertBankInformation?.marshaller())
        }

        companion object {
            /**
             * The arguments map tells Apollo that the field's argument takes its value from the
             * variable named upsertBankInformationCommand. The true flag marks the field as
             * optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "upsertBankInformation",
                    "upsertBankInformation",
                    mapOf("upsertBankInformationCommand" to mapOf("kind" to "Variable", "variableName" to "upsertBankInformationCommand")),
                    true,
                    null
                )
            )

            /**
             * The lambda parameter shadows the outer reader. readObject passes it a reader
             * positioned on the nested object.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    upsertBankInformation = reader.readObject<UpsertBankInformation>(RESPONSE_FIELDS[0]) { reader ->
                        UpsertBankInformation.invoke(
                            reader
                        )
                    }
                )
            }
        }
    }

    /**
     * The __typename default only applies when an instance is built by hand. Responses always
     * supply the value read from the server.
     */
    data class UpsertBankInformation(
        val __typename: String = "BankInformationResponse",
        val iban: String,
        val bic: String?,
        val address: Address?
    ) {
        /**
         * Writes fields in RESPONSE_FIELDS index order, so a write can be read back by invoke.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeString(RESPONSE_FIELDS[1], iban)
                it.writeString(RESPONSE_FIELDS[2], bic)
                it.writeObject(RESPONSE_FIELDS[3], address?.marshaller())
            }
        }

        companion object {
            /**
             * Only __typename and iban are declared non-optional, which is why invoke asserts just
             * those two with !!.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("iban", "iban", null, false, null),
                ResponseField.forString("bic", "bic", null, true, null),
                ResponseField.forObject("address", "address", null, true, null)
            )

            /**
             * When the server sends null for __typename or iban, the !! throws a
             * NullPointerException. A null bic or address stays null, and readObject skips the
             * Address lambda when the object is null.
             */
            operator fun invoke(reader: ResponseReader): UpsertBankInformation {
                return UpsertBankInformation(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    iban = reader.readString(RESPONSE_FIELDS[1])!!,
                    bic = reader.readString(RESPONSE_FIELDS[2]),
                    address = reader.readObject<Address>(RESPONSE_FIELDS[3]) { reader -> Address.invoke(reader) }
                )
            }
        }
    }

    /**
     * Every field except __typename is nullable, matching the true optional flags at indexes 1
     * through 7 below.
     */
    data class Address(
        val __typename: String = "AddressResponse",
        val firstName: String?,
        val lastName: String?,
        val street: String?,
        val houseNumber: String?,
        val zipCode: String?,
        val city: String?,
        val country: String?
    ) {
        /**
         * Writes all eight fields in index order; null values are written as nulls.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeString(RESPONSE_FIELDS[1], firstName)
                it.writeString(RESPONSE_FIELDS[2], lastName)
                it.writeString(RESPONSE_FIELDS[3], street)
                it.writeString(RESPONSE_FIELDS[4], houseNumber)
                it.writeString(RESPONSE_FIELDS[5], zipCode)
                it.writeString(RESPONSE_FIELDS[6], city)
                it.writeString(RESPONSE_FIELDS[7], country)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("firstName", "firstName", null, true, null),
                ResponseField.forString("lastName", "lastName", null, true, null),
                ResponseField.forString("street", "street", null, true, null),
                ResponseField.forString("houseNumber", "houseNumber", null, true, null),
                ResponseField.forString("zipCode", "zipCode", null, true, null),
                ResponseField.forString("city", "city", null, true, null),
                ResponseField.forString("country", "country", null, true, null)
            )

            /**
             * Reads fields by the same indexes the marshaller writes. Only __typename is asserted
             * non-null.
             */
            operator fun invoke(reader: ResponseReader): Address {
                return Address(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    firstName = reader.readString(RESPONSE_FIELDS[1]),
                    lastName = reader.readString(RESPONSE_FIELDS[2]),
                    street = reader.readString(RESPONSE_FIELDS[3]),
                    houseNumber = reader.readString(RESPONSE_FIELDS[4]),
                    zipCode = reader.readString(RESPONSE_FIELDS[5]),
                    city = reader.readString(RESPONSE_FIELDS[6]),
                    country = reader.readString(RESPONSE_FIELDS[7])
                )
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = "ca8fa9e62fbb60df9b7d0fa51f9c1fd9d59e68f26d80ef9636c224784e04b7ae"

        /**
         * ${'$'} puts a literal dollar sign into the raw string so Kotlin does not treat it as a
         * template. trimIndent removes the shared indent, and QueryDocumentMinifier.minify then
         * compacts the text once, when the companion is initialised. Field names in this selection
         * set must match the RESPONSE_FIELDS entries.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
        mutation UpsertBankInformation(${'$'}upsertBankInformationCommand: UpsertBankInformationCommand) {
          upsertBankInformation(upsertBankInformationCommand: ${'$'}upsertBankInformationCommand) {
            __typename
            iban
            bic
            address {
              __typename
              firstName
              lastName
              street
              houseNumber
              zipCode
              city
              country
            }
          }
        }
        """.trimIndent()
        )

        /**
         * The name() value here must match the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "UpsertBankInformation"
        }
    }
}
