package screens

import android.content.Context

/** What a text context menu's item does for its [manager] and [popup] (kind 19: a field, 22: a text). */
class MenuItemAction(val manager: Any, val popup: Any, val context: Context, val kind: Int)
