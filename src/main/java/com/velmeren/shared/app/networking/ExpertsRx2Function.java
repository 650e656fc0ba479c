/*
 * RxJava 2 mapper holding one VelmerenApiRepo. Each item is cast to ExpertList, handed to the
 * repo's instance callback, then emitted unchanged; an item of another type fails the cast with
 * ClassCastException.
 */
package com.velmeren.shared.app.networking;

import com.velmeren.shared.app.model.expert.ExpertList;

import io.reactivex.functions.Function;

public final class ExpertsRx2Function implements Function {
    public final VelmerenApiRepo repo;

    public ExpertsRx2Function(VelmerenApiRepo velmerenApiRepo) {
        this.repo = velmerenApiRepo;
    }

    @Override
    public final Object apply(Object obj) {
        ExpertList list = (ExpertList) obj;
        this.repo._lambda$getExpertsRx2$13$VelmerenApiRepo(list);
        return list;
    }
}
