/*
 * Describes one GraphQL mutation for the Apollo runtime: it holds the mutation's arguments, writes
 * them out as request variables, and reads the server's reply back into typed objects. Four
 * arguments are required and are always written, while the five Input-wrapped ones are written
 * only when defined. To build a request, OperationRequestBodyComposer receives this object and
 * pulls the query document, operation name and variables from it. When parsing,
 * SimpleOperationResponseParser uses responseFieldMapper(), so Data.invoke reads the chatExpert
 * object and ChatExpert.invoke reads its string fields. Both readers and marshallers index the
 * same RESPONSE_FIELDS arrays, so positions in those arrays must stay aligned with the field order
 * in QUERY_DOCUMENT.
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Non-Input constructor parameters correspond to the non-null (!) variables in QUERY_DOCUMENT and
 * must always be given. Input parameters default to Input.absent(), which keeps them out of the
 * variables entirely. As a data class, two instances with equal arguments compare equal.
 */
data class ChatExpertMutation(
  val callreferer: Input<String> = Input.absent(),
  val listingNo: Long,
  val memberNo: Long,
  val mandatorNo: Int,
  val init_path: Input<String> = Input.absent(),
  val bonusMinutes: Input<Long> = Input.absent(),
  val appversion: Input<String> = Input.absent(),
  val productTypeParentgroup: Long,
  val chatanyway: Input<String> = Input.absent()
) : Mutation<ChatExpertMutation.Data, ChatExpertMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // An Input that is defined but holds null still adds its key with a null value, which is
    // different from leaving the key out. For example, Input.absent() for bonusMinutes yields no
    // "bonusMinutes" entry, whereas a defined null yields "bonusMinutes" -> null.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (callreferer.defined) {
        result["callreferer"] = callreferer.value
      }
      result["listingNo"] = listingNo
      result["memberNo"] = memberNo
      result["mandatorNo"] = mandatorNo
      if (init_path.defined) {
        result["init_path"] = init_path.value
      }
      if (bonusMinutes.defined) {
        result["bonusMinutes"] = bonusMinutes.value
      }
      if (appversion.defined) {
        result["appversion"] = appversion.value
      }
      result["productTypeParentgroup"] = productTypeParentgroup
      if (chatanyway.defined) {
        result["chatanyway"] = chatanyway.value
      }
      return result
    }

    // Writes the same keys in the same order as valueMap, but typed. Long values go through
    // CustomType.LONG, so the ScalarTypeAdapters in use decide how they are encoded. mandatorNo is
    // a plain GraphQL Int and is written directly.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      if (callreferer.defined) {
        it.writeString("callreferer", callreferer.value)
      }
      it.writeCustom("listingNo", CustomType.LONG, listingNo)
      it.writeCustom("memberNo", CustomType.LONG, memberNo)
      it.writeInt("mandatorNo", mandatorNo)

      if (init_path.defined) {
        it.writeString("init_path", init_path.value)
      }
      if (bonusMinutes.defined) {
        it.writeCustom("bonusMinutes", CustomType.LONG, bonusMinutes.value)
      }

      if (appversion.defined) {
        it.writeString("appversion", appversion.value)
      }
      it.writeCustom("productTypeParentgroup", CustomType.LONG, productTypeParentgroup)
      if (chatanyway.defined) {
        it.writeString("chatanyway", chatanyway.value)
      }
    }
  }

  /**
   * The response parser calls this to build Data from the top-level response reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      Data.Mapper()

  override fun queryDocument(): String =
      QUERY_DOCUMENT

  override fun variables(): Operation.Variables =
      variables

  override fun name(): OperationName =
      OPERATION_NAME

  /**
   * Both single-argument parse overloads fall back to ScalarTypeAdapters.DEFAULT, so custom Long
   * scalars decode with the default adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Every parse path ends here. The parser reads the JSON from source and uses this operation's
   * responseFieldMapper() to build Data.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source,this, scalarTypeAdapters)

  /**
   * Copies the ByteString into a fresh okio Buffer so that it can be read through the
   * BufferedSource overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries = false and withQueryDocument = true, so by default the body carries
   * the full query text together with the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)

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

  /**
   * Data is both the raw and the wrapped type of this operation, so it is returned as is,
   * including null.
   */
  override fun wrapData(data: Data?): Data? = data
  override fun operationId(): String = OPERATION_ID

  /**
   * chatExpert is nullable because the field is declared optional in RESPONSE_FIELDS, so a null
   * from the server reaches callers as null.
   */
  data class Data(
    val chatExpert: ChatExpert?
  ) : Operation.Data {
    /**
     * When chatExpert is null, null is passed as the nested marshaller, which writes the field as
     * null.
     */
    override fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller { it.writeObject(RESPONSE_FIELDS[0], chatExpert?.marshaller()) }

    companion object {
      /**
       * The argument map lists every mutation argument as a {"kind": "Variable", "variableName":
       * ...} entry, so the runtime resolves each argument from this operation's variables by name.
       * The trailing true marks the field as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forObject("chatExpert", "chatExpert", mapOf<String, Any?>(
                      "callreferer" to mapOf<String, Any?>(
                              "kind" to "Variable",
                              "variableName" to "callreferer"
                      ),
                      "listingNo" to mapOf<String, Any?>(
                              "kind" to "Variable",
                              "variableName" to "listingNo"
                      ),
                      "memberNo" to mapOf<String, Any?>(
                              "kind" to "Variable",
                              "variableName" to "memberNo"
                      ),
                      "mandatorNo" to mapOf<String, Any?>(
                              "kind" to "Variable",
                              "variableName" to "mandatorNo"
                      ),
                      "init_path" to mapOf<String, Any?>(
                              "kind" to "Variable",
                              "variableName" to "init_path"
                      ),
                      "bonusMinutes" to mapOf<String, Any?>(
                              "kind" to "Variable",
                              "variableName" to "bonusMinutes"
                      ),
                      "appversion" to mapOf<String, Any?>(
                              "kind" to "Variable",
                              "variableName" to "appversion"
                      ),
                      "productTypeParentgroup" to mapOf<String, Any?>(
                              "kind" to "Variable",
                              "variableName" to "productTypeParentgroup"
                      ),
                      "chatanyway" to mapOf<String, Any?>(
                              "kind" to "Variable",
                              "variableName" to "chatanyway"
                      )
              ), true, null)
      )

      /**
       * readObject calls the lambda only when the object is present. A null chatExpert in the
       * response therefore produces Data(chatExpert = null) without ever calling
       * ChatExpert.invoke.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val chatExpert = reader.readObject<ChatExpert>(RESPONSE_FIELDS[0]) { reader2 -> ChatExpert.invoke(reader2) }

        return Data(
          chatExpert = chatExpert
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Every payload field is a nullable String, even the ones that look numeric, such as callsCount
   * or chatprice. Callers must convert and null-check these values themselves. The __typename
   * default only applies when an instance is constructed directly; invoke always passes the value
   * read from the response.
   */
  data class ChatExpert(
    val __typename: String = "Chat",
    val connectionNo: String?,
    val chatServer: String?,
    val chatId: String?,
    val memberParticipantId: String?,
    val profilePicUrl: String?,
    val expertId: String?,
    val memberId: String?,
    val freeseconds: String?,
    val currency: String?,
    val conditionText: String?,
    val callsCount: String?,
    val maxduration: String?,
    val identifierNumber: String?,
    val listingtypeNo: String?,
    val avgRatingStars: String?,
    val avgRatingValue: String?,
    val listingId: String?,
    val freeOption: String?,
    val chatprice: String?,
    val error: String?,
    val clientPath: String?,
    val webSocketPath: String?
  ) {
    /**
     * Each property is written under the ResponseField at the same index used by invoke.
     * Reordering the array without updating this block would write values under the wrong names.
     */
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller {
          it.writeString(RESPONSE_FIELDS[0], __typename)
          it.writeString(RESPONSE_FIELDS[1], connectionNo)
          it.writeString(RESPONSE_FIELDS[2], chatServer)
          it.writeString(RESPONSE_FIELDS[3], chatId)
          it.writeString(RESPONSE_FIELDS[4], memberParticipantId)
          it.writeString(RESPONSE_FIELDS[5], profilePicUrl)
          it.writeString(RESPONSE_FIELDS[6], expertId)
          it.writeString(RESPONSE_FIELDS[7], memberId)
          it.writeString(RESPONSE_FIELDS[8], freeseconds)
          it.writeString(RESPONSE_FIELDS[9], currency)
          it.writeString(RESPONSE_FIELDS[10], conditionText)
          it.writeString(RESPONSE_FIELDS[11], callsCount)
          it.writeString(RESPONSE_FIELDS[12], maxduration)
          it.writeString(RESPONSE_FIELDS[13], identifierNumber)
          it.writeString(RESPONSE_FIELDS[14], listingtypeNo)
          it.writeString(RESPONSE_FIELDS[15], avgRatingStars)
          it.writeString(RESPONSE_FIELDS[16], avgRatingValue)
          it.writeString(RESPONSE_FIELDS[17], listingId)
          it.writeString(RESPONSE_FIELDS[18], freeOption)
          it.writeString(RESPONSE_FIELDS[19], chatprice)
          it.writeString(RESPONSE_FIELDS[20], error)
          it.writeString(RESPONSE_FIELDS[21], clientPath)
          it.writeString(RESPONSE_FIELDS[22], webSocketPath)
        }

    companion object {
      /**
       * Only __typename is declared non-nullable (false); the other 22 fields accept null. The
       * declaration order here matches the selection set in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("connectionNo", "connectionNo", null, true, null),
              ResponseField.forString("chatServer", "chatServer", null, true, null),
              ResponseField.forString("chatId", "chatId", null, true, null),
              ResponseField.forString("memberParticipantId", "memberParticipantId", null, true, null),
              ResponseField.forString("profilePicUrl", "profilePicUrl", null, true, null),
              ResponseField.forString("expertId", "expertId", null, true, null),
              ResponseField.forString("memberId", "memberId", null, true, null),
              ResponseField.forString("freeseconds", "freeseconds", null, true, null),
              ResponseField.forString("currency", "currency", null, true, null),
              ResponseField.forString("conditionText", "conditionText", null, true, null),
              ResponseField.forString("callsCount", "callsCount", null, true, null),
              ResponseField.forString("maxduration", "maxduration", null, true, null),
              ResponseField.forString("identifierNumber", "identifierNumber", null, true, null),
              ResponseField.forString("listingtypeNo", "listingtypeNo", null, true, null),
              ResponseField.forString("avgRatingStars", "avgRatingStars", null, true, null),
              ResponseField.forString("avgRatingValue", "avgRatingValue", null, true, null),
              ResponseField.forString("listingId", "listingId", null, true, null),
              ResponseField.forString("freeOption", "freeOption", null, true, null),
              ResponseField.forString("chatprice", "chatprice", null, true, null),
              ResponseField.forString("error", "error", null, true, null),
              ResponseField.forString("clientPath", "clientPath", null, true, null),
              ResponseField.forString("webSocketPath", "webSocketPath", null, true, null)
      )

      /**
       * Fields are read one by one by their index in RESPONSE_FIELDS. A field missing from the
       * response is read as null.
       */
      operator fun invoke(reader: ResponseReader): ChatExpert {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val connectionNo = reader.readString(RESPONSE_FIELDS[1])
        val chatServer = reader.readString(RESPONSE_FIELDS[2])
        val chatId = reader.readString(RESPONSE_FIELDS[3])
        val memberParticipantId = reader.readString(RESPONSE_FIELDS[4])
        val profilePicUrl = reader.readString(RESPONSE_FIELDS[5])
        val expertId = reader.readString(RESPONSE_FIELDS[6])
        val memberId = reader.readString(RESPONSE_FIELDS[7])
        val freeseconds = reader.readString(RESPONSE_FIELDS[8])
        val currency = reader.readString(RESPONSE_FIELDS[9])
        val conditionText = reader.readString(RESPONSE_FIELDS[10])
        val callsCount = reader.readString(RESPONSE_FIELDS[11])
        val maxduration = reader.readString(RESPONSE_FIELDS[12])
        val identifierNumber = reader.readString(RESPONSE_FIELDS[13])
        val listingtypeNo = reader.readString(RESPONSE_FIELDS[14])
        val avgRatingStars = reader.readString(RESPONSE_FIELDS[15])
        val avgRatingValue = reader.readString(RESPONSE_FIELDS[16])
        val listingId = reader.readString(RESPONSE_FIELDS[17])
        val freeOption = reader.readString(RESPONSE_FIELDS[18])
        val chatprice = reader.readString(RESPONSE_FIELDS[19])
        val error = reader.readString(RESPONSE_FIELDS[20])
        val clientPath = reader.readString(RESPONSE_FIELDS[21])
        val webSocketPath = reader.readString(RESPONSE_FIELDS[22])

        // The !! throws NullPointerException if the response has no __typename. This matches the
        // non-nullable declaration at index 0.
        return ChatExpert(
          __typename = __typename!!,
          connectionNo = connectionNo,
          chatServer = chatServer,
          chatId = chatId,
          memberParticipantId = memberParticipantId,
          profilePicUrl = profilePicUrl,
          expertId = expertId,
          memberId = memberId,
          freeseconds = freeseconds,
          currency = currency,
          conditionText = conditionText,
          callsCount = callsCount,
          maxduration = maxduration,
          identifierNumber = identifierNumber,
          listingtypeNo = listingtypeNo,
          avgRatingStars = avgRatingStars,
          avgRatingValue = avgRatingValue,
          listingId = listingId,
          freeOption = freeOption,
          chatprice = chatprice,
          error = error,
          clientPath = clientPath,
          webSocketPath = webSocketPath
        )
      }

      /**
       * Lets callers parse a standalone ChatExpert object with the same field layout used inside
       * Data.
       */
      fun Mapper(): ResponseFieldMapper<ChatExpert> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * A fixed identifier string that is returned unchanged by operationId().
     */
    const val OPERATION_ID: String =
        "f719ef61043b9d2b492ec2139272f53528c0b7acf1e1d715cf0745848d646470"

    /**
     * ${'$'} inserts a literal dollar sign so that the GraphQL variable names are not treated as
     * Kotlin string templates. trimMargin removes the | margins, and QueryDocumentMinifier.minify
     * then compacts the text once, when the companion is initialized. Any field added here must
     * also be added to ChatExpert, its RESPONSE_FIELDS, its reader and its marshaller at a
     * matching index.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |mutation ChatExpertMutation(${'$'}callreferer: String, ${'$'}listingNo: Long!, ${'$'}memberNo: Long!, ${'$'}mandatorNo: Int!, ${'$'}init_path: String, ${'$'}bonusMinutes: Long, ${'$'}appversion: String, ${'$'}productTypeParentgroup: Long!, ${'$'}chatanyway: String) {
        |  chatExpert(callreferer: ${'$'}callreferer, listingNo: ${'$'}listingNo, memberNo: ${'$'}memberNo, mandatorNo: ${'$'}mandatorNo, init_path: ${'$'}init_path, bonusMinutes: ${'$'}bonusMinutes, appversion: ${'$'}appversion, productTypeParentgroup: ${'$'}productTypeParentgroup, chatanyway: ${'$'}chatanyway) {
        |    __typename
        |    connectionNo
        |    chatServer
        |    chatId
        |    memberParticipantId
        |    profilePicUrl
        |    expertId
        |    memberId
        |    freeseconds
        |    currency
        |    conditionText
        |    callsCount
        |    maxduration
        |    identifierNumber
        |    listingtypeNo
        |    avgRatingStars
        |    avgRatingValue
        |    listingId
        |    freeOption
        |    chatprice
        |    error
        |    clientPath
        |    webSocketPath
        |  }
        |}
      """.trimMargin()
    )

    /**
     * The returned name matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ChatExpertMutation"
    }
  }
}
