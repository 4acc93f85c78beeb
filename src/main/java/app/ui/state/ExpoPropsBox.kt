package app.ui.state

/** app.delegate.ExpoPropsBox (a MutableState) under the name, without type argument, that PagerContentLambda uses. */
typealias ExpoPropsBox = app.delegate.ExpoPropsBox<*>
