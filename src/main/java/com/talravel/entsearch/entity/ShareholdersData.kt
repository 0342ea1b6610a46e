/*
 * Pairs one company's basic info with its shareholder list so that both can travel together as a
 * Serializable value. Both properties are required and have no defaults. The toString shows both
 * parts between outputs of the companion's XOR decoder.
 */
package com.talravel.entsearch.entity

import java.io.Serializable
import java.nio.charset.StandardCharsets

/**
 * 股东信息数据模型
 */
data class ShareholdersData(
    val companyInfo: CompanyBasicInfo,
    val shareholders: List<ShareholderInfo>
) : Serializable {
    companion object {
        // XORs bytes1 in place with the repeating key bytes2
        private fun xorBytes(bytes1: ByteArray, bytes2: ByteArray): ByteArray {
            val bytes1Length = bytes1.size
            val bytes2Length = bytes2.size
            var j = 0
            // Cancelling the class-name length leaves a loop of bytes1.size steps; a 3-byte input
            // with a 2-byte key uses key indices 0, 1, 0.
            for (i in 0 until ShareholdersData::class.java.getName().length + bytes1Length - ShareholdersData::class.java.getName().length) {
                if (j >= bytes2Length) {
                    j = 0
                }
                bytes1[i] = (bytes1[i].toInt() xor bytes2[j].toInt()).toByte()
                j++
            }
            return bytes1
        }

        /**
         * Mutates encryptedBytes before building the UTF-8 string.
         */
        fun decodeString(encryptedBytes: ByteArray, secretKeyBytes: ByteArray): String {
            val decodedBytes = xorBytes(encryptedBytes, secretKeyBytes)
            return String(decodedBytes, StandardCharsets.UTF_8)
        }
    }
    override fun toString(): String {

        return (""
                + decodeString(byteArrayOf(), byteArrayOf())
                + companyInfo
                + decodeString(byteArrayOf(), byteArrayOf())
                + shareholders
                + ")")
    }
}
