// Stand-in for Firebase Cloud Messaging's internal (shrunk) class w_2, as app.splash.ActivityCallbacks
// calls it: K() runs once the app's first activity is created, started or resumed.
package com.google.firebase.messaging

open class w_2 {
    open fun K() {
    }
}
