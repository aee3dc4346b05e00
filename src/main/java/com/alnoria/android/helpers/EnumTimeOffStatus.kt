/*
 * Time off statuses with code, title and hex color; status is a var, so changing it affects every
 * use of that entry.
 */
package com.alnoria.android.helpers

enum class EnumTimeOffStatus(var status: Int, val title: String, val color: String) {
    NOT_SET(0, "", "#212121"),
    PENDING(1, "Pending", "#ff0000"),
    APPROVED(2, "Approved", "#14cb43"),
    DENIED(3, "Denied", "#D0021B"),
    CANCELLED(4, "Cancelled", "#212121")
}
