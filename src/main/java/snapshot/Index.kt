package snapshot

/** An order of database children; by key unless a subclass says otherwise. */
open class Index {
    open fun compare(a: NamedNode?, b: NamedNode?): Int = compareValues(a?.name, b?.name)
}
