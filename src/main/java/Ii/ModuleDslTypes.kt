package Ii

/** Lazily described types of the module DSL: [d] a composable function holder's, [e] a string's. */
object ModuleDslTypes {
    @JvmField
    val d: () -> kotlin.reflect.KType = { kotlin.reflect.typeOf<expo.modules.kotlin.views.ComposeFunctionHolder<oi.e_2>>() }

    @JvmField
    val e: () -> kotlin.reflect.KType = { kotlin.reflect.typeOf<String>() }
}
