/*
 * Describes one GraphQL query for the Apollo Android runtime. The three constructor values become
 * the query's variables, QUERY_DOCUMENT is the text sent to the server, and the nested data
 * classes mirror the query's selection set so a reply can be read into them. A request goes out
 * through composeRequestBody, which hands this operation to OperationRequestBodyComposer. A reply
 * comes back through parse or responseFieldMapper, which start at Data and descend through
 * QmailById into Attachment, Price, Receiver and Sender and their nested Expert and Listing types.
 * Each nested class keeps a private RESPONSE_FIELDS array whose order is shared by its reader
 * (invoke) and its writer (marshaller), so both must change together with the query text.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The query type uses Data both as the raw and as the wrapped result, which is why wrapData can
 * return its input. Equality and hashCode of this data class cover only mandatorNo, memberNo and
 * qmailId, because variables is declared in the body and not in the constructor.
 */
data class QmailByIdQuery(
	val mandatorNo: Int,
	val memberNo: Long,
	val qmailId: Long
) : Query<QmailByIdQuery.Data, QmailByIdQuery.Data, Operation.Variables> {
	/**
	 * Marked transient so Java serialization of the query skips this field. It is built once per
	 * instance from the constructor values, which are vals and cannot change afterwards.
	 */
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
	    // Keys must match the variable names declared in QUERY_DOCUMENT and the variableName
	    // entries in Data's RESPONSE_FIELDS. For example, QmailByIdQuery(1, 42L, 7L) gives the map
	    // {mandatorNo=1, memberNo=42, qmailId=7}.
	    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
	      this["mandatorNo"] = this@QmailByIdQuery.mandatorNo
	      this["memberNo"] = this@QmailByIdQuery.memberNo
	      this["qmailId"] = this@QmailByIdQuery.qmailId
	    }

	    // Writes the values into the request's variables object. mandatorNo goes out as a plain
	    // Int, while the two Long values go through the CustomType.LONG adapter, matching the Int!
	    // and Long! types that the document declares.
	    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
	      writer.writeInt("mandatorNo", this@QmailByIdQuery.mandatorNo)
	      writer.writeCustom("memberNo", CustomType.LONG, this@QmailByIdQuery.memberNo)
	      writer.writeCustom("qmailId", CustomType.LONG, this@QmailByIdQuery.qmailId)
	    }
	  }

	/**
	 * Entry point for reading a reply: the runtime hands in a reader positioned at the data
	 * object, and Data's companion invoke reads the qmailById field from there.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
	    override fun map(reader: ResponseReader): Data {
	      return Data(reader)
	    }
	  }

	override fun queryDocument(): String = QUERY_DOCUMENT

	/**
	 * Returns the same variables object on every call; it reads the constructor values, so it
	 * never goes stale.
	 */
	override fun variables(): Operation.Variables = variables

	override fun name(): OperationName = OPERATION_NAME

	/**
	 * Does the actual parsing; the other three parse overloads all end here.
	 * SimpleOperationResponseParser reads the JSON and uses responseFieldMapper for the data part,
	 * with scalarTypeAdapters supplying the converters for the LONG and ID custom types.
	 */
	@Throws(IOException::class)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
	    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	/**
	 * The ByteString is copied into a new okio Buffer so it can be read as a BufferedSource, then
	 * parsed by the overload above.
	 */
	@Throws(IOException::class)
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

	/**
	 * Falls back to ScalarTypeAdapters.DEFAULT. parse(byteString) below takes the path ByteString,
	 * then this default, then the Buffer overload, then the source overload.
	 */
	@Throws(IOException::class)
	override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

	@Throws(IOException::class)
	override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

	/**
	 * Always puts the full query text in the body and never asks for persisted-query handling;
	 * only the adapters vary.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
	    operation = this,
	    autoPersistQueries = false,
	    withQueryDocument = true,
	    scalarTypeAdapters = scalarTypeAdapters
	)

	/**
	 * Same body as the overload above, with the default scalar adapters filled in.
	 */
	override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
	    operation = this,
	    autoPersistQueries = false,
	    withQueryDocument = true,
	    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
	)

	/**
	 * Lets the caller set both flags, so the composer decides from them whether the query text
	 * goes into the body and whether persisted-query data is added.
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
	 * Returns the fixed OPERATION_ID constant, which does not vary with the variables.
	 */
	override fun operationId(): String = OPERATION_ID

	/**
	 * An identity mapping, because the wrapped data type of this query is Data itself.
	 */
	override fun wrapData(data: Data?): Data? = data

	/**
	 * One element of the qmailById.attachments list. Every field except __typename may be null,
	 * and size is read as a String, not as a number.
	 */
	data class Attachment(
		val __typename: String = "qmail_Attachment",
		val name: String?,
		val size: String?,
		val link: String?
	) {
		/**
		 * Writes the fields back in RESPONSE_FIELDS order. If the array is reordered, the same
		 * change must be made here and in invoke.
		 */
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
		  writer.writeString(RESPONSE_FIELDS[0], __typename)
		  writer.writeString(RESPONSE_FIELDS[1], name)
		  writer.writeString(RESPONSE_FIELDS[2], size)
		  writer.writeString(RESPONSE_FIELDS[3], link)
		}


		companion object {
			/**
			 * Index 0 is declared non-optional (the fourth argument is false). Indexes 1 to 3 are
			 * optional, matching the nullable properties.
			 */
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false,
				    null),
				  ResponseField.forString("name", "name", null, true, null),
				  ResponseField.forString("size", "size", null, true, null),
				  ResponseField.forString("link", "link", null, true, null)
			  )


			/**
			 * Wraps the companion invoke so this type can be passed wherever a ResponseFieldMapper
			 * is expected.
			 */
			fun Mapper(): ResponseFieldMapper<Attachment> = object : ResponseFieldMapper<Attachment> {
			    override fun map(reader: ResponseReader): Attachment {
			      return invoke(reader)
			    }
			  }

			/**
			 * __typename is forced with !!, so a reply object without it throws
			 * NullPointerException; the other values are null when the reply has null. The
			 * "qmail_Attachment" default applies only when code constructs the class directly,
			 * since this path always passes the value it read.
			 */
			operator fun invoke(reader: ResponseReader): Attachment = Attachment(
			    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
			    name = reader.readString(RESPONSE_FIELDS[1]),
			    size = reader.readString(RESPONSE_FIELDS[2]),
			    link = reader.readString(RESPONSE_FIELDS[3])
			  )
		}
	}

	/**
	 * paid, currency and price are all nullable. price is read as a Double, so a JSON value of 5
	 * arrives as 5.0.
	 */
	data class Price(
		val __typename: String = "qmail_Price",
		val paid: Boolean?,
		val currency: String?,
		val price: Double?
	) {
		/**
		 * Uses the typed writers (Boolean, String, Double) that match the field kinds declared in
		 * RESPONSE_FIELDS.
		 */
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
		  writer.writeString(RESPONSE_FIELDS[0], __typename)
		  writer.writeBoolean(RESPONSE_FIELDS[1], paid)
		  writer.writeString(RESPONSE_FIELDS[2], currency)
		  writer.writeDouble(RESPONSE_FIELDS[3], price)
		}


		companion object {
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false,
				    null),
				  ResponseField.forBoolean("paid", "paid", null, true, null),
				  ResponseField.forString("currency", "currency", null, true, null),
				  ResponseField.forDouble("price", "price", null, true, null)
			  )


			fun Mapper(): ResponseFieldMapper<Price> = object : ResponseFieldMapper<Price> {
			    override fun map(reader: ResponseReader): Price {
			      return invoke(reader)
			    }
			  }

			/**
			 * Same pattern as Attachment: only __typename is required, and a missing price object
			 * leaves QmailById.price null instead of creating this type.
			 */
			operator fun invoke(reader: ResponseReader): Price = Price(
			    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
			    paid = reader.readBoolean(RESPONSE_FIELDS[1]),
			    currency = reader.readString(RESPONSE_FIELDS[2]),
			    price = reader.readDouble(RESPONSE_FIELDS[3])
			  )
		}
	}

	/**
	 * Entry of Expert.listing under the receiver. Listing1 below has the same fields and is used
	 * under the sender's Expert1.
	 */
	data class Listing(
		val __typename: String = "Listing",
		val listingNo: Long?,
		val productTypeParentGroup: Int?
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
		  writer.writeString(RESPONSE_FIELDS[0], __typename)
		  // The cast is needed because RESPONSE_FIELDS is typed as an array of the base
		  // ResponseField. Index 1 was created with forCustomType, so the cast succeeds; pointing
		  // it at another index would throw ClassCastException.
		  writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, listingNo)
		  writer.writeInt(RESPONSE_FIELDS[2], productTypeParentGroup)
		}


		companion object {
			/**
			 * listingNo goes through the CustomType.LONG adapter and productTypeParentGroup is a
			 * plain Int; both are optional.
			 */
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false,
				    null),
				  ResponseField.forCustomType("listingNo", "listingNo", null, true,
				    CustomType.LONG, null),
				  ResponseField.forInt("productTypeParentGroup", "productTypeParentGroup",
				    null, true, null)
			  )


			fun Mapper(): ResponseFieldMapper<Listing> = object : ResponseFieldMapper<Listing> {
			    override fun map(reader: ResponseReader): Listing {
			      return invoke(reader)
			    }
			  }

			/**
			 * listingNo is read without !!, so a null value in the reply stays null here.
			 */
			operator fun invoke(reader: ResponseReader): Listing = Listing(
			    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
			    listingNo = reader.readCustomType<Long>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
			    productTypeParentGroup = reader.readInt(RESPONSE_FIELDS[2])
			  )
		}
	}

	/**
	 * id is the only required value besides __typename. listing may be null as a whole, but the
	 * reader rejects null elements inside it.
	 */
	data class Expert(
		val __typename: String = "Expert",
		val id: String,
		val imageUrl: String?,
		val expertId: String?,
		val listing: List<Listing>?
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
		  writer.writeString(RESPONSE_FIELDS[0], __typename)
		  writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
		  writer.writeString(RESPONSE_FIELDS[2], imageUrl)
		  writer.writeString(RESPONSE_FIELDS[3], expertId)
		  // Each element is written as a nested object through its own Listing marshaller, keeping
		  // the list order.
		  writer.writeList(RESPONSE_FIELDS[4], listing, { value, listItemWriter -> value!!.forEach { value ->
		        listItemWriter.writeObject(value.marshaller())
		      }
		    })
		}


		companion object {
			/**
			 * listing is declared with forList, so invoke must supply a per-item reader that turns
			 * each element into a Listing.
			 */
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false,
				    null),
				  ResponseField.forCustomType("id", "id", null, false, CustomType.ID,
				    null),
				  ResponseField.forString("imageUrl", "imageUrl", null, true, null),
				  ResponseField.forString("expertId", "expertId", null, true, null),
				  ResponseField.forList("listing", "listing", null, true, null)
			  )


			fun Mapper(): ResponseFieldMapper<Expert> = object : ResponseFieldMapper<Expert> {
			    override fun map(reader: ResponseReader): Expert {
			      return invoke(reader)
			    }
			  }

			/**
			 * id is read through the CustomType.ID adapter into a String and forced with !!, so an
			 * expert without an id throws.
			 */
			operator fun invoke(reader: ResponseReader): Expert = Expert(
			    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
			    id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
			    imageUrl = reader.readString(RESPONSE_FIELDS[2]),
			    expertId = reader.readString(RESPONSE_FIELDS[3]),
			    listing = reader.readList(RESPONSE_FIELDS[4]) { listItemReader -> listItemReader.readObject<Listing> {
			        reader ->
			        Listing(reader)
			      }!!
			 }?.map { it!! }
			  )
		}
	}

	/**
	 * Member data for the qmail's receiver. memberNo here is a required String read as an ID,
	 * unlike the Long memberNo variable of the query.
	 */
	data class Receiver(
		val __typename: String = "qmail_Member",
		val firstName: String?,
		val lastName: String?,
		val email: String?,
		val expert: Expert?,
		val gender: String?,
		val country: String?,
		val memberId: String?,
		val memberIdView: String?,
		val memberNo: String,
		val language: String?,
		val birthdate: String?,
		val mandatorNo: Int?,
		val memberTypeNo: Int?
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
		  writer.writeString(RESPONSE_FIELDS[0], __typename)
		  writer.writeString(RESPONSE_FIELDS[1], firstName)
		  writer.writeString(RESPONSE_FIELDS[2], lastName)
		  writer.writeString(RESPONSE_FIELDS[3], email)
		  // A null expert is passed on as a null marshaller; a present one writes its own nested
		  // fields, including its listing.
		  writer.writeObject(RESPONSE_FIELDS[4], expert?.marshaller())
		  writer.writeString(RESPONSE_FIELDS[5], gender)
		  writer.writeString(RESPONSE_FIELDS[6], country)
		  writer.writeString(RESPONSE_FIELDS[7], memberId)
		  writer.writeString(RESPONSE_FIELDS[8], memberIdView)
		  // memberNo goes through the ID adapter; it is the only non-optional field after
		  // __typename.
		  writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, memberNo)
		  writer.writeString(RESPONSE_FIELDS[10], language)
		  writer.writeString(RESPONSE_FIELDS[11], birthdate)
		  writer.writeInt(RESPONSE_FIELDS[12], mandatorNo)
		  writer.writeInt(RESPONSE_FIELDS[13], memberTypeNo)
		}


		companion object {
			/**
			 * Holds fourteen entries. Index i here is also index i in marshaller and invoke, so
			 * inserting a field in the middle shifts every later index in both places.
			 */
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false,
				    null),
				  ResponseField.forString("firstName", "firstName", null, true, null),
				  ResponseField.forString("lastName", "lastName", null, true, null),
				  ResponseField.forString("email", "email", null, true, null),
				  ResponseField.forObject("expert", "expert", null, true, null),
				  ResponseField.forString("gender", "gender", null, true, null),
				  ResponseField.forString("country", "country", null, true, null),
				  ResponseField.forString("memberId", "memberId", null, true, null),
				  ResponseField.forString("memberIdView", "memberIdView", null, true,
				      null),
				  ResponseField.forCustomType("memberNo", "memberNo", null, false,
				    CustomType.ID, null),
				  ResponseField.forString("language", "language", null, true, null),
				  ResponseField.forString("birthdate", "birthdate", null, true, null),
				  ResponseField.forInt("mandatorNo", "mandatorNo", null, true, null),
				  ResponseField.forInt("memberTypeNo", "memberTypeNo", null, true, null)
			  )


			fun Mapper(): ResponseFieldMapper<Receiver> = object : ResponseFieldMapper<Receiver> {
			    override fun map(reader: ResponseReader): Receiver {
			      return invoke(reader)
			    }
			  }

			/**
			 * The expert lambda runs only when the reply holds an object for that field; it builds
			 * an Expert from a reader scoped to that object.
			 */
			operator fun invoke(reader: ResponseReader): Receiver = Receiver(
			    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
			    firstName = reader.readString(RESPONSE_FIELDS[1]),
			    lastName = reader.readString(RESPONSE_FIELDS[2]),
			    email = reader.readString(RESPONSE_FIELDS[3]),
			    expert = reader.readObject<Expert>(RESPONSE_FIELDS[4]) { reader ->
			        Expert(reader)
			      },
			    gender = reader.readString(RESPONSE_FIELDS[5]),
			    country = reader.readString(RESPONSE_FIELDS[6]),
			    memberId = reader.readString(RESPONSE_FIELDS[7]),
			    memberIdView = reader.readString(RESPONSE_FIELDS[8]),
			    memberNo = reader.readCustomType<String>(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField)!!,
			    language = reader.readString(RESPONSE_FIELDS[10]),
			    birthdate = reader.readString(RESPONSE_FIELDS[11]),
			    mandatorNo = reader.readInt(RESPONSE_FIELDS[12]),
			    memberTypeNo = reader.readInt(RESPONSE_FIELDS[13])
			  )
		}
	}

	/**
	 * Same fields and layout as Listing, and reached only through Expert1.listing. A change to the
	 * listing selection in QUERY_DOCUMENT appears twice there and must be made in both classes.
	 */
	data class Listing1(
		val __typename: String = "Listing",
		val listingNo: Long?,
		val productTypeParentGroup: Int?
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
		  writer.writeString(RESPONSE_FIELDS[0], __typename)
		  writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, listingNo)
		  writer.writeInt(RESPONSE_FIELDS[2], productTypeParentGroup)
		}


		companion object {
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false,
				    null),
				  ResponseField.forCustomType("listingNo", "listingNo", null, true,
				    CustomType.LONG, null),
				  ResponseField.forInt("productTypeParentGroup", "productTypeParentGroup",
				    null, true, null)
			  )


			fun Mapper(): ResponseFieldMapper<Listing1> = object : ResponseFieldMapper<Listing1> {
			    override fun map(reader: ResponseReader): Listing1 {
			      return invoke(reader)
			    }
			  }

			operator fun invoke(reader: ResponseReader): Listing1 = Listing1(
			    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
			    listingNo = reader.readCustomType<Long>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
			    productTypeParentGroup = reader.readInt(RESPONSE_FIELDS[2])
			  )
		}
	}

	/**
	 * Same as Expert but with Listing1 elements; used only as Sender.expert.
	 */
	data class Expert1(
		val __typename: String = "Expert",
		val id: String,
		val imageUrl: String?,
		val expertId: String?,
		val listing: List<Listing1>?
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
		  writer.writeString(RESPONSE_FIELDS[0], __typename)
		  writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
		  writer.writeString(RESPONSE_FIELDS[2], imageUrl)
		  writer.writeString(RESPONSE_FIELDS[3], expertId)
		  writer.writeList(RESPONSE_FIELDS[4], listing, { value, listItemWriter -> value!!.forEach { value ->
		        listItemWriter.writeObject(value.marshaller())
		      }
		    })
		}


		companion object {
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false,
				    null),
				  ResponseField.forCustomType("id", "id", null, false, CustomType.ID,
				    null),
				  ResponseField.forString("imageUrl", "imageUrl", null, true, null),
				  ResponseField.forString("expertId", "expertId", null, true, null),
				  ResponseField.forList("listing", "listing", null, true, null)
			  )


			fun Mapper(): ResponseFieldMapper<Expert1> = object : ResponseFieldMapper<Expert1> {
			    override fun map(reader: ResponseReader): Expert1 {
			      return invoke(reader)
			    }
			  }

			operator fun invoke(reader: ResponseReader): Expert1 = Expert1(
			    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
			    id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
			    imageUrl = reader.readString(RESPONSE_FIELDS[2]),
			    expertId = reader.readString(RESPONSE_FIELDS[3]),
			    listing = reader.readList(RESPONSE_FIELDS[4]) { listItemReader -> listItemReader.readObject<Listing1> {
			        reader ->
			        Listing1(reader)
			      }!!
			 }?.map { it!! }
			  )
		}
	}

	/**
	 * Counterpart of Receiver for the qmail's sender, nesting Expert1 instead of Expert. Its
	 * RESPONSE_FIELDS order matches Receiver's one for one.
	 */
	data class Sender(
		val __typename: String = "qmail_Member",
		val firstName: String?,
		val lastName: String?,
		val email: String?,
		val expert: Expert1?,
		val gender: String?,
		val country: String?,
		val memberId: String?,
		val memberIdView: String?,
		val memberNo: String,
		val language: String?,
		val birthdate: String?,
		val mandatorNo: Int?,
		val memberTypeNo: Int?
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
		  writer.writeString(RESPONSE_FIELDS[0], __typename)
		  writer.writeString(RESPONSE_FIELDS[1], firstName)
		  writer.writeString(RESPONSE_FIELDS[2], lastName)
		  writer.writeString(RESPONSE_FIELDS[3], email)
		  writer.writeObject(RESPONSE_FIELDS[4], expert?.marshaller())
		  writer.writeString(RESPONSE_FIELDS[5], gender)
		  writer.writeString(RESPONSE_FIELDS[6], country)
		  writer.writeString(RESPONSE_FIELDS[7], memberId)
		  writer.writeString(RESPONSE_FIELDS[8], memberIdView)
		  writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, memberNo)
		  writer.writeString(RESPONSE_FIELDS[10], language)
		  writer.writeString(RESPONSE_FIELDS[11], birthdate)
		  writer.writeInt(RESPONSE_FIELDS[12], mandatorNo)
		  writer.writeInt(RESPONSE_FIELDS[13], memberTypeNo)
		}


		companion object {
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false,
				    null),
				  ResponseField.forString("firstName", "firstName", null, true, null),
				  ResponseField.forString("lastName", "lastName", null, true, null),
				  ResponseField.forString("email", "email", null, true, null),
				  ResponseField.forObject("expert", "expert", null, true, null),
				  ResponseField.forString("gender", "gender", null, true, null),
				  ResponseField.forString("country", "country", null, true, null),
				  ResponseField.forString("memberId", "memberId", null, true, null),
				  ResponseField.forString("memberIdView", "memberIdView", null, true,
				      null),
				  ResponseField.forCustomType("memberNo", "memberNo", null, false,
				    CustomType.ID, null),
				  ResponseField.forString("language", "language", null, true, null),
				  ResponseField.forString("birthdate", "birthdate", null, true, null),
				  ResponseField.forInt("mandatorNo", "mandatorNo", null, true, null),
				  ResponseField.forInt("memberTypeNo", "memberTypeNo", null, true, null)
			  )


			fun Mapper(): ResponseFieldMapper<Sender> = object : ResponseFieldMapper<Sender> {
			    override fun map(reader: ResponseReader): Sender {
			      return invoke(reader)
			    }
			  }

			/**
			 * memberNo is forced with !!, so a sender object lacking it throws
			 * NullPointerException instead of yielding a Sender without a number.
			 */
			operator fun invoke(reader: ResponseReader): Sender = Sender(
			    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
			    firstName = reader.readString(RESPONSE_FIELDS[1]),
			    lastName = reader.readString(RESPONSE_FIELDS[2]),
			    email = reader.readString(RESPONSE_FIELDS[3]),
			    expert = reader.readObject<Expert1>(RESPONSE_FIELDS[4]) { reader ->
			        Expert1(reader)
			      },
			    gender = reader.readString(RESPONSE_FIELDS[5]),
			    country = reader.readString(RESPONSE_FIELDS[6]),
			    memberId = reader.readString(RESPONSE_FIELDS[7]),
			    memberIdView = reader.readString(RESPONSE_FIELDS[8]),
			    memberNo = reader.readCustomType<String>(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField)!!,
			    language = reader.readString(RESPONSE_FIELDS[10]),
			    birthdate = reader.readString(RESPONSE_FIELDS[11]),
			    mandatorNo = reader.readInt(RESPONSE_FIELDS[12]),
			    memberTypeNo = reader.readInt(RESPONSE_FIELDS[13])
			  )
		}
	}

	/**
	 * The single object the query returns. Only __typename and id are required; every nested
	 * object and the attachments list may be null.
	 */
	data class QmailById(
		val __typename: String = "Qmail",
		val id: String,
		val attachments: List<Attachment>?,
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
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
		  writer.writeString(RESPONSE_FIELDS[0], __typename)
		  writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
		  // Attachments are written element by element through Attachment's marshaller.
		  // attachmentCount is a separate field and is not derived from the list size.
		  writer.writeList(RESPONSE_FIELDS[2], attachments, { value, listItemWriter -> value!!.forEach { value ->
		        listItemWriter.writeObject(value.marshaller())
		      }
		    })
		  writer.writeInt(RESPONSE_FIELDS[3], attachmentCount)
		  writer.writeString(RESPONSE_FIELDS[4], content)
		  writer.writeString(RESPONSE_FIELDS[5], preview)
		  writer.writeObject(RESPONSE_FIELDS[6], price?.marshaller())
		  writer.writeBoolean(RESPONSE_FIELDS[7], read)
		  writer.writeObject(RESPONSE_FIELDS[8], receiver?.marshaller())
		  writer.writeObject(RESPONSE_FIELDS[9], sender?.marshaller())
		  // timestamp is a Long written through the CustomType.LONG adapter, the same adapter used
		  // for the memberNo and qmailId variables.
		  writer.writeCustom(RESPONSE_FIELDS[10] as ResponseField.CustomTypeField, timestamp)
		  writer.writeString(RESPONSE_FIELDS[11], title)
		}


		companion object {
			/**
			 * Holds twelve entries in the order of the qmailById selection in QUERY_DOCUMENT;
			 * marshaller and invoke both index into this array.
			 */
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false,
				    null),
				  ResponseField.forCustomType("id", "id", null, false, CustomType.ID,
				    null),
				  ResponseField.forList("attachments", "attachments", null, true,
				      null),
				  ResponseField.forInt("attachmentCount", "attachmentCount", null,
				      true, null),
				  ResponseField.forString("content", "content", null, true, null),
				  ResponseField.forString("preview", "preview", null, true, null),
				  ResponseField.forObject("price", "price", null, true, null),
				  ResponseField.forBoolean("read", "read", null, true, null),
				  ResponseField.forObject("receiver", "receiver", null, true, null),
				  ResponseField.forObject("sender", "sender", null, true, null),
				  ResponseField.forCustomType("timestamp", "timestamp", null, true,
				    CustomType.LONG, null),
				  ResponseField.forString("title", "title", null, true, null)
			  )


			fun Mapper(): ResponseFieldMapper<QmailById> = object : ResponseFieldMapper<QmailById> {
			    override fun map(reader: ResponseReader): QmailById {
			      return invoke(reader)
			    }
			  }

			/**
			 * Reads the fields in array order and hands each nested object to its own companion
			 * invoke. One reply therefore walks QmailById, Receiver, Expert, Listing on one branch
			 * and QmailById, Sender, Expert1, Listing1 on the other.
			 */
			operator fun invoke(reader: ResponseReader): QmailById = QmailById(
			    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
			    id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
			    attachments = reader.readList(RESPONSE_FIELDS[2]) { listItemReader -> listItemReader.readObject<Attachment>
			      {
			        // A null element in attachments throws, while a null attachments list is kept
			        // as null.
			        reader ->
			        Attachment(reader)
			      }!!
			 }?.map { it!! },
			    attachmentCount = reader.readInt(RESPONSE_FIELDS[3]),
			    content = reader.readString(RESPONSE_FIELDS[4]),
			    preview = reader.readString(RESPONSE_FIELDS[5]),
			    price = reader.readObject<Price>(RESPONSE_FIELDS[6]) { reader ->
			        Price(reader)
			      },
			    read = reader.readBoolean(RESPONSE_FIELDS[7]),
			    receiver = reader.readObject<Receiver>(RESPONSE_FIELDS[8]) { reader ->
			        Receiver(reader)
			      },
			    sender = reader.readObject<Sender>(RESPONSE_FIELDS[9]) { reader ->
			        Sender(reader)
			      },
			    timestamp = reader.readCustomType<Long>(RESPONSE_FIELDS[10] as ResponseField.CustomTypeField),
			    title = reader.readString(RESPONSE_FIELDS[11])
			  )
		}
	}

	/**
	 * Root of the reply. qmailById is nullable, so a server reply with qmailById: null parses to
	 * Data(qmailById = null) instead of throwing.
	 */
	data class Data(
		val qmailById: QmailById?
	) : Operation.Data {
		/**
		 * Writes only the root field; the nested objects are written by the chain of marshallers
		 * starting at QmailById.
		 */
		override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
		  writer.writeObject(RESPONSE_FIELDS[0], qmailById?.marshaller())
		}


		companion object {
			/**
			 * The argument map ties each qmailById argument to a query variable by name (kind
			 * Variable plus variableName), so the values come from variables().valueMap() instead
			 * of fixed literals. Renaming a variable means changing it here, in valueMap, in the
			 * input marshaller and in QUERY_DOCUMENT.
			 */
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forObject(
				      "qmailById",
				      "qmailById",
				      mapOf(
				        "mandatorNo" to mapOf(
				            "kind" to "Variable",
				            "variableName" to "mandatorNo"
				          ),
				        "memberNo" to mapOf(
				            "kind" to "Variable",
				            "variableName" to "memberNo"
				          ),
				        "qmailId" to mapOf(
				            "kind" to "Variable",
				            "variableName" to "qmailId"
				          )
				      ),
				      true,
				      null
				    )
			  )


			fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
			    override fun map(reader: ResponseReader): Data {
			      return invoke(reader)
			    }
			  }

			/**
			 * Called from responseFieldMapper(). It reads the single root field and hands that
			 * object to QmailById's invoke.
			 */
			operator fun invoke(reader: ResponseReader): Data = Data(
			    qmailById = reader.readObject<QmailById>(RESPONSE_FIELDS[0]) { reader ->
			        QmailById(reader)
			      }
			  )
		}
	}

	companion object {
		const val OPERATION_ID: String =
				"a5bac7452ac9c0f248ed0ef0ff5566bca373f3a9b7060519e5f8fa4c24200cc5"
		/**
		 * Built once. trimMargin drops each line's leading spaces up to and including the '|', and
		 * ${'$'} gives a literal dollar sign inside the raw string, so "      |query
		 * QmailByIdQuery(${'$'}mandatorNo: Int!" becomes "query QmailByIdQuery($mandatorNo: Int!".
		 * Minify then squeezes the whitespace. The selection here must stay in step with every
		 * RESPONSE_FIELDS array above.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
				"""
				      |query QmailByIdQuery(${'$'}mandatorNo: Int!, ${'$'}memberNo: Long!, ${'$'}qmailId: Long!) {
				      |  qmailById(mandatorNo: ${'$'}mandatorNo, memberNo: ${'$'}memberNo, qmailId: ${'$'}qmailId) {
				      |    __typename
				      |    id
				      |    attachments {
				      |      __typename
				      |      name
				      |      size
				      |      link
				      |    }
				      |    attachmentCount
				      |    content
				      |    preview
				      |    price {
				      |      __typename
				      |      paid
				      |      currency
				      |      price
				      |    }
				      |    read
				      |    receiver {
				      |      __typename
				      |      firstName
				      |      lastName
				      |      email
				      |      expert {
				      |        __typename
				      |        id
				      |        imageUrl
				      |        expertId
				      |        listing {
				      |          __typename
				      |          listingNo
				      |          productTypeParentGroup
				      |        }
				      |      }
				      |      gender
				      |      country
				      |      memberId
				      |      memberIdView
				      |      memberNo
				      |      language
				      |      birthdate
				      |      mandatorNo
				      |      memberTypeNo
				      |    }
				      |    sender {
				      |      __typename
				      |      firstName
				      |      lastName
				      |      email
				      |      expert {
				      |        __typename
				      |        id
				      |        imageUrl
				      |        expertId
				      |        listing {
				      |          __typename
				      |          listingNo
				      |          productTypeParentGroup
				      |        }
				      |      }
				      |      gender
				      |      country
				      |      memberId
				      |      memberIdView
				      |      memberNo
				      |      language
				      |      birthdate
				      |      mandatorNo
				      |      memberTypeNo
				      |    }
				      |    timestamp
				      |    title
				      |  }
				      |}
				    """.trimMargin()
		)

		/**
		 * Carries the same name that QUERY_DOCUMENT declares for the query; the query's name()
		 * returns this object.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
		    override fun name(): String = "QmailByIdQuery"
		  }
	}
}
