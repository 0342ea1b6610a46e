/*
 * Describes one dance resource as Gson reads it, with each property bound to the JSON key named in
 * its SerializedName. toDanceBean keeps only the name, poster and video address to build the
 * display value, and toString joins every field with text from the companion XOR decoder.
 */
package com.talravel.entsearch.entity

import java.nio.charset.StandardCharsets
import com.google.gson.annotations.SerializedName

/**
 * @Des 跳舞资源数据
 */
data class DanceItem(
    @SerializedName("id")
    val id: Long,                   // 资源id
    @SerializedName("resName")
    val resName: String,            // 资源名称
    @SerializedName("poster")
    val poster: String,             // 封面url
    @SerializedName("videoUrl")
    val videoUrl: String,           // 视频url
    @SerializedName("resDesc")
    val resDesc: String?,
    @SerializedName("type")
    val type: String,
    @SerializedName("resPosterId")
    val resPosterId: Long,
    @SerializedName("createAt")
    val createAt: Long,
    @SerializedName("updateAt")
    val updateAt: Long
) {
    companion object {
        // 用异或解密文本
        @JvmStatic
        private fun xorWithKeyInPlace(data: ByteArray, key: ByteArray): ByteArray {
            val dataLen = data.size
            val keyLen = key.size
            var keyIndex = 0
            // For example, 5 data bytes with a 2-byte key use key indexes 0, 1, 0, 1, 0.
            for (i in 0 until dataLen + DanceItem::class.java.name.length - DanceItem::class.java.name.length) {
                // With an empty key and non-empty data, key[0] is still read and throws
                // ArrayIndexOutOfBoundsException.
                if (keyIndex >= keyLen) keyIndex = 0
                data[i] = (data[i].toInt() xor key[keyIndex].toInt()).toByte()
                keyIndex++
            }
            return data
        }

        /**
         * XOR runs first and the changed bytes are then read as UTF-8, so the caller's data array
         * no longer holds its input afterwards.
         */
        @JvmStatic
        fun decodeXorString(data: ByteArray, key: ByteArray): String =
            String(xorWithKeyInPlace(data, key), StandardCharsets.UTF_8)
    }

    fun toDanceBean() = DanceBean(resName, poster, videoUrl)

    override fun toString() =
        "${decodeXorString(byteArrayOf(), byteArrayOf())}$id${decodeXorString(byteArrayOf(), byteArrayOf())}$resName${decodeXorString(byteArrayOf(), byteArrayOf())}$poster${decodeXorString(byteArrayOf(), byteArrayOf())}$videoUrl${decodeXorString(byteArrayOf(), byteArrayOf())}$resDesc${decodeXorString(byteArrayOf(), byteArrayOf())}$type${decodeXorString(byteArrayOf(), byteArrayOf())}$resPosterId${decodeXorString(byteArrayOf(), byteArrayOf())}$createAt${decodeXorString(byteArrayOf(), byteArrayOf())}$updateAt)"
}
