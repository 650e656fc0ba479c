package com.velmeren.shared.app.networking;

import com.velmeren.shared.app.model.expert.ExpertList;

import rx.functions.Func1;

/**
 * Stateless RxJava 1 mapper. It passes each ExpertList to VelmerenApiRepo._lambda$getExperts$12 and
 * returns the same list.
 */
public final class GetExpertsFunc implements Func1 {
    public static final GetExpertsFunc INSTANCE = new GetExpertsFunc();

    private GetExpertsFunc() {
    }

    @Override
    public final Object call(Object obj) {
        ExpertList list = (ExpertList) obj;
        VelmerenApiRepo._lambda$getExperts$12(list);
        return list;
    }
}
