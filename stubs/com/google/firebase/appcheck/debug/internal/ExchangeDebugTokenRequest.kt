// Stand-in for Firebase App Check's debug token exchange request (firebase-appcheck-debug is not
// served): the debug token to trade for an App Check token. Part of the Firebase stand-in, see README.
package com.google.firebase.appcheck.debug.internal

class ExchangeDebugTokenRequest(@JvmField val debugToken: String)
