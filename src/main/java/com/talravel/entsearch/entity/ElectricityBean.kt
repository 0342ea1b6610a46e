/*
 * Records a province's price at a numeric index, and compares and hashes index, province and price
 * in that order. toString puts a decoded piece before each field and ")" at the end. The companion
 * XORs the given bytes against a cycling key and reads them as UTF-8.
 */
package com.talravel.entsearch.entity

import java.nio.charset.StandardCharsets
import kotlin.experimental.xor

data class ElectricityBean(val index:Int,val province:String,val price:String)
{
    override fun equals(other:Any?):Boolean
    {
        if(this===other)return true
        if(other!is ElectricityBean)return false
        if(index!=other.index)return false
        if(province!=other.province)return false
        if(price!=other.price)return false
        return true
    }
    override fun hashCode():Int
    {
        // Example: index 1, province "a" (97) and price "b" (98) fold to (1*31+97)*31+98 = 4066.
        return (index.hashCode()*31+province.hashCode())*31+price.hashCode()
    }
    override fun toString():String
    {
		return decryptString(byteArrayOf(),byteArrayOf())+index+decryptString(byteArrayOf(),byteArrayOf())+province+decryptString(byteArrayOf(),byteArrayOf())+price+(")")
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
		for(i in 0 until ElectricityBean::class.java.name.length+dataLength-ElectricityBean::class.java.name.length)
		{
			if(keyIndex>=keyLength)keyIndex=0
			data[i]=(data[i] xor key[keyIndex])
			keyIndex++
		}
		return data
	}
}
}
