package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x script engine's bridge: writes the script to the log and evaluates
 * nothing.
 */
public class Cocos2dxJavascriptJavaBridge {
    private static final String TAG = "Cocos2dxJavascriptJavaBridge";

    /**
     * The engine runs value as script.
     */
    public static void evalString(String value) {
        Log.d(TAG, value);
    }
}
