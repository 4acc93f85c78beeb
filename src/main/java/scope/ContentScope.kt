package scope

/** What an Expo UI view's content is composed with. */
typealias ContentScope = content.ContentScope
