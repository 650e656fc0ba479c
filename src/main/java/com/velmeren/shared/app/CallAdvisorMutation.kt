/*
 * Defines a GraphQL mutation that sends a listing number, product group, phone number and an
 * optional connection package number, and reads back a nullable callAdvisor object with a type
 * name and an optional callNumber. Outgoing requests are built by handing this operation to
 * OperationRequestBodyComposer, which takes its variables and query document. Responses go through
 * SimpleOperationResponseParser, which uses responseFieldMapper to reach Data.invoke and then
 * CallAdvisor.invoke. Both marshallers write parsed data back out through the same RESPONSE_FIELDS
 * tables that the readers use.
 */
package com.velmeren.shared.app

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
 * The three required strings cannot be null. connectionPackageNo defaults to absent, so it is left
 * out of the variables unless a caller supplies an Input for it.
 */
data class CallAdvisorMutation(
  val listingNumber: String,
  val productTypeParentGroup: String,
  val phoneNumber: String,
  val connectionPackageNo: Input<String> = Input.absent()
) : Mutation<CallAdvisorMutation.Data, CallAdvisorMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A new map is built on each call from the current constructor values.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("listingNumber", listingNumber)
      put("productTypeParentGroup", productTypeParentGroup)
      put("phoneNumber", phoneNumber)
      // Only an absent input is skipped. An input that is defined but holds a null value is still
      // put into the map, so the null is sent explicitly.
      if (connectionPackageNo.defined) {
                put("connectionPackageNo", connectionPackageNo.value)
      }
    }

    // This must write the same keys under the same absent/defined rule as valueMap. Those names
    // must also match the $-variables declared in QUERY_DOCUMENT.
    override fun marshaller() = InputFieldMarshaller { writer ->
      writer.writeString("listingNumber", listingNumber)
      writer.writeString("productTypeParentGroup", productTypeParentGroup)
      writer.writeString("phoneNumber", phoneNumber)
      if (connectionPackageNo.defined) {
                writer.writeString("connectionPackageNo", connectionPackageNo.value)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * autoPersistQueries is fixed to false and the full query document is always included. Only the
   * scalar adapters vary.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
      )

  /**
   * Lets the caller choose persisted-query mode and whether the document text is sent.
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

  /**
   * Copies the bytes into an okio Buffer so that the BufferedSource overload does the actual
   * parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, as does the overload below it.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  data class Data(
    val callAdvisor: CallAdvisor?
  ) : Operation.Data {
    // When callAdvisor is null, a null marshaller is passed, so the field is written as null.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], callAdvisor?.marshaller())
    }

    companion object {
      /**
       * The argument map mirrors the input object in the query. Each entry points by variableName
       * to an operation variable, so values are taken from the variables rather than inlined. The
       * true flag marks callAdvisor as optional.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("callAdvisor", "callAdvisor", mapOf<String, Any>(
          "advisorPhoneCallCommand" to mapOf<String, Any>(
          "listingNumber" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "listingNumber"
          ),
      "productTypeParentGroup" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "productTypeParentGroup"
          ),
      "phoneNumber" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "phoneNumber"
          ),
      "connectionPackageNo" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "connectionPackageNo"
          )
      )
      ), true, null)
      )

      /**
       * readObject calls the lambda only for a non-null object. A null callAdvisor in the response
       * yields Data(null).
       */
      operator fun invoke(reader: ResponseReader): Data {
        val callAdvisor = reader.readObject<CallAdvisor>(RESPONSE_FIELDS[0]) { reader ->
            CallAdvisor(reader)
        }
        return Data(
          callAdvisor = callAdvisor
        )
      }

      /**
       * Returns a new anonymous mapper on each call.
       */
      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader) = Data(responseReader)
      }
    }
  }

  /**
   * __typename defaults to the response type name, so callers building one by hand need to pass
   * only callNumber.
   */
  data class CallAdvisor(
    val __typename: String = "AdvisorPhoneCallResponse",
    val callNumber: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], callNumber)
    }

    companion object {
      /**
       * __typename is declared non-optional (false), while callNumber is optional (true), and the
       * reads below follow that split.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("callNumber", "callNumber", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CallAdvisor {
        // The !! throws a NullPointerException if the response lacks __typename, which enforces
        // its non-optional declaration.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val callNumber = reader.readString(RESPONSE_FIELDS[1])
        return CallAdvisor(
          __typename = __typename,
          callNumber = callNumber
        )
      }

      fun Mapper(): ResponseFieldMapper<CallAdvisor> = object : ResponseFieldMapper<CallAdvisor> {
        override fun map(responseReader: ResponseReader) = CallAdvisor(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "75991c694aee8d1763273eb28950e41a80743277be18d4bf0507dc110602deab"

    /**
     * The ${'$'} pieces put a literal $ into the raw string. trimMargin strips the | margins, and
     * the result is minified before use.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation CallAdvisor(${'$'}listingNumber: String!, ${'$'}productTypeParentGroup: String!, ${'$'}phoneNumber: String!, ${'$'}connectionPackageNo: String) {
        |  callAdvisor(advisorPhoneCallCommand: {listingNumber: ${'$'}listingNumber, productTypeParentGroup: ${'$'}productTypeParentGroup, phoneNumber: ${'$'}phoneNumber, connectionPackageNo: ${'$'}connectionPackageNo}) {
        |    __typename
        |    callNumber
        |  }
        |}
        """.trimMargin()
        )

    /**
     * The returned name must equal the mutation name inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CallAdvisor"
    }
  }
}
