/*
 * Short aliases: PlatformLocals as Locals, plus Compose's keyboard controller and window info
 * types.
 */
package platform

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.WindowInfo

typealias Locals = PlatformLocals

typealias SoftwareKeyboard = SoftwareKeyboardController

typealias SoftwareKeyboardImpl = SoftwareKeyboardController

typealias WindowInfoImpl = WindowInfo
