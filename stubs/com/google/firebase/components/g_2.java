// Stand-in for the component runtime (not served under these names): builds a component's object from a container.
package com.google.firebase.components;

public interface g_2 {
    Object a(e_2 container);
}
