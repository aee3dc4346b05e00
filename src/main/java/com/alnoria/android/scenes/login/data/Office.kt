/*
 * Holds office details where every field, including the id, may be null.
 */
package com.alnoria.android.scenes.login.data

data class Office(val id: String?,
                  val name: String?,
                  val code: String?,
                  val city: String?,
                  val country: String?)
