package com.velmeren.shared.app.networking;

import com.velmeren.shared.app.model.VelmerenModel;

import rx.functions.Func1;

/**
 * Stateless RxJava 1 mapper. It passes each VelmerenModel to VelmerenApiRepo._lambda$login$53 and
 * returns it.
 */
public final class LoginFunc implements Func1 {
    public static final LoginFunc INSTANCE = new LoginFunc();

    private LoginFunc() {
    }

    @Override
    public final Object call(Object obj) {
        VelmerenModel model = (VelmerenModel) obj;
        VelmerenApiRepo._lambda$login$53(model);
        return model;
    }
}
