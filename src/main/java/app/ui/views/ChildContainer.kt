package app.ui.views

import app.ui.props.ComposeViewItem

/** A lazy list's items: how many, and the one at each index (null when that child is no Compose view). */
class ChildContainer(@JvmField val count: Int, @JvmField val item: (Int) -> ComposeViewItem?)
