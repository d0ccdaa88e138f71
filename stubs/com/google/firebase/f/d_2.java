// Stand-in for the platform-info types (not served under these names): the process-wide registry of library versions.
package com.google.firebase.f;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class d_2 {
    private static final d_2 INSTANCE = new d_2();
    private final Set<e_2> versions = Collections.synchronizedSet(new LinkedHashSet<e_2>());

    public static d_2 b() {
        return INSTANCE;
    }

    public Set<e_2> a() {
        return versions;
    }
}
