/*
 * Process-wide thread-safe map with raw types, so it takes any key and value type;
 * ConcurrentHashMap rejects null keys and values.
 */
package audio.player;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ConcurrentRegistry {
    public static final ConcurrentHashMap entries = new ConcurrentHashMap<>();
}
