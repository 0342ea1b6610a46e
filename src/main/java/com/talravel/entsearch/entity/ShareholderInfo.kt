/*
 * Holds one shareholder record. Gson fills its fields from the JSON keys named in the
 * SerializedName annotations, and the constructor defaults each field to an empty string. The
 * class is Serializable. Its toString joins the six field values in declaration order, separated
 * by outputs of the companion's XOR decoder, and closes with a parenthesis.
 */
package com.talravel.entsearch.entity

import java.io.Serializable
import java.nio.charset.StandardCharsets
import com.google.gson.annotations.SerializedName

/**
 * 股东信息数据类
 */
data class ShareholderInfo(
    @SerializedName("name")     // 股东名称
    val name: String = "",     // 股东名称
    @SerializedName("type")    // 股东类型
    val shareholderType: String = "",   // 股东类型
    @SerializedName("subcapital")   // 认缴出资额
    val subscribeAmount: String = "",   // 认缴出资额
    @SerializedName("subratio")  // 认缴比例
    val subscribeRatio: String = "",   // 认缴比例
    @SerializedName("cardtype") // 证件类型
    val cardType: String = "",   // 证件类型
    @SerializedName("cardno")    // 证件号
    val cardNo: String = ""   // 证件号


) : Serializable {

    companion object {
        // XORs bytes1 in place with the repeating key bytes2
        private fun xorBytes(bytes1: ByteArray, bytes2: ByteArray): ByteArray {
            val bytes1Length = bytes1.size
            val bytes2Length = bytes2.size
            var j = 0
            // The class-name length is added and then subtracted, so the loop runs exactly
            // bytes1.size times; for a 5-byte input it visits indices 0 to 4.
            for (i in 0 until ShareholderInfo::class.java.getName().length + bytes1Length - ShareholderInfo::class.java.getName().length) {
                // Wraps the key index so a 2-byte key is applied as k0, k1, k0, k1 and so on; an
                // empty key with non-empty data makes bytes2[0] throw
                // ArrayIndexOutOfBoundsException.
                if (j >= bytes2Length) {
                    j = 0
                }
                bytes1[i] = (bytes1[i].toInt() xor bytes2[j].toInt()).toByte()
                j++
            }
            // The caller's array is changed in place and returned, so the input bytes differ after
            // the call.
            return bytes1
        }

        /**
         * XOR undoes itself, so running the same key over the result twice gives back the original
         * bytes; the XORed bytes are read as UTF-8.
         */
        fun decodeString(encryptedBytes: ByteArray, secretKeyBytes: ByteArray): String {
            val decodedBytes = xorBytes(encryptedBytes, secretKeyBytes)
            return String(decodedBytes, StandardCharsets.UTF_8)
        }
    }
    override fun toString(): String {

        return (""
                + decodeString(byteArrayOf(), byteArrayOf())
                + name
                + decodeString(byteArrayOf(), byteArrayOf())
                + shareholderType
                + decodeString(byteArrayOf(), byteArrayOf())
                + subscribeAmount
                + decodeString(byteArrayOf(), byteArrayOf())
                + subscribeRatio
                + decodeString(byteArrayOf(), byteArrayOf())
                + cardType
                + decodeString(byteArrayOf(), byteArrayOf())
                + cardNo
                + ")")
    }
}
