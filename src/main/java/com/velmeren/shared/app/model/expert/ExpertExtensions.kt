/*
 * Converts expert data from GraphQL query results and from the older REST Expert and ExpertDetails
 * models into the ContentItemForList and ContentItemForDetails models, and offers helpers to sort,
 * look up and inspect those items. GraphQL data is converted through a Gson JSON round trip, while
 * REST data is built field by field through the private mappers at the end. The availability,
 * gratis and promotion checks read each item's products together with the current user's profile
 * and promotions from LocalUser, so their results depend on that shared state at call time. Face
 * positions and expert numbers are written into the existing items in place, not into copies.
 */
package com.velmeren.shared.app.model.expert

import com.velmeren.shared.app.ExpertListingQuery
import com.velmeren.shared.app.ExpertListingsQuery
import com.velmeren.shared.app.ExpertListingsSuggestionsQuery
import com.velmeren.shared.app.FavoritesListingsQuery
import com.velmeren.shared.app.model.LocalUser
import com.velmeren.shared.app.model.expert.expertNewModels.AvailabilityType
import com.velmeren.shared.app.model.expert.expertNewModels.Price
import com.velmeren.shared.app.model.expert.expertNewModels.ProductType
import com.velmeren.shared.app.model.expert.expertNewModels.ProductsItem
import com.velmeren.shared.app.model.expert.expertNewModels.RatingAverage
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ExpertListing
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail.ListingDetail
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail.MultimediaProfile
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail.MultimediaType
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ExpertListings
import com.velmeren.shared.app.model.expert.expertNewModels.findProduct
import com.velmeren.shared.app.model.product.Product
import com.velmeren.shared.app.model.promotion.Promotion
import com.velmeren.shared.app.ui.debugMenu.DebugMenu
import com.velmeren.shared.app.ui.helper.ViewHelper
import com.google.gson.Gson
import java.text.DecimalFormat

fun ExpertListingQuery.Data.mapGqlToContentItemForDetails(gson: Gson): ExpertListing {
    // Converts a timestamp in seconds to milliseconds
    fun toTimestamp(timestamp: Long): Long = timestamp * 1000L

    // Serializes the generated query data to JSON and parses it back as ExpertListing, so only
    // fields whose JSON names match are carried over. JSON keys with no matching field are
    // dropped.
    val contentItemForDetails = gson.fromJson(gson.toJson(this), ExpertListing::class.java)
    // The personal note timestamp arrives in seconds and is stored in milliseconds, e.g. 90
    // becomes 90,000. Each call converts a freshly parsed object, so the value is multiplied only
    // once.
    contentItemForDetails.contentForDetails?.listingDetail?.personalNote?.let { personalNote ->
        personalNote.textTimestamp?.let {
            personalNote.textTimestamp = toTimestamp(it.toLong())
        }
    }

    return contentItemForDetails
}

fun ExpertListingsQuery.Data.mapGqlToContentItemForList(gson: Gson): ExpertListings {
    // Only the expertListings field is converted, not the whole Data object.
    return gson.fromJson(gson.toJson(this.expertListings), ExpertListings::class.java)
}


fun FavoritesListingsQuery.FavoritesListings.mapGqlToContentItemForList(gson: Gson): ExpertListings {
    return gson.fromJson(gson.toJson(this), ExpertListings::class.java)
}

fun ExpertListingsSuggestionsQuery.ExpertListingsSuggestion.mapGqlToContentItemForSuggestions(
    gson: Gson
): ContentItemForList {
    return gson.fromJson(gson.toJson(this), ContentItemForList::class.java)
}

fun List<Expert>.sortByNameOldModel(): List<Expert> {
    return this.sortedWith(compareBy { it.expertName })
}

fun List<Expert>.sortByAvailability(): List<Expert> {
    // Items are compared by their natural order, which for an enum is its declaration order.
    return this.sortedWith(compareBy { it.callAvailability })
}

