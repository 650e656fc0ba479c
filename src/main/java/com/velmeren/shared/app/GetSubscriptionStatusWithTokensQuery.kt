/*
 * Defines an Apollo GraphQL query that sends four variables and reads back one object holding a
 * nullable active flag and a nullable list of nullable token strings. Outgoing, the constructor
 * values are exposed through the variables object, and OperationRequestBodyComposer writes them
 * into the request body next to QUERY_DOCUMENT. Incoming, SimpleOperationResponseParser calls
 * responseFieldMapper, which builds Data, which in turn builds the nested object, each reading
 * fields by index from its own RESPONSE_FIELDS array. The marshaller methods walk the same arrays
 * in the same order to write the objects back out, so the array order is shared by reading and
 * writing.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.type.CustomType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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

data class GetSubscriptionStatusWithTokensQuery(
  val mandatorNo: Long,
  val subscriberNo: Long,
  val providerNo: Long,
  val eventType: String,
) : Query<GetSubscriptionStatusWithTokensQuery.Data, GetSubscriptionStatusWithTokensQuery.Data,
    Operation.Variables> {
  /**
   * Marks the backing field as JVM transient so Java serialization skips this variables object; it
   * holds no state of its own and reads the query's constructor properties.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys must equal the variable names declared in QUERY_DOCUMENT, because the arguments in
    // Data.RESPONSE_FIELDS refer to variables by those names.
    override fun valueMap(): Map<String, Any?> = mapOf(
          "mandatorNo" to mandatorNo,
          "subscriberNo" to subscriberNo,
          "providerNo" to providerNo,
          "eventType" to eventType,
    )

    override fun marshaller(): InputFieldMarshaller {
      // The three ids go through the adapter for CustomType.LONG rather than a plain number write,
      // matching the Long! scalar in the document; eventType is written as an ordinary string for
      // String!.
      return InputFieldMarshaller.invoke { writer ->
          writer.writeCustom("mandatorNo", CustomType.LONG, mandatorNo)
          writer.writeCustom("subscriberNo", CustomType.LONG, subscriberNo)
          writer.writeCustom("providerNo", CustomType.LONG, providerNo)
          writer.writeString("eventType", eventType)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is also the wrapped type, so the parsed data passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        responseReader -> GetSubscriptionStatusWithTokensQuery.Data(responseReader)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new okio Buffer so they can be read as a BufferedSource, then takes the
   * same parsing path as the overload above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Both no-adapter overloads delegate with ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The flags set autoPersistQueries to false and withQueryDocument to true, so the full query
   * text goes into the body; only the three-argument overload lets a caller change them.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * __typename has a default, so callers building this by hand may omit it.
   */
  data class NmdsGetSubscriptionStatusWithTokens(
    val __typename: String = "SubscriptionStatusWithTokens",
    val subscriptionActive: Boolean?,
    val tokens: List<String?>?,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], subscriptionActive)
        // The null check on value means a null tokens list writes no elements; each element, null
        // or not, is passed to writeString.
        writer.writeList(RESPONSE_FIELDS[2], tokens) { value, listItemWriter ->
              value?.forEach { listItemWriter.writeString(it) }
        }
      }

    companion object {
      /**
       * Indexes 0 to 2 are used by both invoke and marshaller, so reordering entries breaks both;
       * only __typename is declared non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("subscriptionActive", "subscriptionActive", null, true, null),
        ResponseField.forList("tokens", "tokens", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): NmdsGetSubscriptionStatusWithTokens =
          reader.run {
            // The non-null assertion relies on __typename being non-optional; a response without
            // it throws NullPointerException here.
            val __typename = readString(RESPONSE_FIELDS[0])!!
            val subscriptionActive = readBoolean(RESPONSE_FIELDS[1])
            // Each element is read as a nullable string, so a list such as ["a", null] is kept
            // with its null entry.
            val tokens = readList(RESPONSE_FIELDS[2]) { reader -> reader.readString() }
            NmdsGetSubscriptionStatusWithTokens(
              __typename = __typename,
              subscriptionActive = subscriptionActive,
              tokens = tokens
            )
          }

      /**
       * Exposes invoke as a ResponseFieldMapper for code that needs a mapper object rather than a
       * reader call.
       */
      fun Mapper(): ResponseFieldMapper<NmdsGetSubscriptionStatusWithTokens> =
          ResponseFieldMapper.invoke {
            reader -> GetSubscriptionStatusWithTokensQuery.NmdsGetSubscriptionStatusWithTokens(reader)
          }
    }
  }

  /**
   * Root of the parsed response; its single field is declared optional, so a null result from the
   * server gives a null here rather than an error.
   */
  data class Data(
    val nmdsGetSubscriptionStatusWithTokens: NmdsGetSubscriptionStatusWithTokens?,
  ) : Operation.Data {
    /**
     * When the field is null, a null marshaller is passed, so the field is written as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], nmdsGetSubscriptionStatusWithTokens?.marshaller())
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("nmdsGetSubscriptionStatusWithTokens", "nmdsGetSubscriptionStatusWithTokens", mapOf<String, Any>(
          "mandatorNo" to mapOf("kind" to "Variable", "variableName" to "mandatorNo"),
          "subscriberNo" to mapOf("kind" to "Variable", "variableName" to "subscriberNo"),
          "providerNo" to mapOf("kind" to "Variable", "variableName" to "providerNo"),
          "eventType" to mapOf("kind" to "Variable", "variableName" to "eventType")), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // readObject hands the lambda a reader scoped to the nested object and yields null when
        // the field is null.
        val nmdsGetSubscriptionStatusWithTokens = readObject<GetSubscriptionStatusWithTokensQuery.NmdsGetSubscriptionStatusWithTokens>(RESPONSE_FIELDS[0]) { reader
          ->
          GetSubscriptionStatusWithTokensQuery.NmdsGetSubscriptionStatusWithTokens(reader)
        }
        GetSubscriptionStatusWithTokensQuery.Data(nmdsGetSubscriptionStatusWithTokens =
            nmdsGetSubscriptionStatusWithTokens)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
            responseReader -> GetSubscriptionStatusWithTokensQuery.Data(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "a9f455192e1b5a050a6b3d312683aec28b29e7a3ad28e2ebbece089a4bb1586c"

    /**
     * The ${'$'} form yields a literal dollar sign, because a bare $ would start a string
     * template; trimMargin strips the '|' prefixes before the document is minified once, when the
     * companion object is initialized.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query GetSubscriptionStatusWithTokensQuery(${'$'}mandatorNo: Long!, ${'$'}subscriberNo: Long!, ${'$'}providerNo: Long!, ${'$'}eventType: String!) {
          |  nmdsGetSubscriptionStatusWithTokens(mandatorNo: ${'$'}mandatorNo, subscriberNo: ${'$'}subscriberNo, providerNo: ${'$'}providerNo, eventType: ${'$'}eventType) {
          |    __typename
          |    subscriptionActive
          |    tokens
          |  }
          |}
          """.trimMargin()
    )

    /**
     * The name returned here must stay equal to the operation name inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetSubscriptionStatusWithTokensQuery"
    }
  }
}
