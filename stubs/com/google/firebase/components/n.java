// Stand-in for the component runtime (not served under these names): a dependency on the set of a type.
package com.google.firebase.components;

public final class n {
    final Class<?> type;

    private n(Class<?> type) {
        this.type = type;
    }

    public static n b(Class<?> type) {
        return new n(type);
    }
}
