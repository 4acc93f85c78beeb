// Stand-in for Expo modules core's expo.modules.kotlin.modules.Module (not on Maven), under the name
// the registry imports: every module class ExpoModulesRegistry lists extends it. See base.BaseModule.
package moduleapi

import base.BaseModule

abstract class ExpoModule : BaseModule()
