package Y4

/** WorkManager's processor (shrunk name): its database e gives the tags (C) and specs (B) of a work id. */
class WorkProcessor(@JvmField val e: Database) {
    class Tags(private val tags: Map<String, List<String>>) {
        fun q(id: String): List<String> = tags[id].orEmpty()
    }

    class Specs(private val specs: Map<String, Any?>) {
        fun i(id: String): Any? = specs[id]
    }

    class Database {
        @JvmField val tags = HashMap<String, List<String>>()
        @JvmField val specs = HashMap<String, Any?>()

        fun C() = Tags(tags)

        fun B() = Specs(specs)
    }
}
