/*
 * Defines the ExpertListing GraphQL query for one listingNo and the typed model of its response. A
 * caller builds ExpertListingQuery(listingNo). composeRequestBody turns the query's name,
 * variables and text into a request body, and the parse overloads turn a response back into
 * Response<Data>. Parsing runs through responseFieldMapper into Data. Data's companion invoke
 * reads expertListing and hands each nested object to the next class's invoke, down to leaf types
 * such as Price and Price1. Each class pairs a private RESPONSE_FIELDS table with an invoke that
 * reads it and a marshaller that writes the same fields back, both indexing the table by position.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.type.AvailabilityType
import com.velmeren.shared.app.type.CustomType
import com.velmeren.shared.app.type.Language
import com.velmeren.shared.app.type.MultimediaType
import com.velmeren.shared.app.type.ProductType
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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality, hashCode and toString of this data class cover only listingNo, so two queries for the
 * same listing compare equal. Data is used as both the response data type and the wrapped result
 * type, which is why wrapData can return its argument unchanged.
 */
data class ExpertListingQuery(
  val listingNo: String
) : Query<ExpertListingQuery.Data, ExpertListingQuery.Data, Operation.Variables> {
  // Supplies the listingNo argument of the query
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call holding the single key listingNo. That key, the variable
    // declared in QUERY_DOCUMENT and the variableName in Data.RESPONSE_FIELDS all have to agree.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["listingNo"] = this@ExpertListingQuery.listingNo
    }

    // Writes listingNo as the CustomType.ID custom scalar rather than a plain string, so the
    // scalar adapter given to composeRequestBody decides its encoding. The value is read from the
    // enclosing query on each call.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("listingNo", CustomType.ID, this@ExpertListingQuery.listingNo)
    }
  }

  /**
   * Returns the companion's OPERATION_ID constant rather than a value computed from listingNo, so
   * every instance reports the same id.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Every instance shares the one minified QUERY_DOCUMENT; only the variables differ between
   * queries.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the shared OPERATION_NAME object, whose name() matches the operation name declared in
   * QUERY_DOCUMENT.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the same object on every call; it is built once, when the query is constructed.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * This is the mapper the parser uses for the root of the response. Data(it) resolves to the
   * companion invoke operator, not to the primary constructor, because the argument is a
   * ResponseReader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  /**
   * Data fills both type parameters, so no conversion happens; a null input yields null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Delegates to SimpleOperationResponseParser, which reads the response from source and builds
   * Data through responseFieldMapper. The given scalarTypeAdapters decode the ID and LONG custom
   * fields. An IOException from reading the source propagates to the caller.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer and reuses the BufferedSource overload, so both inputs
   * go through the same parser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Convenience overload that supplies ScalarTypeAdapters.DEFAULT. Callers needing other adapters
   * for CustomType.ID or CustomType.LONG must use the two-argument form instead.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Supplies ScalarTypeAdapters.DEFAULT and then passes through two more delegations, ending in
   * the BufferedSource parser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always embeds the full query text and never requests automatic persisted queries; only the
   * scalar adapters used to write listingNo vary.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Behaves like the overload above with ScalarTypeAdapters.DEFAULT passed in.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * The only overload that lets a caller drop the query text or turn on automatic persisted
   * queries. The other two hold withQueryDocument at true and autoPersistQueries at false.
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
   * Root of the parsed response. expertListing is nullable, so a response whose expertListing
   * field is null still parses and yields Data(null) instead of throwing.
   */
  data class Data(
    val expertListing: ExpertListing?
  ) : Operation.Data {
    // Writes the one root field. When expertListing is null, writeObject receives a null
    // marshaller for it.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(Data.RESPONSE_FIELDS[0], expertListing?.marshaller())
    }

    companion object {
      /**
       * The single entry carries the field's argument. listingNo is bound by reference to the
       * query variable, not by value, so one table serves every query instance. The true flag
       * marks the field as optional, matching the nullable property.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("expertListing", "expertListing", mapOf(
          "listingNo" to mapOf(
            "kind" to "Variable",
            "variableName" to "listingNo"
          )
        ), true, null)
      )

      /**
       * Reads expertListing as a nested object through ExpertListing.invoke. There is no !! here,
       * so an absent or null value becomes null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        expertListing = reader.readObject<ExpertListing>(RESPONSE_FIELDS[0]) { reader ->
          ExpertListing(reader)
        }
      )

      /**
       * Returns a mapper equivalent to the query's responseFieldMapper(); both end in invoke.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The listing object itself. Its non-null properties (listingNo, displayName, photo,
   * numberOfReadings and __typename) are exactly the fields whose RESPONSE_FIELDS entry has
   * optional set to false, and invoke enforces each of them with !!.
   */
  data class ExpertListing(
    val __typename: String = "ExpertListing",
    val listingNo: String,
    val expertNo: String?,
    val displayName: String,
    val titleDescription: String?,
    val photo: String,
    val products: List<Product>?,
    val numberOfReadings: Int,
    val listingDetail: ListingDetail?,
    val languages: List<Language?>?,
    val ratingAverage: RatingAverage1?,
    val tags: List<Tag?>?
  ) {
    /**
     * Writes all twelve fields in RESPONSE_FIELDS order, one call per index. Adding a field
     * therefore means adding it at the same index to the table, to invoke and here.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(ExpertListing.RESPONSE_FIELDS[0], __typename)
      // The casts are needed because RESPONSE_FIELDS is typed as an array of ResponseField.
      // Indexes 1 and 2 hold CustomTypeField entries; pointing either index at another kind of
      // entry would fail with a ClassCastException.
      writer.writeCustom(ExpertListing.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, listingNo)
      writer.writeCustom(ExpertListing.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, expertNo)
      writer.writeString(ExpertListing.RESPONSE_FIELDS[3], displayName)
      writer.writeString(ExpertListing.RESPONSE_FIELDS[4], titleDescription)
      writer.writeString(ExpertListing.RESPONSE_FIELDS[5], photo)
      // When products is null, value?.forEach writes no items. Otherwise each Product writes
      // itself through its own marshaller. Items cannot be null here because invoke rejects null
      // entries.
      writer.writeList(ExpertListing.RESPONSE_FIELDS[6], products) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      writer.writeInt(ExpertListing.RESPONSE_FIELDS[7], numberOfReadings)
      writer.writeObject(ExpertListing.RESPONSE_FIELDS[8], listingDetail?.marshaller())
      // Each language is written as its rawValue string; a null entry in the list is written as
      // null.
      writer.writeList(ExpertListing.RESPONSE_FIELDS[9], languages) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeString(value?.rawValue)
        }
      }
      writer.writeObject(ExpertListing.RESPONSE_FIELDS[10], ratingAverage?.marshaller())
      // Tag entries may be null, so each marshaller is reached through the ?. operator.
      writer.writeList(ExpertListing.RESPONSE_FIELDS[11], tags) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      /**
       * The index order here is the contract shared with invoke and marshaller. Entry 0 is
       * __typename, and entries 1 to 11 follow the constructor order. The fourth argument of each
       * factory states whether the field may be null.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("listingNo", "listingNo", null, false,
            CustomType.ID, null),
        ResponseField.forCustomType("expertNo", "expertNo", null, true, CustomType.ID,
            null),
        ResponseField.forString("displayName", "displayName", null, false, null),
        ResponseField.forString("titleDescription", "titleDescription", null, true, null),
        ResponseField.forString("photo", "photo", null, false, null),
        ResponseField.forList("products", "products", null, true, null),
        ResponseField.forInt("numberOfReadings", "numberOfReadings", null, false, null),
        ResponseField.forObject("listingDetail", "listingDetail", null, true, null),
        ResponseField.forList("languages", "languages", null, true, null),
        ResponseField.forObject("ratingAverage", "ratingAverage", null, true, null),
        ResponseField.forList("tags", "tags", null, true, null)
      )

      /**
       * A null in any required field throws from !! instead of producing an ExpertListing. For
       * products, ?.map { it!! } turns the read List<Product?> into List<Product>: a null list
       * stays null, but a list holding a null item throws. For languages, each item string must be
       * non-null before it passes through Language.safeValueOf. Tags keep null items as they are.
       */
      operator fun invoke(reader: ResponseReader): ExpertListing = ExpertListing(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        listingNo = reader.readCustomType<String>(RESPONSE_FIELDS[1] as
            ResponseField.CustomTypeField)!!,
        expertNo = reader.readCustomType<String>(RESPONSE_FIELDS[2] as
            ResponseField.CustomTypeField),
        displayName = reader.readString(RESPONSE_FIELDS[3])!!,
        titleDescription = reader.readString(RESPONSE_FIELDS[4]),
        photo = reader.readString(RESPONSE_FIELDS[5])!!,
        products = reader.readList<Product>(RESPONSE_FIELDS[6]) { reader ->
          reader.readObject<Product> { reader ->
            Product(reader)
          }
        }?.map { it!! },
        numberOfReadings = reader.readInt(RESPONSE_FIELDS[7])!!,
        listingDetail = reader.readObject<ListingDetail>(RESPONSE_FIELDS[8]) { reader ->
          ListingDetail(reader)
        },
        languages = reader.readList<Language>(RESPONSE_FIELDS[9]) { reader ->
          reader.readString()!!.let { Language.safeValueOf(it) }
        },
        ratingAverage = reader.readObject<RatingAverage1>(RESPONSE_FIELDS[10]) { reader ->
          RatingAverage1(reader)
        },
        tags = reader.readList<Tag>(RESPONSE_FIELDS[11]) { reader ->
          reader.readObject<Tag> { reader ->
            Tag(reader)
          }
        }
      )

      /**
       * Mapper form of invoke, for callers that need a ResponseFieldMapper for this type alone.
       */
      fun Mapper(): ResponseFieldMapper<ExpertListing> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One entry of the nullable tags list. id is an ID custom scalar held as a String; name is
   * required, while description may be null.
   */
  data class Tag(
    val __typename: String = "Tag",
    val id: String,
    val name: String,
    val description: String?
  ) {
    /**
     * Field order matches Tag.RESPONSE_FIELDS. The cast at index 1 relies on that entry being
     * built with forCustomType.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(Tag.RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(Tag.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(Tag.RESPONSE_FIELDS[2], name)
      writer.writeString(Tag.RESPONSE_FIELDS[3], description)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("description", "description", null, true, null)
      )

      /**
       * id and name use !!, so a tag lacking either throws. The tags list is read without !! on
       * each object, so a null tag entry stays null in the list.
       */
      operator fun invoke(reader: ResponseReader): Tag = Tag(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
        name = reader.readString(RESPONSE_FIELDS[2])!!,
        description = reader.readString(RESPONSE_FIELDS[3])
      )

      fun Mapper(): ResponseFieldMapper<Tag> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holds the ratingAverage selected directly on ExpertListing. It has the same fields as
   * RatingAverage, which is selected under Rating, but the two are distinct Kotlin types and
   * cannot be passed for one another.
   */
  data class RatingAverage1(
    val __typename: String = "RatingAverage",
    val ratingValue: Double?,
    val ratingRounded: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RatingAverage1.RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RatingAverage1.RESPONSE_FIELDS[1], ratingValue)
      writer.writeDouble(RatingAverage1.RESPONSE_FIELDS[2], ratingRounded)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("ratingValue", "ratingValue", null, true, null),
        ResponseField.forDouble("ratingRounded", "ratingRounded", null, true, null)
      )

      /**
       * Both values are nullable doubles, so only a missing __typename throws here.
       */
      operator fun invoke(reader: ResponseReader): RatingAverage1 = RatingAverage1(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        ratingValue = reader.readDouble(RESPONSE_FIELDS[1]),
        ratingRounded = reader.readDouble(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<RatingAverage1> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Detail block of a listing. Every property except __typename is nullable, matching the optional
   * flags in its RESPONSE_FIELDS, so a sparse detail object parses without error.
   */
  data class ListingDetail(
    val __typename: String = "ExpertListingDetail",
    val adviceMethods: List<AdviceMethod?>?,
    val adviceAreas: List<AdviceArea?>?,
    val customAttributes: List<CustomAttribute?>?,
    val personalNote: PersonalNote?,
    val multimediaProfile: List<MultimediaProfile?>?,
    val expertCode: String?,
    val description: String?,
    val rating: Rating?,
    val interview: String?,
    val seminars: List<Seminar?>?,
    val qualifications: List<Qualification?>?
  ) {
    /**
     * Each list is written by iterating through ?., so a null list and null entries inside a list
     * are both tolerated on output. Index order matches RESPONSE_FIELDS.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(ListingDetail.RESPONSE_FIELDS[0], __typename)
      writer.writeList(ListingDetail.RESPONSE_FIELDS[1], adviceMethods) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeList(ListingDetail.RESPONSE_FIELDS[2], adviceAreas) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeList(ListingDetail.RESPONSE_FIELDS[3], customAttributes) { value,
          listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeObject(ListingDetail.RESPONSE_FIELDS[4], personalNote?.marshaller())
      writer.writeList(ListingDetail.RESPONSE_FIELDS[5], multimediaProfile) { value, listItemWriter
          ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeString(ListingDetail.RESPONSE_FIELDS[6], expertCode)
      writer.writeString(ListingDetail.RESPONSE_FIELDS[7], description)
      writer.writeObject(ListingDetail.RESPONSE_FIELDS[8], rating?.marshaller())
      writer.writeString(ListingDetail.RESPONSE_FIELDS[9], interview)
      writer.writeList(ListingDetail.RESPONSE_FIELDS[10], seminars) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeList(ListingDetail.RESPONSE_FIELDS[11], qualifications) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      /**
       * Twelve entries, and only __typename at index 0 is marked required.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("adviceMethods", "adviceMethods", null, true, null),
        ResponseField.forList("adviceAreas", "adviceAreas", null, true, null),
        ResponseField.forList("customAttributes", "customAttributes", null, true, null),
        ResponseField.forObject("personalNote", "personalNote", null, true, null),
        ResponseField.forList("multimediaProfile", "multimediaProfile", null, true, null),
        ResponseField.forString("expertCode", "expertCode", null, true, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forObject("rating", "rating", null, true, null),
        ResponseField.forString("interview", "interview", null, true, null),
        ResponseField.forList("seminars", "seminars", null, true, null),
        ResponseField.forList("qualifications", "qualifications", null, true, null)
      )

      /**
       * List items here are read without !!. Unlike ExpertListing.products, a null entry in
       * adviceMethods, seminars or any other list is kept as null rather than throwing.
       */
      operator fun invoke(reader: ResponseReader): ListingDetail = ListingDetail(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        adviceMethods = reader.readList<AdviceMethod>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<AdviceMethod> { reader ->
            AdviceMethod(reader)
          }
        },
        adviceAreas = reader.readList<AdviceArea>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<AdviceArea> { reader ->
            AdviceArea(reader)
          }
        },
        customAttributes = reader.readList<CustomAttribute>(RESPONSE_FIELDS[3]) { reader ->
          reader.readObject<CustomAttribute> { reader ->
            CustomAttribute(reader)
          }
        },
        personalNote = reader.readObject<PersonalNote>(RESPONSE_FIELDS[4]) { reader ->
          PersonalNote(reader)
        },
        multimediaProfile = reader.readList<MultimediaProfile>(RESPONSE_FIELDS[5]) { reader ->
          reader.readObject<MultimediaProfile> { reader ->
            MultimediaProfile(reader)
          }
        },
        expertCode = reader.readString(RESPONSE_FIELDS[6]),
        description = reader.readString(RESPONSE_FIELDS[7]),
        rating = reader.readObject<Rating>(RESPONSE_FIELDS[8]) { reader ->
          Rating(reader)
        },
        interview = reader.readString(RESPONSE_FIELDS[9]),
        seminars = reader.readList<Seminar>(RESPONSE_FIELDS[10]) { reader ->
          reader.readObject<Seminar> { reader ->
            Seminar(reader)
          }
        },
        qualifications = reader.readList<Qualification>(RESPONSE_FIELDS[11]) { reader ->
          reader.readObject<Qualification> { reader ->
            Qualification(reader)
          }
        }
      )

      /**
       * Mapper form of invoke for this type; it is used nowhere in this file itself.
       */
      fun Mapper(): ResponseFieldMapper<ListingDetail> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Qualification and Seminar have identical fields, but they are separate types tied to the
   * qualifications and seminars lists respectively.
   */
  data class Qualification(
    val __typename: String = "Qualification",
    val year: Int?,
    val description: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(Qualification.RESPONSE_FIELDS[0], __typename)
      writer.writeInt(Qualification.RESPONSE_FIELDS[1], year)
      writer.writeString(Qualification.RESPONSE_FIELDS[2], description)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("year", "year", null, true, null),
        ResponseField.forString("description", "description", null, true, null)
      )

      /**
       * year is read as a nullable Int, so a missing year gives null, not 0.
       */
      operator fun invoke(reader: ResponseReader): Qualification = Qualification(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        year = reader.readInt(RESPONSE_FIELDS[1]),
        description = reader.readString(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<Qualification> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Same layout as Qualification; invoke requires only __typename.
   */
  data class Seminar(
    val __typename: String = "Seminar",
    val year: Int?,
    val description: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(Seminar.RESPONSE_FIELDS[0], __typename)
      writer.writeInt(Seminar.RESPONSE_FIELDS[1], year)
      writer.writeString(Seminar.RESPONSE_FIELDS[2], description)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("year", "year", null, true, null),
        ResponseField.forString("description", "description", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Seminar = Seminar(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        year = reader.readInt(RESPONSE_FIELDS[1]),
        description = reader.readString(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<Seminar> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Wrapper around the review list under Rating. content is nullable and may hold null entries.
   */
  data class Reviews(
    val __typename: String = "ReviewPage",
    val content: List<Content?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(Reviews.RESPONSE_FIELDS[0], __typename)
      writer.writeList(Reviews.RESPONSE_FIELDS[1], content) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("content", "content", null, true, null)
      )

      /**
       * Reads content items through Content.invoke and does not force entries to be non-null.
       */
      operator fun invoke(reader: ResponseReader): Reviews = Reviews(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        content = reader.readList<Content>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Content> { reader ->
            Content(reader)
          }
        }
      )

      fun Mapper(): ResponseFieldMapper<Reviews> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * A single review. date is a LONG custom scalar, turned into a Long by the scalar adapter that
   * decodes it. Every field except __typename may be null.
   */
  data class Content(
    val __typename: String = "Review",
    val date: Long?,
    val displayName: String?,
    val subject: String?,
    val ratingRounded: Double?,
    val comment: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(Content.RESPONSE_FIELDS[0], __typename)
      // The cast relies on index 1 being the forCustomType entry declared with CustomType.LONG.
      // writeCustom encodes date through the matching scalar adapter.
      writer.writeCustom(Content.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, date)
      writer.writeString(Content.RESPONSE_FIELDS[2], displayName)
      writer.writeString(Content.RESPONSE_FIELDS[3], subject)
      writer.writeDouble(Content.RESPONSE_FIELDS[4], ratingRounded)
      writer.writeString(Content.RESPONSE_FIELDS[5], comment)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("date", "date", null, true, CustomType.LONG,
            null),
        ResponseField.forString("displayName", "displayName", null, true, null),
        ResponseField.forString("subject", "subject", null, true, null),
        ResponseField.forDouble("ratingRounded", "ratingRounded", null, true, null),
        ResponseField.forString("comment", "comment", null, true, null)
      )

      /**
       * readCustomType<Long> asks the reader to produce a Long for the date field; when no value
       * is present the result is null.
       */
      operator fun invoke(reader: ResponseReader): Content = Content(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        date = reader.readCustomType<Long>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
        displayName = reader.readString(RESPONSE_FIELDS[2]),
        subject = reader.readString(RESPONSE_FIELDS[3]),
        ratingRounded = reader.readDouble(RESPONSE_FIELDS[4]),
        comment = reader.readString(RESPONSE_FIELDS[5])
      )

      fun Mapper(): ResponseFieldMapper<Content> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Rating data inside ListingDetail: an average, a count, a list of buckets and a page of
   * reviews. All four are optional.
   */
  data class Rating(
    val __typename: String = "RatingDetail",
    val ratingAverage: RatingAverage?,
    val ratingCount: Int?,
    val ratingBuckets: List<RatingBucket?>?,
    val reviews: Reviews?
  ) {
    /**
     * Nested objects delegate to their own marshallers. A null ratingAverage or null reviews
     * reaches writeObject as a null marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(Rating.RESPONSE_FIELDS[0], __typename)
      writer.writeObject(Rating.RESPONSE_FIELDS[1], ratingAverage?.marshaller())
      writer.writeInt(Rating.RESPONSE_FIELDS[2], ratingCount)
      writer.writeList(Rating.RESPONSE_FIELDS[3], ratingBuckets) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeObject(Rating.RESPONSE_FIELDS[4], reviews?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("ratingAverage", "ratingAverage", null, true, null),
        ResponseField.forInt("ratingCount", "ratingCount", null, true, null),
        ResponseField.forList("ratingBuckets", "ratingBuckets", null, true, null),
        ResponseField.forObject("reviews", "reviews", null, true, null)
      )

      /**
       * Each nested object is read only if present; no field here except __typename uses !!.
       */
      operator fun invoke(reader: ResponseReader): Rating = Rating(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        ratingAverage = reader.readObject<RatingAverage>(RESPONSE_FIELDS[1]) { reader ->
          RatingAverage(reader)
        },
        ratingCount = reader.readInt(RESPONSE_FIELDS[2]),
        ratingBuckets = reader.readList<RatingBucket>(RESPONSE_FIELDS[3]) { reader ->
          reader.readObject<RatingBucket> { reader ->
            RatingBucket(reader)
          }
        },
        reviews = reader.readObject<Reviews>(RESPONSE_FIELDS[4]) { reader ->
          Reviews(reader)
        }
      )

      fun Mapper(): ResponseFieldMapper<Rating> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Pairs a ratingValue with a ratingCount, both nullable Ints, as one item of
   * Rating.ratingBuckets.
   */
  data class RatingBucket(
    val __typename: String = "RatingBucket",
    val ratingValue: Int?,
    val ratingCount: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RatingBucket.RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RatingBucket.RESPONSE_FIELDS[1], ratingValue)
      writer.writeInt(RatingBucket.RESPONSE_FIELDS[2], ratingCount)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("ratingValue", "ratingValue", null, true, null),
        ResponseField.forInt("ratingCount", "ratingCount", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): RatingBucket = RatingBucket(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        ratingValue = reader.readInt(RESPONSE_FIELDS[1]),
        ratingCount = reader.readInt(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<RatingBucket> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The ratingAverage selected under Rating; RatingAverage1 holds the one selected directly on
   * ExpertListing.
   */
  data class RatingAverage(
    val __typename: String = "RatingAverage",
    val ratingValue: Double?,
    val ratingRounded: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RatingAverage.RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RatingAverage.RESPONSE_FIELDS[1], ratingValue)
      writer.writeDouble(RatingAverage.RESPONSE_FIELDS[2], ratingRounded)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("ratingValue", "ratingValue", null, true, null),
        ResponseField.forDouble("ratingRounded", "ratingRounded", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): RatingAverage = RatingAverage(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        ratingValue = reader.readDouble(RESPONSE_FIELDS[1]),
        ratingRounded = reader.readDouble(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<RatingAverage> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One media entry of listingDetail.multimediaProfile. multimediaType and url are required;
   * duration is optional.
   */
  data class MultimediaProfile(
    val __typename: String = "Multimedia",
    val multimediaType: MultimediaType,
    val url: String,
    val duration: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(MultimediaProfile.RESPONSE_FIELDS[0], __typename)
      // The enum is written as its rawValue string, the same form invoke reads back through
      // MultimediaType.safeValueOf.
      writer.writeString(MultimediaProfile.RESPONSE_FIELDS[1], multimediaType.rawValue)
      writer.writeString(MultimediaProfile.RESPONSE_FIELDS[2], url)
      writer.writeInt(MultimediaProfile.RESPONSE_FIELDS[3], duration)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("multimediaType", "multimediaType", null, false, null),
        ResponseField.forString("url", "url", null, false, null),
        ResponseField.forInt("duration", "duration", null, true, null)
      )

      /**
       * multimediaType is read as a String and must be non-null before it is converted through
       * MultimediaType.safeValueOf. A missing url also throws.
       */
      operator fun invoke(reader: ResponseReader): MultimediaProfile = MultimediaProfile(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        multimediaType = MultimediaType.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!),
        url = reader.readString(RESPONSE_FIELDS[2])!!,
        duration = reader.readInt(RESPONSE_FIELDS[3])
      )

      fun Mapper(): ResponseFieldMapper<MultimediaProfile> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holds optional text and a textTimestamp read as the LONG custom scalar, the same scalar kind
   * as Content.date.
   */
  data class PersonalNote(
    val __typename: String = "PersonalNote",
    val text: String?,
    val textTimestamp: Long?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(PersonalNote.RESPONSE_FIELDS[0], __typename)
      writer.writeString(PersonalNote.RESPONSE_FIELDS[1], text)
      // The cast depends on index 2 being the forCustomType entry; if the table is reordered, this
      // line must change with it.
      writer.writeCustom(PersonalNote.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField,
          textTimestamp)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("text", "text", null, true, null),
        ResponseField.forCustomType("textTimestamp", "textTimestamp", null, true,
            CustomType.LONG, null)
      )

      operator fun invoke(reader: ResponseReader): PersonalNote = PersonalNote(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        text = reader.readString(RESPONSE_FIELDS[1]),
        textTimestamp = reader.readCustomType<Long>(RESPONSE_FIELDS[2] as
            ResponseField.CustomTypeField)
      )

      fun Mapper(): ResponseFieldMapper<PersonalNote> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * CustomAttribute, AdviceArea and AdviceMethod share the IdValue shape. All three fields are
   * required, and id here is a plain String, not the ID custom scalar used by Tag.id.
   */
  data class CustomAttribute(
    val __typename: String = "IdValue",
    val id: String,
    val value: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(CustomAttribute.RESPONSE_FIELDS[0], __typename)
      writer.writeString(CustomAttribute.RESPONSE_FIELDS[1], id)
      writer.writeString(CustomAttribute.RESPONSE_FIELDS[2], value)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("id", "id", null, false, null),
        ResponseField.forString("value", "value", null, false, null)
      )

      /**
       * Each of the three reads uses !!, so an IdValue lacking id or value throws.
       */
      operator fun invoke(reader: ResponseReader): CustomAttribute = CustomAttribute(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readString(RESPONSE_FIELDS[1])!!,
        value = reader.readString(RESPONSE_FIELDS[2])!!
      )

      fun Mapper(): ResponseFieldMapper<CustomAttribute> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Same shape and rules as CustomAttribute, used for the adviceAreas list.
   */
  data class AdviceArea(
    val __typename: String = "IdValue",
    val id: String,
    val value: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(AdviceArea.RESPONSE_FIELDS[0], __typename)
      writer.writeString(AdviceArea.RESPONSE_FIELDS[1], id)
      writer.writeString(AdviceArea.RESPONSE_FIELDS[2], value)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("id", "id", null, false, null),
        ResponseField.forString("value", "value", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AdviceArea = AdviceArea(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readString(RESPONSE_FIELDS[1])!!,
        value = reader.readString(RESPONSE_FIELDS[2])!!
      )

      fun Mapper(): ResponseFieldMapper<AdviceArea> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Same shape and rules as CustomAttribute, used for the adviceMethods list.
   */
  data class AdviceMethod(
    val __typename: String = "IdValue",
    val id: String,
    val value: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(AdviceMethod.RESPONSE_FIELDS[0], __typename)
      writer.writeString(AdviceMethod.RESPONSE_FIELDS[1], id)
      writer.writeString(AdviceMethod.RESPONSE_FIELDS[2], value)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("id", "id", null, false, null),
        ResponseField.forString("value", "value", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AdviceMethod = AdviceMethod(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readString(RESPONSE_FIELDS[1])!!,
        value = reader.readString(RESPONSE_FIELDS[2])!!
      )

      fun Mapper(): ResponseFieldMapper<AdviceMethod> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One entry of ExpertListing.products. type, availability and price are required, while
   * productTypeParentGroup and packageList may be null.
   */
  data class Product(
    val __typename: String = "Product",
    val type: ProductType,
    val availability: AvailabilityType,
    val price: Price,
    val productTypeParentGroup: Int?,
    val packageList: List<PackageList?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(Product.RESPONSE_FIELDS[0], __typename)
      // Enums are written as their rawValue. price is written with no ?. because the property is
      // non-null.
      writer.writeString(Product.RESPONSE_FIELDS[1], type.rawValue)
      writer.writeString(Product.RESPONSE_FIELDS[2], availability.rawValue)
      writer.writeObject(Product.RESPONSE_FIELDS[3], price.marshaller())
      writer.writeInt(Product.RESPONSE_FIELDS[4], productTypeParentGroup)
      writer.writeList(Product.RESPONSE_FIELDS[5], packageList) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("type", "type", null, false, null),
        ResponseField.forEnum("availability", "availability", null, false, null),
        ResponseField.forObject("price", "price", null, false, null),
        ResponseField.forInt("productTypeParentGroup", "productTypeParentGroup", null, true,
            null),
        ResponseField.forList("packageList", "packageList", null, true, null)
      )

      /**
       * type and availability are read as Strings and, after !!, converted through
       * ProductType.safeValueOf and AvailabilityType.safeValueOf. price uses !! on the object, so
       * a product with a null price throws, whereas a null packageList or null package entries are
       * kept.
       */
      operator fun invoke(reader: ResponseReader): Product = Product(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        type = ProductType.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!),
        availability = AvailabilityType.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!),
        price = reader.readObject<Price>(RESPONSE_FIELDS[3]) { reader ->
          Price(reader)
        }!!,
        productTypeParentGroup = reader.readInt(RESPONSE_FIELDS[4]),
        packageList = reader.readList<PackageList>(RESPONSE_FIELDS[5]) { reader ->
          reader.readObject<PackageList> { reader ->
            PackageList(reader)
          }
        }
      )

      fun Mapper(): ResponseFieldMapper<Product> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One package in Product.packageList. connectionPackageNo, duration and price are required;
   * freeMinute may be null. Its price is typed Price1, distinct from the Price on Product.
   */
  data class PackageList(
    val __typename: String = "Package",
    val connectionPackageNo: String,
    val duration: Int,
    val price: Price1,
    val freeMinute: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(PackageList.RESPONSE_FIELDS[0], __typename)
      writer.writeString(PackageList.RESPONSE_FIELDS[1], connectionPackageNo)
      writer.writeInt(PackageList.RESPONSE_FIELDS[2], duration)
      writer.writeObject(PackageList.RESPONSE_FIELDS[3], price.marshaller())
      writer.writeInt(PackageList.RESPONSE_FIELDS[4], freeMinute)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("connectionPackageNo", "connectionPackageNo", null,
            false, null),
        ResponseField.forInt("duration", "duration", null, false, null),
        ResponseField.forObject("price", "price", null, false, null),
        ResponseField.forInt("freeMinute", "freeMinute", null, true, null)
      )

      /**
       * duration is a required Int, so a missing value throws rather than defaulting to 0.
       * connectionPackageNo is read as a plain String, not as a custom scalar.
       */
      operator fun invoke(reader: ResponseReader): PackageList = PackageList(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        connectionPackageNo = reader.readString(RESPONSE_FIELDS[1])!!,
        duration = reader.readInt(RESPONSE_FIELDS[2])!!,
        price = reader.readObject<Price1>(RESPONSE_FIELDS[3]) { reader ->
          Price1(reader)
        }!!,
        freeMinute = reader.readInt(RESPONSE_FIELDS[4])
      )

      fun Mapper(): ResponseFieldMapper<PackageList> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The price selected inside PackageList; it has the same fields as Price, which is selected on
   * Product.
   */
  data class Price1(
    val __typename: String = "Price",
    val price: Double,
    val strikethroughPrice: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(Price1.RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(Price1.RESPONSE_FIELDS[1], price)
      writer.writeDouble(Price1.RESPONSE_FIELDS[2], strikethroughPrice)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("price", "price", null, false, null),
        ResponseField.forDouble("strikethroughPrice", "strikethroughPrice", null, true,
            null)
      )

      /**
       * price is required and strikethroughPrice optional. For example, a package reporting price
       * 9.99 and no strikethroughPrice yields Price1(price = 9.99, strikethroughPrice = null).
       */
      operator fun invoke(reader: ResponseReader): Price1 = Price1(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        price = reader.readDouble(RESPONSE_FIELDS[1])!!,
        strikethroughPrice = reader.readDouble(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<Price1> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The price selected on Product; its layout is identical to Price1.
   */
  data class Price(
    val __typename: String = "Price",
    val price: Double,
    val strikethroughPrice: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(Price.RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(Price.RESPONSE_FIELDS[1], price)
      writer.writeDouble(Price.RESPONSE_FIELDS[2], strikethroughPrice)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("price", "price", null, false, null),
        ResponseField.forDouble("strikethroughPrice", "strikethroughPrice", null, true,
            null)
      )

      /**
       * As in Price1, a null price throws from !!, and a null strikethroughPrice is kept.
       */
      operator fun invoke(reader: ResponseReader): Price = Price(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        price = reader.readDouble(RESPONSE_FIELDS[1])!!,
        strikethroughPrice = reader.readDouble(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<Price> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Constants shared by every ExpertListingQuery instance and returned by operationId,
   * queryDocument and name.
   */
  companion object {
    /**
     * The fixed identifier returned by operationId(). It is a constant and does not depend on
     * listingNo.
     */
    const val OPERATION_ID: String =
        "82a800029444709b51f51de50f49d1eae4369a0191905806b7ccca1a1e76aa8d"

    /**
     * The raw string uses ${'$'} to put a literal dollar sign before listingNo, because raw
     * strings take no escapes. trimMargin strips everything up to each leading '|', and minify
     * shortens the result before it is stored. The selection set must name the same fields as each
     * class's RESPONSE_FIELDS, or required fields will be absent when invoke reads them.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query ExpertListing(${'$'}listingNo: ID!) {
        |  expertListing(listingNo: ${'$'}listingNo) {
        |    __typename
        |    listingNo
        |    expertNo
        |    displayName
        |    titleDescription
        |    photo
        |    products {
        |      __typename
        |      type
        |      availability
        |      price {
        |        __typename
        |        price
        |        strikethroughPrice
        |      }
        |      productTypeParentGroup
        |      packageList {
        |        __typename
        |        connectionPackageNo
        |        duration
        |        price {
        |          __typename
        |          price
        |          strikethroughPrice
        |        }
        |        freeMinute
        |      }
        |    }
        |    numberOfReadings
        |    listingDetail {
        |      __typename
        |      adviceMethods {
        |        __typename
        |        id
        |        value
        |      }
        |      adviceAreas {
        |        __typename
        |        id
        |        value
        |      }
        |      customAttributes {
        |        __typename
        |        id
        |        value
        |      }
        |      personalNote {
        |        __typename
        |        text
        |        textTimestamp
        |      }
        |      multimediaProfile {
        |        __typename
        |        multimediaType
        |        url
        |        duration
        |      }
        |      expertCode
        |      description
        |      rating {
        |        __typename
        |        ratingAverage {
        |          __typename
        |          ratingValue
        |          ratingRounded
        |        }
        |        ratingCount
        |        ratingBuckets {
        |          __typename
        |          ratingValue
        |          ratingCount
        |        }
        |        reviews {
        |          __typename
        |          content {
        |            __typename
        |            date
        |            displayName
        |            subject
        |            ratingRounded
        |            comment
        |          }
        |        }
        |      }
        |      interview
        |      seminars {
        |        __typename
        |        year
        |        description
        |      }
        |      qualifications {
        |        __typename
        |        year
        |        description
        |      }
        |    }
        |    languages
        |    ratingAverage {
        |      __typename
        |      ratingValue
        |      ratingRounded
        |    }
        |    tags {
        |      __typename
        |      id
        |      name
        |      description
        |    }
        |  }
        |}
      """.trimMargin()
    )

    /**
     * Anonymous OperationName whose name() returns ExpertListing, the same name the query text
     * declares.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ExpertListing"
    }
  }
}
