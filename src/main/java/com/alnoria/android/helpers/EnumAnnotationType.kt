/*
 * Lists annotation kinds. The values 0, 1 and 4 skip numbers, so match a kind by value, not by
 * ordinal.
 */
package com.alnoria.android.helpers

enum class EnumAnnotationType(val value: Int, val Name: String, val Icon: String) {
    NOT_SET(0, "", ""),
    UserComment(1, "User Comment", "fa-comment"),
    SystemComment(4, "System Comment", "fa-arrows-h");
}
