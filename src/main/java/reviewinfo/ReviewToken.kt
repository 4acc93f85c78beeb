package reviewinfo

/** What a review request gives (Play's ReviewInfo): the flow to launch. */
abstract class ReviewToken
