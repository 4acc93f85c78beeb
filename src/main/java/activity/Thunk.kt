package activity

import androidx.appcompat.app.AppCompatActivity

/** The work an [ActivityWaiter] runs once an activity is at hand. */
class Thunk(val action: Action) {
    fun interface Action {
        fun execute(activity: AppCompatActivity)
    }
}
