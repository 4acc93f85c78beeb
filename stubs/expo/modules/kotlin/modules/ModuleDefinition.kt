// Stand-in for Expo modules core's module definition DSL (expo.modules.kotlin.modules.ModuleDefinition,
// ModuleDefinitionBuilder, ModuleDefinitionData; not on Maven): a module's name, its sync and async
// functions with the types of their arguments, shared-object classes (properties JS reads and sets), views with props and functions (as app.schema.TypeDescriptor, so the host converts JS
// values through the descriptors), constants, events, views and create/destroy hooks.
package expo.modules.kotlin.modules

import app.schema.ClassDescriptor
import app.schema.TypeDescriptor
import app.schema.TypeFactory
import base.BaseModule
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/** A function JS can call: [body] gets the converted arguments; an async one settles a promise. */
class FunctionDefinition(
  val name: String,
  val isAsync: Boolean,
  val argTypes: List<TypeDescriptor>,
  val body: (Array<Any?>) -> Any?,
)

/**
 * A native view the module exports under [name] (JS: requireNativeView(module, name)), with the events
 * it sends, its props (setter by name) and functions; [factory] makes one for a context (else the
 * class's (Context, AppContext) constructor).
 */
class ViewDefinition(
  val viewClass: Class<*>,
  val events: List<String>,
  val props: Map<String, FunctionDefinition> = emptyMap(),
  val functions: Map<String, FunctionDefinition> = emptyMap(),
  val name: String = viewClass.simpleName,
  val factory: ((android.content.Context, bridge.modules.TimelineSink) -> android.view.View)? = null,
) {
  fun create(context: android.content.Context, appContext: bridge.modules.TimelineSink): android.view.View =
    factory?.invoke(context, appContext)
      ?: viewClass.getConstructor(android.content.Context::class.java, bridge.modules.TimelineSink::class.java)
        .newInstance(context, appContext) as android.view.View
}

class ModuleDefinitionData(
  val name: String,
  val functions: Map<String, FunctionDefinition>,
  val constants: () -> Map<String, Any?>,
  val events: List<String>,
  val views: List<ViewDefinition>,
  val onCreate: List<() -> Unit>,
  val onDestroy: List<() -> Unit>,
)

/** The described type of a Kotlin type, with the record descriptor of its class when there is one. */
fun typeDescriptorOf(type: KType): TypeDescriptor {
  val clazz = (type.classifier as? KClass<*>)?.java ?: Any::class.java
  val arguments = type.arguments.map { it.type?.let(::typeDescriptorOf) ?: TypeFactory.starProjection }
  return TypeDescriptor(clazz, type.isMarkedNullable, arguments, ClassDescriptor.forClass(clazz))
}

inline fun <reified T> typeDescriptorOf(): TypeDescriptor = typeDescriptorOf(typeOf<T>())

@Suppress("FunctionName", "UNCHECKED_CAST")
class ViewDefinitionBuilder(
  private val viewClass: Class<*>,
  private val name: String = viewClass.simpleName,
  private val factory: ((android.content.Context, bridge.modules.TimelineSink) -> android.view.View)? = null,
) {
  private val events = ArrayList<String>()
  val props = LinkedHashMap<String, FunctionDefinition>()
  val functions = LinkedHashMap<String, FunctionDefinition>()

  fun Events(vararg names: String) {
    events += names
  }

  /** A prop JS sets on the view: [setter] gets the view and the value converted to [T]. */
  inline fun <reified V, reified T> Prop(name: String, crossinline setter: (V, T) -> Unit) {
    props[name] = FunctionDefinition(name, false, listOf(typeDescriptorOf<T>())) { setter(it[0] as V, it[1] as T) }
  }

  /** A function JS calls on the view (through its ref): [body] gets the view, then the converted arguments. */
  inline fun <reified V, reified R, reified P0> AsyncFunction(name: String, crossinline body: (V, P0) -> R) {
    functions[name] = FunctionDefinition(name, true, listOf(typeDescriptorOf<P0>())) { body(it[0] as V, it[1] as P0) }
  }

  inline fun <reified V, reified R> AsyncFunction(name: String, crossinline body: (V) -> R) {
    functions[name] = FunctionDefinition(name, true, emptyList()) { body(it[0] as V) }
  }

  fun build() = ViewDefinition(viewClass, events.toList(), LinkedHashMap(props), LinkedHashMap(functions), name, factory)
}

@Suppress("FunctionName", "UNCHECKED_CAST")
class ModuleDefinitionBuilder(val module: BaseModule? = null) {
  private var name: String? = null
  private val functions = LinkedHashMap<String, FunctionDefinition>()
  private val constants = ArrayList<() -> Map<String, Any?>>()
  private val events = ArrayList<String>()
  private val views = ArrayList<ViewDefinition>()
  private val onCreate = ArrayList<() -> Unit>()
  private val onDestroy = ArrayList<() -> Unit>()

  /** The name JS finds the module by (requireNativeModule(name)). */
  fun Name(name: String) {
    this.name = name
  }

  fun Constants(vararg pairs: Pair<String, Any?>) {
    constants += { pairs.toMap() }
  }

  fun Constants(body: () -> Map<String, Any?>) {
    constants += body
  }

  fun Events(vararg names: String) {
    events += names
  }

  fun OnCreate(body: () -> Unit) {
    onCreate += body
  }

  fun OnDestroy(body: () -> Unit) {
    onDestroy += body
  }

