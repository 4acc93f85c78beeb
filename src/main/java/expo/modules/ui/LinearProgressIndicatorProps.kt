package expo.modules.ui

/**
 * Props of the linear progress indicator; only the progress is read (no descriptor describes the
 * record's other fields).
 */
data class LinearProgressIndicatorProps(
    var progress: Float? = null,
)
