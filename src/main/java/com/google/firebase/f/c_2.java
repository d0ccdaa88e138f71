/*
 * Builds, at construction, a space-separated string of "a/b" pairs, one for each e_2 in the
 * container's set. a() returns that string, followed by the pairs from d_2's set whenever that set
 * is not empty.
 */
package com.google.firebase.f;

import com.google.firebase.components.n;

import java.util.Iterator;
import java.util.Set;

public class c_2 implements g_2 {
    private final String a;
    private final d_2 b;

    c_2(Set<e_2> set, d_2 b) {
        this.a = a(set);
        this.b = b;
    }

    static g_2 create(com.google.firebase.components.e_2 container) {
        return new c_2(container.b(e_2.class), d_2.b());
    }

    /**
     * Two entries giving "x","1" and "y","2" produce "x/1 y/2", and an empty set produces an empty
     * string; the order follows the set's iterator.
     */
    private static String a(Set<e_2> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<e_2> it = set.iterator();
        while (it.hasNext()) {
            e_2 next = it.next();
            sb.append(next.a());
            sb.append('/');
            sb.append(next.b());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public static com.google.firebase.components.d_2<g_2> b() {
        com.google.firebase.components.d_2.b_2 builder = com.google.firebase.components.d_2.a(g_2.class);
        builder.a(n.b(e_2.class));
        builder.a(b_2.a());
        return builder.b();
    }

    @Override
    public String a() {
        // When b.a() is empty, the fixed string is returned alone, with no trailing space.
        if (this.b.a().isEmpty()) {
            return this.a;
        }
        return this.a + ' ' + a(this.b.a());
    }
}
