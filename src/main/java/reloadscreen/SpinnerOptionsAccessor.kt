/*
 * Exposes the three properties of SpinnerOptions to the schema layer by position. The descriptor
 * gives each property a name, an annotation, a type and an index, and the two accessor methods
 * switch on that same index. Adding or reordering a property therefore means changing the
 * descriptor and both methods together.
 */
package reloadscreen

import expo.modules.updates.reloadscreen.SpinnerOptions
import expo.modules.updates.reloadscreen.SpinnerSize
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import app.schema.ClassAnnotation
import app.schema.PropertyAnnotation
import app.schema.AnnotationInstance

/** Property accessor and class descriptor for [SpinnerOptions]. */
object SpinnerOptionsAccessor : PropertyAccessor {

    /**
     * The indices are enabled at 0 (boolean), color at 1 (string) and size at 2 (built through
     * TypeFactory.create from SpinnerSize). The function list holds seven public member names.
     */
    @JvmField
    val descriptor: ClassDescriptor = ClassDescriptor(
        SpinnerOptions::class.java,
        arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap<String, Any>())),
        arrayOf(PropertyDescriptor("enabled", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap<String, Any>())), TypeFactory.BOOLEAN, 0, this@SpinnerOptionsAccessor), PropertyDescriptor("color", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap<String, Any>())), TypeFactory.STRING, 1, this@SpinnerOptionsAccessor), PropertyDescriptor("size", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap<String, Any>())), TypeFactory.create(SpinnerSize::class.java, true, null), 2, this@SpinnerOptionsAccessor)),
        arrayOf(FunctionDescriptor("component1", Visibility.PUBLIC), FunctionDescriptor("component2", Visibility.PUBLIC), FunctionDescriptor("component3", Visibility.PUBLIC), FunctionDescriptor("copy", Visibility.PUBLIC), FunctionDescriptor("toString", Visibility.PUBLIC), FunctionDescriptor("hashCode", Visibility.PUBLIC), FunctionDescriptor("equals", Visibility.PUBLIC))
    )

    /**
     * Any index other than 0, 1 or 2 throws IndexOutOfBoundsException carrying that index. An
     * instance that is not a SpinnerOptions fails the cast.
     */
    override fun `__pika$PropertyGet`(instance: Any?, parameterIndex: Int): Any? = when (parameterIndex) {
        0 -> (instance as SpinnerOptions).enabled
        1 -> (instance as SpinnerOptions).color
        2 -> (instance as SpinnerOptions).size
        else -> throw IndexOutOfBoundsException(parameterIndex.toString())
    }

    /**
     * Values are cast to nullable types, so null is stored as is. A mismatched value, such as an
     * Int at index 1, throws a cast exception and leaves the instance unchanged.
     */
    override fun `__pika$PropertySet`(instance: Any?, parameterIndex: Int, value: Any?) {
        when (parameterIndex) {
            0 -> (instance as SpinnerOptions).enabled = value as Boolean?
            1 -> (instance as SpinnerOptions).color = value as String?
            2 -> (instance as SpinnerOptions).size = value as SpinnerSize?
            else -> throw IndexOutOfBoundsException(parameterIndex.toString())
        }
    }
}
