/*
 * Holds one record's type, unit, date, amount and consumption as text, with an id that defaults to
 * the creation time in milliseconds. Its toString puts a label from decodeString in front of each
 * field, and decodeString XORs a byte array with a repeating key and reads the result as UTF-8.
 */
package com.talravel.entsearch.entity

data class RecordItem(
    val id: Long = System.currentTimeMillis(),
    val type: String,
    val unit: String,
    val date: String,
    val amount: String,
    val consumption: String

) {
    override fun toString(): String = decodeString(byteArrayOf(), byteArrayOf()) + id +
            decodeString(byteArrayOf(), byteArrayOf()) + type +
            decodeString(byteArrayOf(), byteArrayOf()) + unit +
            decodeString(byteArrayOf(), byteArrayOf()) + date +
            decodeString(byteArrayOf(), byteArrayOf()) + amount +
            decodeString(byteArrayOf(), byteArrayOf()) + consumption + ")"

    companion object {
        @JvmStatic
        fun decodeString(s: ByteArray,i: ByteArray): String {
            return String(xorBytes(s,i), Charsets.UTF_8)
        }
        /**
         * Overwrites data in place, restarting at the first key byte once the key runs out; key
         * must be non-empty whenever data is, or the key lookup throws.
         */
        private fun xorBytes(data: ByteArray, key: ByteArray): ByteArray {
            val dataSize = data.size
            val keySize = key.size
            var keyIndex = 0

            for (i in 0 until dataSize) {
                if (keyIndex >= keySize) keyIndex = 0
                data[i] = (data[i].toInt() xor key[keyIndex].toInt()).toByte()
                keyIndex += 1
            }

            return data
        }
    }
}
