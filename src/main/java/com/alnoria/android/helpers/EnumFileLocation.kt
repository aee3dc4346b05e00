/*
 * File storage locations, each with a numeric value, name, folder prefix and an IsPublic flag of 1
 * or 0.
 */
package com.alnoria.android.helpers

import java.io.Serializable

enum class EnumFileLocation(val value: Int, val Name: String, val location: String, val IsPublic: Int ) : Serializable {
    NOT_SET(0, "", "", 0),
    /**
     * PUBLIC and SECURE share "files/" and differ only in IsPublic; UPLOAD and UPLOAD_SECURE pair
     * the same way.
     */
    PUBLIC(1, "Public", "files/", 1),
    SECURE(2, "Secure", "files/", 0),
    UPLOAD(3, "Upload", "upload/", 1),
    UPLOAD_SECURE(4, "Upload secure", "upload/", 0),
    STATIC(5, "Static", "static/",  1),
    BACKUP(6, "Backup", "",  0)
}
