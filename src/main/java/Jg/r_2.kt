package Jg

/** A metric record of a session (shrunk name). */
typealias r_2 = appmetrics.storage.MetricRow
