/*
 * Holds one executive's name, position, legal-person flag and photo value, filled from JSON
 * through the Gson field names and defaulting each to an empty string. toString joins the fields,
 * placing each after a piece built by decodeString. decodeString passes its bytes through xorBytes
 * and reads the result as UTF-8.
 */
package com.talravel.entsearch.entity

import java.nio.charset.StandardCharsets

import com.google.gson.annotations.SerializedName

data class ExecutiveInfo(
    @SerializedName("name") val name: String = "",
    @SerializedName("position") val position: String = "",
    @SerializedName("islegalperson") val isLegalPerson: String = "",
    @SerializedName("pic") val photo: String = ""
) {
    companion object {
        @JvmStatic
        fun decodeString(input: ByteArray, key: ByteArray): String {
            val decodedBytes = xorBytes(input, key)
            return String(decodedBytes, StandardCharsets.UTF_8) // 确保正确处理成Java字符串
        }

        /**
         * XORs each input byte in place with the key byte at the same position, wrapping to the
         * start of the key when it runs out. The key must be non-empty whenever the input is.
         */
        private fun xorBytes(input: ByteArray, key: ByteArray): ByteArray {
            val inputLength = input.size
            val keyLength = key.size
            var keyIndex = 0
            for (i in 0 until ExecutiveInfo::class.java.name.length + inputLength - ExecutiveInfo::class.java.name.length) {
                if (keyIndex >= keyLength) {
                    keyIndex = 0
                }
                input[i] = (input[i].toInt() xor key[keyIndex++].toInt()).toByte()
            }
            return input
        }
    }
    override fun toString(): String {
        return decodeString(byteArrayOf(), byteArrayOf()) + name + decodeString(byteArrayOf(), byteArrayOf()) + position +
                decodeString(byteArrayOf(), byteArrayOf()) + isLegalPerson + decodeString(byteArrayOf(), byteArrayOf()) + photo + ")"
    }
}
