package app.media.codec

import view.QuerySpec

/** Starts and stops a query's listen at the server. */
interface ListenProvider {
    fun startListening(query: QuerySpec, tag: Tag?, hashFunction: ImpressionClickHandler, onComplete: ImpressionClickHandler)

    fun stopListening(query: QuerySpec)
}

/** A listen's hash function or completion callback. */
interface ImpressionClickHandler

/** A query's tag number. */
class Tag(@JvmField val tagNumber: Long)
