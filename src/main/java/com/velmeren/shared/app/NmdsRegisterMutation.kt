/*
 * Defines one GraphQL mutation for the Apollo client. The two constructor values become the
 * operation's variables and are written into the request body along with the minified query text.
 * The server's reply is read back into a Data that holds a single nullable boolean. Both request
 * composing and response parsing are handed to Apollo helpers, which get this operation and call
 * back into variables(), queryDocument() and responseFieldMapper(). Overloads that take no
 * ScalarTypeAdapters use ScalarTypeAdapters.DEFAULT.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.type.CustomType
import com.velmeren.shared.app.type.NotificationRequest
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class NmdsRegisterMutation(
  val mandatorNo: Long,
    val notificationRequest: NotificationRequest
) : Mutation<NmdsRegisterMutation.Data, NmdsRegisterMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> = mapOf<String, Any>(
        "mandatorNo" to mandatorNo,
        "notificationRequest" to notificationRequest
    )

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeCustom("mandatorNo", CustomType.LONG, mandatorNo)
          // The nested input object supplies its own marshaller, which writes its fields under
          // this key.
          writer.writeObject("notificationRequest", notificationRequest.marshaller())
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    // Each response's data object becomes a Data through the companion's invoke operator, which
    // reads only the nmdsRegister field.
    return ResponseFieldMapper { Data(it) }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> {
    // The parser uses this operation's responseFieldMapper() to build Data and wraps the result,
    // together with any errors, in a Response.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      {
    // The bytes are copied into a fresh okio Buffer so the BufferedSource overload does the actual
    // parsing.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this@NmdsRegisterMutation,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this@NmdsRegisterMutation,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Data needs no wrapping, so it is returned unchanged, including null.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val nmdsRegister: Boolean?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeBoolean(RESPONSE_FIELDS[0], nmdsRegister)
      }
    }

    companion object {
      /**
       * Each argument points to a variable by name, and these names must match those declared in
       * QUERY_DOCUMENT. The true flag marks the field as optional, which is why nmdsRegister is a
       * Boolean?.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forBoolean("nmdsRegister", "nmdsRegister", mapOf<String, Any>(
          "mandatorNo" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "mandatorNo"
          ),
          "notificationRequest" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "notificationRequest"
          )
        ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          nmdsRegister = reader.readBoolean(RESPONSE_FIELDS[0])
        )
      }

      /**
       * Gives the same mapping as responseFieldMapper() without needing a mutation instance.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "4dc5b5208d10c9361687e12d23aa15ff6635f01ce0333bf5a5cccabed3317e74"

    /**
     * trimMargin strips the leading "|" margins, and ${'$'} puts a literal $ before each GraphQL
     * variable. The two variables are declared non-null with "!".
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |mutation NmdsRegisterMutation(${'$'}mandatorNo: Long!, ${'$'}notificationRequest: NotificationRequest!) {
        |  nmdsRegister(mandatorNo: ${'$'}mandatorNo, notificationRequest: ${'$'}notificationRequest)
        |}
      """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      // Must match the operation name inside QUERY_DOCUMENT.
      override fun name(): String = "NmdsRegisterMutation"
    }
  }
}
