package Hj

/** React Native Firebase's analytics module core: its context b. */
class UniversalFirebaseAnalyticsModule(@JvmField val b: Any?)
