package app.schema

import java.util.concurrent.ConcurrentHashMap

/**
 * Describes a record or props class: its annotations, its properties (read and written through each
 * property's accessor by index) and its declared functions. Every descriptor registers itself when
 * built, so [forClass] finds the descriptor of a class whose descriptor holder has been loaded.
 */
class ClassDescriptor(
  val clazz: Class<*>,
  val annotations: Array<AnnotationInstance>,
  val properties: Array<PropertyDescriptor>,
  val functions: Array<FunctionDescriptor>,
) {
  init {
    registry[clazz] = this
  }

  /** The property declared under [name], or null. */
  fun property(name: String): PropertyDescriptor? = properties.firstOrNull { it.name == name }

  override fun toString(): String = "ClassDescriptor(${clazz.name}, ${properties.toList()})"

  companion object {
    private val registry = ConcurrentHashMap<Class<*>, ClassDescriptor>()

    /** The descriptor built for [clazz], or null if none has been built yet. */
    @JvmStatic
    fun forClass(clazz: Class<*>): ClassDescriptor? = registry[clazz]

    /** Registers [descriptor] for its class (descriptors built anywhere register themselves too). */
    @JvmStatic
    fun register(descriptor: ClassDescriptor) {
      registry[descriptor.clazz] = descriptor
    }
  }
}
