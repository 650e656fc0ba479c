package com.velmeren.shared.app.networking;

import com.velmeren.shared.app.model.VelmerenModel;
import com.velmeren.shared.app.model.auth.AuthTokenRespons;

import rx.functions.Func2;

/**
 * RxJava 1 combiner. The first input must be an VelmerenModel and the second an AuthTokenRespons, or
 * the casts throw. It emits the model.
 */
public final class AuthTokenFunc implements Func2 {
    public static final AuthTokenFunc INSTANCE = new AuthTokenFunc();

    private AuthTokenFunc() {
    }

    @Override
    public final Object call(Object obj, Object obj2) {
        VelmerenModel model = (VelmerenModel) obj;
        VelmerenApiRepo._lambda$getAuthToken$9(model, (AuthTokenRespons) obj2);
        return model;
    }
}
