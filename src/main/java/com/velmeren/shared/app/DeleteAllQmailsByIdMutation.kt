/*
 * Builds and decodes a GraphQL mutation that sends a mandator number, a member number and an
 * optional list of qmail ids to the server's deleteAllQmailsById field, then reads back the ids
 * that failed. The constructor values become request variables through the private variables
 * object. The composeRequestBody overloads pass this operation to OperationRequestBodyComposer,
 * which collects the query document, the variables and the name. On the way back, every parse
 * overload ends in SimpleOperationResponseParser, which calls responseFieldMapper, then
 * Data.invoke, then DeleteAllQmailsById.invoke. Each of these readers takes fields by position
 * from its RESPONSE_FIELDS array, and each marshaller writes them back in that same order.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.type.CustomType
import com.apollographql.apollo.api.Input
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

/**
 * Because this is a data class, two instances with equal arguments are equal. Leaving qmailIds at
 * Input.absent() drops it from the request, which is not the same as sending null.
 */
data class DeleteAllQmailsByIdMutation(
  val mandatorNo: Int,
  val memberNo: Long,
  val qmailIds: Input<List<Long>> = Input.absent()
) : Mutation<DeleteAllQmailsByIdMutation.Data, DeleteAllQmailsByIdMutation.Data, Operation.Variables> {
  /**
   * Built once for each instance. marshaller and valueMap must use the same keys as the
   * $-variables declared in QUERY_DOCUMENT.
   */
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      
      writer.writeInt("mandatorNo", mandatorNo)
      
      // The value goes through the LONG custom-scalar adapter, so the ScalarTypeAdapters passed in
      // decide how it is encoded.
      writer.writeCustom("memberNo", CustomType.LONG, memberNo)
      
      // An absent Input writes no key at all. A defined Input holding null writes the key with a
      // null list, because the let below then yields null.
      if (qmailIds.defined) {
        // Each element is written through the LONG adapter. For example, the ids 5 and 9 produce a
        // two-item list.
        writer.writeList("qmailIds", (qmailIds.value as List<Long>?)?.let { items ->
          InputFieldWriter.ListWriter { listItemWriter ->
            items.forEach { item ->
              listItemWriter.writeCustom(CustomType.LONG, item)
            }
          }
        })}
    }

    // Uses the same keys as marshaller but stores the raw values, without running them through
    // scalar adapters. qmailIds is left out when the Input is absent.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      
      put("mandatorNo", mandatorNo)
      
      put("memberNo", memberNo)
      if (qmailIds.defined) {
        put("qmailIds", qmailIds.value)
      }
    }
  }

  /**
   * Passes the reader positioned on the response's data object to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke<Data> { responseReader ->
    Data.invoke(responseReader)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer and hands them to the BufferedSource overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * With no adapters given, ScalarTypeAdapters.DEFAULT is used.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The body includes the full query text and does not use the auto-persisted query form.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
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

  /**
   * The only overload that lets the caller choose persisted-query and query-text settings.
   */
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

  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the data unchanged, so the wrapped type is the same as Data.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Holds the mutation's result object. __typename defaults to "Delete" only when an instance is
   * built directly; the reader fills it from the response.
   */
  data class DeleteAllQmailsById(
    val __typename: String = "Delete",
    val failedIds: List<Long>?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // When failedIds is null, a null list is written because of items?.
      writer.writeList(RESPONSE_FIELDS[1], failedIds) { items, listItemWriter -> items?.forEach {
        listItemWriter.writeCustom(CustomType.LONG, it) } }
    }

    public companion object {
      /**
       * Position 0 is __typename, which is not optional. Position 1 is failedIds, which is
       * optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("failedIds", "failedIds", null, true, null)
      )

      public fun Mapper(): ResponseFieldMapper<DeleteAllQmailsById> = ResponseFieldMapper.invoke<DeleteAllQmailsById> { reader ->
        invoke(reader)
      }

      public operator fun invoke(reader: ResponseReader): DeleteAllQmailsById {
        // Throws a NullPointerException if the response has no __typename.
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        // A missing or null list gives null, but a null element inside the list throws at it!!,
        // which matches the [Long] type in the schema.
        val failedIds: List<Long>? = reader.readList<Long>(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readCustomType<Long>(CustomType.LONG)
        }?.map { it!! }
        return DeleteAllQmailsById(
            __typename = __typename,
            failedIds = failedIds
        )
      }
    }
  }

  /**
   * Root of the response. deleteAllQmailsById is null when the server returns null for that field.
   */
  data class Data(
    val deleteAllQmailsById: DeleteAllQmailsById?
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], deleteAllQmailsById?.marshaller())
    }

    public companion object {
      /**
       * Each argument is recorded as bound to the variable of the same name, so the field's
       * arguments take the values from variables().
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("deleteAllQmailsById", "deleteAllQmailsById", mapOf<String,
            Any>(
          "mandatorNo" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "mandatorNo"
          ),
          "memberNo" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "memberNo"
          ),
          "qmailIds" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "qmailIds"
          )
        ), true, null)
      )

      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke<Data> { reader ->
        invoke(reader)
      }

      public operator fun invoke(reader: ResponseReader): Data {
        // readObject gives null and does not call the nested reader when the field is null.
        val deleteAllQmailsById: DeleteAllQmailsById? =
            reader.readObject<DeleteAllQmailsById>(RESPONSE_FIELDS[0]) { reader ->
          DeleteAllQmailsById.invoke(reader)
        }
        return Data(
            deleteAllQmailsById = deleteAllQmailsById
        )
      }
    }
  }

  public companion object {
    public const val OPERATION_ID: String =
        "fc0d2df21480d4c73628611420b8cac23ec3f88f9dfcc7d7fc70e5c8ef45e75c"

    /**
     * Minified once, when the companion is initialized. ${'$'} puts a literal $ into the raw
     * string. qmailIds is declared nullable with non-null items, which matches Input<List<Long>>.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation DeleteAllQmailsByIdMutation(${'$'}mandatorNo: Int!, ${'$'}memberNo: Long!, ${'$'}qmailIds: [Long!]) {
          |  deleteAllQmailsById(mandatorNo: ${'$'}mandatorNo, memberNo: ${'$'}memberNo, qmailIds: ${'$'}qmailIds) {
          |    __typename
          |    failedIds
          |  }
          |}
          """.trimMargin()
        )

    /**
     * name() returns this object, which must match the operation name in QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DeleteAllQmailsByIdMutation"
    }
  }
}
