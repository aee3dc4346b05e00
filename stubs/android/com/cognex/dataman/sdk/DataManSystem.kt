// Stand-in for the Cognex DataMan SDK types that the reader device stand-in uses: connection state, device class and a command channel that answers with empty payloads.
package com.cognex.dataman.sdk

enum class ConnectionState { Disconnected, Connecting, Connected, Disconnecting }

enum class DataManDeviceClass { PhoneCamera, MX }

class DmccResponse(val error: Throwable?, val payLoad: String?)

class DataManSystem {
    fun interface OnResponseReceivedListener {
        fun onResponseReceived(system: DataManSystem?, response: DmccResponse)
    }
    fun sendCommand(command: String, listener: OnResponseReceivedListener? = null) { listener?.onResponseReceived(this, DmccResponse(null, "")) }
}
