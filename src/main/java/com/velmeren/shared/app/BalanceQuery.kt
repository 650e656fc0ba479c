/*
 * Defines a GraphQL query with no variables that asks for one nullable balance object holding a
 * type name and a nullable balance string. To parse a response, SimpleOperationResponseParser
 * calls responseFieldMapper, which builds Data, and Data reads the nested Balance through its own
 * field table. The marshallers walk the same tables the other way. Each class's RESPONSE_FIELDS
 * order must match the indexes used in its invoke reader and its marshaller, so adding a field
 * means changing all three together.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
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

class BalanceQuery : Query<BalanceQuery.Data, BalanceQuery.Data, Operation.Variables> {
  /**
   * Root result, whose balance is null whenever the response's balance is null, since that field
   * is declared optional (the fourth forObject argument is true).
   */
  data class Data(
      val balance: Balance?
  ): Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // Writes null instead of an object when balance is absent, mirroring the nullable read in
      // invoke.
      it.writeObject(RESPONSE_FIELDS[0], balance?.marshaller())
    }


    companion object {
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data.invoke(it)
      }

      private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
          ResponseField.Companion.forObject("balance","balance",null,true,null)
      )
      
      /**
       * Reads field 0 and hands the nested object reader to Balance.invoke, so the nested fields
       * are read against Balance's own table.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
            reader.readObject<Balance>(RESPONSE_FIELDS[0]) { reader ->
              Balance.invoke(reader)
            }
        )
      }
    }
  }


  /**
   * The "Balance" default for __typename applies only to instances built by hand, because invoke
   * always passes the value read from the response.
   */
  data class Balance(
      val __typename: String = "Balance",
      val balance: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], balance)
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<Balance> = ResponseFieldMapper {
        Balance.invoke(it)
      }

      private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
          ResponseField.Companion.forString("__typename","__typename",null,false,null),
          ResponseField.Companion.forString("balance","balance",null,true,null)
      )
      
      /**
       * The !! throws NullPointerException when a response lacks __typename, matching its
       * non-optional declaration, while balance may stay null.
       */
      operator fun invoke(reader: ResponseReader): Balance {
        return Balance(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readString(RESPONSE_FIELDS[1])
        )
      }
    }
  }


  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.invoke(it)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES


  override fun name(): OperationName = OPERATION_NAME

  /**
   * Every other parse overload ends here: the ByteString ones wrap their bytes in an okio Buffer,
   * and the one-argument ones fill in ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both shorter overloads always embed the query text and turn off automatic persisted queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      withQueryDocument = true,
      autoPersistQueries = false,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      withQueryDocument = true,
      autoPersistQueries = false,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * The only overload that lets the caller choose whether to send the query text and whether to
   * use automatic persisted queries.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      withQueryDocument = withQueryDocument,
      autoPersistQueries = autoPersistQueries,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the raw and the wrapped result type, so no wrapping takes place.
   */
  override fun wrapData(data: Data?): Data? = data

  companion object {
    const val OPERATION_ID: String =
        "de0ca76d7d4f50304a86bb0770805379d1bff646bda886a81d2c6c091593b7bd"

    /**
     * trimMargin strips the pipe prefixes before minifying, and the result is computed once when
     * the companion object is initialised.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query Balance {
          |  balance {
          |    __typename
          |    balance
          |  }
          |}
          """.trimMargin())

    /**
     * Matches the name declared in the query text, so the two must change together.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "Balance"
    }
  }
}
