package Vh

/** Gives the Expo app context (shrunk name). */
typealias a_2 = appcontext.AppContextProvider
