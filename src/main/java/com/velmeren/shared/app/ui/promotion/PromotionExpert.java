/*
 * Pairs an expert list item with its promotion. It offers chainable setters and value equality and
 * hashing over both fields.
 */
package com.velmeren.shared.app.ui.promotion;

import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList;
import com.velmeren.shared.app.model.promotion.Promotion;

/**
 * ContentItemForList object with promotion
 */
public class PromotionExpert {
    public ContentItemForList expert;
    public Promotion promotion;

    /**
     * Each setter returns this so calls can be chained, e.g. new
     * PromotionExpert().setExpert(e).setPromotion(p).
     */
    public PromotionExpert setPromotion(Promotion promotion) {
        this.promotion = promotion;
        return this;
    }

    public PromotionExpert setExpert(ContentItemForList expert) {
        this.expert = expert;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass() is compared, a subclass instance never equals a plain
        // PromotionExpert, even when all fields match.
        if (o == null || getClass() != o.getClass()) return false;

        final PromotionExpert that = (PromotionExpert) o;

        // Both fields are compared null-safely. Two nulls count as equal; a null and a non-null do
        // not.
        if (promotion != null ? !promotion.equals(that.promotion) : that.promotion != null)
            return false;
        return expert != null ? expert.equals(that.expert) : that.expert == null;
    }

    @Override
    public int hashCode() {
        // Promotion comes first and expert second, with null counting as 0. For example, a
        // promotion hash of 1 and an expert hash of 2 give 31 * 1 + 2 = 33, and two nulls give 0.
        int result = promotion != null ? promotion.hashCode() : 0;
        result = 31 * result + (expert != null ? expert.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PromotionExpert{" +
                "promotion=" + promotion +
                ", expert=" + expert +
                '}';
    }
}
