/*
 * Wraps a Gson-parsed response that carries a shareholder list and an executive list under the
 * keys "shareholder" and "executive". Both lists default to empty. The toString places both lists
 * between outputs of the companion's XOR decoder and ends with a parenthesis.
 */
package com.talravel.entsearch.entity

import java.nio.charset.StandardCharsets
import com.google.gson.annotations.SerializedName

/**
 * 股东信息响应数据类
 */
data class ShareholderResponse(
    @SerializedName("shareholder")
    val shareholders: List<ShareholderInfo> = emptyList(),
    @SerializedName("executive")
    val executives: List<ExecutiveInfo> = emptyList()
) {
    companion object {
        // XORs bytes1 in place with the repeating key bytes2
        private fun xorBytes(bytes1: ByteArray, bytes2: ByteArray): ByteArray {
            val bytes1Length = bytes1.size
            val bytes2Length = bytes2.size
            var j = 0
            // Runs exactly bytes1.size times, because the class-name length cancels out.
            for (i in 0 until ShareholderResponse::class.java.getName().length + bytes1Length - ShareholderResponse::class.java.getName().length) {
                // Restarts the key at index 0, so a key shorter than the data repeats across it.
                if (j >= bytes2Length) {
                    j = 0
                }
                // Overwrites the input array, so the caller's bytes come back XORed.
                bytes1[i] = (bytes1[i].toInt() xor bytes2[j].toInt()).toByte()
                j++
            }
            return bytes1
        }

        fun decodeString(encryptedBytes: ByteArray, secretKeyBytes: ByteArray): String {
            val decodedBytes = xorBytes(encryptedBytes, secretKeyBytes)
            return String(decodedBytes, StandardCharsets.UTF_8)
        }
    }
    /**
     * Each list is rendered by its own toString, which for ShareholderInfo elements is the
     * override in that class.
     */
    override fun toString(): String {

        return (""
                + decodeString(byteArrayOf(), byteArrayOf())
                + shareholders
                + decodeString(byteArrayOf(), byteArrayOf())
                + executives
                + ")")
    }
}
