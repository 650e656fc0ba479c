package com.velmeren.shared.app.model.expert.expertNewModels

import android.content.Context

/**
 * The functions of ProductItemExtensions.kt in the form its callers use them: ProductItemExtensions.name(receiver,
 * args), from Java and Kotlin alike. Each one hands on to the extension function of that name.
 */
object ProductItemExtensions {

    @JvmStatic
    fun findProduct(items: List<ProductsItem?>, type: ProductType): ProductsItem? = items.findProduct(type)

    @JvmStatic
    fun findProductContains(items: List<ProductsItem?>, type: ProductType): ProductsItem? = items.findProductContains(type)

    @JvmStatic
    fun availabilityEnum(item: ProductsItem): AvailabilityType = item.availabilityEnum()

    @JvmStatic
    fun availabilityString(availability: String, context: Context?): String = availability.availabilityString(context)
}
