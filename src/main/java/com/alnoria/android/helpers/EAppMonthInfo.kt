/*
 * Chooses which part of a month is used, its code or its name.
 */
package com.alnoria.android.helpers

enum class EAppMonthInfo {
    CODE,
    NAME
}
