package options

/** Options of a view definition. */
class ViewDefinitionOptions
