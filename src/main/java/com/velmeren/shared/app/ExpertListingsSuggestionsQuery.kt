/*
 * Defines an Apollo GraphQL query that sends one required search string and turns the server's
 * JSON reply into a tree of immutable Kotlin objects. The reply flows from the parse overloads
 * through SimpleOperationResponseParser into responseFieldMapper, and from there down Data,
 * ExpertListingsSuggestion, Product, Price and RatingAverage, each built by its companion's invoke
 * from a ResponseReader. In each nested class, RESPONSE_FIELDS is shared by reading (invoke) and
 * writing (marshaller) through the same array indices. The request body is composed with the full
 * query text included unless a caller picks otherwise.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.type.AvailabilityType
import com.velmeren.shared.app.type.CustomType
import com.velmeren.shared.app.type.ProductType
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
import kotlin.jvm.Transient

/**
 * Only searchText is a constructor property, so data-class equality, hashCode and copy depend on
 * it alone.
 */
data class ExpertListingsSuggestionsQuery(
  val searchText: String
) : Query<ExpertListingsSuggestionsQuery.Data, ExpertListingsSuggestionsQuery.Data, Operation.Variables> {
  /**
   * Skipped by Java serialization; as a body property it is also left out of equals, hashCode and
   * copy.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key must match the $searchText variable name in QUERY_DOCUMENT and the variableName in
    // Data's argument map; renaming one means renaming all three.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>("searchText" to searchText)

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // Written as a plain string because the document declares the variable as String!, so it
        // is never null here.
        writer.writeString("searchText", searchText)
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Identity, because the wrapped and raw data type parameters are both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Entry point for reading the root object; Data.invoke reads from the top-level fields.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.invoke(it)
  }

  /**
   * Every other parse overload ends up here; the parser builds the Response using this operation's
   * responseFieldMapper.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so the ByteString overloads share the BufferedSource path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * With autoPersistQueries false and withQueryDocument true, every request carries the whole
   * query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this@ExpertListingsSuggestionsQuery,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this@ExpertListingsSuggestionsQuery,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose both flags instead of the fixed false/true used by the other two
   * overloads.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this@ExpertListingsSuggestionsQuery,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters)

  /**
   * Both the list and each of its items may be null, mirroring the nullable forList field and the
   * unchecked item reads below.
   */
  data class Data(
    val expertListingsSuggestions: List<ExpertListingsSuggestion?>?
  ) : Operation.Data {
    // A null list is written as null; a null item is passed on as writeObject(null) instead of
    // being dropped.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], expertListingsSuggestions) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
    }

    companion object {
      /**
       * The argument map refers to the searchText variable by name rather than holding a literal,
       * so it follows whatever value the query was built with.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forList("expertListingsSuggestions", "expertListingsSuggestions", mapOf<String,
            Any?>("search" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "searchText"
            )), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // Null items are kept as null here, unlike products, where a null item fails the read.
        val expertListingsSuggestions = reader.readList<ExpertListingsSuggestion>(RESPONSE_FIELDS[0]) { reader ->
            reader.readObject<ExpertListingsSuggestion> { reader ->
              ExpertListingsSuggestion(reader)
            }
          }
        return Data(
          expertListingsSuggestions = expertListingsSuggestions
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
      }
    }
  }

  /**
   * The default __typename only applies to hand-built instances; invoke always passes the value
   * read from the response.
   */
  data class ExpertListingsSuggestion(
    val __typename: String = "ExpertListing",
    val listingNo: String,
    val expertNo: String?,
    val displayName: String,
    val titleDescription: String?,
    val photo: String,
    val products: List<Product>?,
    val ratingAverage: RatingAverage?
  ) {
    /**
     * Index i here must name the same field as index i in invoke and RESPONSE_FIELDS; reordering
     * the array without updating both breaks reading and writing.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is needed because writeCustom takes a CustomTypeField, which forCustomType
      // produces.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, listingNo)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, expertNo)
      writer.writeString(RESPONSE_FIELDS[3], displayName)
      writer.writeString(RESPONSE_FIELDS[4], titleDescription)
      writer.writeString(RESPONSE_FIELDS[5], photo)
      writer.writeList(RESPONSE_FIELDS[6], products) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
      writer.writeObject(RESPONSE_FIELDS[7], ratingAverage?.marshaller())
    }

    companion object {
      /**
       * The fourth argument is the optional flag and lines up with Kotlin nullability: false for
       * listingNo, displayName and photo, true for expertNo, titleDescription, products and
       * ratingAverage.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("listingNo", "listingNo", null, false, CustomType.ID, null),
        ResponseField.forCustomType("expertNo", "expertNo", null, true, CustomType.ID, null),
        ResponseField.forString("displayName", "displayName", null, false, null),
        ResponseField.forString("titleDescription", "titleDescription", null, true, null),
        ResponseField.forString("photo", "photo", null, false, null),
        ResponseField.forList("products", "products", null, true, null),
        ResponseField.forObject("ratingAverage", "ratingAverage", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ExpertListingsSuggestion {
        // Each !! throws NullPointerException if the server sends null for a required field, which
        // aborts the read of the whole object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val listingNo = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val expertNo = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
        val displayName = reader.readString(RESPONSE_FIELDS[3])!!
        val titleDescription = reader.readString(RESPONSE_FIELDS[4])
        val photo = reader.readString(RESPONSE_FIELDS[5])!!
        // The list may be null, but each item must not be; a reply like [obj, null] makes it!!
        // throw.
        val products = reader.readList<Product>(RESPONSE_FIELDS[6]) { reader ->
            reader.readObject<Product> { reader ->
              Product(reader)
            }
          }?.map { it!! }
        // A missing or null ratingAverage yields null without calling RatingAverage.invoke.
        val ratingAverage = reader.readObject<RatingAverage>(RESPONSE_FIELDS[7]) { reader ->
          RatingAverage(reader)
        }
        return ExpertListingsSuggestion(
          __typename = __typename,
          listingNo = listingNo,
          expertNo = expertNo,
          displayName = displayName,
          titleDescription = titleDescription,
          photo = photo,
          products = products,
          ratingAverage = ratingAverage
        )
      }

      fun Mapper(): ResponseFieldMapper<ExpertListingsSuggestion> = ResponseFieldMapper {
        ExpertListingsSuggestion(it)
      }
    }
  }

  data class Product(
    val __typename: String = "Product",
    val type: ProductType,
    val availability: AvailabilityType,
    val price: Price,
    val productTypeParentGroup: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Enums go out as their rawValue strings, the same form that invoke reads back through
      // safeValueOf.
      writer.writeString(RESPONSE_FIELDS[1], type.rawValue)
      writer.writeString(RESPONSE_FIELDS[2], availability.rawValue)
      writer.writeObject(RESPONSE_FIELDS[3], price.marshaller())
      writer.writeInt(RESPONSE_FIELDS[4], productTypeParentGroup)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("type", "type", null, false, null),
        ResponseField.forEnum("availability", "availability", null, false, null),
        ResponseField.forObject("price", "price", null, false, null),
        ResponseField.forInt("productTypeParentGroup", "productTypeParentGroup", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Product {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The raw string must be present (!!) before it is converted; the conversion itself is
        // done by ProductType.safeValueOf.
        val type = ProductType.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!)
        val availability = AvailabilityType.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
        // Price is required, so a null price object fails here after the nested reader returns
        // null.
        val price = reader.readObject<Price>(RESPONSE_FIELDS[3]) { reader ->
          Price(reader)
        }!!
        // Optional field: a null or missing value gives null, not 0.
        val productTypeParentGroup = reader.readInt(RESPONSE_FIELDS[4])
        return Product(
          __typename = __typename,
          type = type,
          availability = availability,
          price = price,
          productTypeParentGroup = productTypeParentGroup
        )
      }

      fun Mapper(): ResponseFieldMapper<Product> = ResponseFieldMapper {
        Product(it)
      }
    }
  }

  /**
   * With "price": 12.5 and "strikethroughPrice": null, invoke yields price 12.5 and
   * strikethroughPrice null; with "price": null, the !! throws instead.
   */
  data class Price(
    val __typename: String = "Price",
    val price: Double,
    val strikethroughPrice: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], price)
      // writeDouble accepts null, so an absent strikethroughPrice is written as null.
      writer.writeDouble(RESPONSE_FIELDS[2], strikethroughPrice)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("price", "price", null, false, null),
        ResponseField.forDouble("strikethroughPrice", "strikethroughPrice", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Price {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val price = reader.readDouble(RESPONSE_FIELDS[1])!!
        val strikethroughPrice = reader.readDouble(RESPONSE_FIELDS[2])
        return Price(
          __typename = __typename,
          price = price,
          strikethroughPrice = strikethroughPrice
        )
      }

      fun Mapper(): ResponseFieldMapper<Price> = ResponseFieldMapper {
        Price(it)
      }
    }
  }

  /**
   * Apart from __typename, both values are optional, so a present object can still carry no
   * numbers.
   */
  data class RatingAverage(
    val __typename: String = "RatingAverage",
    val ratingValue: Double?,
    val ratingRounded: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], ratingValue)
      writer.writeDouble(RESPONSE_FIELDS[2], ratingRounded)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("ratingValue", "ratingValue", null, true, null),
        ResponseField.forDouble("ratingRounded", "ratingRounded", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): RatingAverage {
        // Only __typename is checked with !!; the two doubles pass through as read.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val ratingValue = reader.readDouble(RESPONSE_FIELDS[1])
        val ratingRounded = reader.readDouble(RESPONSE_FIELDS[2])
        return RatingAverage(
          __typename = __typename,
          ratingValue = ratingValue,
          ratingRounded = ratingRounded
        )
      }

      fun Mapper(): ResponseFieldMapper<RatingAverage> = ResponseFieldMapper {
        RatingAverage(it)
      }
    }
  }

  companion object {
    /**
     * Returned unchanged by operationId().
     */
    const val OPERATION_ID: String =
        "3b3d59ada86b323e1d7580f5775c608990faa010d52bcbbeaab8fb050896101d"

    /**
     * The ${'$'} form emits a literal $, because a bare $ would start a Kotlin string template;
     * trimMargin strips the | margins before minify compacts the text. The selected fields here
     * must match the RESPONSE_FIELDS arrays of the nested classes.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query ExpertListingsSuggestions(${'$'}searchText: String!) {
          |  expertListingsSuggestions(search: ${'$'}searchText) {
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
          |    }
          |    ratingAverage {
          |      __typename
          |      ratingValue
          |      ratingRounded
          |    }
          |  }
          |}
          """.trimMargin()
        )

    /**
     * The name returned must match the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ExpertListingsSuggestions"
    }
  }
}
