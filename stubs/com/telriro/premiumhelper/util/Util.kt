// Stand-ins for the SDK's utilities (com.telriro.premiumhelper.util): shake detection on the accelerometer, the ad
// timer's clock and fetch results.
package com.telriro.premiumhelper.util

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

class ShakeDetector(context: Context) : SensorEventListener {
    fun interface Listener {
        fun onShake()
    }

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val accelerometer: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    private var listener: Listener? = null

    val isAvailable get() = accelerometer != null

    fun setListener(listener: Listener) {
        this.listener = listener
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI)
    }

    /** A shake is an acceleration past 2.7 g. */
    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = event.values
        if (sqrt(x * x + y * y + z * z) > 2.7f * SensorManager.GRAVITY_EARTH) listener?.onShake()
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
}

object TimeProvider

sealed class AsyncResult {
    class Success : AsyncResult()
}
