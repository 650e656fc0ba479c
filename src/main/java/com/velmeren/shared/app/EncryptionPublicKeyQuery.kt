/*
 * Describes the GraphQL query that fetches the encryption public key, and turns its JSON response
 * into Data. The query takes no variables. composeRequestBody sends the minified QUERY_DOCUMENT.
 * Every parse overload ends in SimpleOperationResponseParser, which reads the response through
 * responseFieldMapper into Data and the nested EncryptionPublicKey. Each of these types reads and
 * writes its fields through its own RESPONSE_FIELDS array, so invoke, marshaller and the query
 * document must keep the same fields, order and nullability.
 */
package com.velmeren.shared.app

// Written for this build (its class was missing): the card payment screens ask the backend for the
// public key that encrypts card data, through PaymentRepo.encryptionPublicKey.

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

class EncryptionPublicKeyQuery : Query<EncryptionPublicKeyQuery.Data, EncryptionPublicKeyQuery.Data, Operation.Variables> {
  data class Data(
      val encryptionPublicKey: EncryptionPublicKey?
  ): Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // encryptionPublicKey may be null; writeObject then gets a null marshaller, which fits the
      // optional field declared in RESPONSE_FIELDS.
      it.writeObject(RESPONSE_FIELDS[0], encryptionPublicKey?.marshaller())
    }


    companion object {
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data.invoke(it)
      }

      /**
       * Index 0 is both read in invoke and written in marshaller; the true marks the field as
       * nullable in the response.
       */
      private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
          ResponseField.Companion.forObject("encryptionPublicKey","encryptionPublicKey",null,true,null)
      )
      
      operator fun invoke(reader: ResponseReader): Data {
        // A null encryptionPublicKey in the response gives a Data whose encryptionPublicKey is
        // null, so callers must check it before reading publicKey.
        return Data(
            reader.readObject<EncryptionPublicKey>(RESPONSE_FIELDS[0]) { reader ->
              EncryptionPublicKey.invoke(reader)
            }
        )
      }
    }
  }


  data class EncryptionPublicKey(
      val __typename: String = "EncryptionPublicKey",
      val publicKey: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], publicKey)
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<EncryptionPublicKey> = ResponseFieldMapper {
        EncryptionPublicKey.invoke(it)
      }

      /**
       * __typename is required (false) and publicKey is optional (true); invoke and marshaller use
       * index 0 and 1 in this order.
       */
      private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
          ResponseField.Companion.forString("__typename","__typename",null,false,null),
          ResponseField.Companion.forString("publicKey","publicKey",null,true,null)
      )
      
      operator fun invoke(reader: ResponseReader): EncryptionPublicKey {
        // The !! fails with a NullPointerException when the response has a null __typename, while
        // a null publicKey stays null.
        return EncryptionPublicKey(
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

  /**
   * The query takes no arguments.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES


  override fun name(): OperationName = OPERATION_NAME

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * The ByteString is written into a new Buffer so that it reaches the same BufferedSource parser;
   * the overloads without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The two shorter overloads always send the full query document and do not use automatic
   * persisted queries; the third leaves both choices to the caller.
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

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      withQueryDocument = withQueryDocument,
      autoPersistQueries = autoPersistQueries,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the response type and the wrapped type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  companion object {
    const val OPERATION_ID: String =
        "bd7f0440a8a21267e5f8a5b9852e2531f4b7b277be0b91274e4a9eeb8646a7ce"

    /**
     * trimMargin removes the | margins, then minify shortens the whitespace; the selected fields
     * must match the two RESPONSE_FIELDS arrays.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query EncryptionPublicKey {
          |  encryptionPublicKey {
          |    __typename
          |    publicKey
          |  }
          |}
          """.trimMargin())

    val OPERATION_NAME: OperationName = object : OperationName {
      // Must match the operation name after query in QUERY_DOCUMENT.
      override fun name(): String = "EncryptionPublicKey"
    }
  }
}
