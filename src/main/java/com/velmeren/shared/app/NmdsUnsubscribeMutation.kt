/*
 * Defines a GraphQL mutation that asks the server to unsubscribe a notification request for a
 * given mandator number and reads back one nullable Boolean result. The constructor values feed a
 * variables object, which serialises them into the request body through
 * OperationRequestBodyComposer. The server reply flows from the parse overloads into
 * SimpleOperationResponseParser, which uses the Data mapper to build the typed result. Every
 * overload without adapters falls back to ScalarTypeAdapters.DEFAULT, so custom scalars such as
 * Long need matching adapters there or passed in explicitly.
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class NmdsUnsubscribeMutation(
  val mandatorNo: Long,
  val notificationRequest: NotificationRequest
) : Mutation<NmdsUnsubscribeMutation.Data, NmdsUnsubscribeMutation.Data, Operation.Variables> {
  /**
   * Built once per instance and captures the constructor values. Because it is declared in the
   * body rather than the constructor, it takes no part in the data class equals, hashCode or copy.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mapOf(
      "mandatorNo" to mandatorNo,
      "notificationRequest" to notificationRequest
    )

    // Names written here must match the $-variables declared in QUERY_DOCUMENT, or the server will
    // reject the request.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // Long is written as the custom scalar CustomType.LONG, so the scalar adapters in use
        // decide its wire form.
        writer.writeCustom("mandatorNo", CustomType.LONG, mandatorNo)
        writer.writeObject("notificationRequest", notificationRequest.marshaller())
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data serves as both the raw and wrapped type, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  override fun name(): OperationName = OPERATION_NAME

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Defaults to no automatic query persistence and includes the full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Copies the bytes into an okio Buffer so the single BufferedSource path does all parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  data class Data(
    val nmdsUnsubscribe: Boolean?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeBoolean(RESPONSE_FIELDS[0], nmdsUnsubscribe)
    }

    companion object {
      /**
       * The argument maps point at the operation's variables by name. The true flag marks the
       * field as optional, so a null result is accepted.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forBoolean("nmdsUnsubscribe", "nmdsUnsubscribe", mapOf<String, Any?>(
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

      /**
       * Reads the only response field by its position in RESPONSE_FIELDS; a missing or null value
       * yields nmdsUnsubscribe = null.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(
          nmdsUnsubscribe = readBoolean(RESPONSE_FIELDS[0])
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  companion object {
    /**
     * Identifies this exact query text to the server and is used in place of the document when
     * queries are persisted.
     */
    const val OPERATION_ID: String =
        "b819493a51b6a366d3e72f37a4765e033ad868dec50d9e58459304e196a2fbf7"

    /**
     * ${'$'} puts a literal dollar sign in the raw string, and minify strips the layout whitespace
     * before the text is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |mutation NmdsUnsubscribeMutation(${'$'}mandatorNo: Long!, ${'$'}notificationRequest: NotificationRequest!) {
        |  nmdsUnsubscribe(mandatorNo: ${'$'}mandatorNo, notificationRequest: ${'$'}notificationRequest)
        |}
      """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "NmdsUnsubscribeMutation"
    }
  }
}
