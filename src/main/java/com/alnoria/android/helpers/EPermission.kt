package com.alnoria.android.helpers

import com.alnoria.android.constants.KInt

enum class EPermission(val value: Int, val message: String) {
    STORAGE_PERMISSION(value = KInt.STORAGE_PERMISSION_CODE, message = "Storage access is needed to save and open files."),
    CAMERA(value = KInt.CAMERA_PERMISSION_CODE, message = "Camera access is needed to scan codes and take photos."),
    LOCATION_PERMISSION(value = KInt.LOCATION_PERMISSION_CODE, message = "Location access is needed to record where this happens.")
}
