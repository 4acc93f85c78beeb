package activity

/** The scope an activity-scoped check runs in. */
interface ActivityScope
