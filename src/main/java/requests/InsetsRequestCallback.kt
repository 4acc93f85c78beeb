package requests

/** Told how a request to control the window insets animation ends. */
interface InsetsRequestCallback
