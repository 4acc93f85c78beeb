package com.aitomochatapp

import android.os.Bundle
import android.widget.FrameLayout
import com.facebook.react.ReactActivity

/** The launcher activity: hosts the React root view; ReactActivity starts the app's React host. */
class MainActivity : ReactActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
    }
}
