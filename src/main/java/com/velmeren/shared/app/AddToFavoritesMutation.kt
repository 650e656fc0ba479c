/*
 * Builds and parses a GraphQL mutation, using the Apollo runtime, that asks the server to add one
 * listing to favourites. The constructor's listingNo is the only input, and the variables object
 * exposes it in two ways: as a plain map, and through a marshaller that writes it as an ID scalar.
 * The request body is composed from the minified query document and the operation ID. Responses go
 * through SimpleOperationResponseParser, which calls the field mapper to build Data from a single
 * nullable addToFavorites boolean. Apart from the constant companion values, instances share no
 * state.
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import kotlin.jvm.Transient

/**
 * As a data class, two mutations with the same listingNo compare equal.
 */
data class AddToFavoritesMutation(
  val listingNo: String
) : Mutation<AddToFavoritesMutation.Data, AddToFavoritesMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["listingNo"] = listingNo
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // Writes listingNo through the CustomType.ID scalar, so any adapter registered for ID in
      // scalarTypeAdapters decides its wire form.
      return InputFieldMarshaller { writer ->
        writer.writeCustom("listingNo", CustomType.ID, listingNo)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The wrapped type and the data type are the same, so data passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { Data(it) }

  override fun variables(): Operation.Variables = variables

  /**
   * Every other parse overload ends here: ByteString input is first written into a Buffer, and
   * overloads without adapters use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data>
      = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data>
      = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The flags send the full query document without automatic persisting; the three-argument
   * overload lets callers choose both.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString
      = OperationRequestBodyComposer.compose(this,false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString
      = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  override fun name(): OperationName = OPERATION_NAME

  data class Data(
    val addToFavorites: Boolean?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeBoolean(RESPONSE_FIELDS[0], addToFavorites)
    }

    companion object {
      /**
       * One nullable boolean field; its listingNo argument points at the operation variable of the
       * same name, matching the query document.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forBoolean("addToFavorites", "addToFavorites", mapOf<String, Any>(
          "listingNo" to mapOf(
              "kind" to "Variable",
              "variableName" to "listingNo"
          )
      ), true, null))

      /**
       * Reads the single field; a null from the server stays null in Data.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val addToFavorites = reader.readBoolean(RESPONSE_FIELDS[0])

        return Data(addToFavorites)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { Data(it) }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId() and used as is.
     */
    const val OPERATION_ID: String = "af3131a22c25fe1baf42347d00a5e2e94f20f47caa82253ad78e934a3372be3d"

    /**
     * Minified once when the companion initialises; ${'$'} emits a literal dollar sign so Kotlin
     * does not treat $listingNo as a string template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation AddToFavorites(${'$'}listingNo: ID!) {
          |  addToFavorites(listingNo: ${'$'}listingNo)
          |}
          """.trimMargin()
        )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AddToFavorites"
    }
  }
}
