package A

/** A message port of the web view's message bridge: [b] is the port's boundary object. */
class BridgeMessagePort(@JvmField val kind: Int, @JvmField val closed: Boolean) {
    @JvmField
    var b: org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface? = null
}
