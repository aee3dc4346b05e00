/*
 * Notification kinds with integer values and a Name string. The first two Names match their
 * constants, but Permission_Change uses "Permission Change".
 */
package com.alnoria.android.helpers

enum class ENotificationType(val value: Int, val Name: String)
{
    NotSet(value = 0, Name = ""),
    TIMEOFF_STATUS_CHANGE(value = 1, Name = "TIMEOFF_STATUS_CHANGE"),
    TIMEOFF_CREATION(value = 2, Name = "TIMEOFF_CREATION"),
    Permission_Change(value = 3, Name = "Permission Change");
}
