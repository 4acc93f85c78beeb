package com.ironsource.sdk.controller

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * A one-argument lambda whose [kind] picks the body: 22 shifts a graphics layer by the offset
 * [target] (a State) holds; 8 tests whether its argument is [target]; the others take it as is.
 */
class x_2(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? = when (kind) {
        22 -> {
            (argument as GraphicsLayerScope).translationX = ((target as State<*>).value as Number).toFloat()
            Unit
        }
        8, 24 -> argument === target
        else -> Unit
    }
}
