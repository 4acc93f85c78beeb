package menu

import android.view.Menu

/** An action bar's menu. */
interface ActionMenu : Menu
