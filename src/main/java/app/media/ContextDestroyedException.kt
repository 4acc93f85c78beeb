package app.media

import app.traces.StackTraces
import java.util.concurrent.CancellationException

public class ContextDestroyedException : CancellationException {
    public val kind: Int

    /**
     * Creates a ContextDestroyedException with an appropriate message.
     * @param kind 2 for a destroyed module, any other value for a destroyed app context
     */
    public constructor(kind: Int) : super(
        when (kind) {
            2 -> "Module destroyed. All coroutines are cancelled."
            else -> "App context destroyed. All coroutines are cancelled."
        },
    ) {
        this.kind = kind
        // The super constructor ran while kind was still 0 and left an empty trace.
        if (kind != 0) {
            super.fillInStackTrace()
        }
    }

    /**
     * Kind 0 keeps the empty trace, since this constructor never refills it.
     */
    public constructor(cause: String) : super(cause) {
        this.kind = 0
    }

    /**
     * Kind 0 carries no stack trace; the other kinds fill it in as usual.
     */
    override fun fillInStackTrace(): Throwable {
        // Throwable's constructor calls this before kind is assigned, so every instance first
        // takes the kind-0 branch.
        return when (kind) {
            0 -> {
                setStackTrace(StackTraces.EMPTY)
                this
            }
            else -> super.fillInStackTrace()
        }
    }
}
