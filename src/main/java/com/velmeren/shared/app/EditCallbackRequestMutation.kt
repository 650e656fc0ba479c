/*
 * Sends one GraphQL mutation through the Apollo runtime and turns its JSON reply into typed Kotlin
 * objects. The three constructor values become the operation variables, and composeRequestBody
 * sends them alongside the minified QUERY_DOCUMENT. On the way back, parse hands the reply to
 * SimpleOperationResponseParser, which calls responseFieldMapper. That mapper calls Data.invoke,
 * which calls EditCallbackRequest.invoke, which calls TimeSlot.invoke for each list item. Each
 * nested class keeps a RESPONSE_FIELDS array, and its reader and marshaller must use the same
 * index for the same field.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.type.CustomType
import com.velmeren.shared.app.type.EditCallbackCommand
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
 * As a data class, equals, hashCode and copy use only the three constructor values; the variables
 * object is declared in the body, so it is left out of them.
 */
data class EditCallbackRequestMutation(
  val mandatorNo: Int,
  val connectionQueueNo: Long,
  val command: EditCallbackCommand
) : Mutation<EditCallbackRequestMutation.Data, EditCallbackRequestMutation.Data, Operation.Variables> {
  /**
   * The backing JVM field is marked transient, so Java serialization of this object would not
   * write it.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Writes the variables into the request JSON in a fixed order. connectionQueueNo goes through
    // CustomType.LONG, so the ScalarTypeAdapters passed at compose time choose its JSON form.
    // command is written by its own marshaller.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        writer->
        writer.writeInt("mandatorNo", this@EditCallbackRequestMutation.mandatorNo)
        writer.writeCustom("connectionQueueNo", CustomType.LONG, this@EditCallbackRequestMutation.connectionQueueNo)
        writer.writeObject("command", this@EditCallbackRequestMutation.command.marshaller())
      }
    }

    // LinkedHashMap keeps the same key order as the marshaller. Unlike the marshaller, it stores
    // the command object itself, not its marshalled form.
    override fun valueMap(): Map<String, Any> {
      val map = LinkedHashMap<String, Any>()
      map["mandatorNo"] = this@EditCallbackRequestMutation.mandatorNo
      map["connectionQueueNo"] = this@EditCallbackRequestMutation.connectionQueueNo
      map["command"] = this@EditCallbackRequestMutation.command
      return map
    }
  }

  /**
   * Does the same as Data.Mapper(): it hands the root reader to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
      responseReader ->
    Data.invoke(responseReader)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The other parse overloads all end here. For example, parse(byteString) becomes
   * parse(byteString, DEFAULT), then parse(Buffer, DEFAULT), then this call.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters:
      ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Buffer().write returns the Buffer itself, which is a BufferedSource, so the bytes are read
   * from memory.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters:
      ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Overloads without an adapters argument fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both fixed-flag overloads send the full query text and turn automatic persisted queries off.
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
   * Passes the caller's flags through unchanged.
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
   * Returns the fixed OPERATION_ID string from the companion.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * The operation's data type and its returned type are both Data, so the value is passed back
   * unwrapped.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * editCallbackRequest is nullable, matching the true optional flag in RESPONSE_FIELDS, so a JSON
   * null becomes Data(null) instead of an error.
   */
  data class Data(
    val editCallbackRequest: EditCallbackRequest?
  ) : Operation.Data {
    /**
     * When editCallbackRequest is null, the safe call passes a null marshaller, so the field is
     * written as null.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer->
        writer.writeObject(RESPONSE_FIELDS[0], editCallbackRequest?.marshaller())
      }
    }

    companion object {
      /**
       * The arguments map links each field argument to an operation variable of the same name, so
       * the argument values are taken from the variables when the field is resolved.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("editCallbackRequest", "editCallbackRequest",
          mapOf<String, Any>(
          "mandatorNo" to mapOf(
              "kind" to "Variable",
              "variableName" to "mandatorNo"
          ),
          "connectionQueueNo" to mapOf(
              "kind" to "Variable",
              "variableName" to "connectionQueueNo"
          ),
          "command" to mapOf(
              "kind" to "Variable",
              "variableName" to "command"
          )
      ), true, null))

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
          responseReader ->
        Data.invoke(responseReader)
      }

      /**
       * The lambda gets a reader scoped to the nested JSON object and builds EditCallbackRequest
       * from it.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val editCallbackRequest = reader.readObject<EditCallbackRequest>(RESPONSE_FIELDS[0]) {
            reader2 ->
          EditCallbackRequest.invoke(reader2)
        }
        return Data(
            editCallbackRequest = editCallbackRequest
        )
      }
    }
  }

  /**
   * connectionQueueNo here is a String read as CustomType.ID, while the input variable of the same
   * name is a Long. __typename defaults to the schema type name when the class is built by hand.
   */
  data class EditCallbackRequest(
    val __typename: String = "ConnectionQueue",
    val connectionQueueNo: String,
    val validFrom: Long?,
    val validTo: Long?,
    val listingNo: Long?,
    val positionInQueue: Int?,
    val memberTerminalNo: Long?,
    val memberBonusMinutes: Int?,
    val numberOfAttempt: Int?,
    val messageForExpert: String?,
    val timeSlots: List<TimeSlot?>?
  ) {
    /**
     * Each write uses the RESPONSE_FIELDS entry at the same index as the reader. The
     * CustomTypeField casts hold only for indices 1 to 4 and 6, which were built with
     * forCustomType.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, connectionQueueNo)
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, validFrom)
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, validTo)
        writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, listingNo)
        writer.writeInt(RESPONSE_FIELDS[5], positionInQueue)
        writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, memberTerminalNo)
        writer.writeInt(RESPONSE_FIELDS[7], memberBonusMinutes)
        writer.writeInt(RESPONSE_FIELDS[8], numberOfAttempt)
        writer.writeString(RESPONSE_FIELDS[9], messageForExpert)
        // If timeSlots is null, value is null and forEach is skipped. A null item inside the list
        // is written as a null object.
        writer.writeList(RESPONSE_FIELDS[10], timeSlots) { value, listItemWriter ->
          value?.forEach{
            listItemWriter.writeObject(it?.marshaller())
          }
        }
      }
    }

    companion object {
      /**
       * The fifth argument marks a field as optional. Only __typename and connectionQueueNo are
       * false, and those are the two that invoke asserts with !!. Reordering entries breaks both
       * invoke and marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("connectionQueueNo", "connectionQueueNo", null, false, CustomType.ID, null),
          ResponseField.forCustomType("validFrom", "validFrom", null, true, CustomType.LONG, null),
          ResponseField.forCustomType("validTo", "validTo", null, true, CustomType.LONG, null),
          ResponseField.forCustomType("listingNo", "listingNo", null, true, CustomType.LONG, null),
          ResponseField.forInt("positionInQueue", "positionInQueue", null, true, null),
          ResponseField.forCustomType("memberTerminalNo", "memberTerminalNo", null, true, CustomType.LONG, null),
          ResponseField.forInt("memberBonusMinutes", "memberBonusMinutes", null, true, null),
          ResponseField.forInt("numberOfAttempt", "numberOfAttempt", null, true, null),
          ResponseField.forString("messageForExpert", "messageForExpert", null, true, null),
          ResponseField.forList("timeSlots", "timeSlots", null, true, null)
          )

      fun Mapper(): ResponseFieldMapper<EditCallbackRequest> = ResponseFieldMapper {
          responseReader ->
        EditCallbackRequest.invoke(responseReader)
      }

      /**
       * A reply without __typename or connectionQueueNo throws NullPointerException at !!. The
       * other nine fields may be null. For example, a reply with positionInQueue null yields
       * positionInQueue = null.
       */
      operator fun invoke(reader: ResponseReader): EditCallbackRequest {
        return EditCallbackRequest(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            connectionQueueNo = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
            validFrom = reader.readCustomType<Long>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField),
            validTo = reader.readCustomType<Long>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
            listingNo = reader.readCustomType<Long>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
            positionInQueue = reader.readInt(RESPONSE_FIELDS[5]),
            memberTerminalNo = reader.readCustomType<Long>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField),
            memberBonusMinutes = reader.readInt(RESPONSE_FIELDS[7]),
            numberOfAttempt = reader.readInt(RESPONSE_FIELDS[8]),
            messageForExpert = reader.readString(RESPONSE_FIELDS[9]),
            timeSlots = reader.readList<TimeSlot>(RESPONSE_FIELDS[10]) {
              // The list reader visits each element, and readObject turns each one into a
              // TimeSlot. The inner lambdas' reader parameters shadow the outer one.
              reader ->
              reader.readObject<TimeSlot> {
                reader ->
                TimeSlot.invoke(reader)
              }
            }
        )
      }
    }
  }

  /**
   * Holds one time window; both bounds are nullable Long values read through CustomType.LONG.
   */
  data class TimeSlot(
    val __typename: String = "TimeSlot",
    val validFrom: Long?,
    val validTo: Long?
  ) {
    /**
     * Writes the fields in the same index order that invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, validFrom)
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, validTo)
      }
    }

    companion object {
      /**
       * Only __typename is required. validFrom and validTo may be absent or null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("validFrom", "validFrom", null, true, CustomType.LONG, null),
          ResponseField.forCustomType("validTo", "validTo", null, true, CustomType.LONG, null)
          )

      fun Mapper(): ResponseFieldMapper<TimeSlot> = ResponseFieldMapper {
          responseReader ->
        TimeSlot.invoke(responseReader)
      }

      /**
       * Throws NullPointerException if __typename is missing; the two bounds are passed through as
       * read.
       */
      operator fun invoke(reader: ResponseReader): TimeSlot {
        return TimeSlot(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            validFrom = reader.readCustomType<Long>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
            validTo = reader.readCustomType<Long>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
        )
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() to identify this operation.
     */
    const val OPERATION_ID: String =
        "46427a7fefebc942d807a81a74f9f80b7d088c139fbcfe39e41b742ff3ce2dd9"

    /**
     * ${'$'} puts a literal dollar sign into the raw string, where a plain $ would start a
     * template. trimMargin strips everything up to each |, and minify compacts the text. The
     * selected fields match the RESPONSE_FIELDS arrays above.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |mutation EditCallbackRequest(${'$'}mandatorNo: Int!, ${'$'}connectionQueueNo: Long!, ${'$'}command: EditCallbackCommand!) {
        |  editCallbackRequest(mandatorNo: ${'$'}mandatorNo, connectionQueueNo: ${'$'}connectionQueueNo, command: ${'$'}command) {
        |    __typename
        |    connectionQueueNo
        |    validFrom
        |    validTo
        |    listingNo
        |    positionInQueue
        |    memberTerminalNo
        |    memberBonusMinutes
        |    numberOfAttempt
        |    messageForExpert
        |    timeSlots {
        |      __typename
        |      validFrom
        |      validTo
        |    }
        |  }
        |}
      """.trimMargin()
    )

    /**
     * The returned name must equal the mutation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "EditCallbackRequest"
      }
    }
  }
}
