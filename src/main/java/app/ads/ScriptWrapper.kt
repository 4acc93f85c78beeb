/*
 * Wraps the given script text, unchanged, inside an HTML script tag.
 */
package app.ads

object ScriptWrapper : Function1<String, String> {
  override fun invoke(script: String): String {
    return "<script>$script</script>"
  }
}
