/*
 * Holds one legal person's name, position, company count and company list as a Serializable value
 * that Gson maps from JSON keys of the same names. equals and hashCode both work over all four
 * properties in the same order. toString joins the properties with label segments from the
 * companion's decodeString, which XORs a byte array against a repeating key and reads the result
 * as UTF-8.
 */
package com.talravel.entsearch.entity

import java.io.Serializable
import java.nio.charset.StandardCharsets
import kotlin.experimental.xor
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so the class can also be built with no arguments: empty strings,
 * zero and an empty list.
 */
data class LegalPersonInfo(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("position")
    val position: String = "",
    @SerializedName("companyCount")
    val companyCount: Int = 0,
    @SerializedName("companies")
    val companies: List<CompanyItem> = emptyList()
) : Serializable     {
    companion object {
        
/**
 * The decoded bytes always have the same length as the input, because xorWithKey keeps the length.
 * Bytes that are not valid UTF-8 are replaced by the decoder instead of throwing.
 */
fun decodeString(bytes: ByteArray, key: ByteArray): String {
            val result = xorWithKey(bytes, key)
            return String(result, StandardCharsets.UTF_8)
        }
        
// XORs each byte with the key, repeating the key as needed
private fun xorWithKey(bytes: ByteArray, key: ByteArray): ByteArray {
            val result = ByteArray(bytes.size)
            var keyIndex = 0
            // For 5 bytes and a 2-byte key, the key indices run 0,1,0,1,0. If the key is empty and
            // there are bytes to process, key[0] throws an index error.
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
            append(position)
            append(decodeString(byteArrayOf(), byteArrayOf()))
            append(companyCount)
            append(decodeString(byteArrayOf(), byteArrayOf()))
            append(companies)
            // The closing parenthesis is a literal that comes after the company list.
            append(")")
        }.toString()
    }
    
override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LegalPersonInfo) return false
        if (name != other.name) return false
        if (position != other.position) return false
        if (companyCount != other.companyCount) return false
        if (companies != other.companies) return false
        return true
    }
    
/**
 * The fields are folded in with multiplier 31 in the same order that equals compares them, so
 * equal instances hash equally. companies contributes the hash of its list.
 */
override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + companyCount.hashCode()
        result = 31 * result + companies.hashCode()
        return result
    }
}
