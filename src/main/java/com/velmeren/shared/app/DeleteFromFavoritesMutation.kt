/*
 * Sends the deleteFromFavorites GraphQL mutation for one listing number, built on the Apollo
 * Android runtime. The listingNo value feeds variables(), whose marshaller writes it as an ID
 * custom scalar into the body that composeRequestBody builds with the minified QUERY_DOCUMENT. On
 * the way back, parse hands the bytes to SimpleOperationResponseParser, which uses
 * responseFieldMapper to read the single nullable boolean into Data. The overloads that take no
 * adapters fall back to ScalarTypeAdapters.DEFAULT.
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

data class DeleteFromFavoritesMutation(val listingNo: String) : Mutation<DeleteFromFavoritesMutation.Data, DeleteFromFavoritesMutation.Data, Operation.Variables> {
  /**
   * Excluded from Java serialization, and as a body property it is outside the data class's
   * equals, hashCode and copy, which depend only on listingNo.
   */
  @Transient
  private val variables: Operation.Variables =  object : Operation.Variables() {
    // The key must match the $listingNo variable declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["listingNo"] = this@DeleteFromFavoritesMutation.listingNo
    }

    // Writing through CustomType.ID lets the scalar adapters decide how the String is encoded.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeCustom("listingNo", CustomType.ID, this@DeleteFromFavoritesMutation.listingNo)
    }
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
      Data.invoke(responseReader)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  /**
   * Data serves as both the raw and the wrapped result type, so it passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wrapping the ByteString in an okio Buffer routes both overloads through the same
   * BufferedSource parser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passing false and true means no automatic persisted query and the full query document is
   * included.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(
    val deleteFromFavorites: Boolean?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeBoolean(RESPONSE_FIELDS[0], deleteFromFavorites)
    }

    companion object {
      /**
       * The argument map binds the field's listingNo argument to the operation variable of that
       * name, true marks the field nullable, and null means no conditions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forBoolean("deleteFromFavorites", "deleteFromFavorites", mapOf("listingNo" to mapOf(
              "kind" to "Variable", 
              "variableName" to "listingNo"
            )
          ), true, null)
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
          Data.invoke(responseReader)
      }

      /**
       * Reading through the same RESPONSE_FIELDS entry as the marshaller keeps the response name
       * consistent both ways.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
          val deleteFromFavorites = readBoolean(RESPONSE_FIELDS[0])

          Data(
          deleteFromFavorites = deleteFromFavorites
          )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "b2653afd2af09d6bf7f8ac081e3fa9e253cd1d5089e9a40cd11aa12bdcd14cd2"

    /**
     * trimMargin strips the leading pipes and ${'$'} yields a literal dollar sign, then the text
     * is minified once at class initialization.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation DeleteFromFavorites(${'$'}listingNo: ID!) {
      |  deleteFromFavorites(listingNo: ${'$'}listingNo)
      |}
      """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DeleteFromFavorites"
    }
  }
}
