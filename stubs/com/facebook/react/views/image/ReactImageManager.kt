// Stand-in for React Native's com.facebook.react.views.image.ReactImageManager (the view manager of the JS
// component "RCTImageView"); the code only constructs it. Part of the React Native stand-in, see README.
package com.facebook.react.views.image

import com.facebook.react.uimanager.ViewManager

class ReactImageManager : ViewManager("RCTImageView")
