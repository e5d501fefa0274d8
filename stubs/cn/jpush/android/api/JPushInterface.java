// Stand-in for the JPush push SDK (not rebuilt): no push server; alias and tags are only kept in memory.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
    private static boolean debugMode;
    private static boolean initialized;
    private static String alias;
    private static Set<String> tags = Collections.emptySet();

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static void setTags(Context context, int sequence, Set<String> newTags) {
        tags = newTags == null ? Collections.<String>emptySet() : new HashSet<>(newTags);
    }

    public static void cleanTags(Context context, int sequence) {
        tags = Collections.emptySet();
    }

    /** Nothing is ever shown, so there is nothing to clear. */
    public static void clearAllNotifications(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "standin-registration-id";
    }

    /** Stand-in hook: the alias last set (null after deleteAlias). */
    public static String currentAlias() {
        return alias;
    }
}
