package com.velmeren.shared.app.presenters;

import io.reactivex.functions.Function;

import java.util.List;

// Passes the fetched favorites to the presenter and emits the same list unchanged
public final class FavoritesFetchFunction implements Function {
    public final FavoriteListPresenter presenter;

    @Override
    public final Object apply(Object object) {
        FavoriteListPresenter presenter = this.presenter;
        List list = (List)object;
        presenter.onFavoritesFetched(list);
        return list;
    }

    public FavoritesFetchFunction(FavoriteListPresenter favoriteListPresenter) {
        this.presenter = favoriteListPresenter;
    }
}
