/*
 * Shows a dialog only while its host activity can still hold a window; a null activity or dialog
 * is ignored.
 */
package org.com.utils;

import android.app.Activity;
import android.app.Dialog;

public class DialogSafeUtils {

    /**
     * Shows the dialog unless the activity is finishing or destroyed.
     */
    public static void showDialogSafely(Activity activity, Dialog dialog) {
        if (activity == null || dialog == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        dialog.show();
    }
}
