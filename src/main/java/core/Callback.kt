package core

/** A one-argument callback (an AndroidView's update block). */
typealias Callback = Function1<Any?, Any?>
