/*
 * Expects the object built from the container to join the container's entries as name/version
 * separated by spaces. It also expects an entry added to d_2's shared set to be appended after
 * them.
 */
package com.google.firebase.f;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UserAgentTest {

    @Test
    public void joinsTheContainersVersionsThenTheGlobalOnes() {
        com.google.firebase.components.e_2 container = new com.google.firebase.components.e_2(
                new e_2("fire-core", "20.1.0"), new e_2("fire-android", "34"));
        g_2 publisher = (g_2) b_2.a().a(container);
        assertEquals("fire-core/20.1.0 fire-android/34", publisher.a());

        e_2 global = new e_2("kotlin", "1.9.0");
        d_2.b().a().add(global);
        try {
            assertEquals("fire-core/20.1.0 fire-android/34 kotlin/1.9.0", publisher.a());
        } finally {
            // The set is process-wide, so the entry is removed even when the assertion fails.
            d_2.b().a().remove(global);
        }
    }
}
