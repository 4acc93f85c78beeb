/*
 * Function object that reads contextValue from the given FieldGetter.
 */
package app.ads

object ContextFieldGetter : (FieldGetter) -> Any? {
  override fun invoke(context: FieldGetter): Any? {
    return context.contextValue
  }
}
