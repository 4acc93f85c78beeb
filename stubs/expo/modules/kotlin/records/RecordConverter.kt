// Stand-in for the part of Expo modules core that converts JS values to the Kotlin types records,
// view props and function arguments declare, and back (expo.modules.kotlin.types / records). Records
// and props are read and written through the app's descriptors (app.schema.ClassDescriptor): by
// declared property name, through each property's accessor and index.
package expo.modules.kotlin.records

import android.graphics.Color
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.schema.AnnotationInstance
import app.schema.ClassDescriptor
import app.schema.IntrospectionAware
import app.schema.PropertyAccessor
import app.schema.PropertyAnnotation
import app.schema.PropertyDescriptor
import app.schema.TypeDescriptor
import app.schema.Visibility
import expo.modules.kotlin.exception.ConversionException
import expo.modules.kotlin.modules.typeDescriptorOf
import expo.modules.kotlin.types.Either
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.full.findAnnotation
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor
import kotlin.reflect.jvm.isAccessible

object RecordConverter {
  /** The descriptor of [clazz]: one that was built for it (its holder has been loaded), or null. */
  @JvmStatic
  fun descriptorOf(clazz: Class<*>): ClassDescriptor? =
    ClassDescriptor.forClass(clazz) ?: if (Record::class.java.isAssignableFrom(clazz)) describeRecord(clazz) else null

  // A Record without a descriptor file: its @Field properties, by reflection (as Expo reads records).
  private fun describeRecord(clazz: Class<*>): ClassDescriptor {
    val fields = clazz.kotlin.memberProperties.filter { it.findAnnotation<Field>() != null }
    val accessor = object : PropertyAccessor {
      override fun `__pika$PropertyGet`(target: Any?, index: Int): Any? = fields[index].apply { isAccessible = true }.getter.call(target)

      override fun `__pika$PropertySet`(target: Any?, index: Int, value: Any?) {
        (fields[index] as KMutableProperty1<*, *>).apply { isAccessible = true }.setter.call(target, value)
      }
    }
    val properties = fields.mapIndexed { i, p ->
      val key = p.findAnnotation<Field>()!!.key
      PropertyDescriptor(p.name, Visibility.PUBLIC, arrayOf(AnnotationInstance(PropertyAnnotation::class.java, mapOf("key" to key))), typeDescriptorOf(p.returnType), i, accessor)
    }
    return ClassDescriptor(clazz, emptyArray(), properties.toTypedArray(), emptyArray())
  }

  /** The descriptor of [instance]'s class, or the one it gives for itself. */
  @JvmStatic
  fun descriptorOf(instance: Any): ClassDescriptor? =
    (instance as? IntrospectionAware)?.introspectionData ?: descriptorOf(instance.javaClass)

  /** Builds a [clazz] record from a JS map. The class's descriptor must have been built. */
  @JvmStatic
  fun <T : Any> toRecord(map: Map<*, *>, clazz: Class<T>): T {
    val descriptor = descriptorOf(clazz) ?: throw IllegalArgumentException("No descriptor for ${clazz.name}")
    return clazz.cast(toRecord(map, descriptor))
  }

  /**
   * Builds a record of [descriptor]'s class from a JS map: constructor parameters without a default
   * take their value from the map (a missing one is refused unless its type admits null), then every
   * other described field present in the map is set through its accessor.
   */
  @JvmStatic
  fun toRecord(map: Map<*, *>, descriptor: ClassDescriptor): Any {
    val (instance, done) = construct(map, descriptor)
    fillFields(instance, map, descriptor, done)
    return instance
  }

  /** Sets the fields of an existing record or props object that [map] names; others keep their value. */
  @JvmStatic
  @JvmOverloads
  fun fill(instance: Any, map: Map<*, *>, descriptor: ClassDescriptor = requireDescriptor(instance)): Any {
    // A view's props: JS sends those it sets; the others keep their values.
    fillFields(instance, map, descriptor, emptySet(), required = false)
    return instance
  }

