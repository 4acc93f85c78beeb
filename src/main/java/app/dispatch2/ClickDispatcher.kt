/*
 * Routes a view click to one of many handlers chosen by kind, casting target to the type that
 * handler expects, so a single OnClickListener class can serve many views. Some kinds pass the
 * target and the clicked view to a static method. Others change state directly, for example
 * toggling an icon, clearing or masking a text field, changing the player's track parameters,
 * opening settings windows, starting seek animations or dismissing a sheet. Any kind that is not
 * matched, negatives included, invokes the action held by a ClickBinding.
 */
package app.dispatch2

import adview.LinkRequest
import adview.LinkView
import adview.ToggleImageView
import android.text.method.PasswordTransformationMethod
import android.view.View
import clicks.ClickBinding
import composeui.ClickAction
import playerui.ControlsAnimationHelper
import playerui.PlayerControlPanel
import playerui.SettingViewHolder
import playerui.TrackAdapter
import playerui.clearTextLanguage
import playerui.clearTextRoles
import playerui.clearType
import playerui.enableTextType
import playerui.setTrackParameters
import playerui.setTypeDisabled
import playerui.trackParameters
import reactview.ManagedViewGroup
import screens.ScreenHeaderButton
import screens.ScreenHeaderView
import screens.ScreenOverlayView
import screens.ScreenStackFragment
import screens.SheetScreenView
import textfield.ClearTextDelegate
import textfield.MenuDelegate
import textfield.PasswordToggleDelegate
import util.BuildInfo

/**
 * The constructor takes target before kind, the reverse of DispatchRunnable's parameter order.
 */
