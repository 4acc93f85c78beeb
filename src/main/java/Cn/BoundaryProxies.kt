package Cn

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

/** androidx.webkit's boundary helper: [k] gives [handler] as the support-library interface [type]. */
object BoundaryProxies {
    @JvmStatic
    fun k(type: Class<*>, handler: InvocationHandler?): Any? =
        handler?.let { Proxy.newProxyInstance(BoundaryProxies::class.java.classLoader, arrayOf(type), it) }
}
