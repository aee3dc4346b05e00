/*
 * Returns the first non-loopback address found on the device's network interfaces, for IPv4 or for
 * the other family, as text. Returns an empty string when no address matches or when the lookup
 * throws.
 */
package com.alnoria.android.scenes.login.data

import java.net.Inet4Address
import java.net.NetworkInterface

object Utils {
    fun getIPAddress(useIPv4: Boolean): String {
        try {
            for (intf in NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()) {
                for (addr in intf.inetAddresses.toList()) {
                    if (addr.isLoopbackAddress) continue
                    val host = addr.hostAddress ?: continue
                    if (useIPv4 && addr is Inet4Address) return host
                    // For non-IPv4 addresses, the scope part after '%' is dropped and the rest is
                    // uppercased, so fe80::1%wlan0 becomes FE80::1.
                    if (!useIPv4 && addr !is Inet4Address) return host.substringBefore('%').uppercase()
                }
            }
        } catch (_: Exception) {
        }
        return ""
    }
}
