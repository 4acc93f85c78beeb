package app.dispatch5

/** An action with no argument and no result. */
fun interface Action0 {
  fun invoke()
}
