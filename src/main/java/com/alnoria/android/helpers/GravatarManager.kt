/*
 * Builds a Gravatar avatar URL from the MD5 hash of a trimmed email.
 */
package com.alnoria.android.helpers

import java.math.BigInteger
import java.security.MessageDigest

class GravatarManager(){

    fun getGravatarUrl(email: String): String {
        // Trimming keeps surrounding spaces from changing the hash.
        val trimmedEmail = email.trim() ;
        val hash = md5(trimmedEmail)
        val builder = StringBuilder()

        builder.append("https://www.gravatar.com/avatar/")

        builder.append(hash)

        return builder.toString()
    }

    private fun md5(input:String): String {
        val md = MessageDigest.getInstance("MD5")
        // Signum 1 reads the digest as positive; hex output drops leading zeros, so padStart
        // restores all 32 digits.
        return BigInteger(1, md.digest(input.toByteArray())).toString(16).padStart(32, '0')
    }


}
