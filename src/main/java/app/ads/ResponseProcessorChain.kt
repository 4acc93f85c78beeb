/*
 * Feeds a JSON response through nested chains in list order.
 */
package app.ads

import org.json.JSONObject

/**
 * Passes a response through each processor in order.
 */
class ResponseProcessorChain {
  val processors = ArrayList<ResponseProcessorChain>()
  
  fun process(response: JSONObject): JSONObject {
    var current = response
    for (processor in processors) {
      current = processor.process(current)
    }
    // With no processors, the input object is returned unchanged.
    return current
  }
}
