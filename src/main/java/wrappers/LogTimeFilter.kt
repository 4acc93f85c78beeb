package wrappers

import factory.Component

/** A component wrapping another, [delegate]. */
class LogTimeFilter : Component {
    @JvmField
    var delegate: Component? = null
}
