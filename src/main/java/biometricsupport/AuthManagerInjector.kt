package biometricsupport

import android.content.Context

/** Gives the biometric manager its context. */
class AuthManagerInjector(@JvmField val context: Context)
