/*
 * Callbacks a presenter uses to report expert details, the user profile, payment details and
 * promotions, each with its own failure method.
 */
package com.velmeren.shared.app.views;

import com.velmeren.shared.app.model.UserProfile;
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails;
import com.velmeren.shared.app.model.promotion.Promotion;

import java.util.List;

/**
 * Interface for handling about/call phone.
 */

public interface BaseExpertCallView {
    void fillData(ContentItemForDetails result);

    void onProfileLoaded(UserProfile result);

    /**
     * The payment success and failure callbacks both carry a Runnable, so the view decides whether
     * to run it; hasIncompleteDetails marks that the received payment details are incomplete.
     */
    void onPaymentDetailsReceived(Runnable callback, boolean hasIncompleteDetails);

    void onProfileFailedToLoad(Exception exception);

    void onPaymentDetailsFailedToRecieve(Runnable callback, Throwable exception);

    void onPromotionsLoaded(List<Promotion> result);

    void onPromotionsFailedToLoad(Exception exception);
}
