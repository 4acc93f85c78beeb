// Stand-in for React Native's com.facebook.react.uimanager.UIManagerModuleConstants: the view
// event types that JS registers handlers for. Part of the React Native
// stand-in, see README.
package com.facebook.react.uimanager

object UIManagerModuleConstants {
    private fun bubbling(name: String) =
        mapOf("phasedRegistrationNames" to mapOf("bubbled" to name, "captured" to name + "Capture"))

    private fun direct(name: String) = mapOf("registrationName" to name)

    /** Bubbling event types: the event's top-level name to its bubbled and captured handler names. */
    @JvmField
    val a: Map<String, Any> = mapOf(
        "topChange" to bubbling("onChange"),
        "topSelect" to bubbling("onSelect"),
        "topTouchStart" to bubbling("onTouchStart"),
        "topTouchMove" to bubbling("onTouchMove"),
        "topTouchEnd" to bubbling("onTouchEnd"),
        "topTouchCancel" to bubbling("onTouchCancel"),
    )

    /** Direct event types: the event's top-level name to its handler name. */
    @JvmField
    val b: Map<String, Any> = mapOf(
        "topLayout" to direct("onLayout"),
        "topLoadingStart" to direct("onLoadingStart"),
        "topLoadingFinish" to direct("onLoadingFinish"),
        "topLoadingError" to direct("onLoadingError"),
        "topSelectionChange" to direct("onSelectionChange"),
        "topMessage" to direct("onMessage"),
    )
}
