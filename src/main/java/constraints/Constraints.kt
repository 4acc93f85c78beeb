package constraints

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/** ConstraintLayout's ConstraintSet and LayoutParams under the names the skip controls use. */
typealias ConstraintBuilder = ConstraintSet

typealias ConstraintParams = ConstraintLayout.LayoutParams
