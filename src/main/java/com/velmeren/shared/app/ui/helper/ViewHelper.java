/*
 * Static UI helpers that turn availability states, promotions and prices into drawables, colors
 * and localized text, and wire up links, date pickers, character counters and promotion banners on
 * given views. The class holds no state of its own beyond one format string read from Localization
 * when the class is first used. Promotion lookups read the current user's promotions from
 * LocalUser again on each call, so their results follow whatever LocalUser holds at that moment.
 * getPromotion and getPromotions share one priority order: a global minutes promotion first, then
 * one tied to the expert number, then one matched by product parent group. formatPromotion and
 * localize build the final strings through formatCurrency and Localization.
 */
package com.velmeren.shared.app.ui.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import br.com.galdevia.androidlinq.Linq;

import com.velmeren.shared.IEnvironment;
import com.velmeren.shared.app.base.Extensions;
import com.velmeren.shared.app.base.GeneralBaseActivity;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.model.Terminal;
import com.velmeren.shared.app.model.UserProfile;
import com.velmeren.shared.app.model.expert.ExpertDetails;
import com.velmeren.shared.app.model.expert.ExpertExtensions;
import com.velmeren.shared.app.model.expert.expertNewModels.AvailabilityType;
import com.velmeren.shared.app.model.expert.expertNewModels.ProductType;
import com.velmeren.shared.app.model.expert.expertNewModels.ProductsItem;
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails;
import com.velmeren.shared.app.model.product.Product;
import com.velmeren.shared.app.model.product.ProductTypes;
import com.velmeren.shared.app.model.promotion.Promotion;
import com.velmeren.shared.app.model.promotion.Promotions;
import com.velmeren.shared.app.ui.date.DatePickerFragment;
import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.velmeren.shared.app.ui.myBelrozo.settings.settings.SettingsWebViewFragment;
import com.velmeren.shared.app.ui.promotion.PromotionListFragment;
import com.common.android.utils.ContextHelper;
import com.common.android.utils.extensions.CollectionExtensions;
import com.common.android.utils.extensions.MathExtensions;
import com.common.android.utils.extensions.ResourceExtensions;
import com.common.android.utils.extensions.SpannableExtensions;
import com.common.android.utils.extensions.ViewExtensions;
import com.common.android.utils.logging.Logger;
import com.thecircle.R;

import common.android.utils.analytics.EventTracker;
import common.android.utils.localization.Localization;
import common.android.utils.ui.ImageExtensions;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import java8.util.stream.StreamSupport;

import net.kibotu.android.deviceinfo.library.misc.Callback;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("WeakerAccess")
public class ViewHelper {
    @Deprecated
    final static private String PRICE_FORMATTER = Localization.getString(R.string.expert_list_currency_of_displayed_price) + " %.2f*";
    /**
     * Resolved once, when the class is first used, so Localization must already be usable by then;
     * setCharactersLeftLabelByMissingAmount fills it with the clamped count as its single
     * argument.
     */
    final static String charactersLeftFormat = Localization.getString(R.string.contact_input_character_left);

    private final static String TAG = ViewHelper.class.getSimpleName();

    /**
     * Throwing here keeps the class from being instantiated, even when the private constructor is
     * reached through reflection.
     */
    private ViewHelper() throws IllegalAccessException {
        throw new IllegalAccessException();
    }

    /**
     * Resolves a Drawable from the same resource ids that getDrawableResourceForCallAvailability
     * returns. A null status and any status other than AVAILABLE or BUSY both get the gray
     * drawable.
     */
    public static Drawable getDrawableForCallAvailability(AvailabilityType availabilityType) {
        if (availabilityType == null) {
            return ResourceExtensions.drawable((getOfflineColor()));
        }

        switch (availabilityType) {
            case AVAILABLE:
                return ResourceExtensions.drawable((getOnlineColor()));
            case BUSY:
                return ResourceExtensions.drawable((getBusyColor()));
            default:
                return ResourceExtensions.drawable((getOfflineColor()));
        }
    }

    /**
     * Same mapping as getDrawableForCallAvailability, but it returns the raw drawable id for
     * callers that set the resource themselves. A null status gives the gray id.
     */
    public static int getDrawableResourceForCallAvailability(AvailabilityType availabilityType) {
        if (availabilityType == null) {
            return (getOfflineColor());
        }

        switch (availabilityType) {
            case AVAILABLE:
                return (getOnlineColor());
            case BUSY:
                return (getBusyColor());
            default:
                return (getOfflineColor());
        }
    }

    /**
     * A null status is first replaced with NOT_AVAILABLE so that it reaches the default branch and
     * yields the unavailable text instead of throwing in the switch.
     */
    public static String getDescriptionForCallAvailability(AvailabilityType availabilityType) {
        if (availabilityType == null) {
            availabilityType = AvailabilityType.NOT_AVAILABLE;
        }

        switch (availabilityType) {
            case AVAILABLE:
                return Localization.getString(R.string.expert_list_availability_available);
            case BUSY:
                return Localization.getString(R.string.expert_list_availability_busy);
            default:
                return Localization.getString(R.string.expert_list_availability_unavailable);
        }
    }