fun List<Expert>.sortByNameThenAvailabilityOldModel(): List<Expert> {
    // Builds three groups, AVAILABLE then QUEUE then OFFLINE, each sorted by name. An expert whose
    // availability is none of these three does not appear in the result.
    return (
            filter { it.callAvailability == CallAvailability.AVAILABLE }
                .sortedWith(compareBy { it.expertName }) +
                    filter { it.callAvailability == CallAvailability.QUEUE }
                        .sortedWith(compareBy { it.expertName })) +
            filter { it.callAvailability == CallAvailability.OFFLINE }
                .sortedWith(compareBy { it.expertName })
}

/**
 * Mutates the experts in place and returns the same list. The result of map is discarded. An
 * expert with no entry whose url equals its imageURL keeps its current facePosition.
 */
fun List<Expert?>?.putFacePositionsToExpertListOldModel(facePositions: List<Map<String, Any>>?): List<Expert?>? =
    this?.also { experts ->
        experts.map { expert ->
            facePositions?.find { expertFacePositionEntry ->
                expertFacePositionEntry["url"] == expert?.imageURL }?.let { entry ->
                    if (entry.isNotEmpty())
                        // Only the first matching entry is used. A position of 0.35 becomes 0.35f,
                        // a missing position gives 0f, and a non-numeric value throws
                        // NumberFormatException.
                        expert?.facePosition = entry["position"]?.toString()?.toFloat() ?: 0f
                }
            expert
        }
    }

fun List<ContentItemForList>.sortByName(): List<ContentItemForList> {
    return this.sortedWith(compareBy { it.displayName })
}

fun List<ContentItemForList>.sortByNameThenAvailability(): List<ContentItemForList> {
    // Has the same grouping as the old-model version, but uses availabilityStatus, where BUSY
    // outranks AVAILABLE. Each item's status is computed up to three times.
    return (
            filter { it.availabilityStatus() == AvailabilityType.AVAILABLE }
                .sortedWith(compareBy { it.displayName }) +
                    filter { it.availabilityStatus() == AvailabilityType.BUSY }
                        .sortedWith(compareBy { it.displayName })) +
            filter { it.availabilityStatus() == AvailabilityType.NOT_AVAILABLE }
                .sortedWith(compareBy { it.displayName })

}

/**
 * Looks only at the call and chat products, and AVAILABLE wins here. For example, a busy call with
 * an available chat goes to the available group, while availabilityStatus would return BUSY. Input
 * order is kept within each group.
 */
fun List<ContentItemForList>.sortByAvailabilities(): List<ContentItemForList> {
    val available = mutableListOf<ContentItemForList>()
    val busy = mutableListOf<ContentItemForList>()
    val offline = mutableListOf<ContentItemForList>()
    forEach {
        val callAvailability = it.getCallProduct()?.availability
        val chatAvailability = it.getChatProduct()?.availability

        val isAvailable =
            callAvailability == AvailabilityType.AVAILABLE.status ||
                    chatAvailability == AvailabilityType.AVAILABLE.status
        val isBusy =
            callAvailability == AvailabilityType.BUSY.status ||
                    chatAvailability == AvailabilityType.BUSY.status

        if (isAvailable) {
            available.add(it)
        } else if (isBusy) {
            busy.add(it)
        } else {
            offline.add(it)
        }
    }

    return available + busy + offline
}

/**
 * Matches entries by the item's photo. Items are mutated in place, and the original list is
 * returned.
 */
fun List<ContentItemForList?>?.putFacePositionsToContentItemList(facePositions: List<Map<String, Any>>?): List<ContentItemForList?>? =
    this?.also { contentItems ->
        contentItems.map { expert ->
            facePositions
                ?.filter { it["url"] == expert?.photo }
                ?.also { entry ->
                    if (entry.isNotEmpty())
                        // Uses the first of the matching entries. A missing position gives 0f.
                        expert?.facePosition = entry.first()["position"]?.toString()?.toFloat() ?: 0f
                }
        }
    }

