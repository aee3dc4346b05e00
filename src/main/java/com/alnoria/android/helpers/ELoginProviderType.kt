/*
 * Login providers, each with an integer value and a display type string. NotSet is 0 with an empty
 * type, and the remaining values run from 1 to 6 in declared order.
 */
package com.alnoria.android.helpers

enum class ELoginProviderType (val value: Int, val type: String){
    NotSet(value = 0, type = ""),
    GOOGLE(value = 1, type = "Google"),
    MICROSOFT(value = 2, type = "Microsoft"),
    OPENID(value = 3, type = "OpenId"),
    FACEBOOK(value = 4, type = "Facebook"),
    TWITTER(value = 5, type = "Twitter"),
    USER_NAME_AND_PASSWORD(value = 6, type = "User Name and Password")
}
