/*
 * Creates mPrefs once in onCreate, before any activity starts, so everything later can read saved
 * state.
 */
package com.evtator.agristack.application

import android.app.Application

/** The saved state that every screen and repository reads; App creates it at start. */
lateinit var mPrefs: Prefs

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        mPrefs = Prefs(this)
    }
}
