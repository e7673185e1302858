// Stand-in for AppMetrica's ServiceUtils: a system service call that logs a failure and gives null, and the API level check.
package com.yandex.metrica.impl.subscription;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.util.function.Function;

public final class ServiceUtils {
    private ServiceUtils() {
    }

    @SuppressWarnings("unchecked")
    public static <T, R> R getSystemService(Function<T, R> call, Context context, String serviceName, String action, String serviceClass) {
        T service = (T) context.getSystemService(serviceName);
        if (service == null) {
            return null;
        }
        try {
            return call.apply(service);
        } catch (RuntimeException e) {
            Log.w("ServiceUtils", "Failed " + action + " with " + serviceClass, e);
            return null;
        }
    }

    public static boolean isApiLevelAtLeast(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }
}
