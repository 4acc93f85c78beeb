package dispatch

/** Dispatches callbacks about closed references. */
interface CallbackDispatcher
