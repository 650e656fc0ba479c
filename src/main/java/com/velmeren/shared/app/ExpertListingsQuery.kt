/*
 * Sends one GraphQL query that fetches a page of expert listings and turns the JSON reply into
 * nested Kotlin data classes. The caller sets up to four optional inputs. The variables object
 * reports and writes only the inputs that were defined, and composeRequestBody sends them with
 * QUERY_DOCUMENT. On the way back, parse hands the bytes to SimpleOperationResponseParser, which
 * builds Data through responseFieldMapper. Each nested class's companion invoke reads its own
 * fields from a ResponseReader and calls the next level down. Each nested class keeps a private
 * RESPONSE_FIELDS array whose index order must match both its invoke and its marshaller, which
 * writes the object back field by field.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.type.AvailabilityType
import com.velmeren.shared.app.type.CustomType
import com.velmeren.shared.app.type.ExpertListingFilter
import com.velmeren.shared.app.type.ExpertListingSort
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
 * Each input defaults to Input.absent(), so a query built with no arguments sends no variables at
 * all. Because these four are the only constructor properties, equals and hashCode compare the
 * inputs alone; the variables object plays no part in equality.
 */
data class ExpertListingsQuery(
  val size: Input<Int?> = Input.absent(),
  val excludeListingNos: Input<List<kotlin.String?>?> = Input.absent(),
  val filter: Input<ExpertListingFilter?> = Input.absent(),
  val orderBy: Input<ExpertListingSort?> = Input.absent()
) : Query<ExpertListingsQuery.Data, ExpertListingsQuery.Data, Operation.Variables> {
  // Only inputs that were explicitly set are sent as variables.
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The map is rebuilt on every call from the current inputs. An input that is defined but holds
    // null still gets a key with a null value, which is different from an absent key. For example,
    // with only size set to 20 the result is {"size": 20}, and with every input absent it is an
    // empty map.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      // The defined flag, not the value, decides whether the key appears, because a defined input
      // may carry a deliberate null.
      if (this@ExpertListingsQuery.size.defined) {
        this["size"] = this@ExpertListingsQuery.size.value
      }
      if (this@ExpertListingsQuery.excludeListingNos.defined) {
        this["excludeListingNos"] = this@ExpertListingsQuery.excludeListingNos.value
      }
      if (this@ExpertListingsQuery.filter.defined) {
        this["filter"] = this@ExpertListingsQuery.filter.value
      }
      if (this@ExpertListingsQuery.orderBy.defined) {
        this["orderBy"] = this@ExpertListingsQuery.orderBy.value
      }
    }

    // This writes the same defined-only set as valueMap, but typed, for the request body. If an
    // input is added, both methods need the matching branch or the map and the body will disagree.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      if (this@ExpertListingsQuery.size.defined) {
        // The value is an Int? here, so a defined input holding null is handed to the writer as
        // null rather than skipped.
        writer.writeInt("size", this@ExpertListingsQuery.size.value)
      }
      if (this@ExpertListingsQuery.excludeListingNos.defined) {
        // A null list gives writeList a null ListWriter. Otherwise each element, null or not, goes
        // through writeCustom as CustomType.ID, so its encoding depends on the ScalarTypeAdapters
        // in use when the body is composed.
        writer.writeList("excludeListingNos", this@ExpertListingsQuery.excludeListingNos.value?.let { value ->
          InputFieldWriter.ListWriter { listItemWriter ->
            value.forEach { value ->
              listItemWriter.writeCustom(CustomType.ID, value)
            }
          }
        })
      }
      if (this@ExpertListingsQuery.filter.defined) {
        // A null filter produces a null object writer through the safe call; a non-null filter
        // serialises itself through its own marshaller.
        writer.writeObject("filter", this@ExpertListingsQuery.filter.value?.marshaller())
      }
      if (this@ExpertListingsQuery.orderBy.defined) {
        // ExpertListingSort is an input object, written by its own marshaller.
        writer.writeObject("orderBy", this@ExpertListingsQuery.orderBy.value?.marshaller())
      }
    }
  }


  /**
   * Root of the reply: the single expertListings field, which is nullable both in the Kotlin type
   * and in its RESPONSE_FIELDS entry.
   */
  data class Data(
    val expertListings: ExpertListings?
  ) : Operation.Data {
    /**
     * Writes the root back out in response shape using the same RESPONSE_FIELDS entry that invoke
     * reads from, so a null expertListings is written as a null object.
     */
    override fun marshaller(): ResponseFieldMarshaller =
				ResponseFieldMarshaller {
        it.writeObject(RESPONSE_FIELDS[0], expertListings?.marshaller())
      }

    companion object {
      /**
       * Returns a fresh mapper that delegates to the companion invoke below; responseFieldMapper
       * at the bottom of the query builds the same thing.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
      }

      /**
       * The arguments map ties each argument of expertListings to the operation variable of the
       * same name, using kind "Variable". Adding an argument to the query text therefore needs a
       * matching entry here. The true flag marks the field as optional.
       */
      private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forObject("expertListings", "expertListings", mapOf(Pair("size", mapOf(Pair("kind", "Variable"), Pair(
        "variableName", "size")
      )), Pair("excludeListingNos", mapOf(Pair("kind", "Variable"), Pair("variableName",
          "excludeListingNos"))), Pair("filter", mapOf(Pair("kind", "Variable"), Pair("variableName",
          "filter"))), Pair("orderBy", mapOf(Pair("kind", "Variable"), Pair("variableName", "orderBy")))),
          true, null)
      )

      /**
       * Reads the root field and, if it is present, hands its nested reader to ExpertListings,
       * which recursively builds the whole page.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {

        // If the reply carries null for expertListings, the lambda is not used and the result
        // stays null.
        val expertListings = readObject<ExpertListings>(RESPONSE_FIELDS[0]) { reader ->
          ExpertListings(reader)
        }

        Data(
        expertListings 
        )

      }
    }
  }

  /**
   * One page of results. content holds the listings, while size and isLast come straight from the
   * server; nothing here computes or checks them against the list length.
   */
  data class ExpertListings(
    val __typename: String = "ExpertListingPage",
    val content: List<Content?>?,
    val size: Int?,
    val isLast: Boolean?
  ) {
    /**
     * Writes the four fields in RESPONSE_FIELDS index order. Index 0 is __typename, and it is
     * always written as a string because it is never null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // A null content list is written as null. Otherwise each entry is written through its own
      // marshaller, and null entries give null object writers.
      it.writeList(RESPONSE_FIELDS[1], content) { value, listItemWriter -> value?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller()) } }
      it.writeInt(RESPONSE_FIELDS[2], size)
      it.writeBoolean(RESPONSE_FIELDS[3], isLast)
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<ExpertListings> = ResponseFieldMapper {
        ExpertListings(it)
      }

      /**
       * Only __typename is marked non-optional (false). content, size and isLast are optional,
       * which matches their nullable Kotlin types.
       */
      private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("content", "content", null, true, null),
      ResponseField.forInt("size", "size", null, true, null),
      ResponseField.forBoolean("isLast", "isLast", null, true, null)
      )

      /**
       * Fields are read in array order. The constructor default for __typename is never used on
       * this path, because the server value is always passed in.
       */
      operator fun invoke(reader: ResponseReader): ExpertListings = reader.run {
        // A missing or null __typename throws NullPointerException here, which aborts the parse of
        // the whole reply.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Each list item is read as an object and built by Content. The resulting list keeps its
        // nullable item type, so null listings survive as null entries.
        val content =
            readList<Content>(RESPONSE_FIELDS[1]) { reader: ResponseReader.ListItemReader
            ->
          reader.run {
            readObject<Content> { reader ->
            Content(reader)
            }
          } }
        val size = readInt(RESPONSE_FIELDS[2])
        val isLast = readBoolean(RESPONSE_FIELDS[3])

        ExpertListings(
        __typename = __typename,
            content = content,
            size = size,
            isLast = isLast 
          )
      }
    }
  }

  /**
   * One expert listing. listingNo, displayName, photo and numberOfReadings are non-null, and
   * invoke enforces that with !!. Everything else may be absent.
   */
  data class Content(
    val __typename: String = "ExpertListing",
    val listingNo: kotlin.String,
    val expertNo: kotlin.String?,
    val displayName: kotlin.String,
    val titleDescription: kotlin.String?,
    val photo: kotlin.String,
    val products: List<Product>?,
    val numberOfReadings: Int,
    val listingDetail: ListingDetail?,
    val languages: List<Language?>?,
    val ratingAverage: RatingAverage1?
  ) {
    /**
     * Field order here must match RESPONSE_FIELDS. Indices 1 and 2 are cast to CustomTypeField,
     * which works only while those slots hold forCustomType entries.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // listingNo and expertNo are ID custom scalars held as Kotlin strings. They go through
      // writeCustom so that the configured adapter for CustomType.ID handles them.
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, listingNo)
      it.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, expertNo)
      it.writeString(RESPONSE_FIELDS[3], displayName)
      it.writeString(RESPONSE_FIELDS[4], titleDescription)
      it.writeString(RESPONSE_FIELDS[5], photo)
      // products has non-null items, so each element's marshaller is called directly, without a
      // safe call.
      it.writeList(RESPONSE_FIELDS[6], products) { value, listItemWriter -> value?.forEach { value
          -> listItemWriter.writeObject(value.marshaller()) } }
      it.writeInt(RESPONSE_FIELDS[7], numberOfReadings)
      it.writeObject(RESPONSE_FIELDS[8], listingDetail?.marshaller())
      // Each Language is written back as its rawValue string, which reverses the safeValueOf
      // conversion done in invoke. A null item is written as a null string.
      it.writeList(RESPONSE_FIELDS[9], languages) { value, listItemWriter -> value?.forEach { value
          -> listItemWriter.writeString(value?.rawValue) } }
      it.writeObject(RESPONSE_FIELDS[10], ratingAverage?.marshaller())
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<Content> = ResponseFieldMapper {
        Content(it)
      }

      /**
       * Non-optional entries (false) match the fields that invoke unwraps with !!. Reordering
       * entries would shift every index used by invoke and marshaller and could break the
       * CustomTypeField casts.
       */
      private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("listingNo", "listingNo", null, false, CustomType.ID, null),
      ResponseField.forCustomType("expertNo", "expertNo", null, true, CustomType.ID, null),
      ResponseField.forString("displayName", "displayName", null, false, null),
      ResponseField.forString("titleDescription", "titleDescription", null, true, null),
      ResponseField.forString("photo", "photo", null, false, null),
      ResponseField.forList("products", "products", null, true, null),
      ResponseField.forInt("numberOfReadings", "numberOfReadings", null, false, null),
      ResponseField.forObject("listingDetail", "listingDetail", null, true, null),
      ResponseField.forList("languages", "languages", null, true, null),
      ResponseField.forObject("ratingAverage", "ratingAverage", null, true, null)
      )

      /**
       * Builds one listing from a nested reader. If a non-null field is missing, an exception is
       * thrown mid-read and no Content is produced.
       */
      operator fun invoke(reader: ResponseReader): Content = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The ID scalar is converted to String by the scalar adapter for CustomType.ID taken from
        // the ScalarTypeAdapters given to parse. A null value then fails the !!.
        val listingNo = readCustomType<kotlin.String>(RESPONSE_FIELDS[1] as
            ResponseField.CustomTypeField)!!
        val expertNo = readCustomType<kotlin.String>(RESPONSE_FIELDS[2] as
            ResponseField.CustomTypeField)
        val displayName = readString(RESPONSE_FIELDS[3])!!
        val titleDescription = readString(RESPONSE_FIELDS[4])
        val photo = readString(RESPONSE_FIELDS[5])!!
        // Each product object is read into a List<Product?>. The map at the end then forces every
        // item to be non-null, so a single null product throws and fails the listing.
        val products =
            readList<Product>(RESPONSE_FIELDS[6]) { reader: ResponseReader.ListItemReader
            ->
          reader.run {
            readObject<Product> { reader ->
            Product(reader)
            }
          } }?.map { it!! }
        // numberOfReadings is required, so null throws here; zero is a valid value and is kept.
        val numberOfReadings = readInt(RESPONSE_FIELDS[7])!!
        val listingDetail = readObject<ListingDetail>(RESPONSE_FIELDS[8]) { reader ->
          ListingDetail(reader)
        }
        // Languages arrive as a list of plain strings, one per item, and each is converted to the
        // Language type by name.
        val languages =
            readList<com.velmeren.shared.app.type.Language>(RESPONSE_FIELDS[9]) { reader: ResponseReader.ListItemReader
            ->
              reader.run {
                // The raw string from the list item goes straight to safeValueOf, so the
                // conversion rules live in the Language type.
                com.velmeren.shared.app.type.Language.safeValueOf(readString())
              } }
        val ratingAverage = readObject<RatingAverage1>(RESPONSE_FIELDS[10]) { reader ->
          RatingAverage1(reader)
        }

        Content(
        __typename = __typename,
            listingNo = listingNo,
            expertNo = expertNo,
            displayName = displayName,
            titleDescription = titleDescription,
            photo = photo,
            products = products,
            numberOfReadings = numberOfReadings,
            listingDetail = listingDetail,
            languages = languages,
            ratingAverage = ratingAverage 
          )
      }
    }
  }

  /**
   * One purchasable product of a listing. type and availability are enum types that travel as
   * strings, and price is a required nested object.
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
      // Enums are written as their rawValue strings, which is the inverse of the safeValueOf reads
      // in invoke.
      it.writeString(RESPONSE_FIELDS[1], type.rawValue)
      it.writeString(RESPONSE_FIELDS[2], availability.rawValue)
      it.writeObject(RESPONSE_FIELDS[3], price.marshaller())
      it.writeInt(RESPONSE_FIELDS[4], productTypeParentGroup)
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<Product> = ResponseFieldMapper {
        Product(it)
      }

      /**
       * The two enum fields use forEnum, but both invoke and marshaller still access them as
       * strings.
       */
      private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forEnum("type", "type", null, false, null),
      ResponseField.forEnum("availability", "availability", null, false, null),
      ResponseField.forObject("price", "price", null, false, null),
      ResponseField.forInt("productTypeParentGroup", "productTypeParentGroup", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Product = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The !! runs before safeValueOf, so a null type throws NullPointerException rather than
        // being converted.
        val type = readString(RESPONSE_FIELDS[1]).let{ com.velmeren.shared.app.type.ProductType.safeValueOf(it!!) }
        // availability follows the same rule as type: it is required and converted from its raw
        // string.
        val availability = readString(RESPONSE_FIELDS[2]).let{
            com.velmeren.shared.app.type.AvailabilityType.safeValueOf(it!!) }
        // The nested reader builds Price. The trailing !! makes a missing price object fail the
        // whole product.
        val price = readObject<Price>(RESPONSE_FIELDS[3]) { reader ->
          Price(reader)
        }!!
        val productTypeParentGroup = readInt(RESPONSE_FIELDS[4])

        Product(
        __typename = __typename,
            type = type,
            availability = availability,
            price = price,
            productTypeParentGroup = productTypeParentGroup 
          )
      }
    }
  }

  /**
   * A product's price as a Double. strikethroughPrice is optional and may be null.
   */
  data class Price(
    val __typename: String = "Price",
    val price: kotlin.Double,
    val strikethroughPrice: kotlin.Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // price is a non-null Double but is passed to the same writeDouble as the nullable
      // strikethroughPrice.
      it.writeDouble(RESPONSE_FIELDS[1], price)
      it.writeDouble(RESPONSE_FIELDS[2], strikethroughPrice)
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<Price> = ResponseFieldMapper {
        Price(it)
      }

      private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forDouble("price", "price", null, false, null),
      ResponseField.forDouble("strikethroughPrice", "strikethroughPrice", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Price = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // A null price throws here. Zero is kept, because only null is rejected.
        val price = readDouble(RESPONSE_FIELDS[1])!!
        val strikethroughPrice = readDouble(RESPONSE_FIELDS[2])

        Price(
        __typename = __typename,
            price = price,
            strikethroughPrice = strikethroughPrice 
          )
      }
    }
  }

  /**
   * Extra detail for a listing. Every field except __typename is nullable, and each list may also
   * contain null items.
   */
  data class ListingDetail(
    val __typename: String = "ExpertListingDetail",
    val adviceMethods: List<AdviceMethod?>?,
    val adviceAreas: List<AdviceArea?>?,
    val customAttributes: List<CustomAttribute?>?,
    val personalNote: PersonalNote?,
    val multimediaProfile: List<MultimediaProfile?>?,
    val expertCode: kotlin.String?,
    val description: kotlin.String?,
    val rating: Rating?
  ) {
    /**
     * Each list is written element by element through the item's own marshaller, with nulls kept
     * as null objects. Index order must match RESPONSE_FIELDS.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeList(RESPONSE_FIELDS[1], adviceMethods) { value, listItemWriter -> value?.forEach {
          value -> listItemWriter.writeObject(value?.marshaller()) } }
      it.writeList(RESPONSE_FIELDS[2], adviceAreas) { value, listItemWriter -> value?.forEach {
          value -> listItemWriter.writeObject(value?.marshaller()) } }
      it.writeList(RESPONSE_FIELDS[3], customAttributes) { value, listItemWriter ->
          value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) } }
      it.writeObject(RESPONSE_FIELDS[4], personalNote?.marshaller())
      it.writeList(RESPONSE_FIELDS[5], multimediaProfile) { value, listItemWriter ->
          value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) } }
      it.writeString(RESPONSE_FIELDS[6], expertCode)
      it.writeString(RESPONSE_FIELDS[7], description)
      it.writeObject(RESPONSE_FIELDS[8], rating?.marshaller())
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<ListingDetail> = ResponseFieldMapper {
        ListingDetail(it)
      }

      /**
       * Every entry after __typename is optional, so invoke uses no !! past index 0.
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
      ResponseField.forObject("rating", "rating", null, true, null)
      )

      /**
       * Nothing beyond __typename is required, so a detail object with only __typename still
       * parses, with all other fields null.
       */
      operator fun invoke(reader: ResponseReader): ListingDetail = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // adviceMethods, adviceAreas, customAttributes and multimediaProfile are each read the
        // same way: an object per item, with nullable items kept.
        val adviceMethods = readList<AdviceMethod>(RESPONSE_FIELDS[1]) { reader:
            ResponseReader.ListItemReader ->
          reader.run {
            readObject<AdviceMethod> { reader ->
            AdviceMethod(reader)
            }
          } }
        val adviceAreas = readList<AdviceArea>(RESPONSE_FIELDS[2]) { reader:
            ResponseReader.ListItemReader ->
          reader.run {
            readObject<AdviceArea> { reader ->
            AdviceArea(reader)
            }
          } }
        val customAttributes = readList<CustomAttribute>(RESPONSE_FIELDS[3]) { reader:
            ResponseReader.ListItemReader ->
          reader.run {
            readObject<CustomAttribute> { reader ->
            CustomAttribute(reader)
            }
          } }
        val personalNote = readObject<PersonalNote>(RESPONSE_FIELDS[4]) { reader ->
          PersonalNote(reader)
        }
        val multimediaProfile = readList<MultimediaProfile>(RESPONSE_FIELDS[5]) { reader:
            ResponseReader.ListItemReader ->
          reader.run {
            readObject<MultimediaProfile> { reader ->
            MultimediaProfile(reader)
            }
          } }
        val expertCode = readString(RESPONSE_FIELDS[6])
        val description = readString(RESPONSE_FIELDS[7])
        // rating opens the deepest branch of the reply, from Rating down to the review entries in
        // Content1.
        val rating = readObject<Rating>(RESPONSE_FIELDS[8]) { reader ->
          Rating(reader)
        }

        ListingDetail(
        __typename = __typename,
            adviceMethods = adviceMethods,
            adviceAreas = adviceAreas,
            customAttributes = customAttributes,
            personalNote = personalNote,
            multimediaProfile = multimediaProfile,
            expertCode = expertCode,
            description = description,
            rating = rating 
          )
      }
    }
  }

  /**
   * An id/value pair. AdviceArea and CustomAttribute have the same fields, readers and default
   * __typename "IdValue", but they are separate types and cannot be swapped for one another.
   */
  data class AdviceMethod(
    val __typename: String = "IdValue",
    val id: kotlin.String,
    val value: kotlin.String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], id)
      it.writeString(RESPONSE_FIELDS[2], value)
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<AdviceMethod> = ResponseFieldMapper {
        AdviceMethod(it)
      }

      private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("id", "id", null, false, null),
      ResponseField.forString("value", "value", null, false, null)
      )

      /**
       * id and value are both required, so a null in either throws before the object is built.
       */
      operator fun invoke(reader: ResponseReader): AdviceMethod = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readString(RESPONSE_FIELDS[1])!!
        val value = readString(RESPONSE_FIELDS[2])!!

        AdviceMethod(
        __typename = __typename,
            id = id,
            value = value 
          )
      }
    }
  }

  /**
   * Same shape and rules as AdviceMethod, read from the adviceAreas list of ListingDetail.
   */
  data class AdviceArea(
    val __typename: String = "IdValue",
    val id: kotlin.String,
    val value: kotlin.String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], id)
      it.writeString(RESPONSE_FIELDS[2], value)
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<AdviceArea> = ResponseFieldMapper {
        AdviceArea(it)
      }

      private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("id", "id", null, false, null),
      ResponseField.forString("value", "value", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AdviceArea = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readString(RESPONSE_FIELDS[1])!!
        val value = readString(RESPONSE_FIELDS[2])!!

        AdviceArea(
        __typename = __typename,
            id = id,
            value = value 
          )
      }
    }
  }

  /**
   * Same shape and rules as AdviceMethod, read from the customAttributes list of ListingDetail.
   */
  data class CustomAttribute(
    val __typename: String = "IdValue",
    val id: kotlin.String,
    val value: kotlin.String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], id)
      it.writeString(RESPONSE_FIELDS[2], value)
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<CustomAttribute> = ResponseFieldMapper {
        CustomAttribute(it)
      }

      private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("id", "id", null, false, null),
      ResponseField.forString("value", "value", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): CustomAttribute = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readString(RESPONSE_FIELDS[1])!!
        val value = readString(RESPONSE_FIELDS[2])!!

        CustomAttribute(
        __typename = __typename,
            id = id,
            value = value 
          )
      }
    }
  }

  /**
   * The note text plus a timestamp carried as the LONG custom scalar. Both are optional.
   */
  data class PersonalNote(
    val __typename: String = "PersonalNote",
    val text: kotlin.String?,
    val textTimestamp: kotlin.Long?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], text)
      // The cast depends on index 2 being the forCustomType entry, and the Long is encoded by
      // whatever adapter handles CustomType.LONG.
      it.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, textTimestamp)
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<PersonalNote> = ResponseFieldMapper {
        PersonalNote(it)
      }

      private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("text", "text", null, true, null),
      ResponseField.forCustomType("textTimestamp", "textTimestamp", null, true,
          CustomType.LONG, null)
      )

      operator fun invoke(reader: ResponseReader): PersonalNote = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val text = readString(RESPONSE_FIELDS[1])
        // The conversion to Long goes through the scalar adapter registered for CustomType.LONG.
        // An absent timestamp stays null.
        val textTimestamp = readCustomType<kotlin.Long>(RESPONSE_FIELDS[2] as
            ResponseField.CustomTypeField)

        PersonalNote(
        __typename = __typename,
            text = text,
            textTimestamp = textTimestamp 
          )
      }
    }
  }

  /**
   * One media item. multimediaType and url are required, while duration is optional.
   */
  data class MultimediaProfile(
    val __typename: String = "Multimedia",
    val multimediaType: MultimediaType,
    val url: kotlin.String,
    val duration: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // The enum is written as its rawValue, matching how invoke reads it.
      it.writeString(RESPONSE_FIELDS[1], multimediaType.rawValue)
      it.writeString(RESPONSE_FIELDS[2], url)
      it.writeInt(RESPONSE_FIELDS[3], duration)
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<MultimediaProfile> = ResponseFieldMapper {
        MultimediaProfile(it)
      }

      private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forEnum("multimediaType", "multimediaType", null, false, null),
      ResponseField.forString("url", "url", null, false, null),
      ResponseField.forInt("duration", "duration", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): MultimediaProfile = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The !! inside let makes a null multimediaType throw before safeValueOf is called.
        val multimediaType =
            readString(RESPONSE_FIELDS[1]).let{
            com.velmeren.shared.app.type.MultimediaType.safeValueOf(it!!) }
        val url = readString(RESPONSE_FIELDS[2])!!
        val duration = readInt(RESPONSE_FIELDS[3])

        MultimediaProfile(
        __typename = __typename,
            multimediaType = multimediaType,
            url = url,
            duration = duration 
          )
      }
    }
  }

  /**
   * Rating summary for a listing: an average, a total count, per-value buckets and a page of
   * reviews. All of them are optional.
   */
  data class Rating(
    val __typename: String = "RatingDetail",
    val ratingAverage: RatingAverage?,
    val ratingCount: Int?,
    val ratingBuckets: List<RatingBucket?>?,
    val reviews: Reviews?
  ) {
    /**
     * Writes the summary back in RESPONSE_FIELDS order. The nested objects and each bucket
     * delegate to their own marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeObject(RESPONSE_FIELDS[1], ratingAverage?.marshaller())
      it.writeInt(RESPONSE_FIELDS[2], ratingCount)
      it.writeList(RESPONSE_FIELDS[3], ratingBuckets) { value, listItemWriter -> value?.forEach {
          value -> listItemWriter.writeObject(value?.marshaller()) } }
      it.writeObject(RESPONSE_FIELDS[4], reviews?.marshaller())
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<Rating> = ResponseFieldMapper {
        Rating(it)
      }

      private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("ratingAverage", "ratingAverage", null, true, null),
      ResponseField.forInt("ratingCount", "ratingCount", null, true, null),
      ResponseField.forList("ratingBuckets", "ratingBuckets", null, true, null),
      ResponseField.forObject("reviews", "reviews", null, true, null)
      )

      /**
       * Each nested part is read only if present. Null buckets inside the list are kept as null
       * entries.
       */
      operator fun invoke(reader: ResponseReader): Rating = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val ratingAverage = readObject<RatingAverage>(RESPONSE_FIELDS[1]) { reader ->
          RatingAverage(reader)
        }
        val ratingCount = readInt(RESPONSE_FIELDS[2])
        val ratingBuckets = readList<RatingBucket>(RESPONSE_FIELDS[3]) { reader:
            ResponseReader.ListItemReader ->
          reader.run {
            readObject<RatingBucket> { reader ->
            RatingBucket(reader)
            }
          } }
        val reviews = readObject<Reviews>(RESPONSE_FIELDS[4]) { reader ->
          Reviews(reader)
        }

        Rating(
        __typename = __typename,
            ratingAverage = ratingAverage,
            ratingCount = ratingCount,
            ratingBuckets = ratingBuckets,
            reviews = reviews 
          )
      }
    }
  }

  /**
   * This average sits under Rating. RatingAverage1 has identical fields and readers but is the
   * type used under Content, so each place needs its own class.
   */
  data class RatingAverage(
    val __typename: String = "RatingAverage",
    val ratingValue: kotlin.Double?,
    val ratingRounded: kotlin.Double?
  ) {
    /**
     * Both doubles are nullable and are written as they are, including nulls.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeDouble(RESPONSE_FIELDS[1], ratingValue)
      it.writeDouble(RESPONSE_FIELDS[2], ratingRounded)
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<RatingAverage> = ResponseFieldMapper {
        RatingAverage(it)
      }

      private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forDouble("ratingValue", "ratingValue", null, true, null),
      ResponseField.forDouble("ratingRounded", "ratingRounded", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): RatingAverage = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val ratingValue = readDouble(RESPONSE_FIELDS[1])
        val ratingRounded = readDouble(RESPONSE_FIELDS[2])

        RatingAverage(
        __typename = __typename,
            ratingValue = ratingValue,
            ratingRounded = ratingRounded 
          )
      }
    }
  }

  /**
   * One bucket of the rating distribution. Both numbers are optional Ints taken from the reply
   * without any check.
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
      fun Mapper(): ResponseFieldMapper<RatingBucket> = ResponseFieldMapper {
        RatingBucket(it)
      }

      private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("ratingValue", "ratingValue", null, true, null),
      ResponseField.forInt("ratingCount", "ratingCount", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): RatingBucket = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val ratingValue = readInt(RESPONSE_FIELDS[1])
        val ratingCount = readInt(RESPONSE_FIELDS[2])

        RatingBucket(
        __typename = __typename,
            ratingValue = ratingValue,
            ratingCount = ratingCount 
          )
      }
    }
  }

  /**
   * A page of reviews that holds only the content list, with no size or paging flags selected.
   */
  data class Reviews(
    val __typename: String = "ReviewPage",
    val content: List<Content1?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeList(RESPONSE_FIELDS[1], content) { value, listItemWriter -> value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller()) } }
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<Reviews> = ResponseFieldMapper {
        Reviews(it)
      }

      private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("content", "content", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Reviews = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Each review is read as an object and built by Content1. Null entries stay in the list.
        val content = readList<Content1>(RESPONSE_FIELDS[1]) { reader: ResponseReader.ListItemReader ->
          reader.run {
            readObject<Content1> { reader ->
            Content1(reader)
            }
          } }

        Reviews(
        __typename = __typename,
            content = content 
          )
      }
    }
  }

  /**
   * One review. Every field besides __typename is optional, and date is the LONG custom scalar.
   */
  data class Content1(
    val __typename: String = "Review",
    val date: kotlin.Long?,
    val displayName: kotlin.String?,
    val subject: kotlin.String?,
    val ratingRounded: kotlin.Double?,
    val comment: kotlin.String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // This depends on index 1 being the forCustomType entry for date. Moving it would make the
      // cast throw ClassCastException.
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, date)
      it.writeString(RESPONSE_FIELDS[2], displayName)
      it.writeString(RESPONSE_FIELDS[3], subject)
      it.writeDouble(RESPONSE_FIELDS[4], ratingRounded)
      it.writeString(RESPONSE_FIELDS[5], comment)
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<Content1> = ResponseFieldMapper {
        Content1(it)
      }

      private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("date", "date", null, true, CustomType.LONG, null),
      ResponseField.forString("displayName", "displayName", null, true, null),
      ResponseField.forString("subject", "subject", null, true, null),
      ResponseField.forDouble("ratingRounded", "ratingRounded", null, true, null),
      ResponseField.forString("comment", "comment", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Content1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The date goes through the same CustomType.LONG adapter as the personal-note timestamp.
        val date = readCustomType<kotlin.Long>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val displayName = readString(RESPONSE_FIELDS[2])
        val subject = readString(RESPONSE_FIELDS[3])
        val ratingRounded = readDouble(RESPONSE_FIELDS[4])
        val comment = readString(RESPONSE_FIELDS[5])

        Content1(
        __typename = __typename,
            date = date,
            displayName = displayName,
            subject = subject,
            ratingRounded = ratingRounded,
            comment = comment 
          )
      }
    }
  }

  /**
   * Same fields, readers and default __typename as RatingAverage, but this class is the one used
   * for Content.ratingAverage.
   */
  data class RatingAverage1(
    val __typename: String = "RatingAverage",
    val ratingValue: kotlin.Double?,
    val ratingRounded: kotlin.Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeDouble(RESPONSE_FIELDS[1], ratingValue)
      it.writeDouble(RESPONSE_FIELDS[2], ratingRounded)
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<RatingAverage1> = ResponseFieldMapper {
        RatingAverage1(it)
      }

      private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forDouble("ratingValue", "ratingValue", null, true, null),
      ResponseField.forDouble("ratingRounded", "ratingRounded", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): RatingAverage1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val ratingValue = readDouble(RESPONSE_FIELDS[1])
        val ratingRounded = readDouble(RESPONSE_FIELDS[2])

        RatingAverage1(
        __typename = __typename,
            ratingValue = ratingValue,
            ratingRounded = ratingRounded 
          )
      }
    }
  }
  /**
   * Shared, fixed parts of the operation. They are the same for every instance whatever its
   * inputs.
   */
  companion object {
    /**
     * Returned as is by operationId(); nothing in this class derives or checks it.
     */
    const val OPERATION_ID: String =
        "20025b15b69d46ab49c546a21e1228fbfdfd884910eb6268b2fa3653c0b9a6db"

    /**
     * The raw string uses ${'$'} because a bare $ would start a Kotlin string template. trimMargin
     * then removes everything up to each leading | before the minifier compacts the text. Its
     * selection set must match the RESPONSE_FIELDS arrays above, or the readers will look for
     * fields the server never sends.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query ExpertListings(${'$'}size: Int, ${'$'}excludeListingNos: [ID], ${'$'}filter: ExpertListingFilter, ${'$'}orderBy: ExpertListingSort) {
        |  expertListings(size: ${'$'}size, excludeListingNos: ${'$'}excludeListingNos, filter: ${'$'}filter, orderBy: ${'$'}orderBy) {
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
        |          duration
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
        |      }
        |      languages
        |      ratingAverage {
        |        __typename
        |        ratingValue
        |        ratingRounded
        |      }
        |    }
        |    size
        |    isLast
        |  }
        |}
      """.trimMargin()
        )

    /**
     * The operation name exposed through name(). It matches the name written after query in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ExpertListings"
    }
  }

  /**
   * Same result as Data.Mapper(): the root reader goes to Data's invoke, which builds the whole
   * tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  /**
   * Data is already the type handed to callers, so no wrapping takes place and null passes
   * through.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the single object built at construction. Its methods read the inputs each time they
   * are called.
   */
  override fun variables(): Operation.Variables = variables

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun operationId(): String = OPERATION_ID

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The main parse path: SimpleOperationResponseParser reads the JSON, uses this operation's
   * mapper, and converts custom scalars through the given adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into a new okio Buffer, so both parse routes share the BufferedSource
   * overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The overloads without an adapter argument use ScalarTypeAdapters.DEFAULT for the ID and LONG
   * custom scalars read above.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always includes the full query text and never asks for automatic persisted queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Same fixed choices as the overload above, with ScalarTypeAdapters.DEFAULT for encoding the ID
   * list in excludeListingNos.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * The only overload that lets the caller decide whether to send the query text and whether to
   * use automatic persisted queries.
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
}
