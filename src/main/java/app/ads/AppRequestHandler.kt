/*
 * Whatever result string arrives, hands the stored request back to its parent queue to process.
 */
package app.ads

class AppRequestHandler(val parent: AppRequestQueue, val appRequest: AppRequest) {
  fun onResult(s: String) {
    parent.process(appRequest)
   }
}
