/*
 * Describes a GraphQL query that fetches one page of members, using Apollo's runtime API. The
 * constructor values become request variables, and the optional ones are sent only when defined.
 * The request body is built from the minified query document in the companion object. The response
 * JSON is parsed into Data, which holds a nullable list of Member values read by index from each
 * class's RESPONSE_FIELDS table. The marshallers write those objects back through the same tables,
 * so the query text, the field tables, the readers and the writers must list fields in matching
 * order.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.type.CustomType
import com.apollographql.apollo.api.Input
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * mandatorNo and page are always sent. The three Input parameters default to absent, which leaves
 * their keys out of the variables entirely; an Input that is defined but holds null still adds its
 * key with a null value.
 */
data class MembersQuery(
  val mandatorNo: Int,
  val memberNoFilter: Input<List<Int?>?> = Input.absent(),
  val memberId: Input<String?> = Input.absent(),
  val page: Int,
  val size: Input<Int?> = Input.absent()
) : Query<MembersQuery.Data, MembersQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // For example, MembersQuery(mandatorNo = 3, page = 0) yields {mandatorNo=3, page=0}; defining
    // memberId as "A1" adds memberId="A1" between them.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["mandatorNo"] = mandatorNo
      if (memberNoFilter.defined) {
        result["memberNoFilter"] = memberNoFilter.value
      }
      if (memberId.defined) {
        result["memberId"] = memberId.value
      }
      result["page"] = page
      if (size.defined) {
        result["size"] = size.value
      }
      return result
    }

    // Writes the same keys, under the same defined checks, as valueMap, and both must match the
    // variable names declared in QUERY_DOCUMENT, so a new variable has to be added in all three
    // places.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeInt("mandatorNo", mandatorNo)
        if (memberNoFilter.defined) {
          // When the filter is defined but null, let yields null and writeList receives no
          // ListWriter. Otherwise every element, including null ones, is passed to writeInt in
          // list order.
          writer.writeList("memberNoFilter", memberNoFilter.value?.let {
            InputFieldWriter.ListWriter { listItemWriter ->
              it.forEach { listItemWriter.writeInt(it) }
            }
          })
        }
        if (memberId.defined) {
          writer.writeString("memberId", memberId.value)
        }
        writer.writeInt("page", page)
        if (size.defined) {
          writer.writeInt("size", size.value)
        }
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The operation's data and wrapped types are both Data, so the value is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Parsing enters here: the reader is handed to Data.invoke, which in turn builds each Member.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }


  /**
   * Passes this operation and the scalar adapters to the shared parser; the adapters are what turn
   * the ID-typed memberNo into a String.
   */
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)


  /**
   * Copies the bytes into a new Buffer and defers to the source overload.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)


  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)


  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always includes the full query text and never switches on automatic persisted queries; the
   * three-argument overload below lets the caller choose both.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)


  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = autoPersistQueries,
          withQueryDocument = withQueryDocument,
          scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * The Operation Id is a unique identifier for the operation.
   */
  override fun operationId(): String {
    return OPERATION_ID
  }

  /**
   * Both the list and its elements may be null, matching the optional members field declared
   * below.
   */
  data class Data(
    val members: List<Member?>?
  ) : Operation.Data {
    /**
     * A null list is written as null, and each element goes through its own marshaller; a null
     * element leads to writeObject(null).
     */
    override fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller.invoke { writer ->
            writer.writeList(RESPONSE_FIELDS[0], members) { value, listItemWriter ->
                value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
            }
        }


    companion object {
      /**
       * Each argument is a Variable reference by name, not a literal, so its key must equal a key
       * produced by valueMap for the value to resolve.
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
          ResponseField.forList("members", "members", mapOf<String, Any>(
          "mandatorNo" to mapOf<String, Any>("kind" to "Variable", "variableName" to "mandatorNo"),
          "memberNoFilter" to mapOf<String, Any>("kind" to "Variable", "variableName" to "memberNoFilter"),
          "memberId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "memberId"),
          "page" to mapOf<String, Any>("kind" to "Variable", "variableName" to "page"),
          "size" to mapOf<String, Any>("kind" to "Variable", "variableName" to "size")), true, null)
      )

      /**
       * A null members list stays null; each non-null object in it is converted by Member.invoke.
       */
      operator fun invoke(reader: ResponseReader): Data =
          Data(reader.readList(RESPONSE_FIELDS[0]) {
            it.readObject<Member> {
              Member(it)
            }
          })


      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * memberNo holds the ID custom scalar as a String. __typename defaults to "Member" when the
   * class is built directly rather than read from a response.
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
     * The indexes refer to positions in the companion RESPONSE_FIELDS array. Index 1 is cast
     * because writeCustom takes a CustomTypeField and that entry is created with forCustomType.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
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


    companion object {
      /**
       * This array's order is the contract shared by invoke and marshaller. Only the first two
       * entries are marked non-optional, and every entry after them may be null.
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("memberNo", "memberNo", null, false,
            CustomType.ID, null),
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

      operator fun invoke(reader: ResponseReader): Member {
        // The !! here and on memberNo throws a NullPointerException when the response lacks the
        // field or holds null for it.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The adapters must map the ID scalar to String, or this read fails.
        val memberNo = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val mandatorNo = reader.readInt(RESPONSE_FIELDS[2])
        val firstName = reader.readString(RESPONSE_FIELDS[3])
        val lastName = reader.readString(RESPONSE_FIELDS[4])
        val memberId = reader.readString(RESPONSE_FIELDS[5])
        val memberIdView = reader.readString(RESPONSE_FIELDS[6])
        val email = reader.readString(RESPONSE_FIELDS[7])
        val memberTypeNo = reader.readInt(RESPONSE_FIELDS[8])
        val country = reader.readString(RESPONSE_FIELDS[9])
        val birthdate = reader.readString(RESPONSE_FIELDS[10])
        val gender = reader.readString(RESPONSE_FIELDS[11])
        val language = reader.readString(RESPONSE_FIELDS[12])
        val expert = reader.readBoolean(RESPONSE_FIELDS[13])
        // The arguments are positional and must follow the constructor's order; swapping two
        // String fields would compile and silently mix up the values.
        return Member(
          __typename,
          memberNo,
          mandatorNo,
          firstName,
          lastName,
          memberId,
          memberIdView,
          email,
          memberTypeNo,
          country,
          birthdate,
          gender,
          language,
          expert
        )
      }

      fun Mapper(): ResponseFieldMapper<Member> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "b3fee455a09363e89006252f651d2cf66e83aee4d8342b47ae9b6226cf9976ee"

    /**
     * Minified once when the class loads. trimMargin strips the "|" margins, and ${'$'} emits a
     * literal dollar sign, since a bare $ would start a Kotlin string template. mandatorNo and
     * page are declared Int!, matching the two non-Input constructor parameters, while the other
     * three variables may be null.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query MembersQuery(${'$'}mandatorNo: Int!, ${'$'}memberNoFilter: [Int], ${'$'}memberId: String, ${'$'}page: Int!, ${'$'}size: Int) {
          |  members(mandatorNo: ${'$'}mandatorNo, memberNoFilter: ${'$'}memberNoFilter, memberId: ${'$'}memberId, page: ${'$'}page, size: ${'$'}size) {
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
     * The name is a fixed string and does not depend on any variable values.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MembersQuery"
    }
  }
}
