package com.velmeren.shared.app.networking;

import com.velmeren.shared.app.model.VelmerenModel;

import rx.functions.Func1;

/**
 * Stateless RxJava 1 mapper. It passes each VelmerenModel to VelmerenApiRepo._lambda$getLogin$6 and
 * returns it.
 */
public final class GetLoginFunc implements Func1 {
    public static final GetLoginFunc INSTANCE = new GetLoginFunc();

    private GetLoginFunc() {
    }

    @Override
    public final Object call(Object obj) {
        VelmerenModel model = (VelmerenModel) obj;
        VelmerenApiRepo._lambda$getLogin$6(model);
        return model;
    }
}
