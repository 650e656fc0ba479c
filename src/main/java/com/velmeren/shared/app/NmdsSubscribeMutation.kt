/*
 * Defines a GraphQL mutation for the Apollo client that sends a mandator number and a notification
 * request, and reads back one nullable boolean. The two constructor values are exposed through the
 * `variables` object, whose marshaller writes them into the request body built by
 * `OperationRequestBodyComposer`. Responses pass through the `parse` overloads to
 * `SimpleOperationResponseParser`, which uses `responseFieldMapper` to build `Data` from the
 * reader.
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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class NmdsSubscribeMutation(
  val mandatorNo: Long,
  val notificationRequest: NotificationRequest
) : Mutation<NmdsSubscribeMutation.Data, NmdsSubscribeMutation.Data, Operation.Variables> {
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data and wrapped data are the same type here, so the parsed value is passed through unchanged,
   * including null.
   */
  override fun wrapData(`data`: NmdsSubscribeMutation.Data?): NmdsSubscribeMutation.Data? = data

  /**
   * Delegates to `Data.invoke`, which reads the single `nmdsSubscribe` field from the response.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<NmdsSubscribeMutation.Data> =
      ResponseFieldMapper.invoke { Data(it) }

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<NmdsSubscribeMutation.Data> = SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  /**
   * The ByteString overload copies the bytes into an okio `Buffer` and reuses the BufferedSource
   * overload; the two overloads without adapters pass `ScalarTypeAdapters.DEFAULT`.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<NmdsSubscribeMutation.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<NmdsSubscribeMutation.Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<NmdsSubscribeMutation.Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * With `autoPersistQueries` false and `withQueryDocument` true, the body carries the full
   * minified query text rather than only an operation hash.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters,
  )

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters,
  )

  override fun operationId(): String = OPERATION_ID

  data class Data(
    val nmdsSubscribe: Boolean?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      // Index 0 is the only entry in `RESPONSE_FIELDS`, so serialization and `invoke` use the same
      // field definition.
      it.writeBoolean(RESPONSE_FIELDS[0], nmdsSubscribe)
    }

    companion object {
      /**
       * The arguments map binds both field arguments to the operation variables of the same names;
       * `true` marks the field optional, matching the nullable `nmdsSubscribe`, and null means no
       * conditions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forBoolean(
                "nmdsSubscribe",
                "nmdsSubscribe",
                mapOf<String, Any?>("mandatorNo" to mapOf<String, Any?>("kind" to "Variable",
                    "variableName" to "mandatorNo"), "notificationRequest" to
                    mapOf<String, Any?>("kind" to "Variable", "variableName" to
                    "notificationRequest")), true, null)
      )

      operator fun invoke(reader: ResponseReader): NmdsSubscribeMutation.Data {
        return NmdsSubscribeMutation.Data(
          nmdsSubscribe = reader.readBoolean(RESPONSE_FIELDS[0])
        )
      }

      fun Mapper(): ResponseFieldMapper<NmdsSubscribeMutation.Data> =
          ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mapOf(
      "mandatorNo" to mandatorNo,
      "notificationRequest" to notificationRequest
    )

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke {
      // `CustomType.LONG` sends `mandatorNo` through the scalar type adapters instead of as a
      // built-in GraphQL type.
      it.writeCustom("mandatorNo", CustomType.LONG, mandatorNo)
      // The nested object is written by `NotificationRequest`'s own marshaller.
      it.writeObject("notificationRequest", notificationRequest.marshaller())
    }
  }

  companion object {
    /**
     * `operationId()` returns this value unchanged.
     */
    const val OPERATION_ID: String =
        "fce717c1d3e885e3c7e19e879aa9d0157d7c08e2ecce816ba5b7e7f82a02f5b7"

    /**
     * `${'$'}` inserts a literal dollar sign so Kotlin does not treat `$mandatorNo` as a string
     * template; `trimMargin` strips the leading `|` characters before minifying.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation NmdsSubscribeMutation(${'$'}mandatorNo: Long!, ${'$'}notificationRequest: NotificationRequest!) {
          |  nmdsSubscribe(mandatorNo: ${'$'}mandatorNo, notificationRequest: ${'$'}notificationRequest)
          |}
          """.trimMargin()
        )

    /**
     * `name()` returns this object, which reports the operation name declared in `QUERY_DOCUMENT`.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "NmdsSubscribeMutation"
    }
  }
}
