// Stand-in for ToastExtensions of the outside library com.common.android.utils: toasts on the main thread.
package com.common.android.utils.extensions;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.common.android.utils.ContextHelper;

public final class ToastExtensions {
    private ToastExtensions() {
    }

    private static void show(String message, int duration) {
        Context context = ContextHelper.getContext();
        if (context == null || message == null) return;
        Runnable toast = () -> Toast.makeText(context, message, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) toast.run();
        else new Handler(Looper.getMainLooper()).post(toast);
    }

    public static void toast(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showInfoToast(String message) {
        show(message, Toast.LENGTH_LONG);
    }
}
