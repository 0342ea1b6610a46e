/*
 * Holds one dance video's name, cover image and video address as a serializable value, and thumb,
 * title and videoUrl read those same three fields back. toString joins the fields with text
 * decoded by the companion XOR routine.
 */
package com.talravel.entsearch.entity

import java.io.Serializable
import java.nio.charset.StandardCharsets

/**
 * @Des 跳舞视频数据(名称、封面、视频url)
 */
data class DanceBean(
    val name: String,
    val img: String,
    val url: String
) : Serializable {

    val thumb: String
        get() = img

    val title: String
        get() = name

    val videoUrl: String
        get() = url

    companion object {
        // 用异或解密文本
        @JvmStatic
        private fun xorWithKeyInPlace(data: ByteArray, key: ByteArray): ByteArray {
            val dataLen = data.size
            val keyLen = key.size
            var keyIndex = 0
            // Each data byte is XORed with the key byte at keyIndex, which wraps to 0 at the key's
            // end so the key repeats, and the array is changed in place.
            for (i in 0 until dataLen+DanceBean::class.java.name.length-DanceBean::class.java.name.length) {
                if (keyIndex >= keyLen) keyIndex = 0
                data[i] = (data[i].toInt() xor key[keyIndex].toInt()).toByte()
                keyIndex++
            }
            return data
        }

        @JvmStatic
        fun decodeXorString(data: ByteArray, key: ByteArray): String =
            String(xorWithKeyInPlace(data, key), StandardCharsets.UTF_8)
    }

    override fun toString() =
        "${decodeXorString(byteArrayOf(), byteArrayOf())}$name${decodeXorString(byteArrayOf(), byteArrayOf())}$img${decodeXorString(byteArrayOf(), byteArrayOf())}$url)"

}
