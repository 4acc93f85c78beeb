package errors

/** The ad SDK's display errors. */
enum class AdError { WEB_VIEW_PAGE_LOAD_TIMEOUT, ERROR_CREATING_VIEW }
