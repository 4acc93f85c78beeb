package tracking

/** An ad's impression, for its placement. */
class ImpressionEvent(@JvmField val adId: String?, @JvmField val placement: String?)
