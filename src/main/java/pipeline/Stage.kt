package pipeline

/** A step of a pipeline and what it gives. */
interface Stage {
    fun output(): Any?
}
