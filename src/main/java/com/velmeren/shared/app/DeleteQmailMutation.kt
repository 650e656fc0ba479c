/*
 * Sends a GraphQL mutation that deletes a qmail for one mandator and member, and turns the JSON
 * reply into typed objects. The three constructor values feed the variables object, which exposes
 * them both as a map and through a marshaller, with the two Long values going through the custom
 * LONG scalar. OperationRequestBodyComposer builds request bodies from this operation's document,
 * id and variables. SimpleOperationResponseParser reads replies, calling responseFieldMapper to
 * build Data and, inside it, DeleteQmailsById. The marshallers on Data and DeleteQmailsById write
 * the same fields back out, in the order of their RESPONSE_FIELDS.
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

data class DeleteQmailMutation(
        val mandatorNo: Int,
        val memberNo: Long,
        val qmailId: Long
) : Mutation<DeleteQmailMutation.Data, DeleteQmailMutation.Data, Operation.Variables> {

  /**
   * Built once from the constructor values; marked transient so Java serialization skips it.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> = mapOf(
            "mandatorNo" to mandatorNo,
            "memberNo" to memberNo,
            "qmailId" to qmailId
    )

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      with(writer) {
        writeInt("mandatorNo", this@DeleteQmailMutation.mandatorNo)
        // memberNo and qmailId go through the custom LONG scalar, matching the Long! variable
        // types in QUERY_DOCUMENT, so the ScalarTypeAdapters in use decide how they are encoded.
        writeCustom("memberNo", CustomType.LONG, this@DeleteQmailMutation.memberNo)
        writeCustom("qmailId", CustomType.LONG, this@DeleteQmailMutation.qmailId)
      }
    }
  }

  /**
   * The composer can send this constant in place of the document text when asked to auto-persist
   * queries.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * The operation's data type and wrapped type are both Data, so the value is passed through
   * unchanged.
   */
  override fun wrapData(data: DeleteQmailMutation.Data?): DeleteQmailMutation.Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<DeleteQmailMutation.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer and hands it to the BufferedSource overload; the overloads
   * taking no adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<DeleteQmailMutation.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<DeleteQmailMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<DeleteQmailMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The two short overloads pass autoPersistQueries=false and withQueryDocument=true, so the full
   * query text is sent; only the three-argument overload lets callers change either flag.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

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

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }

  data class Data(
          val deleteQmailsById: DeleteQmailsById?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], deleteQmailsById?.marshaller())
    }

    companion object {
      /**
       * Each argument entry names an operation variable that must match a valueMap key; the true
       * flag marks the field as optional, so a null deleteQmailsById is allowed.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forObject(
              "deleteQmailsById",
              "deleteQmailsById",
              mapOf("mandatorNo" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "mandatorNo"), 
              "memberNo" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "memberNo"), 
              "qmailId" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "qmailId")),
              true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // When the field is null in the reply, the lambda is skipped and Data holds null.
        val deleteQmailsById = reader.readObject<DeleteQmailsById>(RESPONSE_FIELDS[0]) { reader ->
          DeleteQmailsById(reader)
        }
        return Data(deleteQmailsById)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  data class DeleteQmailsById(
          val __typename: String = "Delete",
          val failedIds: List<Long>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      with(writer) {
        writeString(RESPONSE_FIELDS[0], this@DeleteQmailsById.__typename)
        // When failedIds is null, the list callback does nothing for it.
        writeList(RESPONSE_FIELDS[1], this@DeleteQmailsById.failedIds) { value, listItemWriter -> value?.forEach { listItemWriter.writeCustom(CustomType.LONG, it) } }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forList("failedIds", "failedIds", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): DeleteQmailsById = with(reader) {
        // The field is declared non-optional, so a missing __typename makes !! throw a
        // NullPointerException.
        val __typename = readString(RESPONSE_FIELDS[0])!!

        // The list itself may be null, but each element is forced non-null; for example, a reply
        // of [3, 7] yields listOf(3L, 7L), while [3, null] throws.
        val failedIds = readList<Long>(RESPONSE_FIELDS[1]) { reader -> reader.readCustomType<Long>(CustomType.LONG) }?.map { it!! }

        DeleteQmailsById(
                __typename = __typename,
                failedIds = failedIds
        )
      }

      fun Mapper(): ResponseFieldMapper<DeleteQmailsById> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  companion object {
    const val OPERATION_ID: String = "cd7f9365107af41b88ecbea4ee63110fcccfb7243886ac8a2b726504cb027d3f"

    /**
     * The variable names in the text must match the valueMap keys and the argument references in
     * Data's RESPONSE_FIELDS; ${'$'} produces a literal dollar sign inside the raw string.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    mutation DeleteQmailMutation(${'$'}mandatorNo: Int!, ${'$'}memberNo: Long!, ${'$'}qmailId: Long!) {
      deleteQmailsById(mandatorNo: ${'$'}mandatorNo, memberNo: ${'$'}memberNo, qmailId: ${'$'}qmailId) {
        __typename
        failedIds
      }
    }
    """.trimIndent())

    /**
     * Returns the same name as the mutation declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DeleteQmailMutation"
    }
  }


}
