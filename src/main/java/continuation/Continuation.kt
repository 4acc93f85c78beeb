package continuation

/** A suspended computation's continuation (the one a suspend call resumes). */
interface Continuation
