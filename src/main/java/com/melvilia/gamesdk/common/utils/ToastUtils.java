/*
 * Keeps the context from init in a static field for every short toast; a later init replaces it.
 */
package com.melvilia.gamesdk.common.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static Context context;

    /** Called once by the SDK's caller before any toast is shown. */
    public static void init(Context context) {
        ToastUtils.context = context;
    }

    public static void show(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
