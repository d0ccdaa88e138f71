// Stand-in for the component runtime (not served under these names): a container of the objects it was given.
package com.google.firebase.components;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class e_2 {
    private final List<Object> held;

    public e_2(Object... held) {
        this.held = Arrays.asList(held);
    }

    public <T> Set<T> b(Class<T> type) {
        Set<T> set = new LinkedHashSet<>();
        for (Object object : held) {
            if (type.isInstance(object)) {
                set.add(type.cast(object));
            }
        }
        return set;
    }
}
