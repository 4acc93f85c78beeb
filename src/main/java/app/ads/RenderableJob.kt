/*
 * Pairs an ad renderable with its coroutine job. Equality uses both, and hashing and text also
 * report a fixed isOptional of true.
 */
package app.ads

import kotlinx.coroutines.Job


class RenderableJob(val renderable: AdRenderable, val job: Job) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RenderableJob) return false

        if (!renderable.equals(other.renderable)) return false
        return job.equals(other.job)
    }

    override fun hashCode(): Int {
        var result = renderable.hashCode()
        result = 31 * result + job.hashCode()
        // This constant term is the same for every instance, so it never separates hashes that
        // equals would match.
        result = 31 * result + true.hashCode()
        return result
    }

    override fun toString(): String {
        return "RenderableJob(renderable=$renderable, job=$job, isOptional=true)"
    }

}
