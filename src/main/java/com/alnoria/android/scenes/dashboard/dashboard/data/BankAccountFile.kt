/*
 * Wraps the optional identifier of a file attached to a bank account.
 */
package com.alnoria.android.scenes.dashboard.dashboard.data

data class BankAccountFile(
    val id: String?
)
