package io

/** What a recursive file copy does after an error: kotlin.io's OnErrorAction. */
typealias MetricType = kotlin.io.OnErrorAction
