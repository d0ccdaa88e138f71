// Stand-in for the platform-info types (not served under these names): one library's name and version.
package com.google.firebase.f;

public final class e_2 {
    private final String name;
    private final String version;

    public e_2(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public String a() {
        return name;
    }

    public String b() {
        return version;
    }
}
