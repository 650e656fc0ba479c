/*
 * Defines a GraphQL mutation that authorizes a prepayment against a stored credit card and turns
 * the server's reply into typed Kotlin objects. The mutation instance carries one optional command
 * input, which the variables object exposes to the request body composer and to the response
 * parser. A response is read from Data down to the authorization response and then to its nested
 * error object, each read through an index-ordered RESPONSE_FIELDS array. Each marshaller writes
 * the same fields back in the same order, so reads and writes stay symmetric.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.type.CreditCardAuthorizationResult
import com.velmeren.shared.app.type.StoredCreditCardPrepaymentAuthorizationCommand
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
 * Equality, hashCode and copy depend only on command, because variables is declared in the class
 * body rather than in the constructor.
 */
@Suppress("NAME_SHADOWING", "PackageName", "UNCHECKED_CAST")
data class StoredCreditCardPrepaymentMutation(
  public val command: Input<StoredCreditCardPrepaymentAuthorizationCommand> = Input.absent()
) : Mutation<StoredCreditCardPrepaymentMutation.Data, StoredCreditCardPrepaymentMutation.Data,
    Operation.Variables> {
  /**
   * Returns the minified document that is built once in the companion object, so every call gives
   * the same string.
   */
  public override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns one variables object built per instance; it reads command each time it is asked, so
   * its output always matches this instance's input.
   */
  public override fun variables(): Operation.Variables = variables

  public override fun name(): OperationName = OPERATION_NAME

  public override fun operationId(): String = OPERATION_ID

  /**
   * Data(it) passes a ResponseReader, which resolves to the companion's invoke operator rather
   * than to the data-class constructor.
   */
  public override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  /**
   * Returns data unchanged, because this operation uses Data as both its raw and its wrapped data
   * type.
   */
  public override fun wrapData(data: Data?): Data? = data

  /**
   * Every parse overload ends up here, and SimpleOperationResponseParser uses this operation's
   * mapper and variables to build the Response.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so they can be read through the BufferedSource
   * overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT when the caller supplies no custom scalar adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query text and disables automatic persisted queries, so the server never has to
   * look up the operation by its ID.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Behaves like the overload above, but uses the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Lets the caller choose automatic persisted queries or omit the document, for example sending
   * only the operation ID when withQueryDocument is false.
   */
  public override fun composeRequestBody(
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
   * Holds the mutation's single root field, which is null when the server returns null for it.
   */
  public data class Data(
    public val authorizeStoredCreditCardPrepayment: AuthorizeStoredCreditCardPrepayment?
  ) : Operation.Data {
    // Writes a null object when the root field is absent, because the safe call skips building a
    // nested marshaller.
    public override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], authorizeStoredCreditCardPrepayment?.marshaller())
      }
    }

    public companion object {
      /**
       * The argument map ties the field to the command variable, so the field's identity in reads
       * and writes follows the variable's value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("authorizeStoredCreditCardPrepayment",
            "authorizeStoredCreditCardPrepayment", mapOf<String, Any>(
          "storedCreditCardPrepaymentAuthorizationCommand" to mapOf<String, Any>("kind" to
              "Variable", "variableName" to "command")
        ), true, null)
      )

      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }

      /**
       * Reads the nested object only when it is present, and delegates to
       * AuthorizeStoredCreditCardPrepayment's invoke for its contents.
       */
      public operator fun invoke(reader: ResponseReader): Data =
          Data(authorizeStoredCreditCardPrepayment =
            reader.readObject<AuthorizeStoredCreditCardPrepayment>(RESPONSE_FIELDS[0]) { reader ->
            AuthorizeStoredCreditCardPrepayment(reader)
          })
    }
  }

  /**
   * Every field except __typename is nullable, so a reply that carries only some of them can still
   * be built.
   */
  public data class AuthorizeStoredCreditCardPrepayment(
    public val __typename: String = "CreditCardAuthorizationResponse",
    public val result: CreditCardAuthorizationResult?,
    public val refusalReason: String?,
    public val adyenErrorCode: AdyenErrorCode?,
    public val md: String?,
    public val paRequest: String?,
    public val issuerUrl: String?,
    public val pspReference: String?
  ) {
    /**
     * Indexes 0 to 7 must match the RESPONSE_FIELDS order below and the selection order in the
     * query, or values land under the wrong names.
     */
    public fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Writes the enum's rawValue, the same string that the reader passes to safeValueOf.
        writer.writeString(RESPONSE_FIELDS[1], result?.rawValue)
        writer.writeString(RESPONSE_FIELDS[2], refusalReason)
        // A missing error object produces a null write instead of a nested marshaller.
        writer.writeObject(RESPONSE_FIELDS[3], adyenErrorCode?.marshaller())
        writer.writeString(RESPONSE_FIELDS[4], md)
        writer.writeString(RESPONSE_FIELDS[5], paRequest)
        writer.writeString(RESPONSE_FIELDS[6], issuerUrl)
        writer.writeString(RESPONSE_FIELDS[7], pspReference)
      }
    }

    public companion object {
      /**
       * Only __typename is declared non-optional, and the reader enforces that with !!.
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

      public fun Mapper(): ResponseFieldMapper<AuthorizeStoredCreditCardPrepayment> =
          ResponseFieldMapper { invoke(it) }

      /**
       * If __typename is missing, the !! throws a NullPointerException. A non-null result string
       * is converted through CreditCardAuthorizationResult.safeValueOf, while a null string leaves
       * result null.
       */
      public operator fun invoke(reader: ResponseReader): AuthorizeStoredCreditCardPrepayment =
          AuthorizeStoredCreditCardPrepayment(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
            result = reader.readString(RESPONSE_FIELDS[1])?.let { CreditCardAuthorizationResult.safeValueOf(it) },
            refusalReason = reader.readString(RESPONSE_FIELDS[2]), adyenErrorCode =
            reader.readObject<AdyenErrorCode>(RESPONSE_FIELDS[3]) { reader -> AdyenErrorCode(reader) },
            md = reader.readString(RESPONSE_FIELDS[4]), paRequest = reader.readString(RESPONSE_FIELDS[5]),
            issuerUrl = reader.readString(RESPONSE_FIELDS[6]), pspReference = reader.readString(RESPONSE_FIELDS[7]))
    }
  }

  /**
   * Describes the nested error object that is returned inside an authorization response. Its
   * fields, apart from __typename, are all nullable.
   */
  public data class AdyenErrorCode(
    public val __typename: String = "AdyenErrorCode",
    public val status: Int?,
    public val errorCode: String?,
    public val message: String?,
    public val errorType: String?,
    public val pspReference: String?
  ) {
    public fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Status is the one integer field here, so it uses writeInt, and the reader uses readInt
        // to match.
        writer.writeInt(RESPONSE_FIELDS[1], status)
        writer.writeString(RESPONSE_FIELDS[2], errorCode)
        writer.writeString(RESPONSE_FIELDS[3], message)
        writer.writeString(RESPONSE_FIELDS[4], errorType)
        writer.writeString(RESPONSE_FIELDS[5], pspReference)
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),

        ResponseField.forInt("status", "status", null, true, null),

        ResponseField.forString("errorCode", "errorCode", null, true, null),

        ResponseField.forString("message", "message", null, true, null),

        ResponseField.forString("errorType", "errorType", null, true, null),

        ResponseField.forString("pspReference", "pspReference", null, true, null)
      )

      public fun Mapper(): ResponseFieldMapper<AdyenErrorCode> = ResponseFieldMapper { invoke(it) }

      /**
       * Fails with a NullPointerException when __typename is absent. Every other field is copied
       * as it is, including null.
       */
      public operator fun invoke(reader: ResponseReader): AdyenErrorCode =
          AdyenErrorCode(__typename = reader.readString(RESPONSE_FIELDS[0])!!, status =
            reader.readInt(RESPONSE_FIELDS[1]), errorCode = reader.readString(RESPONSE_FIELDS[2]),
            message = reader.readString(RESPONSE_FIELDS[3]), errorType = reader.readString(RESPONSE_FIELDS[4]),
            pspReference = reader.readString(RESPONSE_FIELDS[5]))
    }
  }

  public companion object {
    /**
     * This fixed identifier is what operationId() returns, and it is sent along with the request
     * body.
     */
    public const val OPERATION_ID: String =
        "3bf71c3105820f32e070fa70a914a48c9799512a45d61e96cf4c9049277bd6db"

    /**
     * Minified once when the class loads. The dollar signs are written as ${'$'} so Kotlin does
     * not treat $command as string interpolation.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation StoredCreditCardPrepayment(${'$'}command: StoredCreditCardPrepaymentAuthorizationCommand) {\n" +
        "  authorizeStoredCreditCardPrepayment(storedCreditCardPrepaymentAuthorizationCommand: ${'$'}command) {\n" +
        "    __typename\n" +
        "    result\n" +
        "    refusalReason\n" +
        "    adyenErrorCode {\n" +
        "      __typename\n" +
        "      status\n" +
        "      errorCode\n" +
        "      message\n" +
        "      errorType\n" +
        "      pspReference\n" +
        "    }\n" +
        "    md\n" +
        "    paRequest\n" +
        "    issuerUrl\n" +
        "    pspReference\n" +
        "  }\n" +
        "}"
        )

    /**
     * This name must match the operation name declared inside QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "StoredCreditCardPrepayment"
    }
  }

  // Only a defined command input is sent as a variable.
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh mutable map on every call. With the default Input.absent(), the map comes
    // back empty.
    public override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      // A defined Input whose value is null still puts the key in, with a null value.
      if (command.defined) {
        this["command"] = command.value
      }
    }

    // Mirrors valueMap when the request body is composed, so both views of the variables agree.
    public override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        if (command.defined) {
          // A defined null value writes a null object, because the safe call yields no nested
          // marshaller.
          writer.writeObject("command", command.value?.marshaller())
        }
      }
    }
  }
}