  /** Converts one JS value (numbers arrive as Double) to the described type. */
  @JvmStatic
  @JvmOverloads
  fun convert(value: Any?, type: TypeDescriptor, where: String = "value"): Any? {
    if (value == null || value == Unit) {
      if (type.isNullable) return null
      throw ConversionException(ConversionException.REQUIRED, "Value for $where is required, got null")
    }
    if (type.isStarProjection) return value
    val clazz = type.clazz.kotlin.javaObjectType
    return when {
      clazz == Any::class.java -> value
      MutableState::class.java.isAssignableFrom(clazz) -> mutableStateOf(convert(value, argument(type, 0), where))
      clazz == Either::class.java -> either(value, type, where)
      clazz == String::class.java -> value as? String ?: cast(value, type, where)
      clazz == java.lang.Boolean::class.java -> value as? Boolean ?: cast(value, type, where)
      Number::class.java.isAssignableFrom(clazz) -> number(value as? Number ?: cast(value, type, where), clazz)
      clazz.isEnum -> enumConstant(value, clazz, where)
      clazz == Color::class.java -> color(value, type, where)
      clazz == Uri::class.java -> (value as? Uri) ?: Uri.parse(value as? String ?: cast(value, type, where))
      clazz == Pair::class.java -> pair(value, type, where)
      clazz.isArray -> array(items(value, type, where), clazz.componentType, type, where)
      Map::class.java.isAssignableFrom(clazz) -> map(value, type, where)
      Collection::class.java.isAssignableFrom(clazz) || clazz == Iterable::class.java -> {
        val list = items(value, type, where).mapIndexed { i, item -> convert(item, argument(type, 0), "$where[$i]") }
        if (Set::class.java.isAssignableFrom(clazz)) LinkedHashSet(list) else ArrayList(list)
      }
      clazz.isInstance(value) -> value
      else -> {
        val descriptor = type.descriptor ?: descriptorOf(clazz) ?: cast(value, type, where)
        toRecord(value as? Map<*, *> ?: cast(value, type, where), descriptor)
      }
    }
  }

  /** A record as a JS map, by the same field names JS fills it with. */
  @JvmStatic
  @JvmOverloads
  fun toMap(record: Any, descriptor: ClassDescriptor = requireDescriptor(record)): Map<String, Any?> {
    val out = LinkedHashMap<String, Any?>()
    for ((key, property) in jsFields(descriptor)) {
      out[key] = toJS(property.get(record))
    }
    return out
  }

  /** A Kotlin value as JS gets it: records, maps and Bundles as maps, lists as lists, enums as their raw value. */
  @JvmStatic
  fun toJS(value: Any?): Any? = when (value) {
    null, Unit -> null
    is String, is Boolean, is Number -> value
    is Enum<*> -> rawValue(value)
    is MutableState<*> -> toJS(value.value)
    is Either<*, *> -> toJS(value.value)
    is Color -> value.toArgb()
    is Uri -> value.toString()
    is Pair<*, *> -> listOf(toJS(value.first), toJS(value.second))
    is Map<*, *> -> value.entries.associate { (k, v) -> k.toString() to toJS(v) }
    is android.os.Bundle -> value.keySet().associateWith { @Suppress("DEPRECATION") toJS(value.get(it)) }
    is Iterable<*> -> value.map { toJS(it) }
    is Array<*> -> value.map { toJS(it) }
    else -> descriptorOf(value)?.let { toMap(value, it) } ?: value
  }

  // The fields JS sees: properties marked with PropertyAnnotation (under its "key" if given), or
  // all properties when none is marked (view props).
  private fun jsFields(descriptor: ClassDescriptor): List<Pair<String, PropertyDescriptor>> {
    fun mark(p: PropertyDescriptor) = p.annotations.firstOrNull { it.annotationType == PropertyAnnotation::class.java }
    val marked = descriptor.properties.filter { mark(it) != null }
    if (marked.isEmpty()) return descriptor.properties.map { it.name to it }
    return marked.map { p -> ((mark(p)!!.values["key"] as? String)?.ifEmpty { null } ?: p.name) to p }
  }

  private fun requireDescriptor(instance: Any) =
    descriptorOf(instance) ?: throw IllegalArgumentException("No descriptor for ${instance.javaClass.name}")

  private fun where(descriptor: ClassDescriptor, key: String) = "field '$key' of ${descriptor.clazz.simpleName}"

  // Makes the instance. Constructor parameters without a default are filled from the map here;
  // returns the names of the properties so filled.
  private fun construct(map: Map<*, *>, descriptor: ClassDescriptor): Pair<Any, Set<String>> {
    val clazz = descriptor.clazz
    val constructor = runCatching { clazz.kotlin.primaryConstructor }.getOrNull()
      ?: return clazz.getDeclaredConstructor().apply { isAccessible = true }.newInstance() to emptySet()
    val fields = jsFields(descriptor).associateBy { it.second.name }
    val args = HashMap<kotlin.reflect.KParameter, Any?>()
    for (parameter in constructor.parameters) {
      if (parameter.isOptional) continue
      val field = fields[parameter.name]
      val key = field?.first ?: parameter.name ?: ""
      args[parameter] = when {
        field != null && map.containsKey(key) -> convert(map[key], field.second.type, where(descriptor, key))
        parameter.type.isMarkedNullable -> null
        else -> throw ConversionException(ConversionException.REQUIRED, "Value for ${where(descriptor, key)} is required, got nothing")
      }
    }
    constructor.isAccessible = true
    return constructor.callBy(args)!! to args.keys.mapNotNull { it.name }.toSet()
  }

