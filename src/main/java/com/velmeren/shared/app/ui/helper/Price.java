/*
 * Holds a stationary price and a strike-through price and writes them into TextViews, either as
 * one styled Spannable or split across separate views. The constructors resolve -1 placeholders
 * and the gratis-call flag of the local user profile into the two values.
 * strikeThroughShouldBeShown then decides whether a price pair is drawn. Both rendering paths put
 * the strike-through value first and the stationary value second, and they format amounts through
 * ViewHelper.localize and Makeup.
 */
package com.velmeren.shared.app.ui.helper;

import android.text.Spannable;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.model.UserProfile;
import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.common.android.utils.extensions.ResourceExtensions;
import com.common.android.utils.extensions.ViewExtensions;
import com.common.android.utils.ui.Makeup;

public class Price {

    /**
     * Not final because the two-argument constructor leaves it at 0 when a gratis call is
     * available.
     */
    float normal;
    final float strikeThrough;

    public Price(float default1, float default2, float normal, float strikeThrough) {
        this.strikeThrough = strikeThrough;
        this.normal = normal;
    }

    /**
     * -1 marks a missing amount. Without a gratis call, each side falls back to the other: (10,
     * -1) gives normal 10 and strikeThrough 10, and (10, 8) gives 10 and 8. With a gratis call,
     * normal stays 0 and strikeThrough takes offsetPrice, or regularPrice when offsetPrice is -1,
     * so (10, -1) gives 0 and 10.
     */
    public Price(float regularPrice, float offsetPrice) {
        if (gratisCallAvailable()) {
            strikeThrough = offsetPrice == -1 ? regularPrice : offsetPrice;
        } else {
            normal = regularPrice != -1 ? regularPrice : offsetPrice;
            strikeThrough = offsetPrice != -1 ? offsetPrice : regularPrice;
        }
    }

    public Price(float price) {
        normal = price;
        this.strikeThrough = price;
    }

    public float getStationary() {
        return normal;
    }

    /**
     * True when no profile is loaded or when the profile reports a gratis call, so a missing
     * profile counts as available.
     */
    public static boolean gratisCallAvailable() {
        final UserProfile userProfile = LocalUser.getUserProfile();
        return userProfile == null || userProfile.getGratisCall();
    }

    public float getStrikeThroughStationary() {
        return strikeThrough;
    }

    /**
     * The stationary price must be non-negative and strictly below a non-zero strike-through
     * price. For example, (0, 10) shows, while (10, 10) and (-1, 10) do not.
     */
    public boolean strikeThroughShouldBeShown() {
        return getStationary() < getStrikeThroughStationary() && getStationary() >= 0f && getStrikeThroughStationary() != 0f;
    }

    /**
     * Both amounts go through String.valueOf and Float.parseFloat, so the package price ends up as
     * a float whatever its numeric type. Each value is passed twice to fill all four constructor
     * arguments.
     */
    public static Price from(final com.velmeren.shared.app.model.product.Package pkg) {
        final String price = String.valueOf(pkg.getPrice().getPrice());
        final String strikethrough = String.valueOf(pkg.getPrice().getStrikethroughPrice());

        return new Price(Float.parseFloat(price), Float.parseFloat(strikethrough), Float.parseFloat(price), Float.parseFloat(strikethrough));
    }

    /**
     * Uses swissLocale true and forceDecimals false.
     */
    public static Spannable getFormattedPriceWithStrikeThrough(final float normalPrice, final float strikeThrough, @ColorRes int primaryColor) {
        return getFormattedPriceWithStrikeThrough(normalPrice, strikeThrough, primaryColor, true, false);
    }

    /**
     * Builds the text as first amount + space + strikeThrough amount. A zero normalPrice drops
     * both the first amount and the space.
     */
    public static Spannable getFormattedPriceWithStrikeThrough(final float normalPrice, final float strikeThrough, @ColorRes int primaryColor, boolean swissLocale, boolean forceDecimals) {
        final String discountedPriceFormatted = ViewHelper.localize(normalPrice, swissLocale, forceDecimals);

        String space = "";
        // Two spaces when isViversum is true, three otherwise.
        if (normalPrice != 0) {
            space = DebugMenu.isViversum() ? "  " : "   ";
        }

        String strikeThroughPriceFormatted = ViewHelper.localize(strikeThrough, swissLocale, forceDecimals);
        String priceFormatted = (normalPrice != 0 ? discountedPriceFormatted : "") + space + strikeThroughPriceFormatted;

        final Makeup makeup = new Makeup(priceFormatted);
        // No styling is applied unless normalPrice exceeds strikeThrough. Otherwise the first
        // discountedPriceFormatted.length() characters are colored and struck through, so 10 and 5
        // give a colored, struck "10" followed by "5".
        if (normalPrice <= strikeThrough) {
            return makeup.apply();
        }

        makeup.colorize(0, discountedPriceFormatted.length(), ResourceExtensions.color(primaryColor));
        makeup.strikethrough(0, discountedPriceFormatted.length());
        // Under isViversum, the bold range starts right after the first amount and its space.
        if (DebugMenu.isViversum()) {
            makeup.boldify((normalPrice != 0 ? discountedPriceFormatted.length() : 0) + space.length(), strikeThroughPriceFormatted.length());
        }
        return makeup.apply();
    }

    public static void setTextWithoutGratisCall(final Price price, TextView view, @ColorRes int primaryColor) {
        final boolean showDiscount = price != null && (price.strikeThroughShouldBeShown() || gratisCallAvailable());
        if (showDiscount) {
            final float normalPrice = price.getStrikeThroughStationary();
            final float strikeThrough = price.getStationary();
            final Spannable formattedPriceWithStrikeThrough = getFormattedPriceWithStrikeThrough(normalPrice, strikeThrough, primaryColor);
            view.setText(formattedPriceWithStrikeThrough);

        } else {
            final float normalPrice = price == null ? 0 : price.getStationary();
            final String discountedPriceFormatted = ViewHelper.localize(normalPrice);
            final Makeup makeup = new Makeup(discountedPriceFormatted);
            view.setText(makeup.apply());
        }
    }

    /**
     * price must be non-null. With a discount, normalPriceView gets the strike-through amount and
     * discountPriceView the stationary one; otherwise only outlinePriceView is visible. showSlash
     * goes to localize as its third argument, and replaceAll strips every whitespace character
     * from the discount and outline text.
     */
    public static void setText(final Price price, TextView normalPriceView, TextView discountPriceView, TextView outlinePriceView, boolean showSlash) {
        if (price.strikeThroughShouldBeShown()) {
            ViewExtensions.showViews(normalPriceView, discountPriceView);
            ViewExtensions.hideViews(outlinePriceView);
            final float normalPrice = price.getStrikeThroughStationary();
            final float strikeThrough = price.getStationary();
            normalPriceView.setText(ViewHelper.localize(normalPrice, true, showSlash));
            discountPriceView.setText(ViewHelper.localize(strikeThrough, true, showSlash).replaceAll("\\s", ""));
        } else {
            ViewExtensions.hideViews(normalPriceView, discountPriceView);
            ViewExtensions.showViews(outlinePriceView);
            outlinePriceView.setText(ViewHelper.localize(price.getStationary(), true, showSlash).replaceAll("\\s", ""));
        }
    }

}
