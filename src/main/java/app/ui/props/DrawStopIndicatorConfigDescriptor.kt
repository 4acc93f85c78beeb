/*
 * Describes DrawStopIndicatorConfig to the schema layer and reads and writes its fields by index.
 * The companion builds one ClassDescriptor when the class is initialised. It lists color,
 * strokeCap and stopSize at indices 0, 1 and 2, together with the default function set. Every
 * property descriptor holds the same accessor instance, so a lookup by property passes its index
 * back into PropertyGet or PropertySet, and the branches there must keep the same numbering.
 */
package app.ui.props

import android.graphics.Color
import app.schema.AnnotationInstance
import app.schema.PropertyAnnotation
import app.schema.ClassAnnotation
import app.schema.ClassDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeDescriptors
import app.schema.TypeFactory
import app.schema.Visibility
import expo.modules.ui.DrawStopIndicatorConfig

/**
 * Property accessor for [DrawStopIndicatorConfig].
 *
 * [descriptor] lists its properties.
 */
class DrawStopIndicatorConfigDescriptor : PropertyAccessor {
    companion object {
        /**
         * Exposed to Java callers as a plain static field, and built only once, when the companion
         * is initialised.
         */
        @JvmField
        val descriptor = createDescriptor()

        private fun createDescriptor(): ClassDescriptor {
            // The accessor keeps no state, so this one instance serves all three properties.
            val closurePropertyGet = DrawStopIndicatorConfigDescriptor()

            return ClassDescriptor(
                DrawStopIndicatorConfig::class.java,
                arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
                arrayOf(
                    PropertyDescriptor(
                        "color",
                        Visibility.PUBLIC,
                        arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        TypeFactory.classType(Color::class.java, true, null),
                        0,
                        closurePropertyGet,
                    ),
                    PropertyDescriptor(
                        "strokeCap",
                        Visibility.PUBLIC,
                        arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        TypeFactory.nullableStringType,
                        1,
                        closurePropertyGet,
                    ),
                    PropertyDescriptor(
                        "stopSize",
                        Visibility.PUBLIC,
                        arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        TypeFactory.nullableFloatType,
                        2,
                        closurePropertyGet,
                    ),
                ),
                TypeDescriptors.defaultFunctions,
            )
        }
    }

    /**
     * Casts [$this] to DrawStopIndicatorConfig, so a receiver of another type throws. An index
     * outside 0 to 2 throws IndexOutOfBoundsException with the index as its message.
     */
    override fun `__pika$PropertyGet`(`$this`: Any?, index: Int): Any? {
        return when (index) {
            0 -> (`$this` as DrawStopIndicatorConfig).color
            1 -> (`$this` as DrawStopIndicatorConfig).strokeCap
            2 -> (`$this` as DrawStopIndicatorConfig).stopSize
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    override fun `__pika$PropertySet`(`$this`: Any?, index: Int, value: Any?) {
        when (index) {
            // Each cast is to a nullable type, so all three fields accept null. A value of the
            // wrong type throws ClassCastException.
            0 -> (`$this` as DrawStopIndicatorConfig).color = value as Color?
            1 -> (`$this` as DrawStopIndicatorConfig).strokeCap = value as String?
            2 -> (`$this` as DrawStopIndicatorConfig).stopSize = value as Float?
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

}
