package bridge.modules;

import Yj.w_2;

import initializers.LazyFactory;

public abstract class ModuleRegistryHolder {
    /**
     * Built once during class initialization and shared by every reader of this field.
     */
    public static final w_2 registry = Yj.m.a(new LazyFactory(17));
}
