package app.platform

/** The Android view owning a layout (Compose's AndroidComposeView, written plainly). */
class AndroidOwner(@JvmField val view: android.view.View)
