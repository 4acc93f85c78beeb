package app.ads

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.TextView

/** A round dark chip with light text: the look of the skip controls. */
private fun TextView.chip(text: String, fill: Int) {
    this.text = text
    gravity = Gravity.CENTER
    textSize = 8f
    setTextColor(Color.WHITE)
    background = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(fill)
    }
}

/** Shows the seconds left before the ad can be skipped or closed. */
class TimerChipView(context: Context) : TextView(context) {
    init {
        chip("", 0xCC333333.toInt())
    }

    fun setRemainingSeconds(seconds: Int) {
        text = seconds.toString()
    }
}

/** Skips the video. */
class SkipButton(context: Context, onSkipClicked: ClickCallback) : TextView(context) {
    init {
        chip("Skip", 0xCC1E5AA8.toInt())
        setOnClickListener { onSkipClicked() }
    }
}

/** Closes the ad. */
class CloseButton(context: Context, onCloseClicked: ClickCallback) : TextView(context) {
    init {
        chip("Close", 0xCCA8321E.toInt())
        setOnClickListener { onCloseClicked() }
    }
}
