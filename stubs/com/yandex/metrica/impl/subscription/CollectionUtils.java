// Stand-in for AppMetrica's CollectionUtils: a collection's size with a fallback, and the empty list.
package com.yandex.metrica.impl.subscription;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class CollectionUtils {
    public static final CollectionUtils INSTANCE = new CollectionUtils();

    private CollectionUtils() {
    }

    public int sizeOrDefault(Iterable<?> items, int defaultSize) {
        return items instanceof Collection ? ((Collection<?>) items).size() : defaultSize;
    }

    public <T> List<T> emptyList() {
        return Collections.emptyList();
    }
}
