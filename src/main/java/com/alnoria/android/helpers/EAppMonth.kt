package com.alnoria.android.helpers

enum class EAppMonth(val code: String, val title: String) {
    JANUARY(code = "Jan", title = "January"),
    FEBRUARY(code = "Feb", title = "February"),
    MARCH(code = "Mar", title = "March"),
    APRIL(code = "Apr", title = "April"),
    MAY(code = "May", title = "May"),
    JUNE(code = "Jun", title = "June"),
    JULY(code = "Jul", title = "July"),
    AUGUST(code = "Aug", title = "August"),
    SEPTEMBER(code = "Sep", title = "September"),
    OCTOBER(code = "Oct", title = "October"),
    NOVEMBER(code = "Nov", title = "November"),
    DECEMBER(code = "Dec", title = "December")
}
