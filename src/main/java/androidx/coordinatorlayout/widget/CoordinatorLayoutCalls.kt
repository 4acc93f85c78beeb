package androidx.coordinatorlayout.widget

/**
 * The shrunk build merged CoordinatorLayout's own pre-draw listener into PreDrawTask, which calls its
 * package-private `onChildViewsChanged` as `p`; this carries that call (type 0 is the pre-draw event).
 */
fun CoordinatorLayout.p(type: Int) = onChildViewsChanged(type)
