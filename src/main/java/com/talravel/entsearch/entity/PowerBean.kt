/*
 * Holds an appliance name and its power rating as two strings, with value equality and hashing
 * over both fields. toString decodes one label segment through the companion's decodeString and
 * places it before each field, then closes with a parenthesis. decodeString XORs a byte array with
 * a repeating key and decodes the bytes as UTF-8.
 */
package com.talravel.entsearch.entity

data class PowerBean(
    val appliance: String, // 用电器
    val power: String      // 功率
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PowerBean) return false
        
        if (appliance != other.appliance) return false
        if (power != other.power) return false
        
        return true
    }
    
    override fun hashCode(): Int {
        var result = appliance.hashCode()
        result = 31 * result + power.hashCode()
        return result
    }
    
    override fun toString(): String {
        // The segment is decoded once and reused for both labels instead of being decoded twice.
        val decoded = decodeString(byteArrayOf(), byteArrayOf())
        return "$decoded$appliance${decoded}$power)"
    }
    
    companion object {
        fun decodeString(bytes: ByteArray, key: ByteArray): String {
            val result = xorWithKey(bytes, key)
            return String(result, Charsets.UTF_8)
        }
        
        // XORs each byte with the key, repeating the key as needed
        private fun xorWithKey(bytes: ByteArray, key: ByteArray): ByteArray {
            val result = ByteArray(bytes.size)
            var keyIndex = 0
            for (i in result.indices) {
                keyIndex = if (keyIndex >= key.size) 0 else keyIndex
                // Widening to Int, XORing and narrowing back to Byte keeps the low eight bits. The
                // result is the same byte a direct Byte xor would give.
                result[i] = (bytes[i].toInt() xor key[keyIndex].toInt()).toByte()
                keyIndex++
            }
            return result
        }
    }
}