/**
 * Copies expertNo from the cached items that have the same listingNo. If several cached items
 * match, the last one wins. If none match, the current expertNo stays.
 */
fun ExpertListings?.putExpertNumberToContentItemList(cachedExperts: List<ContentItemForList>?): ExpertListings? =
    this?.also {
        it.contentForList?.map { contentItemForList ->
            cachedExperts?.filter { it?.listingNo == contentItemForList?.listingNo }
                ?.forEach { cachedItemForList ->
                    contentItemForList?.expertNo = cachedItemForList?.expertNo
                }
        }
    }

fun ContentItemForList.hasPromotion(): Boolean {
    // A product with no price or no strikethroughPrice does not count as a promotion.
    val hasProductPromotion = products.map { it }.any { (it?.price?.strikethroughPrice ?: 0.0) > 0 }
    // Any user promotion of these three types marks every item, whatever its expert.
    val hasFreeMinutesPromotion =
        LocalUser.getUserPromotions()?.promotionList.orEmpty().any { it.promotionType == Promotion.Type.FreeMinutes || it.promotionType == Promotion.Type.PromotionMinutes || it.promotionType == Promotion.Type.FixedRateMinutes }
    // Matches only promotions tied to this item's expertNo.
    val hasFreeMinutePromotion = LocalUser.getUserPromotions()?.promotionList.orEmpty()
        .any { it.expertNo == expertNo }
    val hasCouponPromotion = LocalUser.getUserPromotions()?.promotionList.orEmpty()
        .any { it.promotionType == Promotion.Type.IntroPromotion }
    val gratis = hasGratis()

    return hasFreeMinutesPromotion || hasFreeMinutePromotion || hasCouponPromotion || hasProductPromotion || gratis
}

/**
 * Always false when DebugMenu.isViversum() is set. Otherwise the profile must allow gratis calls and
 * the item needs a free call or free chat product. A null receiver gives false.
 */
fun ContentItemForList?.hasGratis() = if (DebugMenu.isViversum()) {
    false
} else {
    LocalUser.getUserProfile()?.gratisCall == true &&
            (this?.getFreeCallProduct() != null || this?.getFreeChatProduct() != null)
}

/**
 * Follows the same rule as the ContentItemForList version above, including false for a null
 * receiver.
 */
fun ContentItemForDetails?.hasGratis() = if (DebugMenu.isViversum()) {
    false
} else {
    LocalUser.getUserProfile()?.gratisCall == true &&
            (this?.getFreeCallProduct() != null || this?.getFreeChatProduct() != null)
}

/**
 * The number is compared as text, so 42 matches "42" but not "042". Unlike the standard first,
 * this returns null when nothing matches.
 */
fun List<ContentItemForList>.first(listingNo: Int): ContentItemForList? =
    this.find { contentItem -> contentItem.listingNo == listingNo.toString() }

fun List<ContentItemForList>.first(listingNo: String): ContentItemForList? =
    this.find { contentItem -> contentItem.listingNo == listingNo }

fun List<ContentItemForList>.isExpertInReaderList(listingNo: String): Boolean =
    any { contentItem -> contentItem.listingNo == listingNo }

/**
 * Any BUSY product makes the whole item BUSY, even if another product is AVAILABLE. For example,
 * [AVAILABLE, BUSY] gives BUSY. Empty products give NOT_AVAILABLE.
 */
fun ContentItemForList.availabilityStatus(): AvailabilityType {
    var status = AvailabilityType.NOT_AVAILABLE
    products.forEach {
        if (it?.availability == AvailabilityType.BUSY.status) {
            status = AvailabilityType.BUSY
        }
    }
    // This second pass runs only when no product is busy, which keeps BUSY ahead of AVAILABLE.
    if (status != AvailabilityType.BUSY) products.forEach {
        if (it?.availability == AvailabilityType.AVAILABLE.status) {
            status = AvailabilityType.AVAILABLE
        }
    }
    return status
}

fun ContentItemForList.isAvailable(): Boolean {
    return availabilityStatus() == AvailabilityType.AVAILABLE
}

