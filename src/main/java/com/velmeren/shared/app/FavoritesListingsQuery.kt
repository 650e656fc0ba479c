/*
 * Defines the favoritesListings GraphQL query for the Apollo client. The query object holds two
 * optional inputs, turns them into request variables, and supplies the query text, name and id
 * that OperationRequestBodyComposer puts into the request body. Responses go through
 * SimpleOperationResponseParser, which calls Data.Mapper; from there each nested class's
 * invoke(reader) calls the next, in a tree that mirrors the selection set in QUERY_DOCUMENT. Every
 * nested class pairs a private RESPONSE_FIELDS array with invoke and marshaller, and both index
 * that array by the same positions, so reading and writing stay symmetric. Required schema fields
 * are forced with !! while reading, so a missing required value throws NullPointerException
 * instead of producing a partial object.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.type.AvailabilityType
import com.velmeren.shared.app.type.CustomType
import com.velmeren.shared.app.type.Language
import com.velmeren.shared.app.type.MultimediaType
import com.velmeren.shared.app.type.ProductType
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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Query object whose only state is its two constructor inputs. Both default to absent, so
 * FavoritesListingsQuery() sends no variables at all. Because it is a data class, two queries with
 * equal inputs compare equal. The variables field below is not a constructor property, so it takes
 * no part in equals, hashCode or copy.
 */
