/*
 * Gives generic code get and set access to the two properties of ToggleableParams, value at
 * ordinal 0 and role at ordinal 1. It also publishes a ClassDescriptor whose PropertyDescriptor
 * entries carry those ordinals, their types, the property annotation and one shared binding
 * instance. The ordinals in the descriptor and in both when expressions must stay equal.
 */
package app.ui.props

import app.schema.ClassAnnotation
import app.schema.PropertyAnnotation
import app.schema.AnnotationInstance
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.SemanticRoleType
import expo.modules.ui.ToggleableParams

/**
 * Property binding for [ToggleableParams].
 *
 * Reads and writes the properties of [ToggleableParams] by ordinal.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "KotlinRedundantDiagnosticSuppress")
class ToggleableParamsBinding : PropertyAccessor {
    /**
     * Any ordinal other than 0 or 1 throws IndexOutOfBoundsException naming it, and an instance of
     * another type throws ClassCastException.
     */
    override fun `__pika$PropertyGet`(instance: Any?, ordinal: Int): Any? = when (ordinal) {
        // value comes back as a boxed Boolean, since the result type is Any?.
        0 -> (instance as ToggleableParams).value

        1 -> (instance as ToggleableParams).role

        else -> throw IndexOutOfBoundsException(ordinal.toString())
    }

    override fun `__pika$PropertySet`(instance: Any?, ordinal: Int, value: Any?) {
        when (ordinal) {
            // A null or non-Boolean value throws, because value is a non-null Boolean.
            0 -> (instance as ToggleableParams).value = value as Boolean

            // role accepts null, which sets it to null; a value of any other type throws
            // ClassCastException.
            1 -> (instance as ToggleableParams).role = value as SemanticRoleType?

            else -> throw IndexOutOfBoundsException(ordinal.toString())
        }
    }

    /**
     * Built once at companion initialization. role is described with nullable set to true to match
     * SemanticRoleType?, while value uses the plain boolean type. The function list names
     * component1, component2, copy, toString, hashCode and equals.
     */
    companion object {
        /**
         * The runtime descriptor for [ToggleableParams], built at class-init time.
         */
        @JvmField
        val descriptor: ClassDescriptor = ToggleableParamsBinding().let { binding ->
            ClassDescriptor(
                ToggleableParams::class.java,
                arrayOf(
                    AnnotationInstance(ClassAnnotation::class.java, emptyMap()),
                ),
                arrayOf(
                    PropertyDescriptor(
                        "value",
                        Visibility.PUBLIC,
                        arrayOf(
                            AnnotationInstance(PropertyAnnotation::class.java, emptyMap()),
                        ),
                        TypeFactory.booleanType,
                        0,
                        binding,
                    ),
                    PropertyDescriptor(
                        "role",
                        Visibility.PUBLIC,
                        arrayOf(
                            AnnotationInstance(PropertyAnnotation::class.java, emptyMap()),
                        ),
                        TypeFactory.typeRefOf(SemanticRoleType::class.java, true, null),
                        1,
                        binding,
                    ),
                ),
                arrayOf(
                    FunctionDescriptor("component1", Visibility.PUBLIC),
                    FunctionDescriptor("component2", Visibility.PUBLIC),
                    FunctionDescriptor("copy", Visibility.PUBLIC),
                    FunctionDescriptor("toString", Visibility.PUBLIC),
                    FunctionDescriptor("hashCode", Visibility.PUBLIC),
                    FunctionDescriptor("equals", Visibility.PUBLIC),
                ),
            )
        }
    }
}
