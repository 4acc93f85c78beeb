package core

/** The Expo module host's context, holding its error manager. */
class AppContext(errorManager: Any?) {
    @JvmField val errorManager = lazyOf(errorManager)
}
