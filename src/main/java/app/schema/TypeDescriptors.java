/*
 * Holds shared empty descriptor arrays under several names, plus a guard that always throws, and
 * declares an abstract lookup that returns a descriptor for a class.
 */
package app.schema;

public abstract class TypeDescriptors {
    /**
     * This is one zero-length array that all callers share, so it is never allocated per use.
     */
    public static final AnnotationInstance[] emptyTypes = new AnnotationInstance[0];
    public static final FunctionDescriptor[] emptyDescriptors = new FunctionDescriptor[0];

    /**
     * Other names the descriptors use for the same shared empty arrays.
     */
    public static final AnnotationInstance[] emptyAnnotations = emptyTypes;
    public static final AnnotationInstance[] emptyAnnotationInstanceArray = emptyTypes;
    public static final AnnotationInstance[] defaultAnnotations = emptyTypes;
    public static final AnnotationInstance[] NO_ANNOTATIONS = emptyTypes;
    public static final AnnotationInstance[] EMPTY_ANNOTATIONS = emptyTypes;
    public static final AnnotationInstance[] EMPTY = emptyTypes;
    public static final AnnotationInstance[] NONE = emptyTypes;
    public static final AnnotationInstance[] properties = emptyTypes;
    public static final AnnotationInstance[] a = emptyTypes;
    /**
     * Both function aliases point to the one emptyDescriptors instance.
     */
    public static final FunctionDescriptor[] defaultFunctions = emptyDescriptors;
    public static final FunctionDescriptor[] DEFAULT = emptyDescriptors;

    /**
     * Throws every time it is called and never returns, so it works only as a failure path.
     */
    public static final void requireReified() {
        throw new IllegalStateException("typeDescriptorOf<T>() requires a reified type parameter. Use 'inline fun <reified T>' or call typeDescriptorOf<T>() with a concrete type.");
    }

    /**
     * Subclasses decide what descriptor object is returned for the given class.
     */
    public abstract Object descriptorOf(Class klass);
}
