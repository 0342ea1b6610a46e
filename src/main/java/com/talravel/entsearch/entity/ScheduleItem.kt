/*
 * Describes one scheduled entry with start, optional end, reminder and creation times as Long
 * values, a completion flag, repeat type, category, note and a last-notified time that defaults to
 * 0. The entry has its own copy of the XOR decoding helper, which supplies the defaults for
 * repeatType and category and the labels in toString.
 */
package com.talravel.entsearch.entity

data class ScheduleItem(
    val id: Long,
    val title: String,
    val startTime: Long,
    val endTime: Long?,
    val remindTime: Long, // 提醒时间
    val isCompleted: Boolean,
    val createdAt: Long,
    val repeatType: String = decodeString(byteArrayOf(), byteArrayOf()),
    val category: String = decodeString(byteArrayOf(), byteArrayOf()), // 分类标签
    val note: String = "",
    val lastNotified: Long = 0L
) {
    companion object {
        @JvmStatic
        fun decodeString(s: ByteArray,i: ByteArray): String {


            return String(xorBytes(s,i), Charsets.UTF_8)
        }
        /**
         * Writes the result back into the caller's array, and the key index wraps at the key's
         * length, e.g. 5 data bytes with a 2-byte key use key bytes 0,1,0,1,0.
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
    /**
     * A missing endTime shows as null here because a string template renders a null Long that way.
     */
    override fun toString(): String = "${decodeString(byteArrayOf(), byteArrayOf())}$id${decodeString( byteArrayOf(),byteArrayOf() )}$title${decodeString( byteArrayOf(),byteArrayOf() )}$startTime${decodeString( byteArrayOf(),byteArrayOf() )}$endTime${decodeString( byteArrayOf(),byteArrayOf() )}$remindTime${decodeString( byteArrayOf(),byteArrayOf() )}$isCompleted${decodeString( byteArrayOf(),byteArrayOf() )}$createdAt${decodeString( byteArrayOf(),byteArrayOf() )}$repeatType${decodeString( byteArrayOf(),byteArrayOf() )}$category${decodeString( byteArrayOf(),byteArrayOf() )}$note${decodeString(  byteArrayOf(),byteArrayOf() )}$lastNotified)"
}
