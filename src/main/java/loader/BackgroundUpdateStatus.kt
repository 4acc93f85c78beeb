package loader

/** How a background update load ended. */
enum class BackgroundUpdateStatus { ERROR, NO_UPDATE_AVAILABLE, UPDATE_AVAILABLE }
