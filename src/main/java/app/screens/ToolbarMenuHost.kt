package app.screens

/** The header toolbar menu's React view, under the name the icon loader uses. */
typealias ToolbarMenuHost = screens.ToolbarMenuView
