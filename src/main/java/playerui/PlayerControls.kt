package playerui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.PopupWindow
import android.widget.TextView
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch2.ClickDispatcher

/** The player's track selection, under the names the control panel uses. */
fun Player.trackParameters(): TrackSelectionParameters = trackSelectionParameters

fun Player.setTrackParameters(parameters: TrackSelectionParameters) {
    trackSelectionParameters = parameters
}

fun TrackSelectionParameters.Builder.clearType(trackType: Int): TrackSelectionParameters.Builder = clearOverridesOfType(trackType)

fun TrackSelectionParameters.Builder.setTypeDisabled(trackType: Int, disabled: Boolean): TrackSelectionParameters.Builder =
    setTrackTypeDisabled(trackType, disabled)

fun TrackSelectionParameters.Builder.clearTextLanguage(): TrackSelectionParameters.Builder = setPreferredTextLanguage(null)

fun TrackSelectionParameters.Builder.clearTextRoles(): TrackSelectionParameters.Builder = setPreferredTextRoleFlags(0)

fun TrackSelectionParameters.Builder.enableTextType(): TrackSelectionParameters.Builder = setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)

/** A row of the control panel's popup lists; a click on it goes to the holder's ClickDispatcher kind. */
class SettingViewHolder(view: TextView, val controlPanel: PlayerControlPanel) : RecyclerView.ViewHolder(view) {
    init {
        view.setOnClickListener(ClickDispatcher(this, 16))
    }
}

/** The settings rows: 0 the playback options, 1 the audio track; [subtexts] shows each one's choice. */
class SettingsAdapter(private val panel: PlayerControlPanel, private val titles: Array<String>) : RecyclerView.Adapter<SettingViewHolder>() {
    val subtexts = arrayOfNulls<String>(titles.size)

    override fun getItemCount(): Int = titles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingViewHolder = SettingViewHolder(TextView(parent.context), panel)

    override fun onBindViewHolder(holder: SettingViewHolder, position: Int) {
        (holder.itemView as TextView).text = listOfNotNull(titles[position], subtexts[position]).joinToString("\n")
    }
}

/** A track list whose single row ("Auto" or "Off") clears the chosen tracks of its type (ClickDispatcher kind 15 or 17). */
class TrackAdapter(val controlPanel: PlayerControlPanel, private val label: String, private val clickKind: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = label
        holder.itemView.setOnClickListener(ClickDispatcher(this, clickKind))
    }
}

/**
 * A player's control panel: the full-screen toggle and the settings popup with its lists (the
 * playback options, the audio tracks and the text tracks).
 */
class PlayerControlPanel(context: Context) : FrameLayout(context) {
    var player: Player? = null
    var toggled: Boolean = false
    var onToggle: ((Boolean) -> Unit)? = null
    val anchorView: View = ImageButton(context)
    val settingsAdapter = SettingsAdapter(this, arrayOf("Options", "Audio"))
    val optionsAdapter = TrackAdapter(this, "Off", 17)
    val trackAdapter = TrackAdapter(this, "Auto", 15)
    val settingsWindow = PopupWindow(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    private val fullScreenButton = ImageButton(context)

    init {
        addView(anchorView)
        addView(fullScreenButton)
        fullScreenButton.setOnClickListener(ClickDispatcher(this, 14))
        anchorView.setOnClickListener { showSettingsWindow(settingsAdapter, anchorView) }
    }

    fun applyToggle(value: Boolean) {
        toggled = value
        onToggle?.invoke(value)
    }

    fun showSettingsWindow(adapter: RecyclerView.Adapter<*>, anchor: View) {
        (settingsWindow.contentView as RecyclerView).adapter = adapter
        settingsWindow.showAsDropDown(anchor)
    }
}

/** Hides the controls after a while; the rewind and fast-forward buttons spin when pressed. */
class ControlsAnimationHelper(private val controls: View, rewindButton: View, fastForwardButton: View) {
    val rewindAnimator: Animator = ObjectAnimator.ofFloat(rewindButton, View.ROTATION, 0f, -360f)
    val fastForwardAnimator: Animator = ObjectAnimator.ofFloat(fastForwardButton, View.ROTATION, 0f, 360f)
    private val hide = Runnable { controls.visibility = View.GONE }

    init {
        rewindButton.setOnClickListener(ClickDispatcher(this, 18))
        fastForwardButton.setOnClickListener(ClickDispatcher(this, 18))
    }

    fun resetTimeout() {
        controls.removeCallbacks(hide)
        controls.visibility = View.VISIBLE
        controls.postDelayed(hide, 5000)
    }
}
