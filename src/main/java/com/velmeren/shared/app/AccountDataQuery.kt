/*
 * Defines a GraphQL query that fetches account data for an optional yearMonth argument and maps
 * the reply onto a tree of immutable data classes. Variables come from the constructor Input,
 * OperationRequestBodyComposer builds the request body from QUERY_DOCUMENT and OPERATION_ID, and
 * SimpleOperationResponseParser turns replies into Data through responseFieldMapper. Each nested
 * class keeps a private RESPONSE_FIELDS array. Its companion invoke uses the array to read and its
 * marshaller uses it to write, both by position, so array order, reader and writer must stay in
 * step. The nesting runs Data, AccountData, Transaction, ExpertListingInfo, Product, Price.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.type.CustomType
import com.velmeren.shared.app.type.ProductType
import com.velmeren.shared.app.type.TransactionType
import com.apollographql.apollo.api.Input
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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The single constructor property holds the only variable, so two queries with equal yearMonth
 * Inputs compare equal. Absent (the default) and defined-but-null are distinct states, and only a
 * defined Input reaches the request.
 */
data class AccountDataQuery(
    val yearMonth: Input<String?> = Input.absent()
) : Query<AccountDataQuery.Data, AccountDataQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // With the default Input.absent() the map is empty and yearMonth is left out entirely. An
        // Input defined with value "x" gives {yearMonth=x}, and one defined with null gives
        // {yearMonth=null}.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            if (yearMonth.defined) {
                result["yearMonth"] = yearMonth.value
            }
            return result
        }

        // Applies the same defined check as valueMap when writing the JSON variables, so an absent
        // yearMonth is omitted rather than written as null.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                if (yearMonth.defined) {
                    writer.writeString("yearMonth", yearMonth.value)
                }
            }
        }
    }

    /**
     * Returns the companion constant, which OperationRequestBodyComposer receives along with the
     * rest of this operation when a body is composed.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun variables(): Operation.Variables = variables

    /**
     * Data serves as both the data type and the wrapped type, so the value passes through
     * unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Used by the parser for the root object: each call wraps the root reader into a Data through
     * Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
    }

    /**
     * Parses a full GraphQL response, data and errors, from the source using this query's mapper.
     * The given adapters handle custom scalars such as the ID fields below.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer and delegates to the BufferedSource overload.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * This overload and the next one fall back to ScalarTypeAdapters.DEFAULT instead of
     * caller-supplied adapters.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * autoPersistQueries is false and withQueryDocument is true, so the body carries the full
     * query text. The overload below does the same with default adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * General form. The caller chooses whether the query text is included and whether
     * persisted-query mode is requested.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Root of the response. accountData is null when the server returns null for that field.
     */
    data class Data(
        val accountData: AccountData?
    ) : Operation.Data {
        // Serializes the root back into response form through the same field definition used for
        // reading. A null accountData is written as a null object.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeObject(RESPONSE_FIELDS[0], accountData?.marshaller())
        }

        companion object {
            /**
             * The argument map marks yearMonth as a variable reference, resolved against the
             * operation variables instead of a literal. The true flag declares the field nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "accountData",
                    "accountData",
                    mapOf<String, Any>(
                        "yearMonth" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "yearMonth"
                        )
                    ), true, null
                )
            )

            /**
             * Builds AccountData from the nested object reader only when the field is present and
             * non-null; otherwise accountData is null.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                accountData = reader.readObject<AccountData>(RESPONSE_FIELDS[0]) { objectReader ->
                    AccountData(objectReader)
                }
            )

            /**
             * Factory for a mapper that reads a Data through invoke. Each nested type below
             * repeats this pattern.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * The __typename default only applies when constructing by hand, because invoke always passes
     * the value read from the response.
     */
    data class AccountData(
        val __typename: String = "AccountData",
        val phoneNumber: String?,
        val nationalPhoneNumber: String?,
        val balance: String?,
        val transactions: List<Transaction?>?
    ) {
        /**
         * Writes fields in RESPONSE_FIELDS order. Inside transactions a null entry is written as a
         * null object, and a null list makes the lambda write nothing.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], phoneNumber)
            it.writeString(RESPONSE_FIELDS[2], nationalPhoneNumber)
            it.writeString(RESPONSE_FIELDS[3], balance)
            it.writeList(RESPONSE_FIELDS[4], transactions) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
        }

        companion object {
            /**
             * Index order is the contract for both invoke and marshaller: 0 __typename, 1
             * phoneNumber, 2 nationalPhoneNumber, 3 balance, 4 transactions. Only __typename is
             * declared non-nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("phoneNumber", "phoneNumber", null, true, null),
                ResponseField.forString(
                    "nationalPhoneNumber",
                    "nationalPhoneNumber",
                    null,
                    true,
                    null
                ),
                ResponseField.forString("balance", "balance", null, true, null),
                ResponseField.forList("transactions", "transactions", null, true, null)
            )

            /**
             * __typename is forced with !!, so a response lacking it throws NullPointerException.
             * transactions may hold null items, because each item is read as a nullable object.
             */
            operator fun invoke(reader: ResponseReader): AccountData = AccountData(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                phoneNumber = reader.readString(RESPONSE_FIELDS[1]),
                nationalPhoneNumber = reader.readString(RESPONSE_FIELDS[2]),
                balance = reader.readString(RESPONSE_FIELDS[3]),
                transactions = reader.readList<Transaction>(RESPONSE_FIELDS[4]) { listItemReader ->
                    listItemReader.readObject<Transaction> { objectReader -> Transaction(objectReader) }
                }
            )

            fun Mapper(): ResponseFieldMapper<AccountData> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Besides __typename, transactionId is the only non-nullable field, and everything else, the
     * nested listing included, may be null.
     */
    data class Transaction(
        val __typename: String = "TransactionData",
        val transactionType: TransactionType?,
        val operation: String?,
        val date: String?,
        val dateTime: String?,
        val productTypeNo: Int?,
        val transactionId: String,
        val durationMin: String?,
        val amount: String?,
        val product: String?,
        val expertNo: String?,
        val expertListingInfo: ExpertListingInfo?,
        val priceMin: String?,
        val price: String?
    ) {
        /**
         * transactionType is written as its rawValue string, transactionId through the
         * custom-scalar path, and expertListingInfo as a nested object or null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], transactionType?.rawValue)
            it.writeString(RESPONSE_FIELDS[2], operation)
            it.writeString(RESPONSE_FIELDS[3], date)
            it.writeString(RESPONSE_FIELDS[4], dateTime)
            it.writeInt(RESPONSE_FIELDS[5], productTypeNo)
            // The cast is needed because the array is typed as plain ResponseField. It holds only
            // while index 6 stays a forCustomType entry.
            it.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, transactionId)
            it.writeString(RESPONSE_FIELDS[7], durationMin)
            it.writeString(RESPONSE_FIELDS[8], amount)
            it.writeString(RESPONSE_FIELDS[9], product)
            it.writeString(RESPONSE_FIELDS[10], expertNo)
            it.writeObject(RESPONSE_FIELDS[11], expertListingInfo?.marshaller())
            it.writeString(RESPONSE_FIELDS[12], priceMin)
            it.writeString(RESPONSE_FIELDS[13], price)
        }

        companion object {
            /**
             * Fourteen entries: index 1 is an enum carried as a string, index 6 the required ID
             * scalar, and index 11 the nested listing object.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("transactionType", "transactionType", null, true, null),
                ResponseField.forString("operation", "operation", null, true, null),
                ResponseField.forString("date", "date", null, true, null),
                ResponseField.forString("dateTime", "dateTime", null, true, null),
                ResponseField.forInt("productTypeNo", "productTypeNo", null, true, null),
                ResponseField.forCustomType(
                    "transactionId",
                    "transactionId",
                    null,
                    false,
                    CustomType.ID,
                    null
                ),
                ResponseField.forString("durationMin", "durationMin", null, true, null),
                ResponseField.forString("amount", "amount", null, true, null),
                ResponseField.forString("product", "product", null, true, null),
                ResponseField.forString("expertNo", "expertNo", null, true, null),
                ResponseField.forObject(
                    "expertListingInfo",
                    "expertListingInfo",
                    null,
                    true,
                    null
                ),
                ResponseField.forString("priceMin", "priceMin", null, true, null),
                ResponseField.forString("price", "price", null, true, null)
            )

            /**
             * transactionId is read through the ID custom type and forced with !!, so a null ID
             * throws, in line with its non-nullable definition.
             */
            operator fun invoke(reader: ResponseReader): Transaction = Transaction(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                transactionType = reader.readString(RESPONSE_FIELDS[1])?.let {
                    // Only a non-null string reaches TransactionType.safeValueOf; a null value
                    // leaves transactionType null without calling it.
                    TransactionType.safeValueOf(it)
                },
                operation = reader.readString(RESPONSE_FIELDS[2]),
                date = reader.readString(RESPONSE_FIELDS[3]),
                dateTime = reader.readString(RESPONSE_FIELDS[4]),
                productTypeNo = reader.readInt(RESPONSE_FIELDS[5]),
                transactionId = reader.readCustomType<String>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)!!,
                durationMin = reader.readString(RESPONSE_FIELDS[7]),
                amount = reader.readString(RESPONSE_FIELDS[8]),
                product = reader.readString(RESPONSE_FIELDS[9]),
                expertNo = reader.readString(RESPONSE_FIELDS[10]),
                expertListingInfo = reader.readObject<ExpertListingInfo>(RESPONSE_FIELDS[11]) { objectReader ->
                    ExpertListingInfo(objectReader)
                },
                priceMin = reader.readString(RESPONSE_FIELDS[12]),
                price = reader.readString(RESPONSE_FIELDS[13])
            )

            fun Mapper(): ResponseFieldMapper<Transaction> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * listingNo, displayName and photo are required here, while expertNo and products may be null.
     */
    data class ExpertListingInfo(
        val __typename: String = "ExpertListing",
        val listingNo: String,
        val expertNo: String?,
        val displayName: String,
        val photo: String,
        val products: List<Product>?
    ) {
        /**
         * Product items are non-null, so each one is marshalled without a null check, unlike the
         * transactions list above.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, listingNo)
            it.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, expertNo)
            it.writeString(RESPONSE_FIELDS[3], displayName)
            it.writeString(RESPONSE_FIELDS[4], photo)
            it.writeList(RESPONSE_FIELDS[5], products) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
        }

        companion object {
            /**
             * listingNo and expertNo are both ID scalars, but only listingNo is declared
             * non-nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType(
                    "listingNo",
                    "listingNo",
                    null,
                    false,
                    CustomType.ID,
                    null
                ),
                ResponseField.forCustomType(
                    "expertNo",
                    "expertNo",
                    null,
                    true,
                    CustomType.ID,
                    null
                ),
                ResponseField.forString("displayName", "displayName", null, false, null),
                ResponseField.forString("photo", "photo", null, false, null),
                ResponseField.forList("products", "products", null, true, null)
            )

            /**
             * Required fields use !!, which throws on null. products is read as a nullable list
             * and then mapped with !!, so a null item inside it throws while a null list stays
             * null.
             */
            operator fun invoke(reader: ResponseReader): ExpertListingInfo = ExpertListingInfo(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                listingNo = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                expertNo = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField),
                displayName = reader.readString(RESPONSE_FIELDS[3])!!,
                photo = reader.readString(RESPONSE_FIELDS[4])!!,
                products = reader.readList<Product>(RESPONSE_FIELDS[5]) { listItemReader ->
                    listItemReader.readObject<Product> { objectReader -> Product(objectReader) }
                }?.map { it!! }
            )

            fun Mapper(): ResponseFieldMapper<ExpertListingInfo> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * type and price are required, and productTypeParentGroup is optional.
     */
    data class Product(
        val __typename: String = "Product",
        val type: ProductType,
        val price: Price,
        val productTypeParentGroup: Int?
    ) {
        /**
         * Both type and price are non-null, so rawValue and price.marshaller() are called
         * directly.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], type.rawValue)
            it.writeObject(RESPONSE_FIELDS[2], price.marshaller())
            it.writeInt(RESPONSE_FIELDS[3], productTypeParentGroup)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("type", "type", null, false, null),
                ResponseField.forObject("price", "price", null, false, null),
                ResponseField.forInt(
                    "productTypeParentGroup",
                    "productTypeParentGroup",
                    null,
                    true,
                    null
                )
            )

            /**
             * The type string is forced with !! before ProductType.safeValueOf, so a missing type
             * throws before any conversion. A null price object also throws.
             */
            operator fun invoke(reader: ResponseReader): Product = Product(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                type = ProductType.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!),
                price = reader.readObject<Price>(RESPONSE_FIELDS[2]) { objectReader -> Price(objectReader) }!!,
                productTypeParentGroup = reader.readInt(RESPONSE_FIELDS[3])
            )

            fun Mapper(): ResponseFieldMapper<Product> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * price is required and strikethroughPrice is optional.
     */
    data class Price(
        val __typename: String = "Price",
        val price: Double,
        val strikethroughPrice: Double?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeDouble(RESPONSE_FIELDS[1], price)
            it.writeDouble(RESPONSE_FIELDS[2], strikethroughPrice)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("price", "price", null, false, null),
                ResponseField.forDouble(
                    "strikethroughPrice",
                    "strikethroughPrice",
                    null,
                    true,
                    null
                )
            )

            /**
             * readDouble followed by !! makes a null price throw. strikethroughPrice stays null
             * when absent.
             */
            operator fun invoke(reader: ResponseReader): Price = Price(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                price = reader.readDouble(RESPONSE_FIELDS[1])!!,
                strikethroughPrice = reader.readDouble(RESPONSE_FIELDS[2])
            )

            fun Mapper(): ResponseFieldMapper<Price> = ResponseFieldMapper { invoke(it) }
        }
    }

    companion object {
        /**
         * Returned by operationId() and handed to the request body composer along with the query.
         */
        const val OPERATION_ID: String =
            "d58dfcbd0717ad6e5b03b909fc658c755ac1ce39cb55b20d364c24bf25b94302"
        /**
         * ${'$'} yields a literal dollar sign inside the raw string, so the text declares
         * $yearMonth. The text is trimmed and minified before use. A required field left out of
         * this selection would make its matching !! read throw.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            query AccountData(${'$'}yearMonth: String) {
              accountData(yearMonth: ${'$'}yearMonth) {
                __typename
                phoneNumber
                nationalPhoneNumber
                balance
                transactions {
                  __typename
                  transactionType
                  operation
                  date
                  dateTime
                  productTypeNo
                  transactionId
                  durationMin
                  amount
                  product
                  expertNo
                  expertListingInfo {
                    __typename
                    listingNo
                    expertNo
                    displayName
                    photo
                    products {
                      __typename
                      type
                      price {
                        __typename
                        price
                        strikethroughPrice
                      }
                      productTypeParentGroup
                    }
                  }
                  priceMin
                  price
                }
              }
            }
        """.trimIndent())
        /**
         * Returned by name(). It matches the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "AccountData"
        }
    }
}
