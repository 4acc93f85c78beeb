/*
 * Function object that reads contextHandle from the given FieldGetter.
 */
package app.ads

object ContextHandleGetter : (FieldGetter) -> Any? {
  override fun invoke(context: FieldGetter): Any? {
    return context.contextHandle
  }
}
