/*
 * Exposes the package's expert extension functions as static methods through JvmStatic, so Java
 * can call them as ExpertExtensions.name(receiver, args). Each method passes its first parameter
 * on as the receiver and returns the extension's result unchanged. Several names are overloaded by
 * receiver type, and the caller's argument type picks the extension. Parameters typed non-null are
 * checked by Kotlin when called from Java and throw on null, while the nullable ones pass null on
 * to the extension.
 */
package com.velmeren.shared.app.model.expert

import com.velmeren.shared.app.ExpertListingQuery
import com.velmeren.shared.app.ExpertListingsQuery
import com.velmeren.shared.app.ExpertListingsSuggestionsQuery
import com.velmeren.shared.app.FavoritesListingsQuery
import com.velmeren.shared.app.model.expert.expertNewModels.ProductsItem
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ExpertListing
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail.MultimediaProfile
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail.MultimediaType
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ExpertListings
import com.google.gson.Gson

/**
 * The functions of ExpertExtensions.kt in the form its callers use them: ExpertExtensions.name(receiver,
 * args), from Java and Kotlin alike. Each one hands on to the extension function of that name.
 */
object ExpertExtensions {

    /**
     * The Gson instance is passed through to the extension, which does the mapping.
     */
    @JvmStatic
    fun mapGqlToContentItemForDetails(data: ExpertListingQuery.Data, gson: Gson): ExpertListing = data.mapGqlToContentItemForDetails(gson)

    @JvmStatic
    fun mapGqlToContentItemForList(data: ExpertListingsQuery.Data, gson: Gson): ExpertListings = data.mapGqlToContentItemForList(gson)

    /**
     * This has the same name as the overload above but takes a favourites listing. The static type
     * of data decides which of the two runs.
     */
    @JvmStatic
    fun mapGqlToContentItemForList(data: FavoritesListingsQuery.FavoritesListings, gson: Gson): ExpertListings = data.mapGqlToContentItemForList(gson)

    @JvmStatic
    fun mapGqlToContentItemForSuggestions(data: ExpertListingsSuggestionsQuery.ExpertListingsSuggestion, gson: Gson): ContentItemForList =
        data.mapGqlToContentItemForSuggestions(gson)

    @JvmStatic
    fun mapRestApiToContentItemForList(experts: List<Expert>): List<ContentItemForList> = experts.mapRestApiToContentItemForList()

    /**
     * This accepts null details, and its result may be null as well.
     */
    @JvmStatic
    fun mapRestApiToContentItemForDetails(details: ExpertDetails?): ContentItemForDetails? = details.mapRestApiToContentItemForDetails()

    @JvmStatic
    fun sortByAvailability(experts: List<Expert>): List<Expert> = experts.sortByAvailability()

    @JvmStatic
    fun sortByAvailabilities(items: List<ContentItemForList>): List<ContentItemForList> = items.sortByAvailabilities()

    /**
     * Both the list and the face positions may be null, and so may elements of the list. The
     * result is nullable too.
     */
    @JvmStatic
    fun putFacePositionsToExpertListOldModel(experts: List<Expert?>?, facePositions: List<Map<String, Any>>?): List<Expert?>? =
        experts.putFacePositionsToExpertListOldModel(facePositions)

    @JvmStatic
    fun putFacePositionsToContentItemList(items: List<ContentItemForList?>?, facePositions: List<Map<String, Any>>?): List<ContentItemForList?>? =
        items.putFacePositionsToContentItemList(facePositions)

    /**
     * The cached experts list may be null. The result is whatever the extension returns for these
     * listings, which may be null.
     */
    @JvmStatic
    fun putExpertNumberToContentItemList(listings: ExpertListings?, cachedExperts: List<ContentItemForList>?): ExpertListings? =
        listings.putExpertNumberToContentItemList(cachedExperts)

    /**
     * This is not the standard-library first, which takes a predicate. The String argument selects
     * this package's extension, and its result is nullable.
     */
    @JvmStatic
    fun first(items: List<ContentItemForList>, listingNo: String): ContentItemForList? = items.first(listingNo)

    @JvmStatic
    fun isExpertInReaderList(items: List<ContentItemForList>, listingNo: String): Boolean = items.isExpertInReaderList(listingNo)

    @JvmStatic
    fun isAvailable(item: ContentItemForList): Boolean = item.isAvailable()

    @JvmStatic
    fun hasPromotion(item: ContentItemForList): Boolean = item.hasPromotion()

    /**
     * Both hasGratis overloads accept a null item and leave its handling to the extension.
     */
    @JvmStatic
    fun hasGratis(item: ContentItemForList?): Boolean = item.hasGratis()

    @JvmStatic
    fun hasGratis(item: ContentItemForDetails?): Boolean = item.hasGratis()

    @JvmStatic
    fun showBonusIcon(item: ContentItemForList): Boolean = item.showBonusIcon()

    @JvmStatic
    fun showBonusIcon(item: ContentItemForDetails): Boolean = item.showBonusIcon()

    /**
     * There is no declared return type, so the result has the type that generateExpertId returns.
     */
    @JvmStatic
    fun generateExpertId(item: ContentItemForDetails) = item.generateExpertId()

    @JvmStatic
    fun generateRating(item: ContentItemForDetails): String = item.generateRating()

    /**
     * The result is nullable when the details hold no profile of the given type.
     */
    @JvmStatic
    fun findMultimediaProfile(item: ContentItemForDetails, type: MultimediaType): MultimediaProfile? = item.findMultimediaProfile(type)

    /**
     * Each product getter below comes as a pair, one for list items and one for details items, and
     * each returns a nullable ProductsItem.
     */
    @JvmStatic
    fun getCallProduct(item: ContentItemForList): ProductsItem? = item.getCallProduct()

    @JvmStatic
    fun getCallProduct(item: ContentItemForDetails): ProductsItem? = item.getCallProduct()

    @JvmStatic
    fun getFreeCallProduct(item: ContentItemForList): ProductsItem? = item.getFreeCallProduct()

    @JvmStatic
    fun getFreeCallProduct(item: ContentItemForDetails): ProductsItem? = item.getFreeCallProduct()

    @JvmStatic
    fun getChatProduct(item: ContentItemForList): ProductsItem? = item.getChatProduct()

    @JvmStatic
    fun getChatProduct(item: ContentItemForDetails): ProductsItem? = item.getChatProduct()

    @JvmStatic
    fun getFreeChatProduct(item: ContentItemForList): ProductsItem? = item.getFreeChatProduct()

    @JvmStatic
    fun getFreeChatProduct(item: ContentItemForDetails): ProductsItem? = item.getFreeChatProduct()
}
