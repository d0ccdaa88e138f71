/*
 * Keeps one shared instance whose a(container) delegates to c_2.create, and c_2.b() passes this
 * instance to its builder.
 */
package com.google.firebase.f;

final class b_2 implements com.google.firebase.components.g_2 {
    private static final b_2 a = new b_2();

    private b_2() {
    }

    public static com.google.firebase.components.g_2 a() {
        return a;
    }

    @Override
    public Object a(com.google.firebase.components.e_2 container) {
        return c_2.create(container);
    }
}
