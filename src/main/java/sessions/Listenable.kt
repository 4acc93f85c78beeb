package sessions

/** A session source others can listen to. */
class Listenable(@JvmField val source: SessionSource)

/** Where sessions come from. */
interface SessionSource
