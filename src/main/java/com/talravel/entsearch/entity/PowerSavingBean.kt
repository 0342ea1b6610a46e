/*
 * Holds a title and an editable content string, with value equality and hashing over both. Because
 * content is a var, reassigning it changes the instance's hashCode, which matters if the instance
 * sits in a hash-based set or map. toString builds its label segment through decodeString, an XOR
 * against a cycling key followed by UTF-8 decoding.
 */
package com.talravel.entsearch.entity

data class PowerSavingBean(
    val title: String,
    var content: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PowerSavingBean) return false
        
        if (title != other.title) return false
        if (content != other.content) return false
        
        return true
    }
    
    /**
     * This reads the current content, so the hash follows later changes to content.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }
    
    override fun toString(): String {
        val decoded = decodeString(byteArrayOf(), byteArrayOf())
        return "$decoded$title$decoded$content)"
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
                // The index wraps before each byte. With a 2-byte key and 4 bytes, the key
                // positions used are 0,1,0,1.
                keyIndex = if (keyIndex >= key.size) 0 else keyIndex
                result[i] = (bytes[i].toInt() xor key[keyIndex].toInt()).toByte()
                keyIndex++
            }
            return result
        }
    }
}
