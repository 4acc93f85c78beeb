/*
 * Kind 0 reports whether the owner has pending work; any other kind runs compute.
 */
package app.media

class ThunkAdapter(val owner: StateOwner, val kind: Int) : () -> Any? {
  override fun invoke(): Any? = if (kind == 0) {
    owner.pendingState.value != owner.key() || owner.startTime.read() != Long.MIN_VALUE || owner.dirty.value as Boolean
  } else {
    owner.compute()
  }
}
