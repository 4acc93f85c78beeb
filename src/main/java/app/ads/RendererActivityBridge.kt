package app.ads

import com.chartboost.sdk.view.CBImpressionActivity

/** The renderer's bridge to its impression activity is the activity's display listener. */
typealias ComparatorKey = CBImpressionActivity.DisplayListener

/** The display's measures are [ui.DensityProvider]'s. */
typealias DisplayMeasurement = ui.DensityProvider
