package app.ads

/** Base of an ad request's states, such as [LoadingState]. */
abstract class AdRequestState
