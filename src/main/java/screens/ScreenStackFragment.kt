package screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** A screen of the native stack shown as a sheet: its view is a [SheetScreenView]. */
class ScreenStackFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SheetScreenView(requireContext()).also { it.fragment = this }

    /** Takes the screen off the stack. */
    fun dismiss() {
        parentFragmentManager.beginTransaction().remove(this).commitNowAllowingStateLoss()
    }
}
