package vast

/** A VAST ViewableImpression element: its id and the URLs of its Viewable, NotViewable and ViewUndetermined children. */
class ViewableImpressionData(
    val id: String?,
    val viewable: List<String>,
    val notViewable: List<String>,
    val undetermined: List<String>,
)
