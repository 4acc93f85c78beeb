package classutils

import kotlin.reflect.KClass

/** Between Kotlin and Java classes (kotlin.jvm's JvmClassMapping). */
object JvmClassMapping {
    @JvmStatic
    fun javaClassOf(kClass: KClass<*>): Class<*> = kClass.java

    @JvmStatic
    fun annotationClassOf(annotation: Annotation): KClass<out Annotation> = annotation.annotationClass
}
