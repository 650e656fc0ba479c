/*
 * Defines an Apollo GraphQL mutation that sends a mandator number and a notification request to
 * the server's nmdsUnregister field and reads back a nullable Boolean. The companion object
 * supplies the query text, operation ID and name. The two constructor values become the operation
 * variables, both as a plain map and through a marshaller. Responses are parsed by
 * SimpleOperationResponseParser, which calls Data's Mapper to read the single field. The parse and
 * request-body overloads fill in defaults and end in one fully parameterized call.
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

data class NmdsUnregisterMutation(
  val mandatorNo: kotlin.Long,
  val notificationRequest: NotificationRequest
) : Mutation<NmdsUnregisterMutation.Data, NmdsUnregisterMutation.Data, Operation.Variables> {

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data serves as both the raw and the wrapped data type here, so it is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Companion.Mapper()

  override fun variables(): Operation.Variables = variables

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so that the BufferedSource overload does the actual
   * parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data>
      = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data>
      = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Turns off automatic persisted queries and includes the full query text, so the request body
   * carries QUERY_DOCUMENT rather than relying on the server knowing OPERATION_ID.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString
      = OperationRequestBodyComposer.compose(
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
   * Reads mandatorNo and notificationRequest on each call, so the map and the marshaller always
   * reflect the constructor values. Both are non-null, which matches the Long! and
   * NotificationRequest! declarations and the non-null Map<String, Any>.
   */
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["mandatorNo"] = mandatorNo
      result["notificationRequest"] = notificationRequest
      return result
    }

    override fun marshaller(): InputFieldMarshaller =
        InputFieldMarshaller {
          // mandatorNo is written through the LONG custom scalar adapter rather than as a plain
          // number.
          it.writeCustom("mandatorNo", CustomType.LONG, mandatorNo)
          // The request is nested as an input object, serialized by its own marshaller.
          it.writeObject("notificationRequest", notificationRequest.marshaller())
        }
  }

  data class Data(
    val nmdsUnregister: Boolean?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // Must use the same RESPONSE_FIELDS index that invoke reads from, or serialization and
      // parsing would disagree.
      it.writeBoolean(RESPONSE_FIELDS[0], nmdsUnregister)
    }

    companion object {
      /**
       * The argument map binds each field argument to the operation variable of the same name.
       * true marks the field as nullable, and null means it has no conditions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forBoolean("nmdsUnregister", "nmdsUnregister", mapOf<String,
            Any>("mandatorNo" to mapOf<String, Any>("kind" to "Variable", "variableName" to "mandatorNo"),
            "notificationRequest" to mapOf<String, Any>("kind" to "Variable", "variableName" to
            "notificationRequest")),
            true, null)
      )

      /**
       * Lets Data(reader) build an instance; a null nmdsUnregister in the response gives a Data
       * whose value is null.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          nmdsUnregister = reader.readBoolean(RESPONSE_FIELDS[0])
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "3e76f0dcb3b06d6e72cc973e42eec6fe716c26d571665f585c021ee53096c994"

    /**
     * trimMargin strips the leading pipes, ${'$'} emits a literal dollar for the GraphQL
     * variables, and minify then compacts the whitespace.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation NmdsUnregisterMutation(${'$'}mandatorNo: Long!, ${'$'}notificationRequest: NotificationRequest!) {
      |  nmdsUnregister(mandatorNo: ${'$'}mandatorNo, notificationRequest: ${'$'}notificationRequest)
      |}
      """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      // Must match the operation name inside QUERY_DOCUMENT.
      override fun name(): String = "NmdsUnregisterMutation"
    }
  }
}
