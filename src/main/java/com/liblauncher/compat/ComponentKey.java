/*
 * Wraps a ComponentName as an immutable key, stored exactly as given.
 */
package com.liblauncher.compat;

import android.content.ComponentName;

/** Names one app's activity. */
public class ComponentKey {
    public final ComponentName componentName;

    public ComponentKey(ComponentName componentName) {
        this.componentName = componentName;
    }
}
