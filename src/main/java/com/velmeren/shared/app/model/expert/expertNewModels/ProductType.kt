/*
 * Product kinds, each carrying a wire string identical to its constant name.
 */
package com.velmeren.shared.app.model.expert.expertNewModels

enum class ProductType (val productType: String) {
    ALL("ALL"),
    CALL("CALL"),
    CHAT("CHAT"),
    FREE_CALL("FREE_CALL"),
    FREE_CHAT("FREE_CHAT")
}
