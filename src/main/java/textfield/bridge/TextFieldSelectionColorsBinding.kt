/*
 * Gives indexed get and set access to the two nullable Color fields of
 * TextFieldSelectionColorsRecord and describes them in a ClassDescriptor, which
 * TextFieldPropsBinding attaches to its textSelectionColors property. Index 0 is handleColor and
 * index 1 is backgroundColor, both in the accessor and in the descriptors, and the descriptor is
 * built once when the companion is initialized.
 */
package textfield.bridge

import android.graphics.Color
import expo.modules.ui.textfield.TextFieldSelectionColorsRecord
import app.schema.PropertyAnnotation
import app.schema.AnnotationInstance
import app.schema.ClassAnnotation
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility

/** Indexed property access and schema description for [TextFieldSelectionColorsRecord]. */
public class TextFieldSelectionColorsBinding : PropertyAccessor {

    /**
     * Any index other than 0 or 1 throws IndexOutOfBoundsException with the index as its message,
     * and a null or wrongly typed obj fails the cast.
     */
    public override fun `__pika$PropertyGet`(obj: Any?, index: Int): Any? {
        return when (index) {
            0 -> (obj as TextFieldSelectionColorsRecord).handleColor
            1 -> (obj as TextFieldSelectionColorsRecord).backgroundColor
            else -> throw IndexOutOfBoundsException("$index")
        }
    }

    /**
     * Both casts are to Color?, so a null value clears a color instead of throwing, while a value
     * of any other type fails the cast.
     */
    public override fun `__pika$PropertySet`(obj: Any?, index: Int, value: Any?) {
        when (index) {
            0 -> (obj as TextFieldSelectionColorsRecord).handleColor = value as Color?
            1 -> (obj as TextFieldSelectionColorsRecord).backgroundColor = value as Color?
            else -> throw IndexOutOfBoundsException("$index")
        }
    }

    public companion object {
        @JvmField
        public val descriptor: ClassDescriptor = run {
            val accessor = TextFieldSelectionColorsBinding()
            // Lists component1 and component2, one per field, then copy, toString, hashCode and
            // equals.
            val methods = buildList {
                add(FunctionDescriptor("component1",
                        Visibility.PUBLIC))
                add(FunctionDescriptor("component2",
                        Visibility.PUBLIC))
                add(FunctionDescriptor("copy",
                        Visibility.PUBLIC))
                add(FunctionDescriptor("toString",
                        Visibility.PUBLIC))
                add(FunctionDescriptor("hashCode",
                        Visibility.PUBLIC))
                add(FunctionDescriptor("equals",
                        Visibility.PUBLIC))
            }
            val props = buildList {
                // Unlike the TextFieldProps schema, each field here carries a PropertyAnnotation
                // with no arguments, and the class below carries ClassAnnotation instead of
                // BooleanCodec.
                add(PropertyDescriptor("handleColor",
                        Visibility.PUBLIC, buildList<AnnotationInstance> {
                            add(AnnotationInstance(PropertyAnnotation::class.java, mapOf()))
                        }.toTypedArray(),
                        TypeFactory.classType(Color::class.java,
                        true, null),
                        0, accessor))
                add(PropertyDescriptor("backgroundColor",
                        Visibility.PUBLIC, buildList<AnnotationInstance> {
                            add(AnnotationInstance(PropertyAnnotation::class.java, mapOf()))
                        }.toTypedArray(),
                        TypeFactory.classType(Color::class.java,
                        true, null),
                        1, accessor))
            }
            val annotations = buildList<AnnotationInstance> {
                add(AnnotationInstance(ClassAnnotation::class.java, mapOf()))
            }
            ClassDescriptor(
                TextFieldSelectionColorsRecord::class.java,
                annotations.toTypedArray(),
                props.toTypedArray(),
                methods.toTypedArray())
        }
    }
}
