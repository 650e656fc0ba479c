/*
 * RxJava 1 mapper bound to one VelmerenApiRepo. It casts each item to ExpertList, passes it to the
 * repo's instance callback, and emits that same list object.
 */
package com.velmeren.shared.app.networking;

import com.velmeren.shared.app.model.expert.ExpertList;

import rx.functions.Func1;

public final class ExpertsFunc implements Func1 {
    public final VelmerenApiRepo repo;

    public ExpertsFunc(VelmerenApiRepo velmerenApiRepo) {
        this.repo = velmerenApiRepo;
    }

    @Override
    public final Object call(Object obj) {
        ExpertList list = (ExpertList) obj;
        this.repo._lambda$getExperts$11$VelmerenApiRepo(list);
        return list;
    }
}
