package interop

/** Whether a pointer gesture goes to the interop view. */
enum class DispatchToViewState { Unknown, Dispatching, NotDispatching }

/** A pointer interop filter: [onTouchEvent] is asked about each motion event. */
class PointerInteropFilter(@JvmField val onTouchEvent: Function1<Any?, Any?>)
