package Cn

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

/** androidx.webkit's boundary helper (shrunk name): [k] gives [handler] as the support-library interface [type]. */
object b_2 {
    @JvmStatic
    fun k(type: Class<*>, handler: InvocationHandler?): Any? =
        handler?.let { Proxy.newProxyInstance(b_2::class.java.classLoader, arrayOf(type), it) }
}
