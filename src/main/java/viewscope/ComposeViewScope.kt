package viewscope

/** An Expo UI view's content scope. */
typealias ComposeViewScope = content.ContentScope
