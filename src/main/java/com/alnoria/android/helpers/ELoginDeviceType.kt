/*
 * Login device kinds with integer values; BROWSER (3) has the title "Demo", which differs from its
 * constant name.
 */
package com.alnoria.android.helpers

enum class ELoginDeviceType(val value: Int, val title: String)
{
    NOT_SET(value = 0, title = ""),
    ANDROID(value = 1, title = "Android"),
    IOS(value = 2, title = "iOS"),
    BROWSER(value = 3, title = "Demo");
}
