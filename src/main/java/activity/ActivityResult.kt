package activity

/** What an activity-scoped check answers. */
class ActivityResult(@JvmField val value: Boolean)
