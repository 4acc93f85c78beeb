package app.ui

/** The view a composition is hosted in, and the two listeners tied to it (Android's and androidx's). */
typealias HostView = android.view.View

typealias DetachListener = android.view.View.OnAttachStateChangeListener

typealias ReleaseListener = androidx.customview.poolingcontainer.PoolingContainerListener
