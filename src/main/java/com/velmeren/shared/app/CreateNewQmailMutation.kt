/*
 * Describes one GraphQL mutation for the Apollo client. It holds the mutation's arguments and
 * turns them into request variables, leaving out optional inputs that were never set. It builds
 * the request body from QUERY_DOCUMENT and the operation id. It parses the JSON reply into Data,
 * which wraps a nullable CreateNewQmail. Requests flow from the constructor values through
 * variables() into composeRequestBody. Replies flow through parse into responseFieldMapper, then
 * into Data.invoke and CreateNewQmail.invoke, which read fields by index from each companion's
 * RESPONSE_FIELDS.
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
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * content, price and subject default to Input.absent(), so they are left out of the request
 * entirely. A defined Input whose value is null is still sent, with null as its value.
 */
data class CreateNewQmailMutation(
  val mandatorNo: Int,
  val memberNo: Long,
  val content: Input<String> = Input.absent(),
  val price: Input<Double> = Input.absent(),
  val subject: Input<String> = Input.absent(),
  val toMemberNo: Long
) : Mutation<CreateNewQmailMutation.Data, CreateNewQmailMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Example: with content = Input.fromNullable("hi") and price and subject absent, the map has
    // four keys: mandatorNo, memberNo, content and toMemberNo.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["mandatorNo"] = this@CreateNewQmailMutation.mandatorNo
      result["memberNo"] = this@CreateNewQmailMutation.memberNo
      if (this@CreateNewQmailMutation.content.defined) {
        result["content"] = this@CreateNewQmailMutation.content.value
      }
      if (this@CreateNewQmailMutation.price.defined) {
        result["price"] = this@CreateNewQmailMutation.price.value
      }
      if (this@CreateNewQmailMutation.subject.defined) {
        result["subject"] = this@CreateNewQmailMutation.subject.value
      }
      result["toMemberNo"] = this@CreateNewQmailMutation.toMemberNo
      return result
    }

    // Writes the same keys under the same conditions as valueMap, so both must change together.
    // memberNo and toMemberNo go through CustomType.LONG, so whichever adapter is registered for
    // that scalar decides their wire form.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      // mandatorNo is non null Int
      it.writeInt("mandatorNo", this@CreateNewQmailMutation.mandatorNo)
      // memberNo is non null Long
      it.writeCustom("memberNo", CustomType.LONG, this@CreateNewQmailMutation.memberNo)
      if (this@CreateNewQmailMutation.content.defined) {
        it.writeString("content", this@CreateNewQmailMutation.content.value)
      }
      if (this@CreateNewQmailMutation.price.defined) {
        it.writeDouble("price", this@CreateNewQmailMutation.price.value)
      }
      if (this@CreateNewQmailMutation.subject.defined) {
        it.writeString("subject", this@CreateNewQmailMutation.subject.value)
      }
      // toMemberNo is non null Long
      it.writeCustom("toMemberNo", CustomType.LONG, this@CreateNewQmailMutation.toMemberNo)
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Must stay identical to OPERATION_ID in the companion, which holds the same literal.
   */
  override fun operationId(): String = "3d4d2aff7f5605bdc4277a9eca50fadebe709d0f0f2fef2d446809db914a8197"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * Data is both the response and the wrapped type, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Data(it) calls the companion's operator invoke with the reader, not the primary constructor.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
      }

  /**
   * Reads the whole reply through this operation's mapper. IOException from the source propagates
   * to the caller.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh Buffer and reuses the BufferedSource path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so LONG and ID scalars are decoded by the default adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Defaults to autoPersistQueries false and withQueryDocument true, so the body carries the full
   * QUERY_DOCUMENT.
   */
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

  /**
   * createNewQmail is null when the server returns null for the field, which RESPONSE_FIELDS
   * declares as optional.
   */
  data class Data(
    val createNewQmail: CreateNewQmail?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], createNewQmail?.marshaller())
    }

    companion object {
      /**
       * Each argument maps to a Variable reference of the same name. The true flag marks the field
       * as optional. Index 0 is used by both marshaller and invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "createNewQmail", "createNewQmail", mapOf<String, Any>(
            "mandatorNo" to mapOf(
              "kind" to "Variable", "variableName" to "mandatorNo"
            ),
            "memberNo" to mapOf(
              "kind" to "Variable", "variableName" to "memberNo"
            ),
            "content" to mapOf(
              "kind" to "Variable", "variableName" to "content"
            ),
            "price" to mapOf(
              "kind" to "Variable", "variableName" to "price"
            ),
            "subject" to mapOf(
              "kind" to "Variable", "variableName" to "subject"
            ),
            "toMemberNo" to mapOf(
              "kind" to "Variable", "variableName" to "toMemberNo"
            )
          ), true, null
        )
      )

      /**
       * The lambda's reader parameter shadows the outer one and reads the nested object.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(
          createNewQmail = readObject<CreateNewQmail>(RESPONSE_FIELDS[0]) { reader ->
            CreateNewQmail(reader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
          invoke(it)
        }
    }
  }

  data class CreateNewQmail(
    val __typename: String = "Qmail",
    val id: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is needed because the array is typed as ResponseField. It holds because index 1
      // was built with forCustomType.
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
      )

      /**
       * Both fields are declared non-optional, so !! throws NullPointerException if the reply
       * omits either one.
       */
      operator fun invoke(reader: ResponseReader): CreateNewQmail = reader.run {
        CreateNewQmail(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        )
      }

      fun Mapper(): ResponseFieldMapper<CreateNewQmail> = ResponseFieldMapper {
          invoke(it)
        }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "3d4d2aff7f5605bdc4277a9eca50fadebe709d0f0f2fef2d446809db914a8197"

    /**
     * ${'$'} emits a literal dollar sign that Kotlin would otherwise treat as interpolation.
     * trimMargin strips everything up to each |, and minify then compacts the text. price is
     * Double here but Float in GraphQL, and the nullable GraphQL types line up with the three
     * Input parameters.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation CreateNewQmailMutation(${'$'}mandatorNo: Int!, ${'$'}memberNo: Long!, ${'$'}content: String, ${'$'}price: Float, ${'$'}subject: String, ${'$'}toMemberNo: Long!) {
          |  createNewQmail(mandatorNo: ${'$'}mandatorNo, memberNo: ${'$'}memberNo, content: ${'$'}content, price: ${'$'}price, subject: ${'$'}subject, toMemberNo: ${'$'}toMemberNo) {
          |    __typename
          |    id
          |  }
          |}
          """.trimMargin()
        )

    /**
     * One shared instance is returned by name() on every call.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CreateNewQmailMutation"
    }
  }
}
