package com.velmeren.shared.app.networking;

import com.velmeren.shared.app.model.expert.ExpertList;

import io.reactivex.functions.Function;

/**
 * Stateless counterpart of ExpertsRx2Function. It calls the static
 * VelmerenApiRepo._lambda$getExpertsRx2$14 and emits the same list.
 */
public final class ExpertsRx2StaticFunction implements Function {
    public static final ExpertsRx2StaticFunction INSTANCE = new ExpertsRx2StaticFunction();

    private ExpertsRx2StaticFunction() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        ExpertList list = (ExpertList) obj;
        VelmerenApiRepo._lambda$getExpertsRx2$14(list);
        return list;
    }
}
