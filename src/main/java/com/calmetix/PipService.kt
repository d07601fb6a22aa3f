/*
 * Shows a floating overlay view for as long as the service lives. onCreate inflates a layout and
 * adds it to the WindowManager near the top-left corner, and onDestroy removes it again. Binding
 * returns null, so the service can only be started.
 */
package com.calmetix

import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button

import com.dallevan.R

class PipService : Service() {
    private lateinit var windowManager: WindowManager
    private lateinit var pipView: View

    override fun onCreate() {
        super.onCreate()

        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        val inflater = LayoutInflater.from(this)
        pipView = inflater.inflate(R.layout.pip_layout, null)

        // The view wraps its content and is drawn as an application overlay above other apps. It
        // is not focusable, so key input stays with the window underneath.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )

        params.gravity = Gravity.TOP or Gravity.START
        params.x = 0
        // Offsets count from the top-start corner set by gravity, so the view sits at the left
        // edge, 100 pixels down.
        params.y = 100

        windowManager.addView(pipView, params)

        val button = pipView.findViewById<Button>(R.id.playPauseButton)
        button.setOnClickListener {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check covers an onDestroy that arrives when onCreate never assigned the view.
        if (::pipView.isInitialized) windowManager.removeView(pipView)
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
