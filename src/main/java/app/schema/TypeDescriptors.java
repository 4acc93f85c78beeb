package app.schema;

import annotations.AnnotationInstance;

public abstract class TypeDescriptors {
    /**
     * Shared zero-length arrays, so callers need not allocate a new empty array each time.
     */
    public static final AnnotationInstance[] emptyTypes = new AnnotationInstance[0];
    public static final FunctionDescriptor[] emptyDescriptors = new FunctionDescriptor[0];

    /**
     * Always throws IllegalStateException.
     */
    public static final void requireReified() {
        throw new IllegalStateException("typeDescriptorOf<T>() requires a reified type parameter. Use 'inline fun <reified T>' or call typeDescriptorOf<T>() with a concrete type.");
    }

    public abstract Object descriptorOf(Class klass);
}
