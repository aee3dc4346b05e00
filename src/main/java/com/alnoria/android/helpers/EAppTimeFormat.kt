/*
 * Time display formats with integer values; NotSet (0) has an empty title.
 */
package com.alnoria.android.helpers

enum class EAppTimeFormat (val value:Int, val title:String)
{
    NotSet(value = 0, title = ""),
    TIME24hrs(value = 1, title = "24 Hrs"),
    TIME12hrs(value = 2, title = "12 Hrs")
}
