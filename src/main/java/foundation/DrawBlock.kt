package foundation

/** What draws into a draw scope. */
typealias DrawBlock = Function1<Any?, Any?>
