/*
 * Wraps a fragment as a no-argument Kotlin function. invoke calls the fragment's
 * _lambda$onCallExpertClicked$5$ExpertCallbackFragment and returns null to satisfy Function0's
 * Object result.
 */
package com.velmeren.shared.app.ui.expertCallback;

import kotlin.jvm.functions.Function0;

public final class _$$Lambda$ExpertCallbackFragment$9Jtx7FV_KpfZxgy0uxQv5cZbVaY implements Function0 {
    public final ExpertCallbackFragment f$0;

    public _$$Lambda$ExpertCallbackFragment$9Jtx7FV_KpfZxgy0uxQv5cZbVaY(ExpertCallbackFragment fragment) {
        this.f$0 = fragment;
    }

    @Override
    public final Object invoke() {
        this.f$0._lambda$onCallExpertClicked$5$ExpertCallbackFragment();
        return null;
    }
}