class ClickDispatcher(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as () -> Unit).invoke()
            1 -> com.inmobi.media.C3_2.a(target as com.inmobi.media.C3_2, view)
            2 -> com.inmobi.media.Em_2.a(target as com.inmobi.media.Fm, view)
            3 -> com.inmobi.media.O3_2.a(target as com.inmobi.media.O3_2, view)
            4 -> com.facebook.react.views.view.ReactViewManager.a(target as ManagedViewGroup, view)
            // Builds a request for the content URL with false as its second argument and passes it
            // to the navigator's listener, and nothing happens when no listener is set.
            5 -> {
                val linkView = target as LinkView
                val navigator = linkView.navigator
                val request = LinkRequest(linkView.content.url, false)
                navigator.listener?.onLinkRequested(request)
            }
            // isToggled is flipped first, so the icon, the description and the callback all see
            // the new value, and a false state becomes true and invokes onToggle with true.
            6 -> {
                with((target as ToggleImageView)) {
                    isToggled = !isToggled
                    iconView.setImageResource(if (isToggled) 2131230936 else 2131230937)
                    contentDescription = if (isToggled) toggledDescription else untoggledDescription
                    onToggle?.invoke(isToggled)
                }
            }
            7 -> com.bytedance.sdk.openadsdk.activity.single.TTWebsiteActivity.b(target as com.bytedance.sdk.openadsdk.activity.single.TTWebsiteActivity, view)
            8 -> com.bytedance.sdk.openadsdk.common.us.a(target as com.bytedance.sdk.openadsdk.common.us, view)
            9 -> {
                (target as com.google.android.material.datepicker.l_2).i()
                throw NullPointerException()
            }
            10 -> com.vungle.ads.internal.ui.view.l_2.a(target as com.vungle.ads.internal.ui.view.l_2, view)
            11 -> {
                val delegate = target as ClearTextDelegate
                val editText = delegate.editText
                // Without a bound EditText the click is ignored; otherwise the text is cleared and
                // the icon is refreshed to match.
                if (editText != null) {
                    editText.text?.clear()
                    delegate.refreshIconState()
                }
            }
            12 -> (target as MenuDelegate).onIconClick()
            // A field that uses PasswordTransformationMethod is switched to plain text, and any
            // other field is masked. The cursor position is read before the switch and restored
            // afterwards, unless it is negative, so the cursor stays where it was.
            13 -> {
                with((target as PasswordToggleDelegate)) {
                    val field = editText
                    if (field != null) {
                        val selectionEnd = field.selectionEnd
                        val current = editText
                        if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                            editText!!.transformationMethod = null
                        } else {
                            editText!!.transformationMethod = PasswordTransformationMethod.getInstance()
                        }
                        if (selectionEnd >= 0) {
                            editText!!.setSelection(selectionEnd)
                        }
                        refreshIconState()
                    }
                }
            }
            14 -> {
                val panel = target as PlayerControlPanel
                // Applies the inverse of the panel's current toggled flag.
                panel.applyToggle(!panel.toggled)
            }
            // Acts only when a player exists and reports command 29 as available. It then clears
            // type 1 overrides, re-enables type 1, sets the subtext of settings row 1 to a fixed
            // string resource and closes the settings window.
            15 -> {
                with((target as TrackAdapter)) {
                    if (controlPanel.player?.isCommandAvailable(29) == true) {
                        val parameters = controlPanel.player!!.trackParameters()
                        val player = controlPanel.player!!
                        BuildInfo.NAME
                        player.setTrackParameters(parameters.buildUpon().clearType(1).setTypeDisabled(1, false).build())
                        controlPanel.settingsAdapter.subtexts[1] = controlPanel.resources.getString(2131951802)
                        controlPanel.settingsWindow.dismiss()
                    }
                }
            }
            // The row's adapter position picks what opens: 0 shows the options list and 1 the
            // track list. Any other position, including -1 for a holder that is no longer bound,
            // just closes the settings window.
            16 -> {
                with((target as SettingViewHolder)) {
                    val panel = controlPanel
                    val position = bindingAdapterPosition
                    val anchor = panel.anchorView
                    when (position) {
                        0 -> panel.showSettingsWindow(panel.optionsAdapter, anchor)
                        1 -> panel.showSettingsWindow(panel.trackAdapter, anchor)
                        else -> panel.settingsWindow.dismiss()
                    }
                }
            }
            // With command 29 available, clears type 3 overrides and the text language and role
            // preferences and enables the text type, then closes the window. Unlike kind 15, it
            // leaves every subtext unchanged.
            17 -> {
                with((target as TrackAdapter)) {
                    if (controlPanel.player?.isCommandAvailable(29) == true) {
                        val parameters = controlPanel.player!!.trackParameters()
                        controlPanel.player!!.setTrackParameters(
                            parameters.buildUpon().clearType(3).clearTextLanguage().clearTextRoles().enableTextType().build()
                        )
                        controlPanel.settingsWindow.dismiss()
                    }
                }
            }
            // Every click restarts the hide timeout, but only the two listed view ids start an
            // animation.
            18 -> {
                with((target as ControlsAnimationHelper)) {
                    resetTimeout()
                    if (view.id == 2131362060) {
                        rewindAnimator.start()
                    } else if (view.id == 2131362059) {
                        fastForwardAnimator.start()
                    }
                }
            }
            // A custom listener, when set, runs before the button's own click action, and the
            // action always runs.
            19 -> {
                with((target as ScreenHeaderButton)) {
                    customClickListener?.onClick(view)
                    clickAction.perform()
                }
            }
            20 -> ScreenOverlayView.onOverlayClick(target as ScreenOverlayView)
            21 -> ScreenHeaderView.onHeaderClick(target as ScreenHeaderView)
            22 -> {
                // The fragment is dismissed only when the sheet is set to close on outside
                // touches; otherwise the click has no effect.
                with((target as SheetScreenView)) {
                    if (sheetClosesOnTouchOutside) {
                        (fragment as ScreenStackFragment).dismiss()
                    }
                }
            }
            else -> ((target as ClickBinding).action as ClickAction).invoke()
        }
    }
}
