package com.aitomochatapp

import android.os.Bundle
import android.view.View
import app.splash.ActivityCallbacks
import app.splash.PreDrawTask
import app.splash.SplashFadeAction
import app.splash.SplashScreenState
import app.support.IdCounter
import com.facebook.react.ReactActivity
import expo.modules.splashscreen.SplashScreenOptions

/**
 * The launcher activity: hosts the React root view (ReactActivity starts the app's React host), under
 * the splash screen until JS releases it.
 */
class MainActivity : ReactActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash: read the launch theme's splash attributes, then switch to the app theme.
        val splash = IdCounter(this)
        splash.readThemeAttributes()
        super.onCreate(savedInstanceState)
        SplashScreenState.splash = splash
        // Frames wait while the splash must stay; the splash view fades out once it may go.
        val content: View = findViewById(android.R.id.content)!!
        content.viewTreeObserver.addOnPreDrawListener(PreDrawTask(content, 0))
        splash.beginExitAnimation(SplashFadeAction(SplashScreenOptions().duration))
        application.registerActivityLifecycleCallbacks(ActivityCallbacks(this, application, 0))
    }
}