  private fun fillFields(instance: Any, map: Map<*, *>, descriptor: ClassDescriptor, done: Set<String>, required: Boolean = true) {
    for ((key, property) in jsFields(descriptor)) {
      if (property.name in done) continue
      if (!map.containsKey(key)) {
        // Left as built: refused only when a non-null field holds nothing (lateinit, Java field).
        if (required && !property.type.isNullable && runCatching { property.get(instance) }.getOrNull() == null) {
          throw ConversionException(ConversionException.REQUIRED, "Value for ${where(descriptor, key)} is required, got nothing")
        }
        continue
      }
      val value = convert(map[key], property.type, where(descriptor, key))
      val state = if (value is MutableState<*>) property.get(instance) as? MutableState<Any?> else null
      if (state != null) state.value = (value as MutableState<*>).value else property.set(instance, value)
    }
  }

  private fun argument(type: TypeDescriptor, index: Int): TypeDescriptor =
    type.typeArguments.getOrNull(index) ?: TypeDescriptor(Any::class.java, true, isStarProjection = true)

  private fun cast(value: Any, type: TypeDescriptor, where: String): Nothing =
    throw ConversionException(
      ConversionException.CAST,
      "Cannot convert '$value' (${value.javaClass.simpleName}) to $type for $where",
    )

  private fun number(value: Number, clazz: Class<*>): Number = when (clazz) {
    java.lang.Integer::class.java -> value.toInt()
    java.lang.Long::class.java -> value.toLong()
    java.lang.Float::class.java -> value.toFloat()
    java.lang.Double::class.java -> value.toDouble()
    java.lang.Short::class.java -> value.toShort()
    java.lang.Byte::class.java -> value.toByte()
    else -> value
  }

  private fun items(value: Any, type: TypeDescriptor, where: String): List<Any?> = when (value) {
    is Iterable<*> -> value.toList()
    is Array<*> -> value.toList()
    else -> cast(value, type, where)
  }

  private fun array(items: List<Any?>, component: Class<*>, type: TypeDescriptor, where: String): Any {
    val element = type.typeArguments.getOrNull(0) ?: TypeDescriptor(component, true)
    // An Array<Any?> descriptor with an element type (Array<JSMediaTypes>) is an array of that type.
    val array = java.lang.reflect.Array.newInstance(if (component == Any::class.java) element.clazz.kotlin.javaObjectType else component, items.size)
    items.forEachIndexed { i, item -> java.lang.reflect.Array.set(array, i, convert(item, element, "$where[$i]")) }
    return array
  }

  private fun map(value: Any, type: TypeDescriptor, where: String): Map<Any?, Any?> {
    val map = value as? Map<*, *> ?: cast(value, type, where)
    val out = LinkedHashMap<Any?, Any?>()
    for ((k, v) in map) {
      out[convert(k, argument(type, 0), "key of $where")] = convert(v, argument(type, 1), "$where[$k]")
    }
    return out
  }

  private fun pair(value: Any, type: TypeDescriptor, where: String): Pair<Any?, Any?> {
    val items = items(value, type, where)
    if (items.size != 2) cast(value, type, where)
    return convert(items[0], argument(type, 0), "$where[0]") to convert(items[1], argument(type, 1), "$where[1]")
  }

  private fun either(value: Any, type: TypeDescriptor, where: String): Either<Any, Any> {
    for (alternative in type.typeArguments) {
      try {
        return Either(convert(value, alternative, where)!!)
      } catch (_: ConversionException) {
      }
    }
    cast(value, type, where)
  }

  private fun color(value: Any, type: TypeDescriptor, where: String): Color = when (value) {
    is Color -> value
    is Number -> Color.valueOf(value.toLong().toInt())
    is String -> try {
      Color.valueOf(Color.parseColor(value))
    } catch (e: IllegalArgumentException) {
      cast(value, type, where)
    }
    else -> cast(value, type, where)
  }

  // An enum constant's JS value: the value of its constructor's first parameter when it has one
  // (`enum class X(val value: String)`), else its name.
  private fun rawValue(constant: Enum<*>): Any {
    val clazz = constant.declaringJavaClass
    val name = runCatching { clazz.kotlin.primaryConstructor?.parameters?.firstOrNull()?.name }.getOrNull()
      ?: return constant.name
    val field = runCatching { clazz.getDeclaredField(name) }.getOrNull() ?: return constant.name
    field.isAccessible = true
    return field.get(constant) ?: constant.name
  }

  private fun enumConstant(value: Any, clazz: Class<*>, where: String): Any {
    for (constant in clazz.enumConstants) {
      val raw = rawValue(constant as Enum<*>)
      val same = if (raw is Number && value is Number) raw.toDouble() == value.toDouble() else raw == value
      if (same) return constant
    }
    throw ConversionException(
      ConversionException.ENUM,
      "'$value' is not a value of ${clazz.simpleName} for $where; expected one of " +
        clazz.enumConstants.joinToString { "'${rawValue(it as Enum<*>)}'" },
    )
  }
}
