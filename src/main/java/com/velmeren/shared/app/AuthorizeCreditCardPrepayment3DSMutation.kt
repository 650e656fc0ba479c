/*
 * Sends one GraphQL mutation that submits a credit card authorization command and turns the JSON
 * reply into nested Kotlin values. The outer class gives Apollo the operation id, the minified
 * query text, the name and the variables, and Apollo composes the request body from these. On
 * reply, parse runs the response parser, which calls responseFieldMapper to build Data; Data then
 * reads AuthorizeCreditCardPrepayment3DS, which reads AdyenErrorCode. Each nested type keeps a
 * RESPONSE_FIELDS array that its invoke and marshaller both index by position, so field order has
 * to stay in step across all three places.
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
import com.apollographql.apollo.api.ResponseField.Companion.forEnum
import com.apollographql.apollo.api.ResponseField.Companion.forInt
import com.apollographql.apollo.api.ResponseField.Companion.forObject
import com.apollographql.apollo.api.ResponseField.Companion.forString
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
 * The command defaults to Input.absent(), and in that case the request carries no command variable
 * at all.
 */
data class AuthorizeCreditCardPrepayment3DSMutation(
  val command: Input<CreditCardAuthorizationCommand> = Input.absent()
) : Mutation<AuthorizeCreditCardPrepayment3DSMutation.Data, AuthorizeCreditCardPrepayment3DSMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The raw data type and the wrapped data type are both Data, so the parsed value is passed
   * through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Data(it) resolves to Data.invoke in the companion, which starts the read of the whole response
   * tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  override fun variables(): Operation.Variables = variables

  /**
   * The other parse overloads all end up here, where the parser reads the JSON stream and uses
   * responseFieldMapper to build Data.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into an okio Buffer so that byte input follows the same stream-based path
   * as the source overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passing false and true means the body asks for no automatic persisted query and includes the
   * full query text, which matches the named parameters of the three-argument overload.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Only __typename is required, and every other field may come back null.
   */
  data class AdyenErrorCode(
    val __typename: String = "AdyenErrorCode",
    val status: Int?,
    val errorCode: String?,
    val message: String?,
    val errorType: String?,
    val pspReference: String?
  ) {
    // Writes the fields back in the same slots the reader uses, so a value can be turned back into
    // response fields.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], status)
      writer.writeString(RESPONSE_FIELDS[2], errorCode)
      writer.writeString(RESPONSE_FIELDS[3], message)
      writer.writeString(RESPONSE_FIELDS[4], errorType)
      writer.writeString(RESPONSE_FIELDS[5], pspReference)
    }

    companion object {
      /**
       * The fourth argument of each factory marks the field as optional, and __typename is the
       * only one marked false here.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(forString("__typename", "__typename", null, false, null),
          forInt("status", "status", null, true, null), forString("errorCode", "errorCode", null, true, null),
          forString("message", "message", null, true, null), forString("errorType", "errorType", null,
          true, null), forString("pspReference", "pspReference", null, true, null))

      operator fun invoke(reader: ResponseReader): AdyenErrorCode {
        // If __typename is missing, !! throws a NullPointerException and the parse of the whole
        // response fails.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val status = reader.readInt(RESPONSE_FIELDS[1])
        val errorCode = reader.readString(RESPONSE_FIELDS[2])
        val message = reader.readString(RESPONSE_FIELDS[3])
        val errorType = reader.readString(RESPONSE_FIELDS[4])
        val pspReference = reader.readString(RESPONSE_FIELDS[5])
        return AdyenErrorCode(
          __typename = __typename,
          status = status,
          errorCode = errorCode,
          message = message,
          errorType = errorType,
          pspReference = pspReference
        )
      }

      fun Mapper(): ResponseFieldMapper<AdyenErrorCode> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class AuthorizeCreditCardPrepayment3DS(
    val __typename: String = "CreditCardAuthorizationResponse",
    val result: CreditCardAuthorizationResult?,
    val refusalReason: String?,
    val adyenErrorCode: AdyenErrorCode?,
    val md: String?,
    val paRequest: String?,
    val issuerUrl: String?,
    val pspReference: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The enum is written as its raw string, and a null result stays null.
      writer.writeString(RESPONSE_FIELDS[1], result?.rawValue)
      writer.writeString(RESPONSE_FIELDS[2], refusalReason)
      writer.writeObject(RESPONSE_FIELDS[3], adyenErrorCode?.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], md)
      writer.writeString(RESPONSE_FIELDS[5], paRequest)
      writer.writeString(RESPONSE_FIELDS[6], issuerUrl)
      writer.writeString(RESPONSE_FIELDS[7], pspReference)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(forString("__typename", "__typename",
          null, false, null), forEnum("result", "result", null, true, null),
          forString("refusalReason", "refusalReason", null, true, null), forObject("adyenErrorCode",
          "adyenErrorCode", null, true, null), forString("md", "md", null, true, null),
          forString("paRequest", "paRequest", null, true, null), forString("issuerUrl",
          "issuerUrl", null, true, null), forString("pspReference", "pspReference", null, true, null))

      /**
       * Reads the fields in RESPONSE_FIELDS order, so slot 3 must remain the adyenErrorCode object
       * to match the marshaller.
       */
      operator fun invoke(reader: ResponseReader): AuthorizeCreditCardPrepayment3DS {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The enum comes in as a string, and safeValueOf runs only when that string is not null.
        val result = reader.readString(RESPONSE_FIELDS[1])?.let{CreditCardAuthorizationResult.safeValueOf(it)}
        val refusalReason = reader.readString(RESPONSE_FIELDS[2])
        // A nested reader scoped to the adyenErrorCode object is passed to AdyenErrorCode.invoke,
        // and a null object yields null without calling it.
        val adyenErrorCode = reader.readObject<AdyenErrorCode>(RESPONSE_FIELDS[3]) { reader ->
          AdyenErrorCode(reader)
        }
        val md = reader.readString(RESPONSE_FIELDS[4])
        val paRequest = reader.readString(RESPONSE_FIELDS[5])
        val issuerUrl = reader.readString(RESPONSE_FIELDS[6])
        val pspReference = reader.readString(RESPONSE_FIELDS[7])
        return AuthorizeCreditCardPrepayment3DS(
          __typename = __typename,
          result = result,
          refusalReason = refusalReason,
          adyenErrorCode = adyenErrorCode,
          md = md,
          paRequest = paRequest,
          issuerUrl = issuerUrl,
          pspReference = pspReference
        )
      }

      fun Mapper(): ResponseFieldMapper<AuthorizeCreditCardPrepayment3DS> =
          ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Root of the reply, holding the single mutation field, which is null when the server returns no
   * object for it.
   */
  data class Data(
    val authorizeCreditCardPrepayment3DS: AuthorizeCreditCardPrepayment3DS?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], authorizeCreditCardPrepayment3DS?.marshaller())
    }

    companion object {
      /**
       * The argument map binds creditCardAuthorizationCommand to the variable named "command", so
       * that name must match the key used in valueMap and in the variables marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(forObject("authorizeCreditCardPrepayment3DS",
          "authorizeCreditCardPrepayment3DS", mapOf<String, Any>("creditCardAuthorizationCommand"
          to mapOf<String, Any>("kind" to "Variable", "variableName" to "command")),
          true, null))

      /**
       * Reads only the root field, and every deeper level is built inside the nested readObject
       * callbacks.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val authorizeCreditCardPrepayment3DS =
            reader.readObject<AuthorizeCreditCardPrepayment3DS>(RESPONSE_FIELDS[0]) { reader ->
          AuthorizeCreditCardPrepayment3DS(reader)
        }
        return Data(
          authorizeCreditCardPrepayment3DS = authorizeCreditCardPrepayment3DS
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  // Only a defined command is sent as a variable.
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // An absent Input leaves the map empty, while Input.optional(null) is defined and so puts a
      // null value under the "command" key.
      if (command.defined) {
        result["command"] = command.value
      }
      return result
    }

    // Writes the same variable for the request body, mirroring valueMap.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller{ writer ->
      if(command.defined) {
        val output = command.value
        // A defined but null command writes an explicit null object instead of leaving the key
        // out.
        writer.writeObject("command", output?.marshaller())
      }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId() and handed to the body composer together with the
     * query text.
     */
    const val OPERATION_ID: String =
        "e06afa0e7caf23891fe2ebeb21a73ffa9500d16627d7c60fc48695dcc31db518"

    /**
     * The query is minified once, when the companion is initialized. ${'$'} puts a literal dollar
     * sign into the raw string so that $command is not taken as a Kotlin template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          mutation AuthorizeCreditCardPrepayment3DS(${'$'}command: CreditCardAuthorizationCommand) {
            authorizeCreditCardPrepayment3DS(creditCardAuthorizationCommand: ${'$'}command) {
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

    /**
     * The name returned here is the same as the mutation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AuthorizeCreditCardPrepayment3DS"
    }
  }
}
