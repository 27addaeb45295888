// Stand-in for the payment SDK's preference store (plain SharedPreferences) and its key-material transform.
package storage

import android.content.Context

object SecureStorage {
    fun getString(owner: Any?, context: Context, key: String, def: String?): String = prefs(context).getString(key, def) ?: ""

    fun putString(owner: Any?, context: Context, key: String, value: String) = prefs(context).edit().putString(key, value).apply()

    private fun prefs(context: Context) = context.getSharedPreferences("secure_storage", Context.MODE_PRIVATE)

    /** Returns the bytes as given: the SDK's own de-obfuscation is not reproduced, so nothing hidden is recovered. */
    fun transform(b: ByteArray) = b
}
