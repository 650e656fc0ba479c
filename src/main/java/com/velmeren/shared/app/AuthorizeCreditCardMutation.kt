/*
 * Defines a GraphQL mutation that sends an optional credit card authorization command and turns
 * the reply into nested data classes. The outer class supplies the operation ID, the minified
 * query document, the name and the variables. The composeRequestBody overloads pass all of these
 * to OperationRequestBodyComposer. Every parse overload ends in SimpleOperationResponseParser,
 * which builds Data through responseFieldMapper. Data, AuthorizeCreditCard and AdyenErrorCode each
 * read and write their fields by index into their own RESPONSE_FIELDS array, so the arrays,
 * readers, marshallers and the query selection must stay in the same order.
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
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Defaults to Input.absent(), so an instance built without arguments sends no command variable at
 * all, and the mutation runs with $command unset.
 */
data class AuthorizeCreditCardMutation(
  val command: Input<CreditCardAuthorizationCommand> = Input.absent()
) : Mutation<AuthorizeCreditCardMutation.Data, AuthorizeCreditCardMutation.Data, Operation.Variables> {
  /**
   * Built once per instance, but it reads command at each call rather than copying it, so valueMap
   * and marshaller always reflect this instance's command.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Only variables that were explicitly set are sent
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      // The check is on defined, not on null: a defined Input whose value is null still puts
      // "command" to null in the map, while an absent Input leaves the map empty.
      if (this@AuthorizeCreditCardMutation.command.defined) {
        this["command"] = this@AuthorizeCreditCardMutation.command.value
      }
    }

    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      if (command.defined) {
        // When value is null, the safe call passes a null marshaller, so the writer gets an
        // explicit null for a defined but empty command.
        writer.writeObject("command", command.value?.marshaller())
      }
    }
  }

  /**
   * All three composeRequestBody overloads send the ID alongside the document; the first two pass
   * autoPersistQueries = false and withQueryDocument = true, so the full document always goes with
   * them.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * The reader is positioned at the response's data object, and Data.invoke reads the single
   * authorizeCreditCard field from it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { responseReader ->
    AuthorizeCreditCardMutation.Data.invoke(responseReader)
  }

  /**
   * Returns the input unchanged, because the operation's data type and its wrapped type are both
   * Data.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Every other parse overload ends here; the parser reads the JSON and calls responseFieldMapper
   * for the data part.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer, which is a BufferedSource, so it can reuse the
   * source-based overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT because no custom scalar adapters are given.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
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

  /**
   * The only overload that lets the caller turn on automatic persisted queries or drop the
   * document text.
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
   * Wraps the mutation's single root field; it is null when the server returns null for
   * authorizeCreditCard.
   */
  data class Data(
    val authorizeCreditCard: AuthorizeCreditCard?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeObject(RESPONSE_FIELDS[0], authorizeCreditCard?.marshaller())
    }

    companion object {
      /**
       * The argument map ties the field argument creditCardAuthorizationCommand to the operation
       * variable named "command". The true flag marks the field as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("authorizeCreditCard", "authorizeCreditCard", mapOf<String, Any?>(
      "creditCardAuthorizationCommand" to mapOf<String, Any?>(
          "kind" to "Variable", 
          "variableName" to "command"
          )
    ), true, null)
      )

      /**
       * readObject calls the nested lambda only when the field is present and non-null; otherwise
       * authorizeCreditCard stays null.
       */
      @Suppress("USELESS_CAST")
      operator fun invoke(reader: ResponseReader): Data = Data(
            authorizeCreditCard = reader.readObject<AuthorizeCreditCard>(RESPONSE_FIELDS[0]) { reader ->
              AuthorizeCreditCard.invoke(reader)
            }
          )
    }
  }

  data class AuthorizeCreditCard(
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
        writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The enum goes out as its rawValue string, which mirrors how invoke reads it in as a
      // string.
      writer.writeString(RESPONSE_FIELDS[1], result?.rawValue)
      writer.writeString(RESPONSE_FIELDS[2], refusalReason)
      writer.writeObject(RESPONSE_FIELDS[3], adyenErrorCode?.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], md)
      writer.writeString(RESPONSE_FIELDS[5], paRequest)
      writer.writeString(RESPONSE_FIELDS[6], issuerUrl)
      writer.writeString(RESPONSE_FIELDS[7], pspReference)
    }

    companion object {
      /**
       * Index order defines both reading and writing. Only __typename, at index 0, is declared
       * non-nullable; every other entry passes true for nullable.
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

      /**
       * The !! on __typename throws if the server omits it. result is passed to safeValueOf only
       * when the string is non-null, so a null result stays null.
       */
      @Suppress("USELESS_CAST")
      operator fun invoke(reader: ResponseReader): AuthorizeCreditCard = AuthorizeCreditCard(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              result = reader.readString(RESPONSE_FIELDS[1])?.let { CreditCardAuthorizationResult.safeValueOf(it) },
              refusalReason = reader.readString(RESPONSE_FIELDS[2]),
              adyenErrorCode = reader.readObject<AdyenErrorCode>(RESPONSE_FIELDS[3]) { reader ->
                AdyenErrorCode.invoke(reader)
              },
              md = reader.readString(RESPONSE_FIELDS[4]),
              paRequest = reader.readString(RESPONSE_FIELDS[5]),
              issuerUrl = reader.readString(RESPONSE_FIELDS[6]),
              pspReference = reader.readString(RESPONSE_FIELDS[7])
            )
    }
  }

  /**
   * Nested error details inside an authorization response; every field except __typename is
   * nullable.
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
        writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // status is written as an Int, matching readInt in invoke, unlike the string fields around
      // it.
      writer.writeInt(RESPONSE_FIELDS[1], status)
      writer.writeString(RESPONSE_FIELDS[2], errorCode)
      writer.writeString(RESPONSE_FIELDS[3], message)
      writer.writeString(RESPONSE_FIELDS[4], errorType)
      writer.writeString(RESPONSE_FIELDS[5], pspReference)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forInt("status", "status", null, true, null),
              ResponseField.forString("errorCode", "errorCode", null, true, null),
              ResponseField.forString("message", "message", null, true, null),
              ResponseField.forString("errorType", "errorType", null, true, null),
              ResponseField.forString("pspReference", "pspReference", null, true, null)
            )

      /**
       * Same index order as RESPONSE_FIELDS above; a missing __typename throws here too.
       */
      @Suppress("USELESS_CAST")
      operator fun invoke(reader: ResponseReader): AdyenErrorCode = AdyenErrorCode(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              status = reader.readInt(RESPONSE_FIELDS[1]),
              errorCode = reader.readString(RESPONSE_FIELDS[2]),
              message = reader.readString(RESPONSE_FIELDS[3]),
              errorType = reader.readString(RESPONSE_FIELDS[4]),
              pspReference = reader.readString(RESPONSE_FIELDS[5])
            )
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId() and sent with each composed request body.
     */
    const val OPERATION_ID: String =
        "8c15f77f85e8f86905a58f479aec4868eddac0e0b5a7e16d8b4a6d282b5ace15"

    /**
     * Minified once when the companion initialises. ${'$'} produces a literal dollar sign for the
     * GraphQL variable. The selected fields must match the RESPONSE_FIELDS arrays, both in name
     * and in order.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        mutation AuthorizeCreditCard(${'$'}command: CreditCardAuthorizationCommand) {
          authorizeCreditCard(creditCardAuthorizationCommand: ${'$'}command) {
            __typename
            result
            refusalReason
            adyenErrorCode {
              __typename
              status
              errorCode
              message
              errorType
              pspReference
            }
            md
            paRequest
            issuerUrl
            pspReference
          }
        }
        """.trimIndent()
        )

    val OPERATION_NAME: OperationName = object : OperationName {
      // Matches the operation name declared in QUERY_DOCUMENT.
      override fun name(): String = "AuthorizeCreditCard"
    }
  }
}
