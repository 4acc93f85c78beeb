package app.dispatch2

import android.content.Context
import com.google.android.material.appbar.AppBarLayout

/**
 * The native stack header of a screen: an app bar holding the screen's toolbar, small
 * ([HeaderToolbarView]) or pinned in a collapsing bar ([CollapsingHeaderView]).
 */
abstract class StackHeaderAppBarLayout(context: Context) : AppBarLayout(context), ToolbarScreen
