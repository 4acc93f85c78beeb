/*
 * Describes ClipParams for the schema layer. The companion's DESCRIPTOR lists the class, its
 * single property shape and its public function names. The class itself is the PropertyAccessor
 * that reads and writes shape by index, and 0 is the only valid index. A caller takes the index
 * and accessor from the PropertyDescriptor and passes a ClipParams instance to the get or set
 * method.
 */
package app.ui.props

import app.schema.AnnotationInstance
import app.schema.PropertyAnnotation
import app.schema.ClassAnnotation
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.BuiltinShapeRecord
import expo.modules.ui.ClipParams

class ClipParamsDescriptor : PropertyAccessor {
    /**
     * Any index other than 0 throws IndexOutOfBoundsException with the index as its message. An
     * obj that is not a ClipParams fails the cast with ClassCastException.
     */
    override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? = when (index) {
        0 -> (obj as ClipParams).shape
        else -> throw IndexOutOfBoundsException(index.toString())
    }

    override fun `__pika$PropertySet`(obj: Any?, index: Int, value: Any?) {
        when (index) {
            // The nullable cast lets null clear shape. A value of any other type throws
            // ClassCastException before the field is assigned, so the object stays unchanged.
            0 -> (obj as ClipParams).shape = value as BuiltinShapeRecord?
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    companion object {
        /**
         * This is built once when the companion initializes, and the same accessor object backs
         * the shape descriptor. Its index 0 must stay equal to the branch used in both the get and
         * the set method. The true flag passed to typeOf matches the nullable setter cast. The
         * function list names one component1 for the one property, then copy, toString, hashCode
         * and equals, giving only name and visibility.
         */
        @JvmField
        val DESCRIPTOR = ClipParamsDescriptor().let { accessor ->
            ClassDescriptor(
                clazz = ClipParams::class.java,
                annotations = arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
                properties = arrayOf(
                    PropertyDescriptor(
                        name = "shape",
                        visibility = Visibility.PUBLIC,
                        annotations = arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        type = TypeFactory.typeOf(BuiltinShapeRecord::class.java, true, ShapeConverter.DESCRIPTOR),
                        index = 0,
                        accessor = accessor,
                    ),
                ),
                functions = arrayOf(
                    FunctionDescriptor(
                        name = "component1",
                        visibility = Visibility.PUBLIC,
                    ),
                    FunctionDescriptor(
                        name = "copy",
                        visibility = Visibility.PUBLIC,
                    ),
                    FunctionDescriptor(
                        name = "toString",
                        visibility = Visibility.PUBLIC,
                    ),
                    FunctionDescriptor(
                        name = "hashCode",
                        visibility = Visibility.PUBLIC,
                    ),
                    FunctionDescriptor(
                        name = "equals",
                        visibility = Visibility.PUBLIC,
                    ),
                ),
            )
        }
    }
}
