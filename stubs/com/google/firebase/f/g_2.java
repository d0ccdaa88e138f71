// Stand-in for the platform-info types (not served under these names): publishes the user-agent string.
package com.google.firebase.f;

public interface g_2 {
    String a();
}
