package app.ui.props

/** Builds a view's modifier from its `modifiers` props. */
typealias ModifierBuilder = expoui.ModifierBuilder
