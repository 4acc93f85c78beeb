/*
 * Gives generic code get and set access to the degrees Float of RotateParams through ordinal 0. It
 * also publishes a ClassDescriptor whose single PropertyDescriptor carries that ordinal, the float
 * type, the property annotation and a shared binding instance.
 */
package app.ui.props

import app.schema.PropertyAnnotation
import app.schema.ClassAnnotation
import app.schema.AnnotationInstance
import app.schema.ClassDescriptor
import app.schema.FunctionDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.RotateParams

/**
 * Property binding for [RotateParams].
 *
 * Reads and writes the properties of [RotateParams] by ordinal.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "KotlinRedundantDiagnosticSuppress")
class RotateParamsBinding : PropertyAccessor {
    /**
     * Only ordinal 0 is accepted; any other ordinal throws IndexOutOfBoundsException naming it.
     * The Float is returned boxed because the result type is Any?.
     */
    override fun `__pika$PropertyGet`(instance: Any?, ordinal: Int): Any? = when (ordinal) {
        0 -> (instance as RotateParams).degrees

        else -> throw IndexOutOfBoundsException(ordinal.toString())
    }

    override fun `__pika$PropertySet`(instance: Any?, ordinal: Int, value: Any?) {
        when (ordinal) {
            // The cast needs a boxed Float: an Int or Double throws ClassCastException, and null
            // also throws, so a numeric value must be converted before this call.
            0 -> (instance as RotateParams).degrees = value as Float

            else -> throw IndexOutOfBoundsException(ordinal.toString())
        }
    }

    /**
     * Built once at companion initialization; the function list holds component1, copy, toString,
     * hashCode and equals.
     */
    companion object {
        /**
         * The runtime descriptor for [RotateParams], built at class-init time.
         */
        @JvmField
        val descriptor: ClassDescriptor = RotateParamsBinding().let { binding ->
            ClassDescriptor(
                RotateParams::class.java,
                arrayOf(
                    AnnotationInstance(ClassAnnotation::class.java, emptyMap()),
                ),
                arrayOf(
                    PropertyDescriptor(
                        "degrees",
                        Visibility.PUBLIC,
                        arrayOf(
                            AnnotationInstance(PropertyAnnotation::class.java, emptyMap()),
                        ),
                        TypeFactory.floatType,
                        0,
                        binding,
                    ),
                ),
                arrayOf(
                    FunctionDescriptor("component1", Visibility.PUBLIC),
                    FunctionDescriptor("copy", Visibility.PUBLIC),
                    FunctionDescriptor("toString", Visibility.PUBLIC),
                    FunctionDescriptor("hashCode", Visibility.PUBLIC),
                    FunctionDescriptor("equals", Visibility.PUBLIC),
                ),
            )
        }
    }
}