/**
 * Replaces spaces with underscores, e.g. "Star Reader" becomes "Star_Reader". The REST mappers
 * below do the reverse. A null name gives an empty id.
 */
fun ContentItemForDetails.generateExpertId() =
    displayName?.replace(" ", "_") ?: ""

fun ContentItemForList.getFreeCallProduct(): ProductsItem? =
    products.findProduct(ProductType.FREE_CALL)

fun ContentItemForList.getCallProduct(): ProductsItem? =
    products.findProduct(ProductType.CALL)

fun ContentItemForDetails.getFreeCallProduct(): ProductsItem? =
    products.findProduct(ProductType.FREE_CALL)

fun ContentItemForDetails.getCallProduct(): ProductsItem? =
    products.findProduct(ProductType.CALL)

/**
 * No call product gives NOT_AVAILABLE.
 */
fun ContentItemForDetails.getCallAvailability(): AvailabilityType =
    getCallProduct()?.let { it.whatIsAvailability(it.availability) } ?: AvailabilityType.NOT_AVAILABLE

fun ContentItemForList.getFreeChatProduct(): ProductsItem? =
    products.findProduct(ProductType.FREE_CHAT)

fun ContentItemForList.getChatProduct(): ProductsItem? =
    products.findProduct(ProductType.CHAT)

fun ContentItemForDetails.getFreeChatProduct(): ProductsItem? =
    products.findProduct(ProductType.FREE_CHAT)

fun ContentItemForDetails.getChatProduct(): ProductsItem? =
    products.findProduct(ProductType.CHAT)

@Suppress("MagicNumber")
fun ContentItemForDetails.showBonusIcon(): Boolean {
    // A free call or free chat product shows the icon without checking prices. The list version
    // below has no such shortcut.
    if (products.findProduct(ProductType.FREE_CALL) != null) return true

    if (products.findProduct(ProductType.FREE_CHAT) != null) return true

    // Returns true at the first product that ViewHelper.showBonusIcon accepts. Missing numbers and
    // prices are passed as 0 and 0.0.
    products.forEach {
        if (ViewHelper.showBonusIcon(
                this.expertNo ?: 0,
                it?.productTypeParentGroup ?: 0,
                it?.price?.strikethroughPrice ?: 0.0,
                it?.price?.price ?: 0.0
            )
        )
            return true
    }
    return false
}

@Suppress("MagicNumber")
fun ContentItemForList.showBonusIcon(): Boolean {
    products.forEach {
        if (ViewHelper.showBonusIcon(
                this.expertNo ?: 0,
                it?.productTypeParentGroup ?: 0,
                it?.price?.strikethroughPrice ?: 0.0,
                it?.price?.price ?: 0.0
            )
        )
            return true
    }
    return false
}

/**
 * Both listing numbers are compared as strings against the items cached on the LocalUser instance.
 */
fun ContentItemForDetails.isExpertInReaderList(): Boolean =
    LocalUser.getInstance().getCachedExpertContentItems()
        .any { contentItem -> contentItem.listingNo.toString() == listingNo.toString() }

fun ContentItemForDetails.findMultimediaProfile(type: MultimediaType): MultimediaProfile? {
    return listingDetail?.multimediaProfile?.firstOrNull { it.multimediaType == type }
}

/**
 * Compares each item's type string with type.productType and returns the first match or null.
 */
fun ContentItemForDetails.findProductItem(type: ProductType) = products.firstOrNull { it?.type == type.productType }

fun ContentItemForList.findProductItem(type: ProductType) = products.firstOrNull { it?.type == type.productType }

// region Rating
fun ContentItemForDetails.generateRating(): String {
    // The pattern keeps one decimal and at least one integer digit, so 0.5 gives "0.5" and 4.26
    // gives "4.3". Replacing the comma turns a locale's "4,3" into "4.3". A null rating gives
    // "0.0".
    val df = DecimalFormat("#0.0")
    return df.format(ratingAverage?.ratingRounded ?: 0.0).replace(",", ".")
}
// endregion

