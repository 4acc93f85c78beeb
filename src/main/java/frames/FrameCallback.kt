package frames

/** Android's choreographer frame callback. */
typealias FrameCallback = android.view.Choreographer.FrameCallback
