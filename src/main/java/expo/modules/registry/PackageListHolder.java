/*
 * Wraps one ArrayList, which is stored by reference without copying.
 */
package expo.modules.registry;

import java.util.ArrayList;

public final class PackageListHolder {
    public final ArrayList items;

    public PackageListHolder(ArrayList items) {
        this.items = items;
    }
}