// region Mapper

/**
 * The REST details become the listing detail through ExpertDetailsToListingDetail; no details give
 * an empty one.
 */
private fun mapListingDetail(expertDetails: ExpertDetails?): ListingDetail =
    expertDetails?.let(ExpertDetailsToListingDetail) ?: ListingDetail()

private fun mapProducts(productIn: List<Product>): List<ProductsItem?> {
    // Read once per call, this chooses mobile or stationary prices for all products of the list.
    val hasMobileProducts = ViewHelper.showMobilePriceHintLabel()
    fun productPrice(product: Product) = Price(
        price = if (hasMobileProducts) {
            // Converts through toString so that any numeric value becomes a Double. A null price
            // becomes 0.0.
            product.priceMobile?.toString()?.toDouble() ?: 0.0
        } else {
            product.priceStationary?.toString()?.toDouble() ?: 0.0
        },
        strikethroughPrice = if (hasMobileProducts) {
            product.strikeThroughPriceMobile?.toString()?.toDouble() ?: 0.0
        } else {
            product.strikeThroughPriceStationary?.toString()?.toDouble() ?: 0.0
        }
    )

    // The REST API sends e.g. "call_busy_queue" and "gratischat"; the mappers give the new model's values.
    fun productAvailability(availability: String): String = AvailabilityStatusMapper(availability)
    fun productType(productType: String): String = ProductTypeMapper(productType)

    val returnList = arrayListOf<ProductsItem?>()

    // The result of map is discarded. Items go into returnList in input order, and none of them is
    // null.
    productIn.map { product ->
        returnList.add(
            ProductsItem(
                price = productPrice(product),
                availability = productAvailability(product.availability),
                type = productType(product.productType),
                productTypeParentGroup = product.productTypeParentGroup,
                packageList = product.packageList
            )
        )
    }
    return returnList
}

/**
 * Floats are widened to doubles, e.g. 4.7f becomes 4.699999809265137. generateRating still shows
 * it as "4.7".
 */
private fun mapRating(ratingAverage: Float, ratingPercent: Float): RatingAverage =
    RatingAverage(ratingAverage.toDouble(), ratingPercent.toDouble())

@Suppress("LongMethod")
fun List<Expert>.mapRestApiToContentItemForList(): List<ContentItemForList> {
    // The list is pre-sized to produce one item per expert, in the same order.
    val contentItems = ArrayList<ContentItemForList>(this.size)

    // The REST expertId uses underscores where the name has spaces, e.g. "Star_Reader" becomes
    // "Star Reader", which reverses generateExpertId.
    forEach { expert ->
        val contentItem = ContentItemForList(
            listingNo = expert.listingNo.toString(),
            displayName = expert.expertId.replace("_", " "),
            photo = expert.imageURL,
            products = mapProducts(expert.product),
            ratingAverage = mapRating(expert.ratingAverage, expert.ratingPercent),
            expertNo = expert.expertNo,
            facePosition = expert.facePosition
        )
        contentItems.add(contentItem)
    }

    return contentItems
}

/**
 * A null receiver gives null.
 */
fun ExpertDetails?.mapRestApiToContentItemForDetails(): ContentItemForDetails? {
    var contentItemForDetails: ContentItemForDetails? = null

    if (this != null) {
        // Languages are split on "|", so "en|de" gives ["en", "de"] and an empty string gives one
        // empty entry.
        contentItemForDetails = ContentItemForDetails(
            listingNo = this.listingNo.toString(),
            expertNo = this.expertNo,
            numberOfReadings = this.countSuccessfullConnections,
            languages = languages.split("|"),
            displayName = this.expertId.replace("_", " "),
            titleDescription = this.shortDescription,
            photo = this.imageUrl,
            products = mapProducts(this.product).filterNotNull(),
            listingDetail = mapListingDetail(this),
            ratingAverage = mapRating(this.ratingAverage, this.ratingPercent)
        )
    }
    return contentItemForDetails
}
// endregion
