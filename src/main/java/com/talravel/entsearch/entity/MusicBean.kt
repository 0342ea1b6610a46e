/*
 * Pairs a display name with two integer resource ids, one for a thumbnail and one for a music
 * track, as a Serializable value. equals and hashCode use all three properties. toString
 * interleaves them with label segments from the companion's decodeString, which XORs bytes against
 * a cycling key and decodes them as UTF-8.
 */
package com.talravel.entsearch.entity

import java.io.Serializable
import java.nio.charset.StandardCharsets
import kotlin.experimental.xor

data class MusicBean(
    val name: String,
    val thumbResId: Int,
    val musicResId: Int
) : Serializable     {
    companion object {
        
/**
 * The result is built from exactly as many bytes as the input, because the XOR step never changes
 * the length.
 */
fun decodeString(bytes: ByteArray, key: ByteArray): String {
            val result = xorWithKey(bytes, key)
            return String(result, StandardCharsets.UTF_8)
        }
        
// XORs each byte with the key, repeating the key as needed
private fun xorWithKey(bytes: ByteArray, key: ByteArray): ByteArray {
            val result = ByteArray(bytes.size)
            var keyIndex = 0
            // The reset runs before each use, so keyIndex stays inside the key for every byte. For
            // example, a 3-byte key gives indices 0,1,2,0,1,2 and so on.
            for (i in result.indices) {
                if (keyIndex >= key.size) keyIndex = 0
                result[i] = bytes[i] xor key[keyIndex]
                keyIndex++
            }
            return result
        }
}
    
override fun toString(): String {
        return StringBuilder().apply {
            append(decodeString(byteArrayOf(), byteArrayOf()))
            append(name)
            append(decodeString(byteArrayOf(), byteArrayOf()))
            append(thumbResId)
            append(decodeString(byteArrayOf(), byteArrayOf()))
            append(musicResId)
            append(")")
        }.toString()
    }
    
override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MusicBean) return false
        if (name != other.name) return false
        if (thumbResId != other.thumbResId) return false
        if (musicResId != other.musicResId) return false
        return true
    }
    
/**
 * Computes ((name.hashCode()*31)+thumbResId)*31+musicResId, because an Int's hash is its own
 * value. Overflow wraps silently in Int arithmetic.
 */
override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + thumbResId.hashCode()
        result = 31 * result + musicResId.hashCode()
        return result
    }
}
