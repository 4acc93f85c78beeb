package com.google.ads.mediation.chartboost

/** The app's credentials from the ad unit's server parameters: app id ([a]) and app signature ([b]). */
class ChartboostParams(@JvmField val a: String?, @JvmField val b: String?)
