/*
 * Holds one company's registration record parsed from JSON and renders it as text. Gson fills the
 * nullable string properties from the keys named in the SerializedName annotations. toString joins
 * every property in declaration order, each preceded by a separator that the companion helpers
 * produce by XOR-ing a byte array with a repeating key and decoding the result as UTF-8.
 */
package com.talravel.entsearch.entity

import java.io.Serializable
import java.nio.charset.StandardCharsets
import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String, so a JSON key that is absent or null leaves its property
 * null. Numbers and flags such as capital or listing status stay as raw text.
 */
data class CompanyBasicInfo(
    // ==================== 核心身份信息 ====================
    @SerializedName("name") val companyName: String? = null, //企业名称
    @SerializedName("legalperson") val legalPerson: String? = null,  //法定代表人
    @SerializedName("regcapital") val registerCapital: String? = null, //注册资本
    @SerializedName("regdate") val establishDate: String? = null,   //企业成立日期
    @SerializedName("status") val companyStatus: String? = null,  // 企业状态

    // ==================== 信用信息 ====================
    @SerializedName("creditno") val unifiedSocialCreditCode: String? = null, // 统一社会信用代码
    @SerializedName("scope") val businessScope: String? = null, // 经营范围

    // ==================== 可选扩展字段 ====================
    @SerializedName("regno") val registrationNumber: String? = null,// 营业执照注册号
    @SerializedName("orgno") val organizationCode: String? = null,// 组织机构代码
    @SerializedName("regaddress") val address: String? = null, // 注册地址
    @SerializedName("phone") val phone: String? = null,// 联系电话
    @SerializedName("email") val email: String? = null,// 电子邮箱
    @SerializedName("type") val companyType: String? = null,// 企业类型
    @SerializedName("regionid") val regionId: String? = null, // 地区ID
    @SerializedName("nicid") val industryId: String? = null,// 行业ID
    @SerializedName("reccap") val paidCapital: String? = null,// 实缴资本
    @SerializedName("islisted") val isListed: String? = null, //是否是上市公司
    @SerializedName("employeenum") val employeeNumber: String? = null,// 员工数
    @SerializedName("regcapitalcn") val registerCapitalChinese: String? = null, // 注册资本（中文）
    @SerializedName("nicname") val industryName: String? = null, // 行业名称
) : Serializable {

    // 重写 toString 方法，依次拼接全部字段
    override fun toString(): String {
        // Properties appear in declaration order and are always followed by a closing parenthesis.
        // A null property prints as the text null. The separators are decoded again on every call.
        return "${xorDecodeToString(byteArrayOf(),byteArrayOf())}$companyName${xorDecodeToString(byteArrayOf(),byteArrayOf())}$legalPerson${xorDecodeToString(byteArrayOf(),byteArrayOf())}$registerCapital${xorDecodeToString(byteArrayOf(),byteArrayOf())}$establishDate${xorDecodeToString(byteArrayOf(),byteArrayOf())}$companyStatus${xorDecodeToString(byteArrayOf(),byteArrayOf())}$unifiedSocialCreditCode${xorDecodeToString(byteArrayOf(),byteArrayOf())}$businessScope${xorDecodeToString(byteArrayOf(),byteArrayOf())}$registrationNumber${xorDecodeToString(byteArrayOf(),byteArrayOf())}$organizationCode${xorDecodeToString(byteArrayOf(),byteArrayOf())}$address${xorDecodeToString(byteArrayOf(),byteArrayOf())}$phone${xorDecodeToString(byteArrayOf(),byteArrayOf())}$email${xorDecodeToString(byteArrayOf(),byteArrayOf())}$companyType${xorDecodeToString(byteArrayOf(),byteArrayOf())}$regionId${xorDecodeToString(byteArrayOf(),byteArrayOf())}$industryId${xorDecodeToString(byteArrayOf(),byteArrayOf())}$paidCapital${xorDecodeToString(byteArrayOf(),byteArrayOf())}$isListed${xorDecodeToString(byteArrayOf(),byteArrayOf())}$employeeNumber${xorDecodeToString(byteArrayOf(),byteArrayOf())}$registerCapitalChinese${xorDecodeToString(byteArrayOf(),byteArrayOf())}$industryName)"
    }

    // @JvmStatic exposes these helpers as static methods to Java callers.
    companion object {
        @JvmStatic
        fun xorDecodeToString(data: ByteArray, key: ByteArray): String {
            val decoded = xorDecode(data, key)
            // Bytes that are not valid UTF-8 become replacement characters rather than raising an
            // error.
            return String(decoded, StandardCharsets.UTF_8)
        }

        // 用循环的密钥按字节异或，直接修改并返回传入的数组
        @JvmStatic
        private fun xorDecode(data: ByteArray, key: ByteArray): ByteArray {
            val length = data.size
            val keyLength = key.size
            var i = 0
            var keyIndex = 0
            // The class-name lengths cancel out, so the loop runs once for each index of data;
            // empty data returns at once.
            while (i < CompanyBasicInfo::class.java.name.length + length - CompanyBasicInfo::class.java.name.length) {
                // Wrapping reuses the key cyclically. For example, 5 data bytes with a 2-byte key
                // use key indices 0,1,0,1,0. An empty key with non-empty data throws an
                // ArrayIndexOutOfBoundsException.
                if (keyIndex >= keyLength) {
                    keyIndex = 0
                }
                // XOR is its own inverse, so applying the same key twice restores the input.
                data[i] = (data[i].toInt() xor key[keyIndex].toInt()).toByte()
                i++
                keyIndex++
            }
            // The caller's array is overwritten and returned, not copied.
            return data
        }
    }
}
