/*
 * Bound value that pairs a wrapped module with the ValueHandler given for it, both unchanged.
 */
package app.firestore.pipeline;

public final class ModuleHolder implements BoundValue {
    public final ValueWrapper module;
    public final ValueHandler handler;

    public ModuleHolder(ValueWrapper module, ValueHandler handler) {
        this.module = module;
        this.handler = handler;
    }
}
