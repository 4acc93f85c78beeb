package errors

import expo.modules.kotlin.exception.CodedException

/** A store review refusal by kind: 13, the review flow could not be launched; 14, the review request failed. */
class CodedError(kind: Int) : CodedException(
    "ERR_STORE_REVIEW_FAILED",
    if (kind == 13) "Android ReviewManager launch failed" else "Android ReviewManager task failed",
    null,
)
