package appcontext

import bridge.modules.TimelineSink

/** Gives the Expo app context. */
interface AppContextProvider {
    val appContext: TimelineSink
}
