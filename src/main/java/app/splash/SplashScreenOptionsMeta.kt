/*
 * Exposes SplashScreenOptions' two properties through index-based get and set, plus a descriptor
 * naming them. Index 0 is duration, a Long, and index 1 is fade, a Boolean. Any other index throws
 * IndexOutOfBoundsException with the index as message. The descriptor binds each name, type and
 * index to one shared accessor, so its indices must stay in step with both methods.
 */
package app.splash

import expo.modules.splashscreen.SplashScreenOptions
import app.schema.ClassAnnotation
import app.schema.AnnotationInstance
import app.schema.ClassDescriptor
import app.schema.PropertyAccessor
import app.schema.PropertyDescriptor
import app.schema.TypeDescriptors
import app.schema.TypeFactory
import app.schema.Visibility
import app.schema.PropertyAnnotation

class SplashScreenOptionsMeta : PropertyAccessor {
    /**
     * target must be a SplashScreenOptions; the Long or Boolean comes back boxed as Any.
     */
    override fun `__pika$PropertyGet`(target: Any?, index: Int): Any? {
        if (index != 0) {
            if (index != 1) {
                throw IndexOutOfBoundsException(index.toString())
            }
            return (target as SplashScreenOptions).fade
        }
        return (target as SplashScreenOptions).duration
    }

    /**
     * value must match the index's type, a Long for 0 and a Boolean for 1; null or another type
     * throws on the cast.
     */
    override fun `__pika$PropertySet`(target: Any?, index: Int, value: Any?) {
        if (index != 0) {
            if (index != 1) {
                throw IndexOutOfBoundsException(index.toString())
            }
            val options = target as SplashScreenOptions
            options.fade = value as Boolean
            return
        }
        val options = target as SplashScreenOptions
        options.duration = value as Long
    }

    companion object {
        // Property 0 is "duration", property 1 is "fade"
        @JvmField
        val descriptor: ClassDescriptor = run {
            val accessor = SplashScreenOptionsMeta()
            // The class and each property carry one annotation instance with no attribute values.
            ClassDescriptor(
                SplashScreenOptions::class.java,
                arrayOf(AnnotationInstance(ClassAnnotation::class.java, emptyMap())),
                arrayOf(
                    PropertyDescriptor(
                        "duration",
                        Visibility.PUBLIC,
                        arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        TypeFactory.LONG,
                        0,
                        accessor
                    ),
                    PropertyDescriptor(
                        "fade",
                        Visibility.PUBLIC,
                        arrayOf(AnnotationInstance(PropertyAnnotation::class.java, emptyMap())),
                        TypeFactory.BOOLEAN,
                        1,
                        accessor
                    )
                ),
                TypeDescriptors.emptyDescriptors
            )
        }
    }
}
