package pelvanix

import names.SimpleName

/** How a value class is represented: by the names of its underlying properties. */
abstract class AudioFocusManager {
    abstract fun containsName(name: SimpleName): Boolean
}
