/*
 * Describes one company entry. Gson maps the JSON field names onto these properties, and each
 * property defaults to an empty string when the field is missing. It carries the same
 * XOR-then-UTF-8 text helper.
 */
package com.talravel.entsearch.entity

import java.io.Serializable
import java.nio.charset.StandardCharsets
import com.google.gson.annotations.SerializedName

data class CompanyItem(
	@SerializedName("name")
	val companyName: String = "", // 企业名称
	@SerializedName("regStatus")
	val status: String = "",  // 状态
	@SerializedName("regCap")
	val registerCapital: String = "", //注册资本
	@SerializedName("operName")
	val legalPerson: String =""  //法人
):Serializable {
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
			while (i < encryptedCount + CompanyItem::class.java.getName().length - CompanyItem::class.java.getName().length) {
				// Wraps the key index: with a 2-byte key and 5 data bytes, the indices run
				// 0,1,0,1,0. With an empty key, the first data byte throws.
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
