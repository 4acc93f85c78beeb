package app.firebase.tasks

/** Work posted to a handler, removable again by identity. */
interface Thunk : Runnable
