/*
 * Groups electricity readings, per-appliance power use and two lists of saving tips into one
 * content object. It includes the same XOR unmasking helper that returns UTF-8 text.
 */
package com.talravel.entsearch.entity

import java.nio.charset.StandardCharsets

data class ContentBean(
		val electricity :List<ElectricityBean>,
		val appliancePowerUsage :List<PowerBean>,
		val powerSavingTips :List<PowerSavingBean>,
		val powerTips :List<PowerSavingBean>,
) {
	companion object {
		@JvmStatic
		fun decodeString(encrypted: ByteArray, key: ByteArray): String {
			val result = xorBytes(encrypted, key)
			val decryptString = String(result, StandardCharsets.UTF_8)
			return decryptString
		}

		// XORs the data in place with the key, repeating the key as needed
		@JvmStatic
		private fun xorBytes(encrypted: ByteArray, key: ByteArray): ByteArray {
			val encryptedCount = encrypted.size
			val keyCount = key.size
			var j = 0
			var i = 0
			// The class-name lengths cancel out, so the bound is the data size. Empty data skips
			// the loop and gives an empty string.
			while (i < encryptedCount + ContentBean::class.java.getName().length - ContentBean::class.java.getName().length) {
				if (j >= keyCount) {
					j = 0
				}
				val encrypt: Byte = (encrypted[i].toInt() xor key[j].toInt()).toByte()
				encrypted[i] = encrypt
				i++
				j++
			}
			return encrypted
		}
	}
}
