// Stand-in for the Cognex camera barcode SDK's reader device (no camera): a read delivers the codes that the run supplies through ReaderDevice.supplyCode.
package com.cognex.mobile.barcode.sdk

import android.content.Context
import android.view.ViewGroup
import com.cognex.dataman.sdk.ConnectionState
import com.cognex.dataman.sdk.DataManDeviceClass
import com.cognex.dataman.sdk.DataManSystem

enum class Symbology { C11, C128, DATAMATRIX, AZTECCODE, MAXICODE, QR, UPC_EAN, CODABAR, C93 }

class ReadResult(val readString: String?)

class ReadResults(private val results: List<ReadResult>) {
    val count: Int get() = results.size
    val subResults: Array<ReadResult>? = null
    fun getResultAt(index: Int): ReadResult = results[index]
}

class ReaderDevice private constructor(val deviceClass: DataManDeviceClass) {
    enum class Availability { UNKNOWN, AVAILABLE, UNAVAILABLE }
    interface ReaderDeviceListener {
        fun onConnectionStateChanged(device: ReaderDevice?)
        fun onReadResultReceived(device: ReaderDevice?, readResults: ReadResults?)
        fun onAvailabilityChanged(device: ReaderDevice?)
    }
    interface OnConnectionCompletedListener {
        fun onConnectionCompleted(device: ReaderDevice?, error: Throwable?)
    }
    fun interface OnSymbologyListener {
        fun onSymbologyEnabled(device: ReaderDevice?, symbology: Symbology?, enabled: Boolean?, error: Throwable?)
    }

    val availability = Availability.AVAILABLE
    var connectionState = ConnectionState.Disconnected
        private set
    val dataManSystem: DataManSystem? = DataManSystem()
    private var listener: ReaderDeviceListener? = null
    private var scanning = false

    fun setReaderDeviceListener(listener: ReaderDeviceListener?) { this.listener = listener }
    fun startAvailabilityListening() {}
    fun stopAvailabilityListening() {}
    fun connect(completed: OnConnectionCompletedListener?) {
        connectionState = ConnectionState.Connected
        current = this
        listener?.onConnectionStateChanged(this)
        completed?.onConnectionCompleted(this, null)
    }
    fun disconnect() {
        scanning = false
        if (current === this) current = null
        if (connectionState == ConnectionState.Disconnected) return
        connectionState = ConnectionState.Disconnected
        listener?.onConnectionStateChanged(this)
    }
    fun startScanning() { scanning = true; deliver() }
    fun stopScanning() { scanning = false }
    fun setSymbologyEnabled(symbology: Symbology, enable: Boolean, callback: OnSymbologyListener?) { callback?.onSymbologyEnabled(this, symbology, enable, null) }
    /**
     * Empty here, so results never carry an image; in the Cognex SDK, enabling it adds the scanned
     * image to read results.
     */
    fun enableImage(enable: Boolean) {}
    fun enableImageGraphics(enable: Boolean) {}
    private fun deliver() {
        if (!scanning || connectionState != ConnectionState.Connected || codes.isEmpty()) return
        scanning = false
        listener?.onReadResultReceived(this, ReadResults(listOf(ReadResult(codes.removeFirst()))))
    }

    companion object {
        private val codes = ArrayDeque<String>()
        private var current: ReaderDevice? = null
        @JvmStatic
        fun getPhoneCameraDevice(context: Context, cameraMode: Int, previewOptions: Int, container: ViewGroup?, key: String?) = ReaderDevice(DataManDeviceClass.PhoneCamera)
        @JvmStatic
        fun supplyCode(code: String) { codes.addLast(code); current?.deliver() }
    }
}
