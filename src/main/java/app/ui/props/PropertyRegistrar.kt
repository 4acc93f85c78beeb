/*
 * Registers a property in a registry under its own name, together with an array of converter cache
 * entries, then returns a props.PropertyHandle wrapping that name. Each entry is taken from
 * ConverterCache.cache when present and is otherwise built on the spot, so registration does not
 * depend on the cache already holding the type. The constructor's kind selects the entry layout:
 * kind 0 gives two entries, and any other value gives three. Built entries go straight to the
 * registry, and nothing here writes them back into the shared cache.
 */
package app.ui.props

import props.PropertyHandle as ErrorProps
import views.ComposeArgs as ComposeFunction
import props.PropertyHandle as ExpoPropsBox
import reflection.TypeConversions.toResolvedType as toLazyType
import registry.Registry as PropertyRegistry
import app.resolution.toTypeInfo
import app.schema.TypeFactory
import typecache.CachedType as CacheEntry
import app.types.ConverterCache
import app.typing.LazyType
import expo.modules.kotlin.views.ComposeFunctionHolder
import kotlin.reflect.KProperty
import kotlin.reflect.typeOf

class PropertyRegistrar(val registry: PropertyRegistry, val kind: Int) {
    // Each entry comes from the shared cache; otherwise it is built from the schema type,
    // falling back to the reflected Kotlin type when that fails.
    fun registerProperty(property: KProperty<*>): Any = when (kind) {
        // Kind 0 registers an entry for ComposeFunctionHolder of ComposeFunction followed by one
        // Int entry, two in total.
        0 -> {
            registry.register(
                property.name, arrayOf<CacheEntry>(
                    ConverterCache.cache[ComposeFunctionHolder::class to false] ?: CacheEntry(
                        runCatching {
                            // runCatching turns any exception thrown while building the schema
                            // type into null, and the elvis operator then falls back to toLazyType
                            // on the reflected type. The trailing lambda hands LazyType the
                            // reflected Kotlin type as a function, so typeOf runs only if that
                            // lambda is called.
                            LazyType(
                                toTypeInfo(
                                    TypeFactory.createParameterized(
                                        ComposeFunctionHolder::class.java,
                                        nullable = false,
                                        typeArguments = listOf(
                                            TypeFactory.create(
                                                ComposeFunction::class.java,
                                                nullable = false,
                                                supertypeHierarchy = null
                                            )
                                        ),
                                    )
                                )
                            ) { typeOf<ComposeFunctionHolder<ComposeFunction>>() }
                        }.getOrNull() ?: toLazyType(typeOf<ComposeFunctionHolder<ComposeFunction>>()),
                        null,
                    ),
                    ConverterCache.cache[Int::class to false] ?: CacheEntry(
                        runCatching {
                            LazyType(toTypeInfo(TypeFactory.intType)) { typeOf<Int>() }
                        }.getOrNull() ?: toLazyType(typeOf<Int>()),
                        null,
                    )
                )
            )
            // ExpoPropsBox and ErrorProps are both aliases of props.PropertyHandle, so both
            // branches return the same kind of handle, built from the property name alone.
            ExpoPropsBox(property.name)
        }

        else -> {
            // Any kind other than 0, negative values included, lands here. This branch registers
            // the holder entry followed by two Int entries, three in total. When the cache holds
            // an Int entry, both lookups return that same object.
            registry.register(
                property.name, arrayOf<CacheEntry>(
                    ConverterCache.cache[ComposeFunctionHolder::class to false] ?: CacheEntry(
                        runCatching {
                            LazyType(
                                toTypeInfo(
                                    TypeFactory.createParameterized(
                                        ComposeFunctionHolder::class.java,
                                        nullable = false,
                                        typeArguments = listOf(
                                            TypeFactory.create(
                                                ComposeFunction::class.java,
                                                nullable = false,
                                                supertypeHierarchy = null
                                            )
                                        ),
                                    )
                                )
                            ) { typeOf<ComposeFunctionHolder<ComposeFunction>>() }
                        }.getOrNull() ?: toLazyType(typeOf<ComposeFunctionHolder<ComposeFunction>>()),
                        null,
                    ),
                    ConverterCache.cache[Int::class to false] ?: CacheEntry(
                        runCatching {
                            LazyType(toTypeInfo(TypeFactory.intType)) { typeOf<Int>() }
                        }.getOrNull() ?: toLazyType(typeOf<Int>()),
                        null,
                    ),
                    ConverterCache.cache[Int::class to false] ?: CacheEntry(
                        runCatching {
                            LazyType(toTypeInfo(TypeFactory.intType)) { typeOf<Int>() }
                        }.getOrNull() ?: toLazyType(typeOf<Int>()),
                        null,
                    )
                )
            )
            ErrorProps(property.name)
        }
    }
}
