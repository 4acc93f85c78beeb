package Rd

/** A component made from its dependencies (shrunk name). */
class BuiltComponent(@JvmField val component: ComponentDependencies)
