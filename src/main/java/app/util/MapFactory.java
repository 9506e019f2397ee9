package app.util;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapFactory {

    private MapFactory() {
    }

    /**
     * An unmodifiable copy of the given map, in its iteration order.
     */
    public static <K, V> Map<K, V> of(Map<K, V> map) {
        return Collections.unmodifiableMap(new LinkedHashMap<K, V>(map));
    }
}
