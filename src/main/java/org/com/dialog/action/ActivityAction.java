/*
 * Default helpers for anything that can supply a Context: finding the Activity behind it and
 * starting activities from it.
 */
package org.com.dialog.action;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

/**
 *    desc   : Activity 行为接口
 */
public interface ActivityAction {

    /**
     * 获取 Activity
     */
    default Activity getActivity() {
        Context context = getContext();
        // Walks the ContextWrapper chain through base contexts until an Activity appears; a
        // context that is neither, or a null base, ends the walk with null.
        for (;;) {
            if (context instanceof Activity) {
                return (Activity) context;
            } else if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
                if (context != null) {
                    continue;
                }
            }
            return null;
        }
    }

    default void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(getContext(), clazz));
    }

    default void startActivity(Intent intent) {
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as the application.
        if (!(getContext() instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        getContext().startActivity(intent);
    }

    /**
     * 获取 Context
     */
    Context getContext();
}
