package app.alarm.callbacks

import com.valdevio.antitheftalarm.alarm.phonesecurity.services.FTouchSensorService

/**
 * Flashes the torch while the alarm runs: on, off 300 ms later, on again 300 ms after that, and
 * so on until stopAlarm clears the service's handler and turns the torch off. Nothing is switched
 * when flash is off in the settings or the phone has no camera.
 */
class TorchOffTask(@JvmField val service: FTouchSensorService) : Runnable {

    private val torchOff = Runnable {
        setTorch(false)
        service.handler.postDelayed(this, 300)
    }

    override fun run() {
        setTorch(true)
        service.handler.postDelayed(torchOff, 300)
    }

    private fun setTorch(on: Boolean) {
        try {
            if (service.preferenceStore.isFlashEnabled && service.cameraId.isNotEmpty()) {
                service.cameraManager?.setTorchMode(service.cameraId, on)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
