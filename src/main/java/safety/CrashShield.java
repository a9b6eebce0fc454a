/*
 * Remembers, for the life of the process, each class whose work threw, so callers can check
 * isCrashing and skip it. The concurrent set lets any thread mark or check a class.
 */
package safety;

import android.util.Log;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class CrashShield {

    private static final Set<Class<?>> crashing = ConcurrentHashMap.newKeySet();

    public static boolean isCrashing(Class<?> type) {
        return crashing.contains(type);
    }

    public static void handleThrowable(Class<?> type, Throwable throwable) {
        crashing.add(type);
        Log.e("CrashShield", type.getName() + " is skipped from now on", throwable);
    }
}
