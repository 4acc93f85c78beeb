package machine

import updates.UpdateType

/** An event of the updates state machine; [type] is the state change it reports to JS. */
abstract class StateEvent(@JvmField val type: UpdateType)
