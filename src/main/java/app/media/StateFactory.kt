/*
 * Lazily creates one DelegatedState per factory, keeps it in stateRef and adds its dispatcher to
 * the host only once. Later resolve calls swap the lambdas and refresh the state.
 */
package app.media

import app.internal.ComposerOps

class StateFactory(val host: StateOwner, val spec: Spec, tag: String?) {
  val stateRef = ComposerOps.stateOf<DelegatedState?>(null)

  fun resolve(factory: (ValuePair) -> SpecResult, keySelector: (Any?) -> Any?): DelegatedState {
    val current = stateRef.value
    val delegated = current ?: run {
      val prev = keySelector(host.key())
      val next = keySelector(host.key())
      val typeInstance = spec.make(next) as ValueVector
      typeInstance.prepare()
      val state = Dispatcher(host, prev, typeInstance, spec)
      val created = DelegatedState(this, state, factory, keySelector)
      stateRef.value = created
      host.dispatchers.add(state)
      created
    }
    // The newest lambdas replace the old ones before the update, so update uses them.
    delegated.keySelector = keySelector
    delegated.factory = factory
    delegated.update(host.read())
    return delegated
  }
}