    // availability depending on products
    public static AvailabilityType getGeneralAvailability(@NotNull List<ProductsItem> products) {
        // The call product decides first: an AVAILABLE or BUSY call status is returned directly.
        // The chat product is consulted only when a call product exists and its status is neither
        // of these. With no call product at all, chat is never checked. For example, a call status
        // other than available or busy combined with an available chat gives AVAILABLE, and an
        // empty list gives NOT_AVAILABLE.
        final ProductsItem callResult = StreamSupport.stream(products).filter(item -> item.getType().equals(ProductType.CALL.getProductType())).findFirst().orElse(null);
        if (callResult != null) {
            if (callResult.getAvailability().equals(AvailabilityType.AVAILABLE.getStatus()))
                return AvailabilityType.AVAILABLE;
            else if (callResult.getAvailability().equals(AvailabilityType.BUSY.getStatus()))
                return AvailabilityType.BUSY;
            else {
                // Only the first chat product is read, and only its AVAILABLE or BUSY status
                // changes the result; any other chat status falls through to NOT_AVAILABLE.
                final ProductsItem chatResult = StreamSupport.stream(products).filter(item -> item.getType().equals(ProductType.CHAT.getProductType())).findFirst().orElse(null);
                if (chatResult != null) {
                    if (chatResult.getAvailability().equals(AvailabilityType.AVAILABLE.getStatus()))
                        return AvailabilityType.AVAILABLE;
                    else if (chatResult.getAvailability().equals(AvailabilityType.BUSY.getStatus()))
                        return AvailabilityType.BUSY;
                }
            }
        }

        // Reached when there is no call product, or when neither the call nor the chat status is
        // available or busy.
        return AvailabilityType.NOT_AVAILABLE;
    }

    public static String getDescriptionForGeneralAvailability(@NotNull AvailabilityType availabilityType) {
        switch (availabilityType) {
            case AVAILABLE:
                return Localization.getString(R.string.expert_list_availability_available);
            case BUSY:
                return Localization.getString(R.string.expert_list_availability_busy);
            default:
                return Localization.getString(R.string.expert_list_availability_unavailable);
        }
    }

    /**
     * Returns color resource ids, not drawables. Every state other than AVAILABLE and BUSY,
     * including NOT_AVAILABLE, maps to shade2.
     */
    public static int getColorForGeneralAvailability(@NotNull AvailabilityType availabilityType) {
        switch (availabilityType) {
            case AVAILABLE:
                return R.color.online;
            case BUSY:
                return R.color.busy;
            default:
                return R.color.shade2;
        }
    }

