/*
 * Describes a guide entry made of a title, an Int image resource id, a tag and a url, compared
 * field by field. toString puts a piece decoded by the companion before each field, in declaration
 * order, and closes with ")".
 */
package com.talravel.entsearch.entity

import java.nio.charset.StandardCharsets
import kotlin.experimental.xor

data class ElecGuideItem(val title:String,val imageResId:Int,val tag:String,val url:String)
{
    override fun equals(other:Any?):Boolean
    {
        if(this===other)return true
        if(other!is ElecGuideItem)return false
        if(title!=other.title)return false
        if(imageResId!=other.imageResId)return false
        if(tag!=other.tag)return false
        if(url!=other.url)return false
        return true
    }
    override fun hashCode():Int
    {
        // Int.hashCode() is the value itself, so the id enters the 31-based fold unchanged,
        // between title and tag.
        return ((title.hashCode()*31+imageResId.hashCode())*31+tag.hashCode())*31+url.hashCode()
    }
    override fun toString():String
    {
		return decryptString(byteArrayOf(),byteArrayOf())+title+decryptString(byteArrayOf(),byteArrayOf())+imageResId+
            decryptString(byteArrayOf(),byteArrayOf())+tag+decryptString(byteArrayOf(),byteArrayOf())+url+
            (")")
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
		// The class-name lengths cancel, so the loop runs exactly data.size times. The key must be
		// non-empty whenever data is non-empty, because key[0] is still read after the index
		// wraps.
		for(i in 0 until ElecGuideItem::class.java.name.length+dataLength-ElecGuideItem::class.java.name.length)
		{
			if(keyIndex>=keyLength)keyIndex=0
			data[i]=(data[i] xor key[keyIndex])
			keyIndex++
		}
		return data
	}
}
}
