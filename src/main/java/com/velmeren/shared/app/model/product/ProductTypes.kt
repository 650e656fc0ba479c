package com.velmeren.shared.app.model.product

enum class ProductTypes(val type: String) {
    PRODUCT_CALL("call"),
    PRODUCT_CHAT("chat"),
    PRODUCT_GRATIS("gratis"),
    PRODUCT_GRATISCHAT("gratischat");

    companion object {

        // get the product based on the the needed type
        fun provideSpecifiedProduct(list: List<Product>, productTypes: ProductTypes): Product? {
            // Matching is an exact, case-sensitive string comparison; with several matches the
            // first in list order wins.
            return list.firstOrNull { it.productType == productTypes.type }
        }

        // search call product
        fun provideCallProduct(list: List<Product>): Product? {
            return list.firstOrNull { it.productType == PRODUCT_CALL.type }
        }

        // search chat product
        fun provideChatProduct(list: List<Product>): Product? {
            return list.firstOrNull { it.productType == PRODUCT_CHAT.type }
        }

        // return call product or if anything take first
        fun provideCallProductOrAnyFirst(list: List<Product>?): Product {
            // Never returns null: a null or empty list yields a default Product, and a list
            // without a call product yields its first element.
            return if (list.isNullOrEmpty()) {
                Product()
            } else {
                list.firstOrNull { it.productType == PRODUCT_CALL.type } ?: list.first()
            }
        }
    }
}
