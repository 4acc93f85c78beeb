package extensions

import java.lang.reflect.Constructor

/** Loads an optional extension's constructor by class name (Media3's extractor extension loader); throws ClassNotFoundException when it is missing. */
class ExtensionLoader(private val className: String, private vararg val parameterTypes: Class<*>) {
    fun loadConstructor(): Constructor<*>? = Class.forName(className).getConstructor(*parameterTypes)
}
