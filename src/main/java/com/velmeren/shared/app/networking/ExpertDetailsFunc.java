package com.velmeren.shared.app.networking;

import com.velmeren.shared.app.model.VelmerenModel;

import java.util.List;

import rx.functions.Func2;

/**
 * RxJava 1 combiner. It casts its inputs to VelmerenModel and a raw List, passes both to the static
 * callback, and emits the model.
 */
public final class ExpertDetailsFunc implements Func2 {
    public static final ExpertDetailsFunc INSTANCE = new ExpertDetailsFunc();

    private ExpertDetailsFunc() {
    }

    @Override
    public final Object call(Object obj, Object obj2) {
        VelmerenModel model = (VelmerenModel) obj;
        VelmerenApiRepo._lambda$getExpertDetails$20(model, (List) obj2);
        return model;
    }
}
