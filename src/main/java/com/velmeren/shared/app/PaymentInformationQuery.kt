/*
 * Defines a fixed GraphQL query, with no variables, that fetches a member's payment details, and
 * the types that turn its JSON response into nested Kotlin objects and back. Parsing runs through
 * the parse overloads into SimpleOperationResponseParser, which uses responseFieldMapper to build
 * Data. Data.invoke then reads PaymentInformation, which reads bank, card and member-method
 * objects, and the bank object reads its Address. Each nested type pairs a private RESPONSE_FIELDS
 * array with an invoke reader and a marshaller writer, and both must index that array in the same
 * order. Request bodies come from OperationRequestBodyComposer, built from the companion's query
 * text and operation id.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.type.ActivePaymentType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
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
 * Data is used both as the raw parsed type and as the wrapped result type, and the query takes no
 * variables, so the third type argument is only the base Operation.Variables.
 */
class PaymentInformationQuery :
    Query<PaymentInformationQuery.Data, PaymentInformationQuery.Data, Operation.Variables> {
    /**
     * The same constant is handed to OperationRequestBodyComposer by each composeRequestBody
     * overload, so changing the query text without changing this id leaves the two out of step.
     */
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Nothing needs converting because the raw and wrapped types are both Data, so a null parse
     * result stays null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * There are no arguments in the query document, so the shared empty variables object is
     * returned and the request body carries no variable values.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    /**
     * Parsing enters the response types here: the mapper hands each top-level reader to
     * Data.invoke, which reads downward through every nested type.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke<Data> {
            Data.invoke(it)
        }
    }

    /**
     * Every other parse overload ends here, and the response parser is passed this query so it can
     * reach responseFieldMapper. Read failures surface as IOException.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The bytes are first copied into a fresh okio Buffer so that the BufferedSource overload
        // can do the parsing.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        // Callers without custom scalar adapters get the library defaults. No field here is a
        // custom scalar, so the choice only matters if one is added.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // The false argument turns off automatic persisted queries and the true argument includes
        // the full query text. The no-argument overload below uses the same flags with default
        // adapters.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // This is the only overload that lets the caller choose persisted-query and
        // document-inclusion behaviour.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Holds the address nested under bank information. Every field except __typename may be null.
     * The default __typename is never used when parsing, because invoke passes the value it reads.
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
        fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], firstName)
                writer.writeString(RESPONSE_FIELDS[2], lastName)
                writer.writeString(RESPONSE_FIELDS[3], street)
                writer.writeString(RESPONSE_FIELDS[4], houseNumber)
                writer.writeString(RESPONSE_FIELDS[5], zipCode)
                writer.writeString(RESPONSE_FIELDS[6], city)
                writer.writeString(RESPONSE_FIELDS[7], country)
            }
        }

        companion object {
            /**
             * Each entry's index is shared by the marshaller and invoke. For example, index 5 is
             * zipCode in both, so any reordering or insertion must be applied to all three places
             * together. The false flag on __typename marks it as the only required field.
             */
            private val RESPONSE_FIELDS = arrayOf(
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
             * The !! on __typename means a response missing that field throws NullPointerException
             * instead of building a partial Address. The other seven reads pass null straight
             * through.
             */
            operator fun invoke(reader: ResponseReader): Address {
                return Address(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1]),
                    reader.readString(RESPONSE_FIELDS[2]),
                    reader.readString(RESPONSE_FIELDS[3]),
                    reader.readString(RESPONSE_FIELDS[4]),
                    reader.readString(RESPONSE_FIELDS[5]),
                    reader.readString(RESPONSE_FIELDS[6]),
                    reader.readString(RESPONSE_FIELDS[7])
                )
            }

            /**
             * This wraps invoke as a mapper for callers that need an Address parser outside the
             * nested readObject path used by BankInformation.
             */
            fun Mapper(): ResponseFieldMapper<Address> {
                return ResponseFieldMapper.invoke<Address> {
                    invoke(it)
                }
            }
        }
    }

    /**
     * Groups the account fields with an optional Address. Unlike the other types, it has a second
     * required field: iban.
     */
    data class BankInformation(
        val __typename: String = "BankInformationResponse",
        val iban: String,
        val bic: String?,
        val address: Address?
    ) {
        fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The iban is declared non-null, so the writer always emits a string here, while
                // bic may be written as null.
                writer.writeString(RESPONSE_FIELDS[1], iban)
                writer.writeString(RESPONSE_FIELDS[2], bic)
                // When address is null, a null marshaller is passed, and the object field is
                // written as null instead of as an empty object.
                writer.writeObject(RESPONSE_FIELDS[3], address?.marshaller())
            }
        }

        companion object {
            /**
             * The index order here is typename, iban, bic, address, and both marshaller and invoke
             * depend on it. Only the first two entries are flagged as non-optional.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("iban", "iban", null, false, null),
                ResponseField.forString("bic", "bic", null, true, null),
                ResponseField.forObject("address", "address", null, true, null)
            )

            /**
             * Two !! reads make __typename and iban mandatory: a response with a null iban throws
             * instead of yielding a BankInformation.
             */
            operator fun invoke(reader: ResponseReader): BankInformation {
                return BankInformation(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readString(RESPONSE_FIELDS[2]),
                    reader.readObject<Address>(RESPONSE_FIELDS[3]) {
                        // The nested reader is scoped to the address object, so Address.invoke
                        // reads its own eight fields relative to that object, not to the bank
                        // object.
                        Address.invoke(it)
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<BankInformation> {
                return ResponseFieldMapper.invoke<BankInformation> {
                    invoke(it)
                }
            }
        }
    }

    /**
     * Every card field except __typename is a nullable string, including the expiration month and
     * year, so no numeric range is checked during parsing.
     */
    data class CreditCardInformation(
        val __typename: String = "CreditCardInformationResponse",
        val primaryAccountNumber: String?,
        val issuer: String?,
        val expirationMonth: String?,
        val expirationYear: String?
    ) {
        fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], primaryAccountNumber)
                writer.writeString(RESPONSE_FIELDS[2], issuer)
                writer.writeString(RESPONSE_FIELDS[3], expirationMonth)
                writer.writeString(RESPONSE_FIELDS[4], expirationYear)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString(
                    "primaryAccountNumber",
                    "primaryAccountNumber",
                    null,
                    true,
                    null
                ),
                ResponseField.forString("issuer", "issuer", null, true, null),
                ResponseField.forString("expirationMonth", "expirationMonth", null, true, null),
                ResponseField.forString("expirationYear", "expirationYear", null, true, null)
            )

            /**
             * Values are read in array order 0 to 4 and passed positionally, so the constructor's
             * parameter order must match RESPONSE_FIELDS.
             */
            operator fun invoke(reader: ResponseReader): CreditCardInformation {
                return CreditCardInformation(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1]),
                    reader.readString(RESPONSE_FIELDS[2]),
                    reader.readString(RESPONSE_FIELDS[3]),
                    reader.readString(RESPONSE_FIELDS[4])
                )
            }

            fun Mapper(): ResponseFieldMapper<CreditCardInformation> {
                return ResponseFieldMapper.invoke<CreditCardInformation> {
                    invoke(it)
                }
            }
        }
    }

    /**
     * The three payment-method fields are plain nullable strings, read and written without any
     * conversion.
     */
    data class MemberPaymentMethodInformation(
        val __typename: String = "MemberPaymentMethodInformationResponse",
        val directDebit: String?,
        val creditCard: String?,
        val prepayment: String?
    ) {
        fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], directDebit)
                writer.writeString(RESPONSE_FIELDS[2], creditCard)
                writer.writeString(RESPONSE_FIELDS[3], prepayment)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("directDebit", "directDebit", null, true, null),
                ResponseField.forString("creditCard", "creditCard", null, true, null),
                ResponseField.forString("prepayment", "prepayment", null, true, null)
            )

            /**
             * Only __typename is asserted with !!; any of the three method strings may come back
             * null.
             */
            operator fun invoke(reader: ResponseReader): MemberPaymentMethodInformation {
                return MemberPaymentMethodInformation(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1]),
                    reader.readString(RESPONSE_FIELDS[2]),
                    reader.readString(RESPONSE_FIELDS[3])
                )
            }

            fun Mapper(): ResponseFieldMapper<MemberPaymentMethodInformation> {
                return ResponseFieldMapper.invoke<MemberPaymentMethodInformation> {
                    invoke(it)
                }
            }
        }
    }

    /**
     * This is the root object of the response. Each of its sections is optional, and
     * activePaymentType is kept as the ActivePaymentType type, not as a raw string.
     */
    data class PaymentInformation(
        val __typename: String = "PaymentInformationResponse",
        val bankInformation: BankInformation?,
        val creditCardInformation: CreditCardInformation?,
        val memberPaymentMethodInformation: MemberPaymentMethodInformation?,
        val activePaymentType: ActivePaymentType?
    ) {
        fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], bankInformation?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[2], creditCardInformation?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[3], memberPaymentMethodInformation?.marshaller())
                // The enum is written back as its rawValue string, so a null type writes a null
                // field.
                writer.writeString(RESPONSE_FIELDS[4], activePaymentType?.rawValue)
            }
        }

        companion object {
            /**
             * Index 4 is declared as an enum field, yet invoke reads it with readString and
             * converts it afterwards. The index layout is typename, then the three objects, then
             * the enum.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "bankInformation",
                    "bankInformation",
                    null,
                    true,
                    null
                ),
                ResponseField.forObject(
                    "creditCardInformation",
                    "creditCardInformation",
                    null,
                    true,
                    null
                ),
                ResponseField.forObject(
                    "memberPaymentMethodInformation",
                    "memberPaymentMethodInformation",
                    null,
                    true,
                    null
                ),
                ResponseField.forEnum("activePaymentType", "activePaymentType", null, true, null)
            )

            /**
             * Each object field gets a reader scoped to that sub-object and is built by its type's
             * invoke. The enum string is passed to ActivePaymentType.safeValueOf only when it is
             * non-null, so a missing value stays null without calling it.
             */
            operator fun invoke(reader: ResponseReader): PaymentInformation {
                return PaymentInformation(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readObject<BankInformation>(RESPONSE_FIELDS[1]) {
                        BankInformation.invoke(it)
                    },
                    reader.readObject<CreditCardInformation>(RESPONSE_FIELDS[2]) {
                        CreditCardInformation.invoke(it)
                    },
                    reader.readObject<MemberPaymentMethodInformation>(RESPONSE_FIELDS[3]) {
                        MemberPaymentMethodInformation.invoke(it)
                    },
                    reader.readString(RESPONSE_FIELDS[4])?.let { ActivePaymentType.safeValueOf(it) }
                )
            }

            fun Mapper(): ResponseFieldMapper<PaymentInformation> {
                return ResponseFieldMapper.invoke<PaymentInformation> {
                    invoke(it)
                }
            }
        }
    }

    /**
     * This is the top-level result that responseFieldMapper produces. A null paymentInformation
     * means the response field was null or absent, not that parsing failed.
     */
    data class Data(val paymentInformation: PaymentInformation?) : Operation.Data {
        /**
         * Serialises the whole tree by chaining into PaymentInformation.marshaller, which in turn
         * reaches the nested marshallers. This is the reverse of the invoke chain.
         */
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], paymentInformation?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "paymentInformation",
                    "paymentInformation",
                    null,
                    true,
                    null
                )
            )

            /**
             * This is the single entry point of the parse tree: reading the paymentInformation
             * object here triggers every nested invoke beneath it.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    reader.readObject<PaymentInformation>(RESPONSE_FIELDS[0]) {
                        PaymentInformation.invoke(it)
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper.invoke<Data> {
                    invoke(it)
                }
            }
        }
    }

    companion object {
        /**
         * A fixed identifier returned by operationId and passed into request composition, and it
         * is tied to this exact query text.
         */
        const val OPERATION_ID = "7fd566619c30daeb491c66e23fc7d508b4fbb575c4e2792ea2196dca21a8fc9b"

        /**
         * The readable query is minified once when the companion is initialised. Its selection set
         * must list the same fields, with the same names, as the RESPONSE_FIELDS arrays, or those
         * reads will find no values.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify("query PaymentInformation {\n  paymentInformation {\n    __typename\n    bankInformation {\n      __typename\n      iban\n      bic\n      address {\n        __typename\n        firstName\n        lastName\n        street\n        houseNumber\n        zipCode\n        city\n        country\n      }\n    }\n    creditCardInformation {\n      __typename\n      primaryAccountNumber\n      issuer\n      expirationMonth\n      expirationYear\n    }\n    memberPaymentMethodInformation {\n      __typename\n      directDebit\n      creditCard\n      prepayment\n    }\n    activePaymentType\n  }\n}")

        /**
         * A single anonymous instance is returned by name() and reports the operation name used in
         * the query document.
         */
        val OPERATION_NAME: OperationName =
            object : OperationName {
                override fun name(): String {
                    return "PaymentInformation"
                }
            }
    }
}
