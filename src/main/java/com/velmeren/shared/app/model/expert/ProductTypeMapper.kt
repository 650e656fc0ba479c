/*
 * Translates a ProductTypes type string into the matching ProductType value, comparing
 * case-insensitively: call, chat, gratis to FREE_CALL and gratischat to FREE_CHAT.
 */
package com.velmeren.shared.app.model.expert

import com.velmeren.shared.app.model.expert.expertNewModels.ProductType
import com.velmeren.shared.app.model.product.ProductTypes

internal object ProductTypeMapper : (String) -> String {
    override fun invoke(type: String): String {
        return when {
            type.equals(ProductTypes.PRODUCT_CALL.type, true) -> {
                ProductType.CALL.productType
            }
            type.equals(ProductTypes.PRODUCT_CHAT.type, true) -> {
                ProductType.CHAT.productType
            }
            type.equals(ProductTypes.PRODUCT_GRATIS.type, true) -> {
                ProductType.FREE_CALL.productType
            }
            type.equals(ProductTypes.PRODUCT_GRATISCHAT.type, true) -> {
                ProductType.FREE_CHAT.productType
            }
            else -> {
                ProductType.ALL.productType
            }
        }
    }
}
