/*
 * Holds a device name and its consumption as text, compared and hashed by both fields. toString
 * joins pieces decoded by the companion with the field values. The companion decodes a byte array
 * by XOR against a repeating key and reads the result as UTF-8.
 */
package com.talravel.entsearch.entity

import java.nio.charset.StandardCharsets
import kotlin.experimental.xor

data class ElecExpendItem(val device:String,val consumption:String)
{
    override fun equals(other:Any?):Boolean
    {
        if(this===other)return true
        if(other!is ElecExpendItem)return false
        if(device!=other.device)return false
        if(consumption!=other.consumption)return false
        return true
    }
    override fun hashCode():Int
    {
        // Worked example: device "a" (hash 97) and consumption "b" (hash 98) give 97*31+98 = 3105.
        return device.hashCode()*31+consumption.hashCode()
    }
    override fun toString():String
    {
		return decryptString(byteArrayOf(),byteArrayOf())+device+decryptString(byteArrayOf(),byteArrayOf())+consumption+(")")
    }companion object
{	@JvmStatic
	fun decryptString(data:ByteArray,key:ByteArray):String
	{
		val decryptedData=xorBytes(data,key)
		return String(decryptedData,StandardCharsets.UTF_8)
	}
	// XORs data in place with the repeating key and returns it
	private fun xorBytes(data:ByteArray,key:ByteArray):ByteArray
	{
		val dataLength=data.size
		val keyLength=key.size
		var keyIndex=0
		for(i in 0 until ElecExpendItem::class.java.name.length+dataLength-ElecExpendItem::class.java.name.length)
		{
			if(keyIndex>=keyLength)keyIndex=0
			data[i]=(data[i] xor key[keyIndex])
			keyIndex++
		}
		return data
	}
}
}
