/*
 * Describes one GraphQL mutation that asks the server to delete a callback request, identified by
 * a mandator number and a connection queue number, for the Apollo Android runtime. The constructor
 * values feed the variables object, which OperationRequestBodyComposer serializes into the request
 * body together with the query document and operation name. Every parse overload ends in
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data from its single
 * nullable Boolean field. Reading and writing that field both go through the one entry in
 * RESPONSE_FIELDS, so its name and arguments are declared only once.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.type.CustomType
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

data class DeleteCallbackRequestMutation(
  val mandatorNo: Int,
  val connectionQueueNo: kotlin.Long
) : Mutation<DeleteCallbackRequestMutation.Data, DeleteCallbackRequestMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * By default the body carries the full query document and does not ask for automatic persisted
   * queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so that byte input takes the same BufferedSource path; the
   * overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)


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

  data class Data(
    val deleteCallbackRequest: Boolean?
  ) : Operation.Data {
    // Writes the result out under the same field definition the reader uses, including a null
    // value.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeBoolean(RESPONSE_FIELDS[0], deleteCallbackRequest)
    }

    companion object {
      /**
       * Each argument points at an operation variable by name, so every variableName must match a
       * key in valueMap; optional = true allows the field to be null in the response.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forBoolean(
          responseName = "deleteCallbackRequest",
          fieldName = "deleteCallbackRequest",
          arguments = mapOf(
            "mandatorNo" to mapOf(
              "kind" to "Variable",
              "variableName" to "mandatorNo"
            ),
            "connectionQueueNo" to mapOf(
              "kind" to "Variable",
              "variableName" to "connectionQueueNo"
            )
          ),
          optional = true,
          conditions = null
      ))

      /**
       * Runs through responseFieldMapper during parsing; a null field value yields
       * Data(deleteCallbackRequest = null).
       */
      operator fun invoke(reader: ResponseReader): Data {
        val deleteCallbackRequest = reader.readBoolean(RESPONSE_FIELDS[0])
        return Data(
          deleteCallbackRequest = deleteCallbackRequest
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "32e4927667023bc14f25a91bb481843a41a8b4a501395d9346fcbad8aaa23e6f"

    /**
     * ${'$'} puts a literal dollar sign into the raw string, trimMargin strips the leading bars,
     * and the minifier collapses the whitespace before the text is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation DeleteCallbackRequest(${'$'}mandatorNo: Int!, ${'$'}connectionQueueNo: Long!) {
          |  deleteCallbackRequest(mandatorNo: ${'$'}mandatorNo, connectionQueueNo: ${'$'}connectionQueueNo)
          |}
          """.trimMargin()
        )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DeleteCallbackRequest"
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> = mapOf(
          "mandatorNo" to mandatorNo,
          "connectionQueueNo" to connectionQueueNo
        )

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
        writer ->
          writer.writeInt("mandatorNo", mandatorNo)
          // The Long is written as the custom scalar CustomType.LONG, so its JSON form depends on
          // the adapter for that type in the ScalarTypeAdapters passed to composeRequestBody.
          writer.writeCustom("connectionQueueNo", CustomType.LONG, connectionQueueNo)
    }
  }
}
