package delegates

/** A delegate that a [vast.DelegateAdapter] hands on. */
interface SourceDelegate
