/*
 * Exposes the application object through a companion field assigned in onCreate.
 */
package com.cssf.prettywallpaper

import android.app.Application

class WallpaperApp : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: WallpaperApp
    }
}
