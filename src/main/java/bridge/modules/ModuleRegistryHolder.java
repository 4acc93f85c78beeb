/*
 * Holds a registry built on first access by LazyFactory kind 17 and reused afterwards.
 */
package bridge.modules;

import kotlin.Lazy;
import kotlin.LazyKt;

import initializers.LazyFactory;

public abstract class ModuleRegistryHolder {
    public static final Lazy registry = LazyKt.lazy(new LazyFactory(17));
}
