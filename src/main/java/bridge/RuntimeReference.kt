package bridge

import java.lang.ref.WeakReference
import jsi.RuntimeHandle

/** A JS runtime and, weakly, what owns it. */
class RuntimeReference(@JvmField val runtime: RuntimeHandle, @JvmField val owner: WeakReference<*>)
