/*
 * Exposes the six properties of ReloadScreenOptions to the schema layer by position. The
 * descriptor gives each property a name, public visibility, one PropertyAnnotation, a type and an
 * index, and names this object as its accessor. The two accessor methods then read or write a
 * property by that same index. So the index in each PropertyDescriptor must match the branch of
 * the same number in both methods, or a lookup by name would reach the wrong field.
 */
package reloadscreen

import expo.modules.updates.reloadscreen.ReloadScreenImageSource
import expo.modules.updates.reloadscreen.ImageResizeMode
import expo.modules.updates.reloadscreen.ReloadScreenOptions
import expo.modules.updates.reloadscreen.SpinnerOptions
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import app.schema.ClassAnnotation
import app.schema.PropertyAnnotation
import app.schema.AnnotationInstance

/** Property accessor and class descriptor for [ReloadScreenOptions]. */
object ReloadScreenOptionsAccessor : PropertyAccessor {

    /**
     * The class carries one ClassAnnotation with no arguments. Properties are listed in index
     * order 0 to 5: backgroundColor is a string, fade and imageFullScreen are booleans, and image,
     * imageResizeMode and spinner are built through TypeFactory.create from their classes. The
     * function list records public members by name only, with no types or parameters.
     */
    @JvmField
    val descriptor: ClassDescriptor = ClassDescriptor(
        ReloadScreenOptions::class.java,
        arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap<String, Any>())),
        arrayOf(PropertyDescriptor("backgroundColor", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap<String, Any>())), TypeFactory.STRING, 0, this@ReloadScreenOptionsAccessor), PropertyDescriptor("image", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap<String, Any>())), TypeFactory.create(ReloadScreenImageSource::class.java, true, null), 1, this@ReloadScreenOptionsAccessor), PropertyDescriptor("imageResizeMode", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap<String, Any>())), TypeFactory.create(ImageResizeMode::class.java, true, null), 2, this@ReloadScreenOptionsAccessor), PropertyDescriptor("imageFullScreen", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap<String, Any>())), TypeFactory.BOOLEAN, 3, this@ReloadScreenOptionsAccessor), PropertyDescriptor("fade", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap<String, Any>())), TypeFactory.BOOLEAN, 4, this@ReloadScreenOptionsAccessor), PropertyDescriptor("spinner", Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap<String, Any>())), TypeFactory.create(SpinnerOptions::class.java, true, null), 5, this@ReloadScreenOptionsAccessor)),
        arrayOf(FunctionDescriptor("component1", Visibility.PUBLIC), FunctionDescriptor("component2", Visibility.PUBLIC), FunctionDescriptor("component3", Visibility.PUBLIC), FunctionDescriptor("component4", Visibility.PUBLIC), FunctionDescriptor("component5", Visibility.PUBLIC), FunctionDescriptor("component6", Visibility.PUBLIC), FunctionDescriptor("copy", Visibility.PUBLIC), FunctionDescriptor("toString", Visibility.PUBLIC), FunctionDescriptor("hashCode", Visibility.PUBLIC), FunctionDescriptor("equals", Visibility.PUBLIC))
    )

    /**
     * Casts the instance anew in each branch, so an instance of another class fails with a cast
     * exception. An index outside 0 to 5, such as 6, throws IndexOutOfBoundsException with the
     * message "6".
     */
    override fun `__pika$PropertyGet`(instance: Any?, parameterIndex: Int): Any? = when (parameterIndex) {
        0 -> (instance as ReloadScreenOptions).backgroundColor
        1 -> (instance as ReloadScreenOptions).image
        2 -> (instance as ReloadScreenOptions).imageResizeMode
        3 -> (instance as ReloadScreenOptions).imageFullScreen
        4 -> (instance as ReloadScreenOptions).fade
        5 -> (instance as ReloadScreenOptions).spinner
        else -> throw IndexOutOfBoundsException(parameterIndex.toString())
    }

    /**
     * Each value is cast to the property's nullable type, so a null value is stored as null. A
     * value of the wrong type, such as the string "true" at index 3, throws a cast exception
     * before anything is assigned.
     */
    override fun `__pika$PropertySet`(instance: Any?, parameterIndex: Int, value: Any?) {
        when (parameterIndex) {
            0 -> (instance as ReloadScreenOptions).backgroundColor = value as String?
            1 -> (instance as ReloadScreenOptions).image = value as ReloadScreenImageSource?
            2 -> (instance as ReloadScreenOptions).imageResizeMode = value as ImageResizeMode?
            3 -> (instance as ReloadScreenOptions).imageFullScreen = value as Boolean?
            4 -> (instance as ReloadScreenOptions).fade = value as Boolean?
            5 -> (instance as ReloadScreenOptions).spinner = value as SpinnerOptions?
            else -> throw IndexOutOfBoundsException(parameterIndex.toString())
        }
    }
}
