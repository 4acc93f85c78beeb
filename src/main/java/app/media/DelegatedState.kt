/*
 * Exposes the dispatcher's state as a readable value. Each read first refreshes it from the
 * owner's latest pair, so the value is never older than the host's current pair.
 */
package app.media

import runtime.StateRead

class DelegatedState(val owner: StateFactory, val entry: Dispatcher, var factory: (ValuePair) -> SpecResult, var keySelector: (Any?) -> Any?) : StateRead {
  override val value: Any?
    get() {
      update(owner.host.read())
      return entry.state.value
    }

  /**
   * While the host has pending work, it emits a keyed transition; otherwise it stores the factory
   * result directly.
   */
  fun update(pair: ValuePair) {
    val nextVersion = keySelector(pair.second)
    if (owner.host.hasPending()) {
      val key = keySelector(pair.first)
      val result = factory(pair)
      entry.emit(key, nextVersion, result)
    } else {
      entry.store(nextVersion, factory(pair))
    }
  }
}
