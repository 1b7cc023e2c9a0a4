/*
 * Returns a new, empty, mutable HashMap from string keys to string values on every call.
 */
package app.base;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class MapUtils {
    @NotNull
    public static HashMap<String, String> newStringMap() {
        return new HashMap<>();
    }
}
