package b2

/** A menu item with tooltips and icon tints (androidx.core's SupportMenuItem). */
typealias a_2 = androidx.core.internal.view.SupportMenuItem
