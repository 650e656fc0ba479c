package com.velmeren.shared.app.networking;

import com.velmeren.shared.app.model.VelmerenModel;

import io.reactivex.functions.Function;

/**
 * Stateless RxJava 2 mapper. It passes each VelmerenModel to VelmerenApiRepo._lambda$getLoginRx2$8,
 * then emits that same object.
 */
public final class GetLoginRx2Function implements Function {
    public static final GetLoginRx2Function INSTANCE = new GetLoginRx2Function();

    private GetLoginRx2Function() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        VelmerenModel model = (VelmerenModel) obj;
        VelmerenApiRepo._lambda$getLoginRx2$8(model);
        return model;
    }
}
