/*
 * Wraps a weak DomWebView reference without keeping the view alive. Equality and hashing delegate
 * to the reference.
 */
package app.webview.binding

import expo.modules.webview.DomWebView
import java.lang.ref.WeakReference

class WeakDomWebViewRef(val ref: WeakReference<DomWebView?>) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WeakDomWebViewRef) return false
    val otherRef = other as WeakDomWebViewRef
    // WeakReference keeps Object identity equality, so only wrappers of one reference instance
    // match.
    if (ref != otherRef.ref) return false
    return true
  }

  override fun hashCode(): Int = ref.hashCode()

  override fun toString(): String = "WeakDomWebViewRef(ref=$ref)"
}
