package storage

/** Makes new data for a store from what it got (CallbackAdapter's function-backed form). */
interface DataProducer {
    fun produceNewData(input: ProducerInput): Any?
}

/** What a store hands a producer: the value it failed on, if any. */
class ProducerInput(@JvmField val cause: Throwable?)
