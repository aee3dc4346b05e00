// Stand-in for the Cognex SDK's camera permission error.
package com.cognex.dataman.sdk.exceptions

class CameraPermissionException(message: String? = null) : Exception(message)
