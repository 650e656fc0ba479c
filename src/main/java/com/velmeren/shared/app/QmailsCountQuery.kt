/*
 * Defines a GraphQL query that asks the server for the qmails count of one member, identified by
 * mandatorNo and memberNo. The variables object supplies both values and writes memberNo through
 * the CustomType.LONG scalar adapter. The parse overloads pass the response to
 * SimpleOperationResponseParser, which builds Data through responseFieldMapper. Data then reads
 * the nested QmailsCount through that class's own field table. Both classes write themselves back
 * through marshallers that index the same RESPONSE_FIELDS arrays, so reading and writing share one
 * field order. The request-body overloads without flags send the full query document and turn
 * automatic persisted queries off.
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

data class QmailsCountQuery(
  val mandatorNo: Int,
  val memberNo: Long
) : Query<QmailsCountQuery.Data, QmailsCountQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * The backing field is left out of Java serialization. The object reads mandatorNo and memberNo
   * from this instance whenever valueMap or marshaller runs.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> = mapOf(
      "mandatorNo" to mandatorNo,
      "memberNo" to memberNo
    )

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke {
      it.writeInt("mandatorNo", mandatorNo)
      // memberNo goes out as the custom LONG scalar to match the Long! variable in the query, so
      // the ScalarTypeAdapters passed to compose or parse must be able to handle CustomType.LONG.
      it.writeCustom("memberNo", CustomType.LONG, memberNo)
    }
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer and delegates to the BufferedSource overload, so both
   * input forms take the same parsing path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  data class Data(
    val qmailsCount: QmailsCount?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      // When qmailsCount is null, a null marshaller is written for the field, which
      // RESPONSE_FIELDS declares optional.
      it.writeObject(RESPONSE_FIELDS[0], qmailsCount?.marshaller())
    }

    companion object {
      /**
       * Each argument maps to a variable reference instead of a literal, so the argument values
       * are resolved from valueMap at request time. The true flag marks the object as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("qmailsCount", "qmailsCount", mapOf<String, Any>(
          "mandatorNo" to mapOf(
            "kind" to "Variable",
            "variableName" to "mandatorNo"
          ),
          "memberNo" to mapOf(
            "kind" to "Variable",
            "variableName" to "memberNo"
          )
        ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = Data(
        qmailsCount = reader.readObject<QmailsCount> (RESPONSE_FIELDS[0]) { reader ->
          QmailsCount(reader)
        }
      )

      fun Mapper() = ResponseFieldMapper<Data> {
        Data(it)
      }
    }
  }

  data class QmailsCount(
    val __typename: String = "QmailCount",
    val qmails: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], qmails)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("qmails", "qmails", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): QmailsCount {
        // The !! matches the non-null declaration of __typename; a response without it throws
        // NullPointerException here.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // qmails is declared nullable, so a missing count is kept as null rather than being turned
        // into zero.
        val qmails = reader.readInt(RESPONSE_FIELDS[1])
        return QmailsCount(__typename, qmails)
      }

      fun Mapper() = ResponseFieldMapper<QmailsCount> {
        QmailsCount(it)
      }
    }
  }

  companion object {
    /**
     * operationId() returns this value, and OperationRequestBodyComposer receives it through this
     * instance.
     */
    const val OPERATION_ID: String =
        "573f26b5f6182a576074f888751c931f8a67216c558cff16c2c441897c5768de"

    /**
     * ${'$'} inserts a literal dollar sign so Kotlin does not treat the variable names as string
     * templates, and minify compacts the text before it is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query QmailsCountQuery(${'$'}mandatorNo: Int!, ${'$'}memberNo: Long!) {
      |  qmailsCount(mandatorNo: ${'$'}mandatorNo, memberNo: ${'$'}memberNo) {
      |    __typename
      |    qmails
      |  }
      |}
      """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "QmailsCountQuery"
    }
  }
}
