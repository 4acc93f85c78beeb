package scheduling

/** An action handed to a scheduler; executing it runs it. */
interface ScheduledAction : Runnable {
    companion object {
        @JvmStatic
        fun execute(action: ScheduledAction) {
            action.run()
        }
    }
}
