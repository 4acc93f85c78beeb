package content

import app.common.ActionHandler

/** ContentScope.dispatch under the shrunk name its callers use. */
fun ContentScope.d(handler: ActionHandler, payload: Any?) = dispatch(handler, payload)
