/*
 * Defines a single GraphQL query operation that fetches a paged list of qmails. It sends the
 * mandator number, member number, folder and any optional filters, and maps the JSON reply into a
 * tree of immutable Kotlin data classes. For outgoing requests, the query object supplies its
 * variables, the fixed query document, the operation id and the operation name, and
 * OperationRequestBodyComposer turns these into the request body. For incoming replies, parse
 * hands the bytes to SimpleOperationResponseParser, which calls responseFieldMapper; that builds
 * Data, which reads Qmails, then each Content, then its attachments, price, receiver and sender.
 * Each nested class also has a marshaller that writes its fields back in the same order as its own
 * RESPONSE_FIELDS table.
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
 * Because this is a data class of its inputs, two queries with the same mandatorNo, memberNo,
 * folder and the same Input states compare equal. The four Input parameters default to
 * Input.absent(), so a caller names only the filters it wants, for example QmailsListQuery(1, 42L,
 * "inbox", page = Input.fromNullable(0)).
 */
data class QmailsListQuery(
  val mandatorNo: Int,
  val memberNo: Long,
  val folder: String,
  val search: Input<String> = Input.absent(),
  val read: Input<Boolean> = Input.absent(),
  val page: Input<Int> = Input.absent(),
  val size: Input<Int> = Input.absent()
) : Query<QmailsListQuery.Data, QmailsListQuery.Data, Operation.Variables> {
  // Optional inputs are only sent when they were explicitly set
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on every call, and required variables are always present. For the example
    // QmailsListQuery(1, 42L, "inbox", page = Input.fromNullable(0)), the map is {mandatorNo=1,
    // memberNo=42, folder=inbox, page=0}, with search, read and size left out.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["mandatorNo"] = this@QmailsListQuery.mandatorNo
      this["memberNo"] = this@QmailsListQuery.memberNo
      this["folder"] = this@QmailsListQuery.folder
      // The test is on defined, not on the value, so Input.absent() omits the key while a defined
      // Input holding null still puts the key with a null value. The server therefore sees an
      // explicit null rather than a missing variable.
      if (this@QmailsListQuery.search.defined) {
        this["search"] = this@QmailsListQuery.search.value
      }
      if (this@QmailsListQuery.read.defined) {
        this["read"] = this@QmailsListQuery.read.value
      }
      if (this@QmailsListQuery.page.defined) {
        this["page"] = this@QmailsListQuery.page.value
      }
      if (this@QmailsListQuery.size.defined) {
        this["size"] = this@QmailsListQuery.size.value
      }
    }

    // Writes the same variables as valueMap and uses the same defined checks. Any variable added
    // to one of the two must be added to the other, or the map and the serialized request will
    // disagree.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeInt("mandatorNo", this@QmailsListQuery.mandatorNo)
      // memberNo goes through the CustomType.LONG scalar adapter instead of writeInt, matching the
      // Long! type the query document declares for this variable.
      writer.writeCustom("memberNo", CustomType.LONG, this@QmailsListQuery.memberNo)
      writer.writeString("folder", this@QmailsListQuery.folder)
      // The optional variables repeat the same defined checks as valueMap, so an absent Input
      // writes nothing and a defined null is written as null.
      if (this@QmailsListQuery.search.defined) {
        writer.writeString("search", this@QmailsListQuery.search.value)
      }
      if (this@QmailsListQuery.read.defined) {
        writer.writeBoolean("read", this@QmailsListQuery.read.value)
      }
      if (this@QmailsListQuery.page.defined) {
        writer.writeInt("page", this@QmailsListQuery.page.value)
      }
      if (this@QmailsListQuery.size.defined) {
        writer.writeInt("size", this@QmailsListQuery.size.value)
      }
    }
  }

  /**
   * Returns the fixed identifier from the companion object. It is the same for every instance,
   * whatever its variables.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the minified query text built once in the companion object, not a per-instance copy.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Hands out the single Variables object created with this instance. It reads this instance's
   * immutable properties, so repeated calls see the same values.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * The main parse path that the other three overloads all reach. SimpleOperationResponseParser
   * reads the JSON and builds the result through responseFieldMapper, using the given adapters for
   * custom scalars such as memberNo, id and timestamp.
   */
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so that the BufferedSource overload does the actual
   * parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT. A caller that has registered its own adapters for the custom
   * scalars must call the two-argument overload instead.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Fixes autoPersistQueries to false and withQueryDocument to true, so the body built here
   * carries the full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Delegates entirely to OperationRequestBodyComposer, which reads the operation id, the query
   * document and the variables back from this instance.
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
   * Returns its argument unchanged, because the raw data type and the wrapped data type declared
   * on the Query are both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The entry point of the reading chain: the parser calls it with the root reader, and Data(it)
   * goes on to build every nested object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * Root of the parsed result. qmails is nullable, so a reply whose qmails field is null still
   * yields a Data object.
   */
  data class Data(
    val qmails: Qmails?
  ) : Operation.Data {
    /**
     * When qmails is null, writeObject receives a null marshaller and writes the field as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], qmails?.marshaller())
    }

    companion object {
      /**
       * The argument map ties each field argument to the query variable of the same name through
       * "kind" to "Variable". The values used for the field are therefore taken from this query's
       * variables rather than fixed in code. The true flag marks qmails as optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
            "qmails", "qmails", mapOf(
              "mandatorNo" to mapOf(
								"kind" to "Variable", 
								"variableName" to "mandatorNo"
							), 
              "memberNo" to mapOf(
								"kind" to "Variable", 
								"variableName" to "memberNo"
							), 
              "folder" to mapOf(
								"kind" to "Variable", 
								"variableName" to "folder"
							), 
              "search" to mapOf(
								"kind" to "Variable", 
								"variableName" to "search"
							), 
              "read" to mapOf(
								"kind" to "Variable", 
								"variableName" to "read"
							), 
              "page" to mapOf(
								"kind" to "Variable", 
								"variableName" to "page"
							), 
              "size" to mapOf(
								"kind" to "Variable", 
								"variableName" to "size"
							)
            ), true, null)
      )

      /**
       * Reads the single qmails object using the nested reader passed to the lambda.
       * Qmails(reader) does the rest of the descent.
       */
      operator fun invoke(reader: ResponseReader) : Data = reader.run {
				val qmails = readObject<Qmails>(RESPONSE_FIELDS[0]) { reader ->
					Qmails(reader) 
				}

				Data(
					qmails = qmails
				)
			}

      /**
       * Returns a mapper equivalent to calling Data(it), for code that needs a ResponseFieldMapper
       * instead of the operator.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }
    }
  }

  /**
   * One page of results. content holds the messages, and the remaining Int and Boolean fields are
   * copied as the server sends them, with no derivation here. Every field except __typename is
   * nullable, and the list may itself contain null entries.
   */
  data class Qmails(
    val __typename: String = "Qmails",
    val content: List<Content?>?,
    val totalPages: Int?,
    val totalElements: Int?,
    val size: Int?,
    val number: Int?,
    val numberOfElements: Int?,
    val last: Boolean?,
    val first: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // A null content list skips the loop. A null entry inside the list is still written as a
      // null object, so the list keeps its length and positions.
      it.writeList(RESPONSE_FIELDS[1], content) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      it.writeInt(RESPONSE_FIELDS[2], totalPages)
      it.writeInt(RESPONSE_FIELDS[3], totalElements)
      it.writeInt(RESPONSE_FIELDS[4], size)
      it.writeInt(RESPONSE_FIELDS[5], number)
      it.writeInt(RESPONSE_FIELDS[6], numberOfElements)
      it.writeBoolean(RESPONSE_FIELDS[7], last)
      it.writeBoolean(RESPONSE_FIELDS[8], first)
    }

    companion object {
      /**
       * The indexes used in marshaller and invoke refer to this array's order. Inserting or
       * reordering an entry means updating every index in both functions, and the names must match
       * the selection in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("content", "content", null, true, null),
        ResponseField.forInt("totalPages", "totalPages", null, true, null),
        ResponseField.forInt("totalElements", "totalElements", null, true, null),
        ResponseField.forInt("size", "size", null, true, null),
        ResponseField.forInt("number", "number", null, true, null),
        ResponseField.forInt("numberOfElements", "numberOfElements", null, true, null),
        ResponseField.forBoolean("last", "last", null, true, null),
        ResponseField.forBoolean("first", "first", null, true, null)
      )

      operator fun invoke(reader: ResponseReader) : Qmails = reader.run {
				// __typename is declared non-optional, so a missing or null value throws
				// NullPointerException here and parsing of the whole reply fails.
				val __typename = readString(RESPONSE_FIELDS[0])!!
				 // Each list item is read as an object with its own reader, and Content(reader)
				 // builds it. A null list yields null content rather than an empty list.
				 val content = readList<Content>(RESPONSE_FIELDS[1]) { reader ->
					reader.readObject<Content>{ 
						reader ->
							Content(reader) 
						}
							}
				val totalPages = readInt(RESPONSE_FIELDS[2])
				val totalElements = readInt(RESPONSE_FIELDS[3])
				val size = readInt(RESPONSE_FIELDS[4])
				val number = readInt(RESPONSE_FIELDS[5])
				val numberOfElements = readInt(RESPONSE_FIELDS[6])
				val last = readBoolean(RESPONSE_FIELDS[7])
				val first = readBoolean(RESPONSE_FIELDS[8])

				Qmails(
					__typename = __typename,
					content = content,
					totalPages = totalPages,
					totalElements = totalElements,
					size = size,
					number = number,
					numberOfElements = numberOfElements,
					last = last,
					first = first
				)
			}

      fun Mapper(): ResponseFieldMapper<Qmails> = ResponseFieldMapper.invoke { Qmails(it) }
    }
  }

  /**
   * One message in the page. id is its only required field besides __typename, and all nested
   * objects and scalars may be null.
   */
  data class Content(
    val __typename: String = "Qmail",
    val id: String,
    val attachments: List<Attachment?>?,
    val attachmentCount: Int?,
    val content: String?,
    val preview: String?,
    val price: Price?,
    val read: Boolean?,
    val receiver: Receiver?,
    val sender: Sender?,
    val timestamp: Long?,
    val title: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is needed because writeCustom takes a CustomTypeField. Index 1 is created with
      // forCustomType in RESPONSE_FIELDS, so the cast holds as long as the order stays the same.
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      it.writeList(RESPONSE_FIELDS[2], attachments) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      it.writeInt(RESPONSE_FIELDS[3], attachmentCount)
      it.writeString(RESPONSE_FIELDS[4], content)
      it.writeString(RESPONSE_FIELDS[5], preview)
      it.writeObject(RESPONSE_FIELDS[6], price?.marshaller())
      it.writeBoolean(RESPONSE_FIELDS[7], read)
      it.writeObject(RESPONSE_FIELDS[8], receiver?.marshaller())
      it.writeObject(RESPONSE_FIELDS[9], sender?.marshaller())
      // timestamp goes through the CustomType.LONG adapter, and a null timestamp is written as
      // null.
      it.writeCustom(RESPONSE_FIELDS[10] as ResponseField.CustomTypeField, timestamp)
      it.writeString(RESPONSE_FIELDS[11], title)
    }

    companion object {
      /**
       * Two entries, id and timestamp, are custom types: id uses CustomType.ID and timestamp uses
       * CustomType.LONG. Only id is marked non-optional besides __typename.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, 
            CustomType.ID, 
          null
          ),
        ResponseField.forList("attachments", "attachments", null, true, null),
        ResponseField.forInt("attachmentCount", "attachmentCount", null, true, null),
        ResponseField.forString("content", "content", null, true, null),
        ResponseField.forString("preview", "preview", null, true, null),
        ResponseField.forObject("price", "price", null, true, null),
        ResponseField.forBoolean("read", "read", null, true, null),
        ResponseField.forObject("receiver", "receiver", null, true, null),
        ResponseField.forObject("sender", "sender", null, true, null),
        ResponseField.forCustomType("timestamp", "timestamp", null, true, 
            CustomType.LONG, 
          null
          ),
        ResponseField.forString("title", "title", null, true, null)
      )

      operator fun invoke(reader: ResponseReader) : Content = reader.run {
				val __typename = readString(RESPONSE_FIELDS[0])!!
				// id is read through the ID adapter as a String and then forced non-null. A
				// message without an id stops parsing with NullPointerException.
				val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
				 val attachments = readList<Attachment>(RESPONSE_FIELDS[2]) { reader ->
					reader.readObject<Attachment>{ 
						reader ->
							Attachment(reader) 
						}
							}
				val attachmentCount = readInt(RESPONSE_FIELDS[3])
				val content = readString(RESPONSE_FIELDS[4])
				val preview = readString(RESPONSE_FIELDS[5])
				// Each nested object is read only when present. A null field in the JSON gives a
				// null property, and the constructor lambda is not run.
				val price = readObject<Price>(RESPONSE_FIELDS[6]) { reader ->
					Price(reader) 
				}
				val read = readBoolean(RESPONSE_FIELDS[7])
				val receiver = readObject<Receiver>(RESPONSE_FIELDS[8]) { reader ->
					Receiver(reader) 
				}
				val sender = readObject<Sender>(RESPONSE_FIELDS[9]) { reader ->
					Sender(reader) 
				}
				// Unlike id, timestamp has no !!, so a missing value stays null.
				val timestamp = readCustomType<Long>(RESPONSE_FIELDS[10] as ResponseField.CustomTypeField)
				val title = readString(RESPONSE_FIELDS[11])

				Content(
					__typename = __typename,
					id = id,
					attachments = attachments,
					attachmentCount = attachmentCount,
					content = content,
					preview = preview,
					price = price,
					read = read,
					receiver = receiver,
					sender = sender,
					timestamp = timestamp,
					title = title
				)
			}

      fun Mapper(): ResponseFieldMapper<Content> = ResponseFieldMapper.invoke { Content(it) }
    }
  }

  /**
   * An attachment entry whose fields are all nullable strings, so its size is text here, not a
   * number.
   */
  data class Attachment(
    val __typename: String = "qmail_Attachment",
    val link: String?,
    val name: String?,
    val size: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], link)
      it.writeString(RESPONSE_FIELDS[2], name)
      it.writeString(RESPONSE_FIELDS[3], size)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("link", "link", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("size", "size", null, true, null)
      )

      operator fun invoke(reader: ResponseReader) : Attachment = reader.run {
				val __typename = readString(RESPONSE_FIELDS[0])!!
				val link = readString(RESPONSE_FIELDS[1])
				val name = readString(RESPONSE_FIELDS[2])
				val size = readString(RESPONSE_FIELDS[3])

				Attachment(
					__typename = __typename,
					link = link,
					name = name,
					size = size
				)
			}

      fun Mapper(): ResponseFieldMapper<Attachment> = ResponseFieldMapper.invoke { Attachment(it) }
    }
  }

  /**
   * Price details of a message. A null Price object and a Price with null fields are different
   * cases, and callers must check both.
   */
  data class Price(
    val __typename: String = "qmail_Price",
    val currency: String?,
    val paid: Boolean?,
    val price: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], currency)
      it.writeBoolean(RESPONSE_FIELDS[2], paid)
      // price is a nullable Double and is written through writeDouble without rounding or
      // conversion.
      it.writeDouble(RESPONSE_FIELDS[3], price)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("currency", "currency", null, true, null),
        ResponseField.forBoolean("paid", "paid", null, true, null),
        ResponseField.forDouble("price", "price", null, true, null)
      )

      operator fun invoke(reader: ResponseReader) : Price = reader.run {
				val __typename = readString(RESPONSE_FIELDS[0])!!
				val currency = readString(RESPONSE_FIELDS[1])
				val paid = readBoolean(RESPONSE_FIELDS[2])
				val price = readDouble(RESPONSE_FIELDS[3])

				Price(
					__typename = __typename,
					currency = currency,
					paid = paid,
					price = price
				)
			}

      fun Mapper(): ResponseFieldMapper<Price> = ResponseFieldMapper.invoke { Price(it) }
    }
  }

  /**
   * The receiver member of a message. memberNo here is a String read through CustomType.ID, while
   * the memberNo query variable is sent as a Long, so comparing them needs a conversion.
   */
  data class Receiver(
    val __typename: String = "qmail_Member",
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
    val expert: Expert?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // memberNo is written through its ID custom field, just as invoke reads it, so a write
      // followed by a read keeps the String value.
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, memberNo)
      it.writeInt(RESPONSE_FIELDS[2], mandatorNo)
      it.writeString(RESPONSE_FIELDS[3], firstName)
      it.writeString(RESPONSE_FIELDS[4], lastName)
      it.writeString(RESPONSE_FIELDS[5], memberId)
      it.writeString(RESPONSE_FIELDS[6], memberIdView)
      it.writeString(RESPONSE_FIELDS[7], email)
      it.writeInt(RESPONSE_FIELDS[8], memberTypeNo)
      it.writeString(RESPONSE_FIELDS[9], country)
      it.writeString(RESPONSE_FIELDS[10], birthdate)
      it.writeString(RESPONSE_FIELDS[11], gender)
      it.writeString(RESPONSE_FIELDS[12], language)
      it.writeObject(RESPONSE_FIELDS[13], expert?.marshaller())
    }

    companion object {
      /**
       * Sender uses the same fourteen entries in the same order, and the selections under receiver
       * and sender in QUERY_DOCUMENT must stay in step with these tables.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("memberNo", "memberNo", null, false, 
            CustomType.ID, 
          null
          ),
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
        ResponseField.forObject("expert", "expert", null, true, null)
      )

      operator fun invoke(reader: ResponseReader) : Receiver = reader.run {
				val __typename = readString(RESPONSE_FIELDS[0])!!
				// memberNo is required: a receiver object without it throws NullPointerException.
				// Only the receiver object as a whole may be null.
				val memberNo = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
				val mandatorNo = readInt(RESPONSE_FIELDS[2])
				val firstName = readString(RESPONSE_FIELDS[3])
				val lastName = readString(RESPONSE_FIELDS[4])
				val memberId = readString(RESPONSE_FIELDS[5])
				val memberIdView = readString(RESPONSE_FIELDS[6])
				val email = readString(RESPONSE_FIELDS[7])
				val memberTypeNo = readInt(RESPONSE_FIELDS[8])
				val country = readString(RESPONSE_FIELDS[9])
				val birthdate = readString(RESPONSE_FIELDS[10])
				val gender = readString(RESPONSE_FIELDS[11])
				val language = readString(RESPONSE_FIELDS[12])
				// expert is read only when present. Null in the JSON gives a null Expert, and the
				// lambda is not run.
				val expert = readObject<Expert>(RESPONSE_FIELDS[13]) { reader ->
					Expert(reader) 
				}

				Receiver(
					__typename = __typename,
					memberNo = memberNo,
					mandatorNo = mandatorNo,
					firstName = firstName,
					lastName = lastName,
					memberId = memberId,
					memberIdView = memberIdView,
					email = email,
					memberTypeNo = memberTypeNo,
					country = country,
					birthdate = birthdate,
					gender = gender,
					language = language,
					expert = expert
				)
			}

      fun Mapper(): ResponseFieldMapper<Receiver> = ResponseFieldMapper.invoke { Receiver(it) }
    }
  }

  /**
   * Expert details reached through a receiver. Its id is required, and listing is a nullable list
   * that may hold null entries.
   */
  data class Expert(
    val __typename: String = "Expert",
    val id: String,
    val imageUrl: String?,
    val expertId: String?,
    val listing: List<Listing?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      it.writeString(RESPONSE_FIELDS[2], imageUrl)
      it.writeString(RESPONSE_FIELDS[3], expertId)
      it.writeList(RESPONSE_FIELDS[4], listing) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, 
            CustomType.ID, 
          null
          ),
        ResponseField.forString("imageUrl", "imageUrl", null, true, null),
        ResponseField.forString("expertId", "expertId", null, true, null),
        ResponseField.forList("listing", "listing", null, true, null)
      )

      /**
       * Same required-field rule as the other classes: a missing __typename or id throws, while
       * the other three fields may be null.
       */
      operator fun invoke(reader: ResponseReader) : Expert = reader.run {
				val __typename = readString(RESPONSE_FIELDS[0])!!
				val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
				val imageUrl = readString(RESPONSE_FIELDS[2])
				val expertId = readString(RESPONSE_FIELDS[3])
				 // Each listing entry is read as an object. A null list stays null, and null
				 // entries stay in the list.
				 val listing = readList<Listing>(RESPONSE_FIELDS[4]) { reader ->
					reader.readObject<Listing>{ 
						reader ->
							Listing(reader) 
						}
							}

				Expert(
					__typename = __typename,
					id = id,
					imageUrl = imageUrl,
					expertId = expertId,
					listing = listing
				)
			}

      fun Mapper(): ResponseFieldMapper<Expert> = ResponseFieldMapper.invoke { Expert(it) }
    }
  }

  /**
   * A listing under a receiver's expert. listingNo is a Long read through CustomType.LONG and may
   * be null.
   */
  data class Listing(
    val __typename: String = "Listing",
    val listingNo: Long?,
    val productTypeParentGroup: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, listingNo)
      it.writeInt(RESPONSE_FIELDS[2], productTypeParentGroup)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("listingNo", "listingNo", null, true, 
            CustomType.LONG, 
          null
          ),
        ResponseField.forInt("productTypeParentGroup", "productTypeParentGroup", null, true, null)
      )

      operator fun invoke(reader: ResponseReader) : Listing = reader.run {
				val __typename = readString(RESPONSE_FIELDS[0])!!
				// No !! is applied, so a missing listingNo gives a null property instead of an
				// error.
				val listingNo = readCustomType<Long>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
				val productTypeParentGroup = readInt(RESPONSE_FIELDS[2])

				Listing(
					__typename = __typename,
					listingNo = listingNo,
					productTypeParentGroup = productTypeParentGroup
				)
			}

      fun Mapper(): ResponseFieldMapper<Listing> = ResponseFieldMapper.invoke { Listing(it) }
    }
  }

  /**
   * Same shape and field order as Receiver, but expert has the separate type Expert1. A Sender
   * value cannot be passed where a Receiver is expected without copying each field.
   */
  data class Sender(
    val __typename: String = "qmail_Member",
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
    val expert: Expert1?
  ) {
    /**
     * Writes the fields in the same order as Receiver's marshaller. Only the nested expert
     * marshaller comes from Expert1.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, memberNo)
      it.writeInt(RESPONSE_FIELDS[2], mandatorNo)
      it.writeString(RESPONSE_FIELDS[3], firstName)
      it.writeString(RESPONSE_FIELDS[4], lastName)
      it.writeString(RESPONSE_FIELDS[5], memberId)
      it.writeString(RESPONSE_FIELDS[6], memberIdView)
      it.writeString(RESPONSE_FIELDS[7], email)
      it.writeInt(RESPONSE_FIELDS[8], memberTypeNo)
      it.writeString(RESPONSE_FIELDS[9], country)
      it.writeString(RESPONSE_FIELDS[10], birthdate)
      it.writeString(RESPONSE_FIELDS[11], gender)
      it.writeString(RESPONSE_FIELDS[12], language)
      it.writeObject(RESPONSE_FIELDS[13], expert?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("memberNo", "memberNo", null, false, 
            CustomType.ID, 
          null
          ),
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
        ResponseField.forObject("expert", "expert", null, true, null)
      )

      operator fun invoke(reader: ResponseReader) : Sender = reader.run {
				val __typename = readString(RESPONSE_FIELDS[0])!!
				// memberNo is required here too: a sender without it throws NullPointerException
				// during parsing.
				val memberNo = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
				val mandatorNo = readInt(RESPONSE_FIELDS[2])
				val firstName = readString(RESPONSE_FIELDS[3])
				val lastName = readString(RESPONSE_FIELDS[4])
				val memberId = readString(RESPONSE_FIELDS[5])
				val memberIdView = readString(RESPONSE_FIELDS[6])
				val email = readString(RESPONSE_FIELDS[7])
				val memberTypeNo = readInt(RESPONSE_FIELDS[8])
				val country = readString(RESPONSE_FIELDS[9])
				val birthdate = readString(RESPONSE_FIELDS[10])
				val gender = readString(RESPONSE_FIELDS[11])
				val language = readString(RESPONSE_FIELDS[12])
				// The sender branch builds Expert1, not Expert. Code that handles both experts
				// must accept both types or map one onto the other.
				val expert = readObject<Expert1>(RESPONSE_FIELDS[13]) { reader ->
					Expert1(reader) 
				}

				Sender(
					__typename = __typename,
					memberNo = memberNo,
					mandatorNo = mandatorNo,
					firstName = firstName,
					lastName = lastName,
					memberId = memberId,
					memberIdView = memberIdView,
					email = email,
					memberTypeNo = memberTypeNo,
					country = country,
					birthdate = birthdate,
					gender = gender,
					language = language,
					expert = expert
				)
			}

      fun Mapper(): ResponseFieldMapper<Sender> = ResponseFieldMapper.invoke { Sender(it) }
    }
  }

  /**
   * A copy of Expert for the sender branch, with the same fields and order. Its listing entries
   * are Listing1 rather than Listing.
   */
  data class Expert1(
    val __typename: String = "Expert",
    val id: String,
    val imageUrl: String?,
    val expertId: String?,
    val listing: List<Listing1?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      it.writeString(RESPONSE_FIELDS[2], imageUrl)
      it.writeString(RESPONSE_FIELDS[3], expertId)
      it.writeList(RESPONSE_FIELDS[4], listing) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, 
            CustomType.ID, 
          null
          ),
        ResponseField.forString("imageUrl", "imageUrl", null, true, null),
        ResponseField.forString("expertId", "expertId", null, true, null),
        ResponseField.forList("listing", "listing", null, true, null)
      )

      /**
       * Mirrors Expert.invoke: __typename and id are forced non-null, and the remaining fields
       * pass through as read.
       */
      operator fun invoke(reader: ResponseReader) : Expert1 = reader.run {
				val __typename = readString(RESPONSE_FIELDS[0])!!
				val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
				val imageUrl = readString(RESPONSE_FIELDS[2])
				val expertId = readString(RESPONSE_FIELDS[3])
				 val listing = readList<Listing1>(RESPONSE_FIELDS[4]) { reader ->
					reader.readObject<Listing1>{ 
						reader ->
							Listing1(reader) 
						}
							}

				Expert1(
					__typename = __typename,
					id = id,
					imageUrl = imageUrl,
					expertId = expertId,
					listing = listing
				)
			}

      fun Mapper(): ResponseFieldMapper<Expert1> = ResponseFieldMapper.invoke { Expert1(it) }
    }
  }

  /**
   * A copy of Listing for the sender branch. Changes to Listing's fields need the same change here
   * to keep the two branches alike.
   */
  data class Listing1(
    val __typename: String = "Listing",
    val listingNo: Long?,
    val productTypeParentGroup: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, listingNo)
      it.writeInt(RESPONSE_FIELDS[2], productTypeParentGroup)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("listingNo", "listingNo", null, true, 
            CustomType.LONG, 
          null
          ),
        ResponseField.forInt("productTypeParentGroup", "productTypeParentGroup", null, true, null)
      )

      operator fun invoke(reader: ResponseReader) : Listing1 = reader.run {
				val __typename = readString(RESPONSE_FIELDS[0])!!
				// Read through CustomType.LONG without !!, so a missing value is null.
				val listingNo = readCustomType<Long>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
				val productTypeParentGroup = readInt(RESPONSE_FIELDS[2])

				Listing1(
					__typename = __typename,
					listingNo = listingNo,
					productTypeParentGroup = productTypeParentGroup
				)
			}

      fun Mapper(): ResponseFieldMapper<Listing1> = ResponseFieldMapper.invoke { Listing1(it) }
    }
  }

  /**
   * Holds values shared by every instance of the query, so instances differ only in their
   * variables.
   */
  companion object {
    /**
     * Returned unchanged by operationId() and read by OperationRequestBodyComposer when it builds
     * the request body.
     */
    const val OPERATION_ID: String =
        "10795e6160e09646aa7af74f621de967bc2832506692b24229b891f23aef7138"

    /**
     * The raw string uses a "|" margin that trimMargin removes, and ${'$'} inserts a literal
     * dollar sign in front of each variable name. The result is minified once when the companion
     * is initialized. The selection set must match every RESPONSE_FIELDS table: a field selected
     * here but missing there is never read, and a field read there but not selected here is absent
     * from the reply.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query QmailsListQuery(${'$'}mandatorNo: Int!, ${'$'}memberNo: Long!, ${'$'}folder: String!, ${'$'}search: String, ${'$'}read: Boolean, ${'$'}page: Int, ${'$'}size: Int) {
          |  qmails(mandatorNo: ${'$'}mandatorNo, memberNo: ${'$'}memberNo, folder: ${'$'}folder, search: ${'$'}search, read: ${'$'}read, page: ${'$'}page, size: ${'$'}size) {
          |    __typename
          |    content {
          |      __typename
          |      id
          |      attachments {
          |        __typename
          |        link
          |        name
          |        size
          |      }
          |      attachmentCount
          |      content
          |      preview
          |      price {
          |        __typename
          |        currency
          |        paid
          |        price
          |      }
          |      read
          |      receiver {
          |        __typename
          |        memberNo
          |        mandatorNo
          |        firstName
          |        lastName
          |        memberId
          |        memberIdView
          |        email
          |        memberTypeNo
          |        country
          |        birthdate
          |        gender
          |        language
          |        expert {
          |          __typename
          |          id
          |          imageUrl
          |          expertId
          |          listing {
          |            __typename
          |            listingNo
          |            productTypeParentGroup
          |          }
          |        }
          |      }
          |      sender {
          |        __typename
          |        memberNo
          |        mandatorNo
          |        firstName
          |        lastName
          |        memberId
          |        memberIdView
          |        email
          |        memberTypeNo
          |        country
          |        birthdate
          |        gender
          |        language
          |        expert {
          |          __typename
          |          id
          |          imageUrl
          |          expertId
          |          listing {
          |            __typename
          |            listingNo
          |            productTypeParentGroup
          |          }
          |        }
          |      }
          |      timestamp
          |      title
          |    }
          |    totalPages
          |    totalElements
          |    size
          |    number
          |    numberOfElements
          |    last
          |    first
          |  }
          |}
          """.trimMargin()
        )

    /**
     * A single shared OperationName whose name() returns the same operation name the query
     * document declares.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "QmailsListQuery"
    }
  }
}
