/*
 * RxJava 2 mapper holding one VelmerenApiRepo. Each item is cast to ExpertList, given to the
 * repo's favorites instance callback, then emitted as the same object; an item of another type
 * fails the cast.
 */
package com.velmeren.shared.app.networking;

import com.velmeren.shared.app.model.expert.ExpertList;

import io.reactivex.functions.Function;

public final class FavoritesRx2Function implements Function {
    public final VelmerenApiRepo repo;

    public FavoritesRx2Function(VelmerenApiRepo velmerenApiRepo) {
        this.repo = velmerenApiRepo;
    }

    @Override
    public final Object apply(Object obj) {
        ExpertList list = (ExpertList) obj;
        this.repo._lambda$getFavoritesObservableRX2$10$VelmerenApiRepo(list);
        return list;
    }
}
