package app.ui.compose

/** Expo UI's composable scope: the layout scope (row, column, box, dropdown menu box…) a child view is composed in. */
interface ComposableScope
