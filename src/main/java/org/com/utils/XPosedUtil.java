/*
 * Looks up a framework version by reflection and falls back to 0.
 */
package org.com.utils;

public class XPosedUtil {

    /**
     * The Xposed framework's version where it is loaded, else 0.
     */
    public static int getXposedVersion() {
        try {
            Class<?> bridge = ClassLoader.getSystemClassLoader().loadClass("de.robv.android.xposed.XposedBridge");
            // The static method is invoked with a null receiver; a missing class or method, or a
            // null result that fails to unbox, ends in the catch.
            return (Integer) bridge.getMethod("getXposedVersion").invoke(null);
        } catch (Exception e) {
            return 0;
        }
    }
}