  fun View(viewClass: KClass<*>, body: ViewDefinitionBuilder.() -> Unit = {}) {
    views += ViewDefinitionBuilder(viewClass.java).apply(body).build()
  }

  /** A view by name, made by [factory] (a functional Compose view, say). */
  fun View(
    name: String,
    viewClass: KClass<*>,
    factory: (android.content.Context, bridge.modules.TimelineSink) -> android.view.View,
    body: ViewDefinitionBuilder.() -> Unit = {},
  ) {
    views += ViewDefinitionBuilder(viewClass.java, name, factory).apply(body).build()
  }

  /**
   * A shared-object class JS uses (Expo's Class): calling "[name]" runs its Constructor, and each of
   * its functions and property getters is "[name].<function>", taking the object first.
   */
  fun Class(name: String, body: ModuleDefinitionBuilder.() -> Unit) {
    for ((fn, definition) in ModuleDefinitionBuilder(module).apply(body).functions) {
      functions[if (fn == "constructor") name else "$name.$fn"] = definition
    }
  }

  inline fun <reified R> Constructor(crossinline body: () -> R) = Function("constructor", emptyList()) { body() }

  inline fun <reified R, reified P0, reified P1> Constructor(crossinline body: (P0, P1) -> R) = Function("constructor", body)

  inline fun <reified R, reified T> Property(name: String, crossinline getter: (T) -> R) =
    Function(name, listOf(typeDescriptorOf<T>())) { getter(it[0] as T) }

  /** A property JS also sets (`object.name = value`): the setter is "<name>=", taking the object and the value. */
  inline fun <reified R, reified T, reified V> Property(name: String, crossinline getter: (T) -> R, crossinline setter: (T, V) -> Unit) {
    Property(name, getter)
    Function("$name=", listOf(typeDescriptorOf<T>(), typeDescriptorOf<V>())) { setter(it[0] as T, it[1] as V) }
  }

  /** A function with its argument types given; the typed overloads below read them from the lambda. */
  fun Function(name: String, argTypes: List<TypeDescriptor>, body: (Array<Any?>) -> Any?) {
    functions[name] = FunctionDefinition(name, false, argTypes, body)
  }

  /**
   * An async function: JS gets a promise. Its last argument may be a bridge.modules.PromiseCallback
   * (Expo's Promise), which the body settles itself; otherwise its return value resolves the promise.
   */
  fun AsyncFunction(name: String, argTypes: List<TypeDescriptor>, body: (Array<Any?>) -> Any?) {
    functions[name] = FunctionDefinition(name, true, argTypes, body)
  }

  // A function without arguments is written `Function("x") { -> value }` (a bare `{ value }` fits
  // both this and the one-argument form).
  inline fun <reified R> Function(name: String, crossinline body: () -> R) =
    Function(name, emptyList()) { body() }

  inline fun <reified R, reified P0> Function(name: String, crossinline body: (P0) -> R) =
    Function(name, listOf(typeDescriptorOf<P0>())) { body(it[0] as P0) }

  inline fun <reified R, reified P0, reified P1> Function(name: String, crossinline body: (P0, P1) -> R) =
    Function(name, listOf(typeDescriptorOf<P0>(), typeDescriptorOf<P1>())) { body(it[0] as P0, it[1] as P1) }

  inline fun <reified R, reified P0, reified P1, reified P2> Function(name: String, crossinline body: (P0, P1, P2) -> R) =
    Function(name, listOf(typeDescriptorOf<P0>(), typeDescriptorOf<P1>(), typeDescriptorOf<P2>())) {
      body(it[0] as P0, it[1] as P1, it[2] as P2)
    }

  inline fun <reified R> AsyncFunction(name: String, crossinline body: () -> R) =
    AsyncFunction(name, emptyList()) { body() }

  inline fun <reified R, reified P0> AsyncFunction(name: String, crossinline body: (P0) -> R) =
    AsyncFunction(name, listOf(typeDescriptorOf<P0>())) { body(it[0] as P0) }

  inline fun <reified R, reified P0, reified P1> AsyncFunction(name: String, crossinline body: (P0, P1) -> R) =
    AsyncFunction(name, listOf(typeDescriptorOf<P0>(), typeDescriptorOf<P1>())) { body(it[0] as P0, it[1] as P1) }

  inline fun <reified R, reified P0, reified P1, reified P2> AsyncFunction(name: String, crossinline body: (P0, P1, P2) -> R) =
    AsyncFunction(name, listOf(typeDescriptorOf<P0>(), typeDescriptorOf<P1>(), typeDescriptorOf<P2>())) {
      body(it[0] as P0, it[1] as P1, it[2] as P2)
    }

  fun build(): ModuleDefinitionData {
    val moduleName = name ?: module?.javaClass?.simpleName ?: throw IllegalStateException("A module definition needs a Name")
    val constantBodies = constants.toList()
    return ModuleDefinitionData(
      moduleName,
      LinkedHashMap(functions),
      { constantBodies.fold(LinkedHashMap<String, Any?>()) { all, body -> all.apply { putAll(body()) } } },
      events.toList(),
      views.toList(),
      onCreate.toList(),
      onDestroy.toList(),
    )
  }
}

/** `override fun definition() = ModuleDefinition { Name("X"); Function("f") { a: Int -> a + 1 } }` */
@Suppress("FunctionName")
inline fun BaseModule.ModuleDefinition(block: ModuleDefinitionBuilder.() -> Unit): ModuleDefinitionData =
  ModuleDefinitionBuilder(this).apply(block).build()
