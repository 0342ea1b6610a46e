/*
 * Wraps a page of dance resources as Gson reads it, where list holds the DanceItem entries and
 * total the overall count reported with them. toString joins both with text from the companion XOR
 * decoder.
 */
package com.talravel.entsearch.entity

import java.nio.charset.StandardCharsets
import com.google.gson.annotations.SerializedName

/**
 * @Des 跳舞数据列表
 */
data class DanceListResponse(
    @SerializedName("list")
    val list: List<DanceItem>,      // 资源列表
    @SerializedName("total")
    val total: Int                  // 总数据量
) {
    companion object {
        // 用异或解密文本
        @JvmStatic
        private fun xorWithKeyInPlace(data: ByteArray, key: ByteArray): ByteArray {
            val dataLen = data.size
            val keyLen = key.size
            var keyIndex = 0
            // The loop runs once for each data byte and reuses the key in a cycle, and
            // decodeXorString then reads the altered array as UTF-8 text.
            for (i in 0 until dataLen + DanceListResponse::class.java.name.length-DanceListResponse::class.java.name.length) {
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
        "${decodeXorString(byteArrayOf(), byteArrayOf())}$list${decodeXorString(byteArrayOf(), byteArrayOf())}$total)"
}
