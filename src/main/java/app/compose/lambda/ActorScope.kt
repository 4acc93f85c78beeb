package app.compose.lambda

/** The shrunk build's name for a kotlinx.coroutines CoroutineScope that suspend lambdas run in. */
typealias ActorScope = kotlinx.coroutines.CoroutineScope
