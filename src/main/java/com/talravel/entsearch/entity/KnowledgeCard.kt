/*
 * Describes one card by title, icon resource id, background type and content text, with the
 * content defaulting to empty. toString interleaves those four values with pieces from
 * decodeString. decodeString uses the caller's input array as its output buffer before turning it
 * into a UTF-8 string, so the array passed in is changed.
 */
package com.talravel.entsearch.entity

import java.nio.charset.StandardCharsets

data class KnowledgeCard(
    val title: String,
    val iconRes: Int,
    val backgroundType: Int,
    val content: String = ""
){
    companion object {
        @JvmStatic
        fun decodeString(input: ByteArray, key: ByteArray): String {
            val decodedBytes = xorBytes(input, key)
            return String(decodedBytes, StandardCharsets.UTF_8) // 确保正确处理成Java字符串
        }

        private fun xorBytes(input: ByteArray, key: ByteArray): ByteArray {
            val inputLength = input.size
            val keyLength = key.size
            var keyIndex = 0
            for (i in 0 until KnowledgeCard::class.java.name.length + inputLength - KnowledgeCard::class.java.name.length) {
                if (keyIndex >= keyLength) {
                    keyIndex = 0
                }
                // With a 5-byte input and a 2-byte key, the key indices run 0, 1, 0, 1, 0.
                input[i] = (input[i].toInt() xor key[keyIndex++].toInt()).toByte()
            }
            return input
        }
    }
    override fun toString(): String {
        return decodeString(byteArrayOf(), byteArrayOf()) + title + decodeString(byteArrayOf(), byteArrayOf()) + iconRes +
                decodeString(byteArrayOf(), byteArrayOf()) + backgroundType + decodeString(byteArrayOf(), byteArrayOf()) + content + ")"
    }


}
