/*
 * Lets generic code read and write the seven properties of ShadowGeometryParams by index: shape 0,
 * radius 1, spread 2, color 3, offsetX 4, offsetY 5 and alpha 6. The descriptor lists the same
 * properties with the same indices and this object as accessor. A caller resolves a name through
 * descriptor, then calls the get or set method with the index found there. Five properties are
 * Float and reject null, while shape and color accept it. Reordering one when branch without its
 * descriptor entry would send reads and writes to the wrong field.
 */
package app.ui.props

import android.graphics.Color
import app.schema.AnnotationInstance
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.BuiltinShapeRecord
import expo.modules.ui.ShadowGeometryParams
import app.schema.PropertyAnnotation
import app.schema.ClassAnnotation

/** Indexed property access and metadata for [ShadowGeometryParams]. */
object ShadowGeometryParamsAccessor : PropertyAccessor {
    /**
     * Float properties come back boxed inside Any?. An index of 7 or more, or below 0, throws
     * IndexOutOfBoundsException, and an obj that is not ShadowGeometryParams fails the cast.
     */
    override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? =
        when (index) {
            0 -> (obj as ShadowGeometryParams).shape
            1 -> (obj as ShadowGeometryParams).radius
            2 -> (obj as ShadowGeometryParams).spread
            3 -> (obj as ShadowGeometryParams).color
            4 -> (obj as ShadowGeometryParams).offsetX
            5 -> (obj as ShadowGeometryParams).offsetY
            6 -> (obj as ShadowGeometryParams).alpha
            else -> throw IndexOutOfBoundsException("$index")
        }

    /**
     * Both casts run before the assignment, so a value of the wrong type throws and leaves the
     * object unchanged.
     */
    override fun `__pika$PropertySet`(obj: Any?, index: Int, value: Any?) {
        when (index) {
            // The nullable BuiltinShapeRecord? cast lets null through to clear the shape, and any
            // other type throws ClassCastException.
            0 -> (obj as ShadowGeometryParams).shape = value as BuiltinShapeRecord?
            1 -> (obj as ShadowGeometryParams).radius = value as Float
            // The Float casts do not convert numbers. A Double such as 4.0 or an Int such as 4
            // throws ClassCastException, so callers must pass a boxed Float like 4.0f. Null also
            // fails here, because the target type is non-null.
            2 -> (obj as ShadowGeometryParams).spread = value as Float
            // color is the only other nullable property besides shape.
            3 -> (obj as ShadowGeometryParams).color = value as Color?
            4 -> (obj as ShadowGeometryParams).offsetX = value as Float
            5 -> (obj as ShadowGeometryParams).offsetY = value as Float
            // alpha is stored exactly as given; nothing here clamps it to a range such as 0 to 1.
            6 -> (obj as ShadowGeometryParams).alpha = value as Float
            else -> throw IndexOutOfBoundsException("$index")
        }
    }

    @JvmField
    val descriptor: ClassDescriptor = ClassDescriptor(
        clazz = ShadowGeometryParams::class.java,
        annotations = arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
        properties = arrayOf(
            PropertyDescriptor(
                name = "shape",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(BuiltinShapeRecord::class.java, true, null),
                index = 0,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "radius",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.floatType,
                index = 1,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "spread",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.floatType,
                index = 2,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "color",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.create(Color::class.java, true, null),
                index = 3,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "offsetX",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.floatType,
                index = 4,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "offsetY",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.floatType,
                index = 5,
                accessor = this,
            ),
            PropertyDescriptor(
                name = "alpha",
                visibility = Visibility.PUBLIC,
                annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                type = TypeFactory.floatType,
                index = 6,
                accessor = this,
            ),
        ),
        functions = arrayOf(
            FunctionDescriptor("component1", Visibility.PUBLIC),
            FunctionDescriptor("component2", Visibility.PUBLIC),
            FunctionDescriptor("component3", Visibility.PUBLIC),
            FunctionDescriptor("component4", Visibility.PUBLIC),
            FunctionDescriptor("component5", Visibility.PUBLIC),
            FunctionDescriptor("component6", Visibility.PUBLIC),
            FunctionDescriptor("component7", Visibility.PUBLIC),
            FunctionDescriptor("copy", Visibility.PUBLIC),
            FunctionDescriptor("toString", Visibility.PUBLIC),
            FunctionDescriptor("hashCode", Visibility.PUBLIC),
            FunctionDescriptor("equals", Visibility.PUBLIC),
        ),
    )
}