    /**
     * Formats the invitation text with the minute count and colors the whole span in the promotion
     * color. Appending, rather than setting, keeps the text already in the view; for minutes 5,
     * the formatted invitation line is added after the existing price text.
     */
    public static void appendPriceWithPromotionMinutes(Context context, TextView textView, int minutes) {
        int colorPromotion = Extensions.color(context, R.color.promotion);
        Spannable spannableText
                = new SpannableString(String.format(Localization.getString(R.string.expert_detail_promotion_invitation), minutes));
        spannableText.setSpan(new ForegroundColorSpan(colorPromotion), 0, spannableText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.append(spannableText);
    }

    /**
     * A free call never shows the hint. Otherwise it is true only when a profile exists, it has an
     * active terminal, and that terminal's charge type equals "mobile" ignoring case.
     */
    public static boolean showMobilePriceHintLabel(boolean gratisCall) {
        if (gratisCall) {
            return false;
        }
        UserProfile profile = LocalUser.getUserProfile();
        return profile != null && profile.getActiveTerminal() != null && profile.getActiveTerminal().getChargeTerminalType().equalsIgnoreCase("mobile");
    }

    /**
     * Same rule as the overload above, but the free-call flag comes from the stored profile, and a
     * missing profile gives false.
     */
    public static boolean showMobilePriceHintLabel() {
        UserProfile profile = LocalUser.getUserProfile();
        if (profile != null && profile.getGratisCall()) {
            return false;
        }

        return profile != null && profile.getActiveTerminal() != null && profile.getActiveTerminal().getChargeTerminalType().equalsIgnoreCase("mobile");
    }

    /**
     * Compares the URI exactly against four localized link strings and returns the matching title
     * resource. It returns -1 when none match, so callers must check for -1 before passing the
     * result to Localization.
     */
    public static int getTitleByUrl(@NotNull Context context, String uri) {
        if (uri.equals(context.getString(R.string.settings_AGB_URL))) {
            return R.string.register_footer_description_link_agb_match;
        } else if (uri.equals(context.getString(R.string.register_privacy_url))) {
            return R.string.register_footer_description_link_privacy_match;
        } else if (uri.equals(context.getString(R.string.settings_impressum_link))) {
            return R.string.menu_title_imprint;
        } else if (uri.equals(context.getString(R.string.settings_cancellation_policy_link))) {
            return R.string.register_footer_description_link_revoke_match;
        }
        return -1;
    }

    /**
     * Replaces every URLSpan in the view's text with a ClickableSpan that opens the link in a
     * SettingsWebViewFragment inside the given activity. LinkMovementMethod is set first because
     * without it the spans do not receive clicks. When the text is not a Spannable, only the
     * movement method and focusability change.
     */
    public static void routeHtmlLinkToWebView(@NotNull final Activity activity, TextView textView) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setFocusable(true);

        final CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            final int end = text.length();
            final Spannable spanText = (Spannable) textView.getText();
            final URLSpan[] spans = spanText.getSpans(0, end, URLSpan.class);
            // The copy's spans are all cleared, which drops any styling as well. Only the links
            // are put back, at the start and end offsets read from the original text, so the two
            // stay aligned because the characters are identical.
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            ssb.clearSpans();

            for (final URLSpan url : spans) {
                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NotNull View widget) {
                        SettingsWebViewFragment webViewFragment = new SettingsWebViewFragment();
                        Bundle args = new Bundle();
                        args.putString("url", url.getURL());
                        // getTitleByUrl is called with the application context from ContextHelper
                        // rather than the passed activity; both resolve the same string resources.
                        int key = getTitleByUrl(ContextHelper.getContext(), url.getURL());
                        // An unmatched URL gets the literal title "Information", and its key -1
                        // falls to the default branch of getLabelByResource, giving the undefined
                        // tracking label. The imprint link does get its own title, but
                        // getLabelByResource has no case for it, so it also gets the undefined
                        // label.
                        String urlKey = key != -1 ? Localization.getString(key) : "Information";
                        args.putString("title", urlKey);
                        args.putInt("gaScreenName", getLabelByResource(key));
                        webViewFragment.setArguments(args);
                        ((GeneralBaseActivity) activity).addFragment(webViewFragment);
                    }
                }, spanText.getSpanStart(url), spanText.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Setting the rebuilt builder replaces the view's text, so the ClickableSpans take
            // effect and the original URLSpans are no longer present.
            textView.setText(ssb);
        }
    }

    /**
     * Same span rewiring as routeHtmlLinkToWebView, but a click opens the URL through an
     * ACTION_VIEW intent started from whichever activity ContextHelper holds at click time. If
     * there is none, the click does nothing.
     */
    public static void routeHtmlLinkToNewWebView(TextView textView) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setFocusable(true);

        final CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            final int end = text.length();
            final Spannable sp = (Spannable) textView.getText();
            final URLSpan[] spans = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            ssb.clearSpans();

            for (final URLSpan url : spans) {
                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NotNull View widget) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.getURL()));
                        Activity activity = ContextHelper.getActivity();
                        if (activity != null) {
                            activity.startActivity(browserIntent);
                        }
                    }
                }, sp.getSpanStart(url), sp.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(ssb);
        }
    }

    /**
     * Returns an empty string when there is no active terminal or when the charge type maps to
     * none of the three phone types. Only the mobile suffix is prefixed with a space; the home and
     * office suffixes are used as stored.
     */
    public static String getPriceHint(UserProfile userProfile) {
        final Terminal terminal = userProfile.getActiveTerminal();
        if (terminal == null) {
            return "";
        }

        Terminal.PhoneNumberType phoneNumberType = Terminal.PhoneNumberType.getByChargeTerminalType(terminal.getChargeTerminalType());
        switch (phoneNumberType) {
            case PhoneHome:
                return Localization.getString(R.string.expert_call_phone_home_price_suffix);
            case PhoneOffice:
                return Localization.getString(R.string.expert_call_phone_office_price_suffix);
            case PhoneMobile:
                return " " + Localization.getString(R.string.expert_call_phone_mobile_price_suffix);
            default:
                return "";
        }
    }

    /**
     * Stops at the first non-null result: a global minutes promotion, then one matching the expert
     * number, then one matching the call product's parent group. It returns null when all three
     * lookups fail or no promotions are stored.
     */
    public static Promotion getPromotion(ContentItemForDetails expertDetails) {
        Promotion promotion = getGlobalPromotion();
        if (promotion == null && expertDetails.getExpertNo() != null) {
            promotion = getPromotionByExpertNo(expertDetails.getExpertNo());
        }
        if (promotion == null) {
            ProductsItem product = ExpertExtensions.getCallProduct(expertDetails);
            if (product != null && product.getProductTypeParentGroup() != null) {
                promotion = getPromotionByProductTypeParentGroup(product.getProductTypeParentGroup());
            }
        }
        return promotion;
    }

    /**
     * A global promotion short-circuits to a one-element list. Otherwise the expert-number match
     * and then the parent-group match are added, and the second is skipped if the list already
     * contains it. A null expertDetails gives an empty list.
     */
    public static ArrayList<Promotion> getPromotions(ExpertDetails expertDetails) {
        ArrayList<Promotion> promotions = new ArrayList<>();

        Promotion promotion = getGlobalPromotion();
        if (promotion != null) {
            promotions.add(promotion);
            return promotions;
        }

        if (expertDetails != null) {
            promotion = getPromotionByExpertNo(expertDetails.getExpertNo());
        }
        if (promotion != null) {
            promotions.add(promotion);
            // Cleared so that the check below sees only the parent-group result and never re-adds
            // the expert match.
            promotion = null;
        }

        if (expertDetails != null) {
            promotion = getPromotionByProductTypeParentGroup(expertDetails.getProductTypeParentGroup());
        }
        if (promotion != null && !promotions.contains(promotion)) {
            promotions.add(promotion);
        }
        return promotions;
    }

    /**
     * A global promotion again yields a one-element list. Otherwise each product's parent group is
     * looked up in turn, and a promotion is added only once even when several products map to it.
     */
    public static ArrayList<Promotion> getPromotions(ContentItemForDetails expertDetails) {
        ArrayList<Promotion> promotions = new ArrayList<>();

        Promotion promotion = getGlobalPromotion();
        if (promotion != null) {
            promotions.add(promotion);
        } else {
            if (promotion != null) {
                promotions.add(promotion);
                promotion = null;
            }

            if (expertDetails != null && expertDetails.getProducts() != null) {
                for (ProductsItem product : expertDetails.getProducts()) {
                    // promotion is not reset for a product with a null parent group, so it still
                    // holds the previous product's match; the contains check below keeps that
                    // match from being added twice.
                    if (product.getProductTypeParentGroup() != null) {
                        promotion = getPromotionByProductTypeParentGroup(product.getProductTypeParentGroup());
                    }
                    if (promotion != null && !promotions.contains(promotion)) {
                        promotions.add(promotion);
                    }
                }

            }
        }
        return promotions;
    }

    /**
     * Joins the text of each non-null promotion with newlines, and returns null for an empty list
     * or a list of only nulls. A promotion with a minimum credit goes through the credit
     * formatter, which yields text only for PromotionalCredit. For HalfPrice followed by FreeCall
     * the result is the half-price line, a newline, then the free-call line.
     */
    public static String textFromPromosArray(ArrayList<Promotion> array) {

        String promoText = null;

        for (Promotion singlePromotion : array) {

            if (singlePromotion != null) {
                String singlePromotionText;
                if (singlePromotion.getMinimumCredit() != null) {
                    singlePromotionText = ViewHelper.formatPromotion(
                            singlePromotion.getPromotionType(),
                            singlePromotion.getPromotionFee(),
                            singlePromotion.getMinimumCredit(),
                            singlePromotion.getValidToDateTime());
                } else {
                    singlePromotionText = ViewHelper.formatPromotion(
                            singlePromotion.getPromotionType(),
                            singlePromotion.getPromotionMinutes(),
                            singlePromotion.getPromotionFee());
                }

                // An empty first text counts as no text yet, so the next promotion's text replaces
                // it without a leading newline.
                if (TextUtils.isEmpty(promoText)) {
                    promoText = singlePromotionText;
                } else {
                    promoText += "\n" + singlePromotionText;
                }
            }
        }

        return promoText;
    }

    static private Promotion getPromotionTest() {
        Promotion promotion = new Promotion();
        promotion.setPromotionType(Promotion.Type.FixedPrice);
        promotion.setPromotionType(Promotion.Type.Invalid);
        promotion.setPromotionType(Promotion.Type.HalfPrice);
        promotion.setPromotionType(Promotion.Type.FixedPrice);
        promotion.setPromotionType(Promotion.Type.FreeCall);
        promotion.setPromotionType(Promotion.Type.FreeMinutes);
        promotion.setPromotionType(Promotion.Type.FixedRateMinutes);
        promotion.setPromotionType(Promotion.Type.PromotionMinutes);
        promotion.setPromotionType(Promotion.Type.invitation);
        promotion.setPromotionType(Promotion.Type.invitation_unusable);
        promotion.setPromotionType(Promotion.Type.discount);
        promotion.setPromotionType(Promotion.Type.discount_unusable);
        promotion.setPromotionType(Promotion.Type.rec_gratis);
        promotion.setPromotionType(getPromotionTypeByProductTypeParentGroup(100));
        promotion.setPromotionType(getPromotionTypeByProductTypeParentGroup(101));
        promotion.setPromotionType(getPromotionTypeByProductTypeParentGroup(102));
        promotion.setPromotionType(getPromotionTypeByProductTypeParentGroup(108));
        promotion.setPromotionMinutes(5);
        promotion.setPromotionFee("fee");
        return promotion;
    }

    /**
     * Returns the first stored promotion whose expert number equals expertNo, or null when nothing
     * is stored or nothing matches.
     */
    static private Promotion getPromotionByExpertNo(final int expertNo) {
        Promotions promotions = LocalUser.getUserPromotions();
        if (promotions == null || CollectionExtensions.isEmpty(promotions.getPromotionList())) {
            return null;
        }
        return Linq.stream(promotions.getPromotionList()).firstOrNull(e -> e.getExpertNo() == expertNo);
    }

    /**
     * Converts the parent group to a promotion type and returns the first stored promotion of that
     * type. Groups without a mapping become Invalid, so they match only promotions whose type is
     * Invalid.
     */
    public static Promotion getPromotionByProductTypeParentGroup(final int expertProductTypeParentGroup) {
        Promotions promotions = LocalUser.getUserPromotions();
        if (promotions == null || CollectionExtensions.isEmpty(promotions.getPromotionList())) {
            return null;
        }
        Promotion.Type promotionType = getPromotionTypeByProductTypeParentGroup(expertProductTypeParentGroup);
        return Linq.stream(promotions.getPromotionList()).firstOrNull(e -> e.getPromotionType() == promotionType);
    }

    static private Promotion getFirstPromotionFromSpecialList() {
        Promotions promotions = LocalUser.getUserPromotions();
        List<Promotion> promotionFromList = promotions.getPromotionList();
        List<Promotion.Type> promotionsList = new ArrayList<>(Arrays.asList(Promotion.Type.FreeCall, Promotion.Type.FreeMinutes, Promotion.Type.FixedRateMinutes, Promotion.Type.PromotionMinutes, Promotion.Type.invitation, Promotion.Type.discount, Promotion.Type.rec_gratis, Promotion.Type.DoubleMinutes));
        List<Promotion> result = new ArrayList<>();

        StreamSupport.stream(promotionFromList).forEach(f -> {
            if (promotionsList.contains(f.getPromotionType())) {
                result.add(f);
            }
        });

        return result.size() == 0 ? null : result.get(0);
    }

    /**
     * Group numbers 100 and 108 map to FixedPrice and 102 maps to HalfPrice. Every other number
     * keeps the initial Invalid, so the switch needs no default branch.
     */
    static public Promotion.Type getPromotionTypeByProductTypeParentGroup(int expertProductTypeParentGroup) {
        Promotion.Type result = Promotion.Type.Invalid;

        switch (expertProductTypeParentGroup) {
            case 100:
            case 108:
                result = Promotion.Type.FixedPrice;
                break;
            case 102:
                result = Promotion.Type.HalfPrice;
                break;

        }
        return result;
    }

    /**
     * True when any one of these holds: a global promotion, a promotion for this expert, an intro
     * promotion, a parent group of 101, 102 or 108, or a strike-through price that differs from
     * the current price. For example, a minute price of 1.99 against an original price of 2.99
     * shows the icon even with no promotions stored.
     */
    static public boolean showBonusIcon(int expertNo, int productTypeParentGroup, double minutePrice, double minuteOriginalPrice) {

        boolean globalPromotion = getGlobalPromotion() != null;
        boolean specificPromotion = hasSpecificPromotion(expertNo);
        boolean isInvitationPromotion = getIntroPromotion() != null;
        boolean normalPromotionType = hasPromotionByParentGroup(productTypeParentGroup);
        boolean isBusinessUser = DebugMenu.isViversum() || userHasGratisCall();
        boolean isStrikePriceDifferetn = strikeThroughAndPriceAreDifferent(minutePrice, minuteOriginalPrice);
        return globalPromotion || specificPromotion || isInvitationPromotion || normalPromotionType || isStrikePriceDifferetn;
    }

    /**
     * The accepted types are exactly the ten for which the three-argument formatPromotion produces
     * text, so the two switches need to be kept in step; every other type returns false.
     */
    public static boolean isSupportedPromotion(Promotion.Type type) {
        switch (type) {
            case HalfPrice:
            case FreeCall:
            case FreeMinutes:
            case invitation:
            case discount:
            case FixedPrice:
            case PromotionMinutes:
            case FixedRateMinutes:
            case rec_gratis:
            case IntroPromotion:
                return true;
            default:
                return false;
        }
    }

    /**
     * Only PromotionalCredit produces text; every other type returns an empty string. Both amounts
     * are narrowed to float for formatCurrency, and the end date is reordered by
     * parseDateFromYyyyMmDd.
     */
    public static String formatPromotion(Promotion.Type promotionType, double promotionPrice, double creditMinimum, String validToDateTime) {
        String promotionText;
        switch (promotionType) {
            case PromotionalCredit:
                promotionText = Localization.getStringWithFormatter(
                        R.string.expert_detail_promotion_limit,
                        formatCurrency((float) promotionPrice),
                        formatCurrency((float) creditMinimum),
                        parseDateFromYyyyMmDd(validToDateTime));
                break;
            default:
                promotionText = "";
                break;
        }

        return promotionText;
    }

    /**
     * Strings shorter than eight characters are returned unchanged. Otherwise the parts are
     * reordered: "yyyyMMdd" becomes "dd.MM.yyyy", or "MM.dd.yyyy" when DebugMenu.isCircle() is
     * true. substring(6) takes everything after the month, so any extra trailing characters end up
     * in the day part.
     */
    private static String parseDateFromYyyyMmDd(String date) {
        if (date.length() < 8) {
            return date;
        }

        if(DebugMenu.isCircle()){
            return date.substring(4,6) + "." + date.substring(6) + "." +   date.substring(0,4);
        } else {
            return date.substring(6) + "." + date.substring(4,6) + "." +  date.substring(0,4);
        }

    }

    /**
     * Singular or plural is chosen with promotionMinutes > 1, so both 0 and 1 use the singular
     * text. The discount text receives the minutes argument as its value, and prices go through
     * formatCurrency. Any type outside the ten handled here returns an empty string.
     */
    public static String formatPromotion(Promotion.Type promotionType, int promotionMinutes, float promotionPrice) {
        String itemText;

        switch (promotionType) {
            case HalfPrice:
                itemText = Localization.getString(R.string.expert_detail_promotion_half_price);
                break;
            case FreeCall:
                itemText = Localization.getString(R.string.expert_detail_promotion_free_call);
                break;
            case FreeMinutes:
                itemText = Localization.getStringWithFormatter(
                        promotionMinutes > 1 ?
                                R.string.expert_detail_promotion_free_minutes :
                                R.string.expert_detail_promotion_free_minutes_singular, promotionMinutes);
                break;
            case invitation:
                itemText = Localization.getStringWithFormatter(
                        promotionMinutes > 1 ?
                                R.string.expert_detail_promotion_invitation :
                                R.string.expert_detail_promotion_invitation_singular, promotionMinutes);
                break;
            case discount:
                itemText = Localization.getStringWithFormatter(
                        R.string.expert_detail_promotion_discount, promotionMinutes);
                break;
            case FixedPrice:
                itemText = Localization.getStringWithFormatter(
                        R.string.expert_detail_promotion_fix_price, formatCurrency(promotionPrice));
                break;
            case PromotionMinutes:
                itemText = Localization.getStringWithFormatter(
                        R.string.expert_detail_promotion_minutes_promo, formatCurrency(promotionPrice), promotionMinutes);
                break;
            case FixedRateMinutes:
                itemText = Localization.getStringWithFormatter(
                        R.string.expert_detail_promotion_fixed_rate_minutes, formatCurrency(promotionPrice), promotionMinutes);
                break;
            case rec_gratis:
                itemText = Localization.getString(R.string.expert_detail_promotion_rec_gratis);
                break;
            case IntroPromotion:
                // Only the minute count is passed; promotionPrice is not used for this type.
                itemText = Localization.getStringWithFormatter(R.string.expert_detail_promotion_49_cent, promotionMinutes);
                break;
            default:
                itemText = "";
                break;
        }

        return itemText;
    }

    /**
     * True when any stored promotion carries this expert number; false when nothing is stored.
     */
    static private boolean hasSpecificPromotion(final int expertNo) {
        Promotions promotions = LocalUser.getUserPromotions();
        return (promotions != null && !CollectionExtensions.isEmpty(promotions.getPromotionList())) && Linq.stream(promotions.getPromotionList()).any(w -> w.getExpertNo() == expertNo);
    }

    /**
     * The first stored promotion of type FreeMinutes, PromotionMinutes or FixedRateMinutes counts
     * as global. It outranks the expert-specific and group promotions in getPromotion and
     * getPromotions, and it alone enables the bonus icon.
     */
    static private Promotion getGlobalPromotion() {
        Promotions promotions = LocalUser.getUserPromotions();
        if (promotions == null || CollectionExtensions.isEmpty(promotions.getPromotionList())) {
            return null;
        }
        return Linq.stream(promotions.getPromotionList()).firstOrNull(w -> w.getPromotionType() == Promotion.Type.FreeMinutes || w.getPromotionType() == Promotion.Type.PromotionMinutes || w.getPromotionType() == Promotion.Type.FixedRateMinutes);
    }

    /**
     * Returns the first stored IntroPromotion, or null when there is none. showBonusIcon treats
     * any result as a reason to show the icon.
     */
    static public Promotion getIntroPromotion() {
        Promotions promotions = LocalUser.getUserPromotions();
        if (promotions == null || CollectionExtensions.isEmpty(promotions.getPromotionList())) {
            return null;
        }
        return Linq.stream(promotions.getPromotionList()).firstOrNull(w -> w.getPromotionType() == Promotion.Type.IntroPromotion);
    }

    /**
     * Returns the first stored promotion of type HpaHomepage, or null when no promotions are
     * stored or none has that type.
     */
    static public Promotion getHPAPromotion() {
        Promotions promotions = LocalUser.getUserPromotions();
        if (promotions == null || CollectionExtensions.isEmpty(promotions.getPromotionList())) {
            return null;
        }
        return Linq.stream(promotions.getPromotionList()).firstOrNull(w -> w.getPromotionType() == Promotion.Type.HpaHomepage);
    }


    /**
     * Returns the first stored PromotionalCredit promotion, or null when none is stored; this is
     * the only type the four-argument formatPromotion turns into text.
     */
    static public Promotion getPromotionalCreditPromotion() {
        Promotions promotions = LocalUser.getUserPromotions();
        if (promotions == null || CollectionExtensions.isEmpty(promotions.getPromotionList())) {
            return null;
        }
        return Linq.stream(promotions.getPromotionList()).firstOrNull(w -> w.getPromotionType() == Promotion.Type.PromotionalCredit);
    }

    /**
     * Checks only the group number and never looks at the stored promotions, so it can be true for
     * a user who has no promotions at all.
     */
    static private boolean hasPromotionByParentGroup(int productTypeParentGroup) {
        return productTypeParentGroup == 101 || productTypeParentGroup == 102 || productTypeParentGroup == 108;
    }  /* 102 for half price, 108 for fixed price */

    static private boolean strikeThroughAndPriceAreDifferent(double minutePrice, double minuteOriginalPrice) {
        // A current price of -1 or at most 0.001 counts as no price and gives false. Otherwise the
        // prices are compared exactly, so 1.99 against 1.99 gives false and 1.99 against 2.49
        // gives true.
        if (Double.compare(minutePrice, -1) != 0 && minutePrice > 0.001) {
            return Double.compare(minuteOriginalPrice, minutePrice) != 0;
        } else {
            return false;
        }
    }

    /**
     * Returns false when no profile is stored; otherwise returns the profile's free-call flag.
     */
    public static boolean userHasGratisCall() {
        UserProfile userProfile = LocalUser.getUserProfile();
        if (userProfile != null) {
            return userProfile.getGratisCall();
        }
        return false;
    }

    /**
     * Configures the picker exactly as showDatePickerDialog does and does not enable the time
     * dialog, so the result depends on DatePickerFragment's defaults and the given format.
     */
    public static void showTimePickerDialog(FragmentManager fragmentManager, EditText editText, DatePickerFragment.DateFormat format, int title, Date date) {
        DatePickerFragment datePickerFragment = new DatePickerFragment()
                .setView(editText)
                .setFormatter(format);
        datePickerFragment.setDate(date);
        datePickerFragment.setTitle(Localization.getString(title));
        // The fragment's own tag is used with the given FragmentManager.
        datePickerFragment.show(fragmentManager, datePickerFragment.tag());
    }

    /**
     * Shows a DatePickerFragment bound to editText with the given format, preset to date and
     * titled with the localized title resource.
     */
    public static void showDatePickerDialog(FragmentManager fragmentManager, EditText editText, DatePickerFragment.DateFormat format, int title, Date date) {
        DatePickerFragment datePickerFragment = new DatePickerFragment()
                .setView(editText)
                .setFormatter(format);
        datePickerFragment.setDate(date);
        datePickerFragment.setTitle(Localization.getString(title));
        datePickerFragment.show(fragmentManager, datePickerFragment.tag());
    }

    public static void showDateTimePickerDialog(FragmentManager fragmentManager, EditText editText,
                                                DatePickerFragment.DateFormat format, int title, Date date) {
        // Unlike the date-only variant, this lifts the maximum-date limit, switches to spinner
        // mode and enables the time dialog.
        DatePickerFragment datePickerFragment = new DatePickerFragment()
                .setView(editText)
                .setFormatter(format)
                .setWithMaxDate(false)
                .setSpinnerModeView(true)
                .setShowTimeDialog(true);
        datePickerFragment.setDate(date);
        datePickerFragment.setTitle(Localization.getString(title));
        datePickerFragment.show(fragmentManager, datePickerFragment.tag());
    }

    public static void showDateTimePickerDialog(FragmentManager fragmentManager, EditText editText,
                                                DatePickerFragment.DateFormat format, int title, Date date, Date compareDate) {
        // Same as the overload above, with compareDate set as the minimum date and the
        // minimum-date limit switched on.
        DatePickerFragment datePickerFragment = new DatePickerFragment()
                .setView(editText)
                .setFormatter(format)
                .setWithMaxDate(false)
                .setMinDate(compareDate)
                .setWithMinDate(true)
                .setSpinnerModeView(true)
                .setShowTimeDialog(true);
        datePickerFragment.setDate(date);
        datePickerFragment.setTitle(Localization.getString(title));
        datePickerFragment.show(fragmentManager, datePickerFragment.tag());
    }

    @Deprecated
    public static Spannable formattedPriceWithDividerAndMin(float strikeTroughPrice, float price) {
        // When the strike-through price equals the price or is -1, the result is only the plain
        // price and the per-minute suffix. Otherwise it is the gray, struck-through old price, " |
        // ", then the new price and suffix in the promotion color. localize(float) drops the star.
        Spannable minutes = new SpannableString(Localization.getString(R.string.expert_detail_per_minutes_abbreviation));

        SpannableStringBuilder ssb = new SpannableStringBuilder();

        if (getInvalidPriceSpan(strikeTroughPrice, price, minutes, ssb)) {
            return ssb;
        }

        ssb.append(SpannableExtensions.strikeThrough(SpannableExtensions.colorize(new SpannableString(localize(strikeTroughPrice)), R.color.shade4)));
        ssb.append(" | ");
        ssb.append(SpannableExtensions.colorize(new SpannableString(localize(price)), R.color.promotion));
        ssb.append(SpannableExtensions.colorize(minutes, R.color.promotion));
        return ssb;
    }

    @Deprecated
    public static Spannable formattedPriceAndMin(float strikeTroughPrice, float price) {
        // Same layout as formattedPriceWithDividerAndMin, except a single space separates the old
        // and new prices.
        Spannable minutes = new SpannableString(Localization.getString(R.string.expert_detail_per_minutes_abbreviation));

        SpannableStringBuilder ssb = new SpannableStringBuilder();

        if (getInvalidPriceSpan(strikeTroughPrice, price, minutes, ssb)) {
            return ssb;
        }

        ssb.append(SpannableExtensions.strikeThrough(SpannableExtensions.colorize(new SpannableString(localize(strikeTroughPrice)), R.color.shade4)));
        ssb.append(new SpannableString(" "));
        ssb.append(SpannableExtensions.colorize(new SpannableString(localize(price)), R.color.promotion));
        ssb.append(SpannableExtensions.colorize(minutes, R.color.promotion));
        return ssb;
    }

    @Deprecated
    private static boolean getInvalidPriceSpan(float strikeTroughPrice, float price, Spannable minutes, SpannableStringBuilder ssb) {
        // The floats are compared exactly. When this branch is taken it writes the plain price and
        // suffix into ssb and returns true so the caller returns ssb at once; otherwise ssb is
        // left untouched.
        if (strikeTroughPrice == price || strikeTroughPrice == -1) {
            ssb.append(new SpannableString(localize(price)));
            ssb.append(minutes);
            return true;
        }
        return false;
    }

    @Deprecated
    public static Spannable formattedPrice(float strikeTroughPrice, float price, boolean removeStar) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        if (strikeTroughPrice == price || strikeTroughPrice == -1 || Float.compare(strikeTroughPrice, 0) == 0) {
            ssb.append(new SpannableString(localize(price, removeStar)));
            return ssb;
        }

        ssb.append(SpannableExtensions.strikeThrough(SpannableExtensions.colorize(new SpannableString(localize(strikeTroughPrice, removeStar)), R.color.shade4)));
        ssb.append(new SpannableString(" "));
        ssb.append(SpannableExtensions.colorize(new SpannableString(localize(price, removeStar)), R.color.promotion));
        return ssb;
    }

    @Deprecated
    public static void setPrice(TextView label, Price price) {
        // Uses the stationary prices and keeps the star on both amounts.
        label.setText(formattedPrice(price.getStrikeThroughStationary(), price.getStationary(), false));
    }

    /**
     * The remaining count is maxAmount minus currentAmount, clamped between minAmount and
     * maxAmount. With a maximum of 1000, 250 typed shows 750, and 1200 typed gives -200, which is
     * clamped up to the minimum.
     */
    public static void setCharactersLeftLabelByMissingAmount(TextView label, int currentAmount, int minAmount, int maxAmount) {
        label.setText(String.format(charactersLeftFormat, String.valueOf(MathExtensions.clamp(maxAmount - currentAmount, minAmount, maxAmount))));
    }

    /**
     * The label starts at the full 1000 before anything is typed and is recomputed from the text
     * length on every change. Only the label counts the limit; this listener does not cut off
     * longer input.
     */
    public static void addTextChangedListenerForLeftCharacters(final TextView editText, final TextView descriptionTextView) {
        final int minInputSize = 0;
        final int maxInputSize = 1000;
        setCharactersLeftLabelByMissingAmount(descriptionTextView, 0, minInputSize, maxInputSize);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A null sequence counts as zero characters.
                setCharactersLeftLabelByMissingAmount(descriptionTextView, s == null ? 0 : s.length(), minInputSize, maxInputSize);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public static void toast(Exception e) {
        // One specific server error key is replaced with a localized message; every other message
        // is shown as it is.
        if (e.getMessage().equalsIgnoreCase("error.checkphonenumber.dedicated_anonym_phonenumber")) {
            Logger.toast(Localization.getString(R.string.error_phone_number_already_taken));
        } else {
            Logger.toast(e.getMessage());
        }
    }

    public static String localize(float price) {
        // The single-argument form always drops the star and the minute text.
        return localize(price, true);
    }

    public static String localize(float price, boolean removeStar) {
        // Keeps the star choice but never appends the minute text.
        return localize(price, removeStar, false);
    }

    public static String localize(float price, boolean removeStar, boolean appendMinuteText) {
        // Builds the currency string, then an optional "*", then an optional minute text. For
        // example, removeStar false with appendMinuteText true gives the price, "*", then the
        // minute text.
        if (removeStar) {
            return formatCurrency(price) + (appendMinuteText ? ContextHelper.getContext().getString(R.string.minute_text) : "");
        }
        return formatCurrency(price) + "*" + (appendMinuteText ? ContextHelper.getContext().getString(R.string.minute_text) : "");
    }

    public static String formatCalendar(Calendar calendar, int style) {
        // Only the calendar's time value is used; its time zone and locale do not affect the
        // output.
        return formatDate(calendar.getTime(), style);
    }

    public static String formatDate(Date date, int style) {
        // Uses a date-only DateFormat in the app locale from IEnvironment, so the time of day is
        // never shown; style takes DateFormat constants such as DateFormat.SHORT.
        return DateFormat.getDateInstance(style, IEnvironment.getLocale()).format(date);
    }

    public static String formatTimeStamp(long millis, int style) {
        // The locale given to Calendar does not change the output, which comes from formatDate's
        // date-only format.
        Calendar calendar = Calendar.getInstance(IEnvironment.getLocale());
        calendar.setTimeInMillis(millis);
        return formatDate(calendar.getTime(), style);
    }

    public static String formatCurrency(float price) {
        // Formatting follows the currency stored for the current user in LocalUser.
        return LocalUser.getCurrency().format(price);
    }

    public static String getPromotionUrl(List<Promotion> promotions) {
        // Returns the image URL of the first promotion that has a non-empty one, or null for a
        // null or empty list or when no promotion has an image.
        if (CollectionExtensions.isEmpty(promotions)) return null;
        Promotion promotion = Linq.stream(promotions).where(p -> !TextUtils.isEmpty(p.getImageUrl())).firstOrNull();
        return promotion != null ? promotion.getImageUrl() : null;
    }

    public static void colorizeLoadingIndicator(ProgressBar progressBar) {
        common.android.utils.extensions.Extensions.colorizeProgressBar(progressBar, R.color.background, R.color.primary);
    }

    /**
     * The two-digit year is resolved by SimpleDateFormat relative to the current date, and the
     * format uses the default locale. A string that cannot be parsed prints the stack trace and
     * yields null, so callers must handle null.
     */
    public static Date parseDate(String dateString) {
        //23.05.17 10:10
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yy HH:mm");
        Date date = null;
        try {
            date = sdf.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    public static View.OnClickListener createBannerOnClickListener() {
        // A new listener, and a new PromotionListFragment on each click, is created every time
        // this is called.
        return v -> {
            PromotionListFragment promotionListFragment = new PromotionListFragment();

            // The click is tracked before the activity check, so it is recorded even when no
            // activity is available to navigate.
            EventTracker.getInstance().track(ContextHelper.getContext().getString(R.string.gA_Label_Menu_Expert_List),
                    ContextHelper.getContext().getString(R.string.gA_Category_OnClick),
                    ContextHelper.getContext().getString(R.string.gA_Event_Button_Touched),
                    ContextHelper.getContext().getString(R.string.gA_Label_Promotion_Banner));

            if (ContextHelper.getActivity() == null)
                return;

            Fragment currentFragment = ((GeneralBaseActivity) ContextHelper.getActivity()).currentFragment();

            // Compares canonical class names so that a click while the promotion list is already
            // showing does not push a second copy onto the back stack.
            if (!PromotionListFragment.class.getCanonicalName().equals(currentFragment.getClass().getCanonicalName())
                    &&
                    ContextHelper.getActivity() != null) {

                ((GeneralBaseActivity) ContextHelper.getActivity()).changeFragmentByAddingToBackstack(promotionListFragment);
            }
        };
    }

    /**
     * A null banner is ignored. Otherwise the banner is shown and made clickable, but no image is
     * loaded.
     */
    public static void updatePromoBanner(ImageView banner) {
        if (banner == null) return;
        ViewExtensions.showViews(banner);
        banner.setOnClickListener(createBannerOnClickListener());
    }

    /**
     * An empty URL leaves the banner untouched. Otherwise it is shown, made clickable, and its
     * image is loaded from the URL.
     */
    public static void updateListViewHeader(String url, ImageView banner) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ViewExtensions.showViews(banner);
        banner.setOnClickListener(createBannerOnClickListener());

        ImageExtensions.loadImage(banner, url);
    }

    public static void getExpertAsItIs(ContentItemForDetails expert, Callback<ContentItemForDetails> callback) {
        // Hands the expert to the callback unchanged and synchronously on the calling thread.
        callback.onComplete(expert);
    }

    /**
     * Searches the given list rather than the stored promotions; it returns the first match, or
     * null for a null list or no match.
     */
    public static Promotion getPromotionForExpertNo(int expertNo, List<Promotion> promotions) {
        if (promotions == null) return null;
        Promotion promotion = null;

        for (Promotion p : promotions) {
            if (p.getExpertNo() == expertNo) {
                promotion = p;
                break;
            }
        }
        return promotion;
    }

    public static Product getSpecificProduc(ProductTypes productType, List<Product> products) {
        // Returns the first product whose type string equals the requested type's string, or null
        // when none matches.
        Product newProduct = StreamSupport.stream(products).filter(p -> p.getProductType().equals(productType.getType())).findFirst().orElse(null);
        return newProduct;
    }

    /**
     * Returns the red drawable id shared by both availability mappers for BUSY.
     */
    private static int getBusyColor() {
        return R.drawable.availability_red;
    }

    /**
     * Returns the gray drawable id used for null, NOT_AVAILABLE and every other status.
     */
    private static int getOfflineColor() {
        return R.drawable.availability_gray;
    }

    /**
     * Returns the green drawable id used for AVAILABLE.
     */
    private static int getOnlineColor() {
        return R.drawable.availability_green;
    }

    /**
     * Maps a title key from getTitleByUrl to a tracking label. The imprint key and -1 both fall to
     * the undefined label.
     */
    public static int getLabelByResource(int key) {
        switch (key) {
            case R.string.register_footer_description_link_agb_match:
                return R.string.gA_Label_Settings_Agb;
            case R.string.register_footer_description_link_privacy_match:
                return  R.string.gA_Label_Settings_Privacy_Policy;
            case R.string.register_footer_description_link_revoke_match:
                return  R.string.gA_Label_Settings_Cancellation_Policy;
            default:
                return R.string.gA_Label_Undefined;
        }
    }

}
