package app.firebase.tasks

import java.util.concurrent.Executor

/** Runs callbacks on the main thread. */
interface CallbackDispatcher : Executor
