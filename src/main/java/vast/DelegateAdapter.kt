package vast

import delegates.SourceDelegate

/** Hands a source delegate on. */
class DelegateAdapter(val delegate: SourceDelegate)
