package localstore

/** A set of changes. */
interface ChangeSet {
    fun isEmpty(): Boolean
}