data class FavoritesListingsQuery(
  val size: Input<Int> = Input.absent(),
  val excludeListingNos: Input<List<String?>> = Input.absent()
) : Query<FavoritesListingsQuery.Data, FavoritesListingsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds the map from defined inputs only. Example: FavoritesListingsQuery(size =
    // Input.fromNullable(20)) yields {size=20} with no excludeListingNos key. An input that is
    // defined but holds null yields a key mapped to null, which keeps an explicit null distinct
    // from an omitted variable.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      if (this@FavoritesListingsQuery.size.defined) {
        this["size"] = this@FavoritesListingsQuery.size.value
      }
      if (this@FavoritesListingsQuery.excludeListingNos.defined) {
        this["excludeListingNos"] = this@FavoritesListingsQuery.excludeListingNos.value
      }
    }

    // Writes the same two variables into the request JSON. It must apply the same defined checks
    // as valueMap so that the two agree on which keys exist.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      if (this@FavoritesListingsQuery.size.defined) {
        // size.value can be null when the input was defined with a null value; writeInt receives
        // that null for the key.
        writer.writeInt("size", this@FavoritesListingsQuery.size.value)
      }
      if (this@FavoritesListingsQuery.excludeListingNos.defined) {
        // When the list itself is null, let yields null, so writeList gets no ListWriter and the
        // variable is written as null. Otherwise each element, null ones included, is passed to
        // writeCustom with CustomType.ID to match the [ID] type in QUERY_DOCUMENT. For example,
        // listOf("a", null) becomes a two-item list.
        writer.writeList("excludeListingNos",
            this@FavoritesListingsQuery.excludeListingNos.value?.let { value ->
          InputFieldWriter.ListWriter { listItemWriter ->
            value.forEach { value ->
              listItemWriter.writeCustom(CustomType.ID, value)
            }
          }
        })
      }
    }
  }

  /**
   * The parser starts mapping here: it hands the root reader to Data.Mapper, and from there the
   * invoke calls descend through the nested classes.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * Returns the minified text built once in the companion. Its selection set and the
   * RESPONSE_FIELDS arrays must name the same fields; a field that appears in only one of them is
   * either never requested or never read.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the single Variables object held by this query instead of creating a new one on each
   * call.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The other three parse overloads all delegate here. SimpleOperationResponseParser reads the
   * JSON body and maps its data through responseFieldMapper(), using scalarTypeAdapters for the ID
   * and LONG custom scalars.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so that ByteString input follows the same streaming
   * path as a BufferedSource.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so custom scalars are decoded without any adapters supplied
   * by the caller.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The default body: persisted-query mode off and the query text included, so the full document
   * goes with every request.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Same flags as the overload above, with ScalarTypeAdapters.DEFAULT for writing the ID-typed
   * variable items.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller turn on persisted-query mode and choose whether to send the query text. The
   * composer reads the name, the variables and, as requested, the document and operation id from
   * this object.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Returns the fixed OPERATION_ID from the companion.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Identity mapping. The parsed Data is the value callers receive, which is why Data fills both
   * of Query's result type parameters.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Root of the parsed response, holding the single top-level field. favoritesListings is null
   * when the server returns null for that field.
   */
  data class Data(
    val favoritesListings: FavoritesListings?
  ) : Operation.Data {
    /**
     * Writes the root back out. When favoritesListings is null, the safe call passes null and the
     * field is written as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], favoritesListings?.marshaller())
    }

    companion object {
      /**
       * Describes the root field and its arguments. Each argument entry with kind Variable refers
       * to a query variable by name, so size and excludeListingNos here must match the keys that
       * valueMap produces. The true flag marks the field as optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "favoritesListings", 
          "favoritesListings", 
          mapOf<String, Any>(
            "size" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "size"
            ), 
            "excludeListingNos" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "excludeListingNos"
            )
          ), 
          true, 
          null
        )
      )

      /**
       * Reads the root field using the definition at index 0. readObject hands the lambda a reader
       * scoped to that object, and FavoritesListings(objectReader) resolves to the companion's
       * invoke operator, not a constructor.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          favoritesListings = reader.readObject<FavoritesListings>(RESPONSE_FIELDS[0]) { objectReader ->
            FavoritesListings(objectReader)
          }
        )
      }

      /**
       * Wraps invoke in the ResponseFieldMapper interface that the parser expects. Every nested
       * class below repeats this pattern.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * One page of favorites: content holds the listings, while size and isLast describe the page.
   * The __typename default applies only when the object is built by hand, because invoke always
   * passes the value read from the response.
   */
  data class FavoritesListings(
    val __typename: String = "ExpertListingPage",
    val content: List<Content?>?,
    val size: Int?,
    val isLast: Boolean?
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS index order 0 to 3. Readers and writers pair each property
     * with its definition by index, not by name.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // A null content list writes the field as null. Otherwise each element, null entries
      // included, is written as an object, and a null entry gives writeObject a null marshaller.
      it.writeList(RESPONSE_FIELDS[1], content) { value, listItemWriter -> value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      it.writeInt(RESPONSE_FIELDS[2], size)
      it.writeBoolean(RESPONSE_FIELDS[3], isLast)
    }

    companion object {
      /**
       * Index 0 is non-optional, which matches the !! in invoke; the other three entries are
       * optional and can be read back as null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("content", "content", null, true, null),
        ResponseField.forInt("size", "size", null, true, null),
        ResponseField.forBoolean("isLast", "isLast", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): FavoritesListings {
        // The !! on __typename throws NullPointerException if the response omits it. content keeps
        // null elements, which gives the type List<Content?>?.
        return FavoritesListings(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          content = reader.readList<Content>(RESPONSE_FIELDS[1]) {
            // Each list item is read through a nested object reader and built by Content's invoke.
            it.readObject<Content> { objectReader -> Content(objectReader) }
          },
          size = reader.readInt(RESPONSE_FIELDS[2]),
          isLast = reader.readBoolean(RESPONSE_FIELDS[3])
        )
      }

      fun Mapper(): ResponseFieldMapper<FavoritesListings> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * A single favorite listing. listingNo, displayName, photo and numberOfReadings are non-null
   * properties. Their RESPONSE_FIELDS entries are non-optional and invoke forces them with !!, so
   * a response missing any of them fails to parse instead of yielding a Content with gaps.
   */
  data class Content(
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
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // The casts at indices 1 and 2 hold only while those entries are built with forCustomType.
      // Switching either entry to another factory makes both this method and invoke throw
      // ClassCastException.
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, listingNo)
      it.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, expertNo)
      it.writeString(RESPONSE_FIELDS[3], displayName)
      it.writeString(RESPONSE_FIELDS[4], titleDescription)
      it.writeString(RESPONSE_FIELDS[5], photo)
      // products has non-null elements, so value.marshaller() is called without a safe call. A
      // null list still writes the field as null.
      it.writeList(RESPONSE_FIELDS[6], products) { value, listItemWriter -> value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      it.writeInt(RESPONSE_FIELDS[7], numberOfReadings)
      it.writeObject(RESPONSE_FIELDS[8], listingDetail?.marshaller())
      // Enum values are written as their rawValue strings, the same form that invoke turns back
      // into Language through safeValueOf.
      it.writeList(RESPONSE_FIELDS[9], languages) { value, listItemWriter -> value?.forEach { value
          ->
          listItemWriter.writeString(value?.rawValue)
        }
      }
      // tags, like ratingAverage just above, is nullable at both list and element level, so both
      // levels use safe calls.
      it.writeObject(RESPONSE_FIELDS[10], ratingAverage?.marshaller())
      it.writeList(RESPONSE_FIELDS[11], tags) { value, listItemWriter -> value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      /**
       * marshaller and invoke share these positions; for example, index 7 is numberOfReadings in
       * both. Inserting or reordering an entry means updating every index in both methods, or
       * values end up paired with the wrong definition. Fields typed as ID use forCustomType with
       * CustomType.ID, so their conversion goes through the scalar adapters.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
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

      operator fun invoke(reader: ResponseReader): Content {
        // Arguments are read by index in array order. Each !! here matches an entry declared
        // non-optional.
        return Content(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          listingNo = reader.readCustomType<String>(RESPONSE_FIELDS[1] as
              ResponseField.CustomTypeField)!!,
          expertNo = reader.readCustomType<String>(RESPONSE_FIELDS[2] as
              ResponseField.CustomTypeField),
          displayName = reader.readString(RESPONSE_FIELDS[3])!!,
          titleDescription = reader.readString(RESPONSE_FIELDS[4]),
          photo = reader.readString(RESPONSE_FIELDS[5])!!,
          products = reader.readList<Product>(RESPONSE_FIELDS[6]) {
            // readList can produce null elements, but products is declared List<Product>. map {
            // it!! } enforces non-null items and throws NullPointerException at the first null
            // entry, while a null list passes through the safe call unchanged.
            it.readObject<Product> { objectReader -> Product(objectReader) }
          }?.map { it!! },
          numberOfReadings = reader.readInt(RESPONSE_FIELDS[7])!!,
          listingDetail = reader.readObject<ListingDetail>(RESPONSE_FIELDS[8]) { objectReader ->
            ListingDetail(objectReader)
          },
          languages = reader.readList<Language>(RESPONSE_FIELDS[9]) {
            // Each item is read as a raw string and passed to Language.safeValueOf. The !! rejects
            // an item whose string is null before that conversion runs.
            Language.safeValueOf(it.readString()!!)
          },
          ratingAverage = reader.readObject<RatingAverage1>(RESPONSE_FIELDS[10]) { objectReader ->
            RatingAverage1(objectReader)
          },
          tags = reader.readList<Tag>(RESPONSE_FIELDS[11]) {
            // Unlike products, tags keeps null entries, so no mapping step follows the read.
            it.readObject<Tag> { objectReader -> Tag(objectReader) }
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<Content> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * A tag on a listing. id is an ID custom scalar, name is a required plain string and description
   * is optional.
   */
  data class Tag(
    val __typename: String = "Tag",
    val id: String,
    val name: String,
    val description: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // Index 1 is built with forCustomType, which is what makes this cast and the one in invoke
      // valid.
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      it.writeString(RESPONSE_FIELDS[2], name)
      it.writeString(RESPONSE_FIELDS[3], description)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("description", "description", null, true, null)
      )

      /**
       * id and name are forced non-null with !!, while description stays nullable.
       */
      operator fun invoke(reader: ResponseReader): Tag = Tag(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          name = reader.readString(RESPONSE_FIELDS[2])!!,
          description = reader.readString(RESPONSE_FIELDS[3])
      )

      fun Mapper(): ResponseFieldMapper<Tag> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * Has the same fields as RatingAverage further down but is a separate type, used only for
   * Content.ratingAverage. The two read and write identically yet cannot be assigned to each
   * other.
   */
  data class RatingAverage1(
    val __typename: String = "RatingAverage",
    val ratingValue: Double?,
    val ratingRounded: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeDouble(RESPONSE_FIELDS[1], ratingValue)
      it.writeDouble(RESPONSE_FIELDS[2], ratingRounded)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("ratingValue", "ratingValue", null, true, null),
        ResponseField.forDouble("ratingRounded", "ratingRounded", null, true, null)
      )

      /**
       * Both rating numbers are optional Double values, and only __typename is forced.
       */
      operator fun invoke(reader: ResponseReader): RatingAverage1 = RatingAverage1(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          ratingValue = reader.readDouble(RESPONSE_FIELDS[1]),
          ratingRounded = reader.readDouble(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<RatingAverage1> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * Detailed profile of a listing. Every field except __typename is optional, so invoke applies !!
   * only to __typename, and each list keeps any null entries.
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
     * Writes the twelve fields in index order. List fields call each element's marshaller, or pass
     * null for a null element, and nested objects are written as null when absent.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeList(RESPONSE_FIELDS[1], adviceMethods) { value, listItemWriter -> value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      it.writeList(RESPONSE_FIELDS[2], adviceAreas) { value, listItemWriter -> value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      it.writeList(RESPONSE_FIELDS[3], customAttributes) { value, listItemWriter ->
          value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      it.writeObject(RESPONSE_FIELDS[4], personalNote?.marshaller())
      it.writeList(RESPONSE_FIELDS[5], multimediaProfile) { value, listItemWriter ->
          value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      it.writeString(RESPONSE_FIELDS[6], expertCode)
      it.writeString(RESPONSE_FIELDS[7], description)
      it.writeObject(RESPONSE_FIELDS[8], rating?.marshaller())
      it.writeString(RESPONSE_FIELDS[9], interview)
      it.writeList(RESPONSE_FIELDS[10], seminars) { value, listItemWriter -> value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      it.writeList(RESPONSE_FIELDS[11], qualifications) { value, listItemWriter -> value?.forEach {
          value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      /**
       * Twelve entries, at indices 0 to 11, each matched one-to-one by a line in marshaller and a
       * named argument in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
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
       * The nested lists and objects are each read with a reader scoped to their own element.
       * Their invoke functions enforce their own required fields, so a failure deep inside, such
       * as a null AdviceMethod.id, surfaces from this call.
       */
      operator fun invoke(reader: ResponseReader): ListingDetail {
        return ListingDetail(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          adviceMethods = reader.readList<AdviceMethod>(RESPONSE_FIELDS[1]) {
            it.readObject<AdviceMethod> { objectReader -> AdviceMethod(objectReader) }
          },
          adviceAreas = reader.readList<AdviceArea>(RESPONSE_FIELDS[2]) {
            it.readObject<AdviceArea> { objectReader -> AdviceArea(objectReader) }
          },
          customAttributes = reader.readList<CustomAttribute>(RESPONSE_FIELDS[3]) {
            it.readObject<CustomAttribute> { objectReader -> CustomAttribute(objectReader) }
          },
          personalNote = reader.readObject<PersonalNote>(RESPONSE_FIELDS[4]) { objectReader ->
            PersonalNote(objectReader)
          },
          multimediaProfile = reader.readList<MultimediaProfile>(RESPONSE_FIELDS[5]) {
            it.readObject<MultimediaProfile> { objectReader -> MultimediaProfile(objectReader) }
          },
          expertCode = reader.readString(RESPONSE_FIELDS[6]),
          description = reader.readString(RESPONSE_FIELDS[7]),
          rating = reader.readObject<Rating>(RESPONSE_FIELDS[8]) { objectReader ->
            Rating(objectReader)
          },
          interview = reader.readString(RESPONSE_FIELDS[9]),
          seminars = reader.readList<Seminar>(RESPONSE_FIELDS[10]) {
            it.readObject<Seminar> { objectReader -> Seminar(objectReader) }
          },
          qualifications = reader.readList<Qualification>(RESPONSE_FIELDS[11]) {
            it.readObject<Qualification> { objectReader -> Qualification(objectReader) }
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<ListingDetail> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * A year and description pair, both optional. Seminar has the same shape but is a distinct type.
   */
  data class Qualification(
    val __typename: String = "Qualification",
    val year: Int?,
    val description: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], year)
      it.writeString(RESPONSE_FIELDS[2], description)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("year", "year", null, true, null),
        ResponseField.forString("description", "description", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Qualification = Qualification(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          year = reader.readInt(RESPONSE_FIELDS[1]),
          description = reader.readString(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<Qualification> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * Same shape and reading rules as Qualification, kept as a separate type for the seminars list.
   */
  data class Seminar(
    val __typename: String = "Seminar",
    val year: Int?,
    val description: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], year)
      it.writeString(RESPONSE_FIELDS[2], description)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("year", "year", null, true, null),
        ResponseField.forString("description", "description", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Seminar = Seminar(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          year = reader.readInt(RESPONSE_FIELDS[1]),
          description = reader.readString(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<Seminar> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * Rating data made of a nested average, a count, a list of buckets and a page of reviews. All
   * four are optional.
   */
  data class Rating(
    val __typename: String = "RatingDetail",
    val ratingAverage: RatingAverage?,
    val ratingCount: Int?,
    val ratingBuckets: List<RatingBucket?>?,
    val reviews: Reviews?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeObject(RESPONSE_FIELDS[1], ratingAverage?.marshaller())
      it.writeInt(RESPONSE_FIELDS[2], ratingCount)
      it.writeList(RESPONSE_FIELDS[3], ratingBuckets) { value, listItemWriter -> value?.forEach { value
          ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      it.writeObject(RESPONSE_FIELDS[4], reviews?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("ratingAverage", "ratingAverage", null, true, null),
        ResponseField.forInt("ratingCount", "ratingCount", null, true, null),
        ResponseField.forList("ratingBuckets", "ratingBuckets", null, true, null),
        ResponseField.forObject("reviews", "reviews", null, true, null)
      )

      /**
       * ratingAverage here is built as RatingAverage, not RatingAverage1, even though the two
       * classes have identical fields.
       */
      operator fun invoke(reader: ResponseReader): Rating {
        return Rating(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          ratingAverage = reader.readObject<RatingAverage>(RESPONSE_FIELDS[1]) { objectReader ->
            RatingAverage(objectReader)
          },
          ratingCount = reader.readInt(RESPONSE_FIELDS[2]),
          ratingBuckets = reader.readList<RatingBucket>(RESPONSE_FIELDS[3]) {
            it.readObject<RatingBucket> { objectReader -> RatingBucket(objectReader) }
          },
          reviews = reader.readObject<Reviews>(RESPONSE_FIELDS[4]) { objectReader ->
            Reviews(objectReader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<Rating> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * Holds a page of reviews. Its elements are Content1, a different type from the listing-level
   * Content.
   */
  data class Reviews(
    val __typename: String = "ReviewPage",
    val content: List<Content1?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeList(RESPONSE_FIELDS[1], content) { value, listItemWriter -> value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("content", "content", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Reviews {
        return Reviews(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          content = reader.readList<Content1>(RESPONSE_FIELDS[1]) {
            it.readObject<Content1> { objectReader -> Content1(objectReader) }
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<Reviews> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * One review. date is a LONG custom scalar read into Long, so how it is decoded depends on the
   * scalar adapters passed to parse.
   */
  data class Content1(
    val __typename: String = "Review",
    val date: Long?,
    val displayName: String?,
    val subject: String?,
    val ratingRounded: Double?,
    val comment: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // This cast is valid because index 1 is built with forCustomType and CustomType.LONG.
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, date)
      it.writeString(RESPONSE_FIELDS[2], displayName)
      it.writeString(RESPONSE_FIELDS[3], subject)
      it.writeDouble(RESPONSE_FIELDS[4], ratingRounded)
      it.writeString(RESPONSE_FIELDS[5], comment)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("date", "date", null, true, CustomType.LONG, null),
        ResponseField.forString("displayName", "displayName", null, true, null),
        ResponseField.forString("subject", "subject", null, true, null),
        ResponseField.forDouble("ratingRounded", "ratingRounded", null, true, null),
        ResponseField.forString("comment", "comment", null, true, null)
      )

      /**
       * Everything except __typename is optional, so a review with only a __typename still parses,
       * with all other properties null.
       */
      operator fun invoke(reader: ResponseReader): Content1 = Content1(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          date = reader.readCustomType<Long>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
          displayName = reader.readString(RESPONSE_FIELDS[2]),
          subject = reader.readString(RESPONSE_FIELDS[3]),
          ratingRounded = reader.readDouble(RESPONSE_FIELDS[4]),
          comment = reader.readString(RESPONSE_FIELDS[5])
      )

      fun Mapper(): ResponseFieldMapper<Content1> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * Pairs a ratingValue with a ratingCount; both are optional Int values.
   */
  data class RatingBucket(
    val __typename: String = "RatingBucket",
    val ratingValue: Int?,
    val ratingCount: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], ratingValue)
      it.writeInt(RESPONSE_FIELDS[2], ratingCount)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("ratingValue", "ratingValue", null, true, null),
        ResponseField.forInt("ratingCount", "ratingCount", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): RatingBucket = RatingBucket(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          ratingValue = reader.readInt(RESPONSE_FIELDS[1]),
          ratingCount = reader.readInt(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<RatingBucket> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * The average type used by Rating.ratingAverage. It reads and writes exactly as RatingAverage1
   * does.
   */
  data class RatingAverage(
    val __typename: String = "RatingAverage",
    val ratingValue: Double?,
    val ratingRounded: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeDouble(RESPONSE_FIELDS[1], ratingValue)
      it.writeDouble(RESPONSE_FIELDS[2], ratingRounded)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("ratingValue", "ratingValue", null, true, null),
        ResponseField.forDouble("ratingRounded", "ratingRounded", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): RatingAverage = RatingAverage(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          ratingValue = reader.readDouble(RESPONSE_FIELDS[1]),
          ratingRounded = reader.readDouble(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<RatingAverage> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * multimediaType is an enum field. It arrives as a string, is forced non-null and converted
   * through MultimediaType.safeValueOf, and is written back as its rawValue. url is a required
   * string.
   */
  data class MultimediaProfile(
    val __typename: String = "Multimedia",
    val multimediaType: MultimediaType,
    val url: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], multimediaType.rawValue)
      it.writeString(RESPONSE_FIELDS[2], url)
    }

    companion object {
      /**
       * forEnum declares the field as an enum for the reader, while the value is still read and
       * written as a plain string.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("multimediaType", "multimediaType", null, false, null),
        ResponseField.forString("url", "url", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): MultimediaProfile = MultimediaProfile(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          multimediaType = MultimediaType.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!),
          url = reader.readString(RESPONSE_FIELDS[2])!!
      )

      fun Mapper(): ResponseFieldMapper<MultimediaProfile> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * text and textTimestamp are both optional. textTimestamp is a LONG custom scalar read as Long.
   */
  data class PersonalNote(
    val __typename: String = "PersonalNote",
    val text: String?,
    val textTimestamp: Long?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], text)
      it.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, textTimestamp)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("text", "text", null, true, null),
        ResponseField.forCustomType("textTimestamp", "textTimestamp", null, true,
            CustomType.LONG, null)
      )

      /**
       * The cast on index 2 relies on that entry being built with forCustomType.
       */
      operator fun invoke(reader: ResponseReader): PersonalNote = PersonalNote(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          text = reader.readString(RESPONSE_FIELDS[1]),
          textTimestamp = reader.readCustomType<Long>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
      )

      fun Mapper(): ResponseFieldMapper<PersonalNote> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * An id and value pair. Both are required plain strings built with forString, so unlike Tag.id
   * no custom scalar conversion applies. AdviceArea and AdviceMethod have the same shape and
   * default __typename but are separate types.
   */
  data class CustomAttribute(
    val __typename: String = "IdValue",
    val id: String,
    val `value`: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], id)
      it.writeString(RESPONSE_FIELDS[2], value)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("id", "id", null, false, null),
        ResponseField.forString("value", "value", null, false, null)
      )

      /**
       * A null id or value fails here with NullPointerException, which propagates up through
       * ListingDetail's invoke.
       */
      operator fun invoke(reader: ResponseReader): CustomAttribute = CustomAttribute(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readString(RESPONSE_FIELDS[1])!!,
          value = reader.readString(RESPONSE_FIELDS[2])!!
      )

      fun Mapper(): ResponseFieldMapper<CustomAttribute> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * Same layout and rules as CustomAttribute, used for the adviceAreas list.
   */
  data class AdviceArea(
    val __typename: String = "IdValue",
    val id: String,
    val `value`: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], id)
      it.writeString(RESPONSE_FIELDS[2], value)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("id", "id", null, false, null),
        ResponseField.forString("value", "value", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AdviceArea = AdviceArea(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readString(RESPONSE_FIELDS[1])!!,
          value = reader.readString(RESPONSE_FIELDS[2])!!
      )

      fun Mapper(): ResponseFieldMapper<AdviceArea> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * Same layout and rules as CustomAttribute, used for the adviceMethods list.
   */
  data class AdviceMethod(
    val __typename: String = "IdValue",
    val id: String,
    val `value`: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], id)
      it.writeString(RESPONSE_FIELDS[2], value)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("id", "id", null, false, null),
        ResponseField.forString("value", "value", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AdviceMethod = AdviceMethod(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readString(RESPONSE_FIELDS[1])!!,
          value = reader.readString(RESPONSE_FIELDS[2])!!
      )

      fun Mapper(): ResponseFieldMapper<AdviceMethod> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * type and availability are required enums, price is a required nested object, and
   * productTypeParentGroup is an optional Int.
   */
  data class Product(
    val __typename: String = "Product",
    val type: ProductType,
    val availability: AvailabilityType,
    val price: Price,
    val productTypeParentGroup: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], type.rawValue)
      it.writeString(RESPONSE_FIELDS[2], availability.rawValue)
      // price is non-null, so its marshaller is called directly without a safe call.
      it.writeObject(RESPONSE_FIELDS[3], price.marshaller())
      it.writeInt(RESPONSE_FIELDS[4], productTypeParentGroup)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("type", "type", null, false, null),
        ResponseField.forEnum("availability", "availability", null, false, null),
        ResponseField.forObject("price", "price", null, false, null),
        ResponseField.forInt("productTypeParentGroup", "productTypeParentGroup", null, true, null)
      )

      /**
       * Reads in index order. A null type string, null availability string or null price object
       * throws NullPointerException at its !!, and that exception propagates up through Content's
       * invoke.
       */
      operator fun invoke(reader: ResponseReader): Product {
        return Product(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          type = ProductType.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!),
          availability = AvailabilityType.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!),
          price = reader.readObject<Price>(RESPONSE_FIELDS[3]) { objectReader ->
            Price(objectReader)
          }!!,
          productTypeParentGroup = reader.readInt(RESPONSE_FIELDS[4])
        )
      }

      fun Mapper(): ResponseFieldMapper<Product> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * price is required and forced with !!; strikethroughPrice is optional and stays null when the
   * response omits it.
   */
  data class Price(
    val __typename: String = "Price",
    val price: Double,
    val strikethroughPrice: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeDouble(RESPONSE_FIELDS[1], price)
      it.writeDouble(RESPONSE_FIELDS[2], strikethroughPrice)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("price", "price", null, false, null),
        ResponseField.forDouble("strikethroughPrice", "strikethroughPrice", null, true, null)
      )

      /**
       * readDouble returns Double?, and the !! on index 1 turns it into the non-null price
       * property.
       */
      operator fun invoke(reader: ResponseReader): Price = Price(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          price = reader.readDouble(RESPONSE_FIELDS[1])!!,
          strikethroughPrice = reader.readDouble(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<Price> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId(). The request body composer uses it when
     * persisted-query mode is turned on.
     */
    const val OPERATION_ID: String =
        "92a1ef6e2aa25271484d7c28e9a3caaacba50d69635546933588f3f401e8b9c8"

    /**
     * Each ${'$'} inserts a literal dollar sign, because a bare $ would start a Kotlin string
     * template. trimMargin strips everything up to each |, and QueryDocumentMinifier then compacts
     * the whitespace. The result is computed once when the companion loads.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query favoritesListings(${'$'}size: Int, ${'$'}excludeListingNos: [ID]) {
          |  favoritesListings(size: ${'$'}size, excludeListingNos: ${'$'}excludeListingNos) {
          |    __typename
          |    content {
          |      __typename
          |      listingNo
          |      expertNo
          |      displayName
          |      titleDescription
          |      photo
          |      products {
          |        __typename
          |        type
          |        availability
          |        price {
          |          __typename
          |          price
          |          strikethroughPrice
          |        }
          |        productTypeParentGroup
          |      }
          |      numberOfReadings
          |      listingDetail {
          |        __typename
          |        adviceMethods {
          |          __typename
          |          id
          |          value
          |        }
          |        adviceAreas {
          |          __typename
          |          id
          |          value
          |        }
          |        customAttributes {
          |          __typename
          |          id
          |          value
          |        }
          |        personalNote {
          |          __typename
          |          text
          |          textTimestamp
          |        }
          |        multimediaProfile {
          |          __typename
          |          multimediaType
          |          url
          |        }
          |        expertCode
          |        description
          |        rating {
          |          __typename
          |          ratingAverage {
          |            __typename
          |            ratingValue
          |            ratingRounded
          |          }
          |          ratingCount
          |          ratingBuckets {
          |            __typename
          |            ratingValue
          |            ratingCount
          |          }
          |          reviews {
          |            __typename
          |            content {
          |              __typename
          |              date
          |              displayName
          |              subject
          |              ratingRounded
          |              comment
          |            }
          |          }
          |        }
          |        interview
          |        seminars {
          |          __typename
          |          year
          |          description
          |        }
          |        qualifications {
          |          __typename
          |          year
          |          description
          |        }
          |      }
          |      languages
          |      ratingAverage {
          |        __typename
          |        ratingValue
          |        ratingRounded
          |      }
          |      tags {
          |        __typename
          |        id
          |        name
          |        description
          |      }
          |    }
          |    size
          |    isLast
          |  }
          |}
          """.trimMargin()
        )

    /**
     * Name returned by name(). It matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "favoritesListings"
    }
  }
}
