/*
 * Stores simple values in a plain SharedPreferences file named by DBName, and strings in one
 * encrypted preferences file whose name comes from a string resource, so every instance shares the
 * same encrypted store. Writes use apply, which updates memory at once and writes to disk in the
 * background.
 */
package com.alnoria.android.helpers

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.alnoria.android.R
import com.alnoria.android.helpers.extensions.orDefault

class SharedPreferenceHelper(private val DBName:String) {
    /**
     * 0 is the value of Context.MODE_PRIVATE, so the file is readable only by this app.
     */
    private var PRIVATE_MODE = 0
    private val ctx: Context = VaultApplication.appContext
    private val sharedPref = ctx.getSharedPreferences(DBName, PRIVATE_MODE)

    fun save(key: String, value: Boolean) {
        val editor = sharedPref.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return sharedPref.getBoolean(key, defaultValue)
    }

    /**
     * Returns the same non-null value as getBoolean despite its nullable return type.
     */
    fun getBool(key: String, defaultValue: Boolean = false): Boolean? {
        return sharedPref.getBoolean(key, defaultValue)
    }


    fun save(key: String, value: String) {
        val editor = sharedPref.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun getString(key: String): String {
        // A missing key yields an empty string, so callers cannot tell an absent key from a stored
        // empty one.
        return sharedPref.getString(key, "")?:""
    }

    fun save(key: String, value: Int) {
        val editor = sharedPref.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    fun getWeekFirstDayInt(key: String = "firstDayOfWeekRef"): Int {
        // -1 is the fallback read back when the key has never been saved.
        return sharedPref.getInt(key, -1).orDefault()
    }
    fun getInt(key: String): Int {
        return sharedPref.getInt(key, -1).orDefault()
    }

    //Code for save encrypted shared preferences
    private fun getEncryptedSharedPref(): SharedPreferences {
        // A new master key handle and preferences instance are built on every call. Key names are
        // encrypted deterministically with AES256_SIV, so the same key name always maps to the
        // same stored entry.
        return EncryptedSharedPreferences.create(
            VaultApplication.appContext,
            VaultApplication.appContext.getString(R.string.encryptedFileName),
            MasterKey.Builder(VaultApplication.appContext)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    fun saveEncryptedValue(key: String, value: String?) {
        getEncryptedSharedPref().edit()?.let {
            // Passing a null value removes the key, as putString(key, null) does in
            // SharedPreferences.
            it.putString(key, value)?.let {
                it.apply()
            }
        }
    }

    fun getEncryptedValue(key: String): String? {
        return getEncryptedSharedPref().getString(key, "")
    }

    fun deleteEncryptedSharedPref(){
        // Clears the shared encrypted file for all instances, whatever their DBName.
        EncryptedSharedPreferences.create(
            VaultApplication.appContext,
            VaultApplication.appContext.getString(R.string.encryptedFileName),
            MasterKey.Builder(VaultApplication.appContext)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        ).edit().clear().apply()
    }

    fun deleteSharedPref() {
        sharedPref.edit().clear().apply()
    }
}
