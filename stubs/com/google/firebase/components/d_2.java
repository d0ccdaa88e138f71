// Stand-in for the component runtime (not served under these names): a component, its dependencies and factory.
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.List;

public final class d_2<T> {
    final List<n> dependencies;
    final g_2 factory;

    private d_2(List<n> dependencies, g_2 factory) {
        this.dependencies = dependencies;
        this.factory = factory;
    }

    /**
     * The type is dropped, so this stub component keeps no record of what it provides; Firebase's
     * Component.builder records it.
     */
    public static <T> b_2<T> a(Class<T> type) {
        return new b_2<>();
    }

    public static class b_2<T> {
        private final List<n> dependencies = new ArrayList<>();
        private g_2 factory;

        public b_2<T> a(n dependency) {
            dependencies.add(dependency);
            return this;
        }

        public b_2<T> a(g_2 factory) {
            this.factory = factory;
            return this;
        }

        /**
         * Builds even without a factory; Firebase's builder refuses to build when no factory was
         * set.
         */
        public d_2<T> b() {
            return new d_2<>(dependencies, factory);
        }
    }
}
