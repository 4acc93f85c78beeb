/*
 * Gives position-based read and write access to the width and color of SurfaceBorder and describes
 * both in a ClassDescriptor built once in the companion. The get and set methods use indices 0 and
 * 1, the same ones the descriptor gives each property, and both descriptor entries point at one
 * shared accessor instance.
 */
package app.ui.props

import android.graphics.Color
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.SurfaceBorder
import app.schema.PropertyAnnotation
import app.schema.AnnotationInstance
import app.schema.ClassAnnotation

class SurfaceBorderPropsAccessor : PropertyAccessor {

    override fun `__pika$PropertyGet`(o: Any?, index: Int): Any? {
        return when (index) {
            0 -> (o as SurfaceBorder).width
            1 -> (o as SurfaceBorder).color
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    /**
     * width is a non-null Float, so setting null or a non-Float at index 0 fails the cast. color
     * accepts null or an android.graphics.Color, and any index other than 0 or 1 throws
     * IndexOutOfBoundsException.
     */
    override fun `__pika$PropertySet`(o: Any?, index: Int, v: Any?) {
        when (index) {
            0 -> (o as SurfaceBorder).width = v as Float
            1 -> (o as SurfaceBorder).color = v as Color?
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    companion object {
        @JvmField val surfaceBorderPropsInfo: ClassDescriptor = run {
            val accessor = SurfaceBorderPropsAccessor()
            // width is typed as TypeFactory.FLOAT rather than NULLABLE_FLOAT, which matches the
            // non-null cast in the setter. Each entry carries a PropertyAnnotation and the class
            // carries a ClassAnnotation, all with empty argument maps.
            ClassDescriptor(
                clazz = SurfaceBorder::class.java,
                annotations = arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
                properties = arrayOf(
                    PropertyDescriptor(
                        name = "width",
                        visibility = Visibility.PUBLIC,
                        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        type = TypeFactory.FLOAT,
                        index = 0,
                        accessor = accessor
                    ),
                    PropertyDescriptor(
                        name = "color",
                        visibility = Visibility.PUBLIC,
                        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        type = TypeFactory.typeOf(Color::class.java, true, null),
                        index = 1,
                        accessor = accessor
                    )
                ),
                functions = arrayOf(
                    FunctionDescriptor("component1", Visibility.PUBLIC),
                    FunctionDescriptor("component2", Visibility.PUBLIC),
                    FunctionDescriptor("copy", Visibility.PUBLIC),
                    FunctionDescriptor("toString", Visibility.PUBLIC),
                    FunctionDescriptor("hashCode", Visibility.PUBLIC),
                    FunctionDescriptor("equals", Visibility.PUBLIC)
                )
            )
        }
    }
}
