/*
 * Describes one GraphQL query that fetches a page of members for a mandator number, and turns the
 * reply into typed Kotlin objects. VelmerenCategoryQuery holds the three Int variables and hands
 * them to the Apollo runtime, both as a map and through a marshaller. It also supplies the query
 * text, name and id that go into the request body. On the way back, the parse overloads feed the
 * response to Data.invoke, which reads the "members" list and builds one Member per element
 * through Member.invoke. The marshallers run the same path in reverse and write the objects back
 * out.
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
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The three constructor values are the only inputs, and each is always sent as a non-null Int,
 * matching the Int! declarations in QUERY_DOCUMENT.
 */
data class VelmerenCategoryQuery(
  val mandatorNo: Int,
  val page: Int,
  val size: Int
) : Query<VelmerenCategoryQuery.Data, VelmerenCategoryQuery.Data, Operation.Variables> {
  /**
   * Built once per instance. Its methods read mandatorNo, page and size from the enclosing query
   * each time they are called, so they never hold copies of their own.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Each call returns a fresh map. Its keys must match the $-variable names in QUERY_DOCUMENT,
    // or the server will not bind the values.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("mandatorNo", mandatorNo)
      put("page", page)
      put("size", size)
    }

    // Writes the same three values in the same order as valueMap. If a variable is added or
    // renamed, both this method and valueMap must change together.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeInt("mandatorNo", mandatorNo)
        writer.writeInt("page", page)
        writer.writeInt("size", size)
      }
    }
  }

  /**
   * Delegates to Data.invoke, so mapping a response here gives the same result as Data.Mapper().
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object: ResponseFieldMapper<Data> {
      override fun map(responseReader: ResponseReader): Data {
        return Data(responseReader)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so memberNo, which is typed CustomType.ID, is read with the
   * default adapter for that type.
   */
  override fun parse(source: BufferedSource): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, ScalarTypeAdapters.DEFAULT)

  /**
   * Wraps the bytes in an okio Buffer and calls the overload that takes adapters, so every parse
   * path ends in SimpleOperationResponseParser.
   */
  override fun parse(byteString: ByteString): Response<Data> =
      parse(Buffer().write(byteString), ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * autoPersistQueries is false and withQueryDocument is true, so the body carries the full
   * minified query text rather than relying on OPERATION_ID alone.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true,ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true,scalarTypeAdapters)

  /**
   * Lets callers choose both flags, for example false and true to match the defaults above.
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
   * Returns its argument unchanged, because the wrapped data type and the data type are both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Both the list and its elements may be null, since the "members" field is declared optional and
   * each element is read as a nullable object.
   */
  data class Data(
    val members: List<Member?>?
  ) : Operation.Data {
    /**
     * A null members list is written as null. A null element is written through writeObject with a
     * null marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeList(RESPONSE_FIELDS[0], members) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
      }
    }

    companion object {
      /**
       * The single field passes its three arguments as variable references by name. The server
       * fills them from valueMap, not from constants in this array.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("members", "members", mapOf<String,
            Any>("mandatorNo" to mapOf<String, Any>("kind" to "Variable", "variableName" to
            "mandatorNo"), "page" to mapOf<String, Any>("kind" to "Variable", "variableName" to
            "page"), "size" to mapOf<String, Any>("kind" to "Variable", "variableName" to
            "size")), true, null)
      )

      /**
       * Reads the "members" list and turns each element object into a Member. This mirrors the
       * marshaller above, so one Data can be written and read back the same way.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
            members = reader.readList<com.velmeren.shared.app.VelmerenCategoryQuery.Member>(RESPONSE_FIELDS[0])
            { reader1 -> reader1.readObject<com.velmeren.shared.app.VelmerenCategoryQuery.Member> {
                responseReader -> Member(responseReader)
              }
            }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> {
        return object: ResponseFieldMapper<Data> {
          override fun map(responseReader: ResponseReader): Data {
            return Data(responseReader)
          }
        }
      }
    }

  }

  /**
   * The default __typename only applies when a Member is built directly. Member.invoke always
   * passes the value it read from the response.
   */
  data class Member(
    val __typename: String = "Member",
    val memberNo: String,
    val mandatorNo: Int?,
    val firstName: String?,
    val lastName: String?,
    val memberId: String?,
    val memberIdView: String?,
    val email: String?,
    val memberTypeNo: Int?,
    val country: String?,
    val birthdate: String?,
    val gender: String?,
    val language: String?,
    val expert: Boolean?
  ) {
    /**
     * Field order and indices must line up with RESPONSE_FIELDS below; for example, index 8 is
     * memberTypeNo and is written as an Int. Index 1 is cast to CustomTypeField because it was
     * declared with forCustomType.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, memberNo)
        writer.writeInt(RESPONSE_FIELDS[2], mandatorNo)
        writer.writeString(RESPONSE_FIELDS[3], firstName)
        writer.writeString(RESPONSE_FIELDS[4], lastName)
        writer.writeString(RESPONSE_FIELDS[5], memberId)
        writer.writeString(RESPONSE_FIELDS[6], memberIdView)
        writer.writeString(RESPONSE_FIELDS[7], email)
        writer.writeInt(RESPONSE_FIELDS[8], memberTypeNo)
        writer.writeString(RESPONSE_FIELDS[9], country)
        writer.writeString(RESPONSE_FIELDS[10], birthdate)
        writer.writeString(RESPONSE_FIELDS[11], gender)
        writer.writeString(RESPONSE_FIELDS[12], language)
        writer.writeBoolean(RESPONSE_FIELDS[13], expert)
      }
    }

    companion object {
      /**
       * Only __typename and memberNo are declared non-optional. Every other field passes true for
       * optional, which is why the matching properties are nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forCustomType("memberNo", "memberNo", null, false, CustomType.ID, null),
              ResponseField.forInt("mandatorNo", "mandatorNo", null, true, null),
              ResponseField.forString("firstName", "firstName", null, true, null),
              ResponseField.forString("lastName", "lastName", null, true, null),
              ResponseField.forString("memberId", "memberId", null, true, null),
              ResponseField.forString("memberIdView", "memberIdView", null, true, null),
              ResponseField.forString("email", "email", null, true, null),
              ResponseField.forInt("memberTypeNo", "memberTypeNo", null, true, null),
              ResponseField.forString("country", "country", null, true, null),
              ResponseField.forString("birthdate", "birthdate", null, true, null),
              ResponseField.forString("gender", "gender", null, true, null),
              ResponseField.forString("language", "language", null, true, null),
              ResponseField.forBoolean("expert", "expert", null, true, null)
      )

      /**
       * The !! on __typename and memberNo throws a NullPointerException if the response lacks
       * either one. A null from any other read is simply stored as null.
       */
      operator fun invoke(reader: ResponseReader): Member {
        return Member(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            memberNo = reader.readCustomType<kotlin.String>(RESPONSE_FIELDS[1] as
                ResponseField.CustomTypeField)!!,
            mandatorNo = reader.readInt(RESPONSE_FIELDS[2]),
            firstName = reader.readString(RESPONSE_FIELDS[3]),
            lastName = reader.readString(RESPONSE_FIELDS[4]),
            memberId = reader.readString(RESPONSE_FIELDS[5]),
            memberIdView = reader.readString(RESPONSE_FIELDS[6]),
            email = reader.readString(RESPONSE_FIELDS[7]),
            memberTypeNo = reader.readInt(RESPONSE_FIELDS[8]),
            country = reader.readString(RESPONSE_FIELDS[9]),
            birthdate = reader.readString(RESPONSE_FIELDS[10]),
            gender = reader.readString(RESPONSE_FIELDS[11]),
            language = reader.readString(RESPONSE_FIELDS[12]),
            expert = reader.readBoolean(RESPONSE_FIELDS[13])
        )
      }

      fun Mapper(): ResponseFieldMapper<Member> {
        return object: ResponseFieldMapper<Member> {
          override fun map(responseReader: ResponseReader): Member {
            return Member(responseReader)
          }
        }
      }
    }

  }

  companion object {
    const val OPERATION_ID: String =
        "6ca5185dac9baea41a83858b5f1870d29fb84a5618e1b09257d01c6d4498d32b"

    /**
     * Inside the raw string, ${'$'} yields a literal dollar sign, and trimMargin removes
     * everything up to each "|". The result is then minified once, when the companion object is
     * initialised.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query VelmerenCategoryQuery(${'$'}mandatorNo: Int!, ${'$'}page: Int!, ${'$'}size: Int!) {
      |  members(mandatorNo: ${'$'}mandatorNo, page: ${'$'}page, size: ${'$'}size) {
      |    __typename
      |    memberNo
      |    mandatorNo
      |    firstName
      |    lastName
      |    memberId
      |    memberIdView
      |    email
      |    memberTypeNo
      |    country
      |    birthdate
      |    gender
      |    language
      |    expert
      |  }
      |}
      """.trimMargin()
    )

    /**
     * name() returns the same identifier that follows the query keyword in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "VelmerenCategoryQuery"
    }
  }
}
