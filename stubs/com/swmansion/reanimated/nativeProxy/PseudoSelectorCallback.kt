// Stand-in for Reanimated's pseudo-selector callback (see PseudoSelectorManager).
package com.swmansion.reanimated.nativeProxy

interface PseudoSelectorCallback
