/*
 * Defines a GraphQL query with no variables that asks for the customerStoredCreditCards list and
 * converts between its JSON response and Kotlin data classes through the Apollo runtime.
 * OperationRequestBodyComposer builds the request body from this operation's id, minified document
 * and empty variables. SimpleOperationResponseParser reads the response through
 * responseFieldMapper, which builds Data; Data's companion invoke reads the list and passes each
 * element to CustomerStoredCreditCard's invoke. Each class keeps a RESPONSE_FIELDS array whose
 * indices are shared by its reader and marshaller, so the array, the read order and the write
 * order must stay in step with the query document.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.type.CustomType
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

class CustomerStoredCreditCardsQuery : Query<CustomerStoredCreditCardsQuery.Data, CustomerStoredCreditCardsQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Data is declared as both the operation data and the wrapped result type, so it is passed
   * through unchanged, including null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Data(it) is given a ResponseReader, so it resolves to the companion invoke operator rather
   * than the constructor.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * This overload and the one below fix autoPersistQueries to false and withQueryDocument to true,
   * so the full document is always sent; the no-argument form also uses the default scalar
   * adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into a new okio Buffer so parsing goes through the BufferedSource
   * overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  data class Data(
    val customerStoredCreditCards: List<CustomerStoredCreditCard?>?
  ) : Operation.Data {
    // A null list has nothing to iterate, so no items are written; a null element writes a null
    // object entry.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], customerStoredCreditCards) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }

    companion object {
      /**
       * Holds one list field marked nullable, so the whole list may be absent from a response.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("customerStoredCreditCards", "customerStoredCreditCards", null,
            true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The inner lambdas shadow reader: the outer one is the list item reader and the inner one
        // reads a single card object.
        val customerStoredCreditCards = reader.readList<CustomerStoredCreditCard>(RESPONSE_FIELDS[0]) { reader ->
          reader.readObject<CustomerStoredCreditCard> { reader ->
            CustomerStoredCreditCard(reader)
          }
        }
        return Data(
          customerStoredCreditCards = customerStoredCreditCards
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Every field except __typename is nullable, matching the optional flags in RESPONSE_FIELDS.
   */
  data class CustomerStoredCreditCard(
    val __typename: String = "CustomerStoredCreditCard",
    val id: String?,
    val state: String?,
    val validFrom: String?,
    val brandName: String?,
    val holderName: String?,
    val accountHint: String?,
    val token: String?,
    val expiryYear: String?,
    val expiryMonth: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast works only because index 1 is built with forCustomType; reordering the array
      // would make it throw ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], state)
      writer.writeString(RESPONSE_FIELDS[3], validFrom)
      writer.writeString(RESPONSE_FIELDS[4], brandName)
      writer.writeString(RESPONSE_FIELDS[5], holderName)
      writer.writeString(RESPONSE_FIELDS[6], accountHint)
      writer.writeString(RESPONSE_FIELDS[7], token)
      writer.writeString(RESPONSE_FIELDS[8], expiryYear)
      writer.writeString(RESPONSE_FIELDS[9], expiryMonth)
    }

    companion object {
      /**
       * Indices 0 to 9 are used by both invoke and marshaller, and index 1 is the only custom-type
       * field (CustomType.ID).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forString("state", "state", null, true, null),
        ResponseField.forString("validFrom", "validFrom", null, true, null),
        ResponseField.forString("brandName", "brandName", null, true, null),
        ResponseField.forString("holderName", "holderName", null, true, null),
        ResponseField.forString("accountHint", "accountHint", null, true, null),
        ResponseField.forString("token", "token", null, true, null),
        ResponseField.forString("expiryYear", "expiryYear", null, true, null),
        ResponseField.forString("expiryMonth", "expiryMonth", null, true, null)
      )

      /**
       * __typename is declared non-nullable, and the !! makes a response without it throw
       * NullPointerException; all other fields may be null.
       */
      operator fun invoke(reader: ResponseReader): CustomerStoredCreditCard = CustomerStoredCreditCard(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
          state = reader.readString(RESPONSE_FIELDS[2]),
          validFrom = reader.readString(RESPONSE_FIELDS[3]),
          brandName = reader.readString(RESPONSE_FIELDS[4]),
          holderName = reader.readString(RESPONSE_FIELDS[5]),
          accountHint = reader.readString(RESPONSE_FIELDS[6]),
          token = reader.readString(RESPONSE_FIELDS[7]),
          expiryYear = reader.readString(RESPONSE_FIELDS[8]),
          expiryMonth = reader.readString(RESPONSE_FIELDS[9])
      )

      /**
       * Builds cards through invoke, in the same way that responseFieldMapper builds Data.
       */
      fun Mapper(): ResponseFieldMapper<CustomerStoredCreditCard> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "69041df8e0fce4393ee38562a84ce0d28fb83ba5429042a1105ee831d1228393"

    /**
     * trimMargin strips each line's leading "|", and the result is minified once when the
     * companion is initialised; its field list must match CustomerStoredCreditCard's
     * RESPONSE_FIELDS.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query CustomerStoredCreditCards {
          |  customerStoredCreditCards {
          |    __typename
          |    id
          |    state
          |    validFrom
          |    brandName
          |    holderName
          |    accountHint
          |    token
          |    expiryYear
          |    expiryMonth
          |  }
          |}
          """.trimMargin()
    )

    /**
     * Returned by name(); this string must match the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CustomerStoredCreditCards"
    }
  }
}
