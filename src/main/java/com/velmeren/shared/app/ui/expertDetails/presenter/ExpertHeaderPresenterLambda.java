/*
 * Wraps a TextView and a string as a no-argument Kotlin function. Its invoke passes both to
 * ExpertHeaderPresenter.showTextOrHide and returns null, so that call can be handed off and run
 * later.
 */
package com.velmeren.shared.app.ui.expertDetails.presenter;

import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public final class ExpertHeaderPresenterLambda implements Function0 {
    public final TextView textView;
    public final String text;

    public ExpertHeaderPresenterLambda(TextView textView, String text) {
        this.textView = textView;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        ExpertHeaderPresenter.showTextOrHide(this.textView, this.text);
        return null;
    }
}
