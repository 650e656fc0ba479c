/*
 * Returns true when a possibly null Promotions lists any IntroPromotion, FixedRateMinutes or
 * PromotionMinutes entry; a null receiver, null list or empty list gives false.
 */
package com.velmeren.shared.app.model.promotion

fun Promotions?.hasAnyPromoOfIntroFixratePromotionminutes() : Boolean {
    this?.promotionList?.forEach {
        if (it.getPromotionType() == Promotion.Type.IntroPromotion || it.getPromotionType() == Promotion.Type.FixedRateMinutes || it.getPromotionType() == Promotion.Type.PromotionMinutes)
            return true
    }
    return false
}
