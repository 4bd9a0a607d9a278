/*
 * Single static guard around Dialog.show; a skipped dialog is not reported, so callers cannot tell
 * it was dropped.
 */
package com.melvilia.gamesdk.common.utils;

import android.app.Activity;
import android.app.Dialog;

public class DialogUtils {

    /** A finishing activity can no longer show a window, so the dialog is skipped then. */
    public static void show(Activity activity, Dialog dialog) {
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }
}
