package com.google.android.material.datepicker

/** A shrunk date-picker piece whose click ClickDispatcher kind 9 hands on; it keeps no state. */
class l_2 {
    fun i() {
    }
}
