/*
 * Shows one company's basic details, passed in the launching Intent, and a list of its change
 * records fetched asynchronously from the repository. start() puts the CompanyBasicInfo into the
 * Intent. onCreate then looks up views, attaches ChangeRecordsAdapter, wires both back controls
 * and only then calls loadData, which needs the views and adapter to exist. loadData fills the
 * header and requests records by company name, and the Retrofit callback either passes the list to
 * showChangeRecords or shows the empty state with a toast. Every fixed label comes from
 * decodeString, which XORs a byte array against a repeating key and reads the result as UTF-8.
 */
package com.valratra.im.uikit.chatlist

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talravel.entsearch.R
import com.talravel.entsearch.entity.ApiResponse
import com.talravel.entsearch.entity.ChangeRecord
import com.talravel.entsearch.entity.ChangeRecordResponse
import com.talravel.entsearch.entity.CompanyBasicInfo

import io.rong.push.notification.RongBridgeActivity

import java.nio.charset.StandardCharsets

import retrofit2.Call
import retrofit2.Callback
import unnamed.EntSearchRepository
import retrofit2.Response

/**
 * 工商变更信息页面
 * 功能：显示企业信息和工商变更信息
 */
class ChatListActivity : RongBridgeActivity() {
    
    /**
     * All views are assigned only in initViews, so touching any of them before onCreate has run it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var ivBack: ImageView
    private lateinit var tvCompanyName: TextView
    private lateinit var tvCompanyStatus: TextView
    private lateinit var tvBusinessScope: TextView
    private lateinit var tvSubtitle: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var layoutEmpty: LinearLayout
    private lateinit var tvEmpty: TextView
    private lateinit var btnBack: Button
    
    /**
     * Created in setupRecyclerView, which onCreate runs before loadData, so the network callback
     * can always reach it.
     */
    private lateinit var adapter: ChangeRecordsAdapter
    /**
     * Set in loadData from the Intent extra; null means the extra was missing or of another type,
     * and the screen then closes.
     */
    private var companyInfo: CompanyBasicInfo? = null
    private val repository = EntSearchRepository.instance
    
    companion object {
        /**
         * TAG and EXTRA_COMPANY_INFO are computed once when the companion initialises, so start()
         * and loadData() always use the same key string.
         */
        @JvmField
        val TAG = decodeString(byteArrayOf(), byteArrayOf())
        @JvmField
        val EXTRA_COMPANY_INFO = decodeString(byteArrayOf(), byteArrayOf())
        
        /**
         * 启动聊天列表页面
         */
        fun start(context: Context, companyInfo: CompanyBasicInfo) {
            // Calling this with a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, which is not
            // added here, or startActivity throws.
            val intent = Intent(context, ChatListActivity::class.java)
            intent.putExtra(EXTRA_COMPANY_INFO, companyInfo)
            context.startActivity(intent)
        }
        
        /**
         * Decodes after XOR; malformed UTF-8 sequences become replacement characters rather than
         * throwing.
         */
        private fun decodeString(a: ByteArray, b: ByteArray): String {
            val result = xorBytes(a, b)
            return String(result, StandardCharsets.UTF_8)
        }
        
        /**
         * XORs each byte of a with b, reusing b from its start when it runs out. Example: a =
         * [0x10, 0x20, 0x30], b = [0x01, 0x02] uses keys 0x01, 0x02, 0x01 and gives [0x11, 0x22,
         * 0x31].
         */
        private fun xorBytes(a: ByteArray, b: ByteArray): ByteArray {
            val aLen = a.size
            val bLen = b.size
            var j = 0
            var i = 0
            // The class-name length is added and then subtracted, so the bound is just aLen and
            // every byte of a is visited once.
            while (i < aLen + ChatListActivity::class.java.name.length - ChatListActivity::class.java.name.length) {
                // Wraps the key index; b must be non-empty whenever a is, or b[0] throws.
                if (j >= bLen) j = 0
                // Writes into a itself, so the caller's array is changed in place and the same
                // array is returned.
                a[i] = (a[i].toInt() xor b[j].toInt()).toByte()
                i++
                j++
            }
            return a
        }
    }
    
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.i1iiiIiiI1iiI11i)
        
        initViews()
        setupRecyclerView()
        bindListeners()
        loadData()
    }
    
    private fun initViews() {
        ivBack = findViewById(R.id.llLlLllllL11lL1lL)
        tvCompanyName = findViewById(R.id.i11iiIiIii1iIiI1)
        tvCompanyStatus = findViewById(R.id.llL11lLlllLl1lL1)
        tvSubtitle = findViewById(R.id.oOOOOoOoOoOOooOoOOoOo)
        tvBusinessScope = findViewById(R.id.l1lL111lLllL11lL)
        recyclerView = findViewById(R.id.oOoOooOOoOOoOoOOoOoO)
        layoutEmpty = findViewById(R.id.llLlLlL1llL11llL)
        tvEmpty = findViewById(R.id.iiIiIiIiI1i1i1iI)
        btnBack = findViewById(R.id.mmMmmMmMmmnmmmMm)
    }
    
    private fun setupRecyclerView() {
        adapter = ChangeRecordsAdapter(this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }
    
    private fun bindListeners() {
        ivBack.setOnClickListener { handleBackClick(it) }
        btnBack.setOnClickListener { handleCloseClick(it) }
    }
    
    private fun handleBackClick(view: android.view.View) {
        finish()
    }
    
    private fun handleCloseClick(view: android.view.View) {
        finish()
    }
    
    /**
     * 加载页面数据
     */
    private fun loadData() {
        val intent = intent
        @Suppress("DEPRECATION")
        companyInfo = intent.getSerializableExtra(EXTRA_COMPANY_INFO) as? CompanyBasicInfo
        
        if (companyInfo != null) {
            // 显示企业信息
            tvCompanyName.text = companyInfo?.companyName ?: decodeString(byteArrayOf(), byteArrayOf())
            // Blank statuses such as "  " count as missing and get the fallback label, and the
            // business scope is handled the same way.
            tvCompanyStatus.text = companyInfo?.companyStatus?.takeIf { !it.isBlank() }
                ?: decodeString(byteArrayOf(), byteArrayOf())
            tvSubtitle.text = decodeString(byteArrayOf(), byteArrayOf())
            tvBusinessScope.text = companyInfo?.businessScope?.takeIf { !it.isBlank() }
                ?: decodeString(byteArrayOf(), byteArrayOf())
            
            // 加载工商变更信息
            loadChangeRecords(companyInfo!!)
        } else {
            // Without company data the screen shows a toast and closes without sending any
            // request.
            Toast.makeText(this, decodeString(byteArrayOf(), byteArrayOf()), Toast.LENGTH_SHORT).show()
            finish()
        }
    }
    
    /**
     * 加载工商变更信息
     */
    private fun loadChangeRecords(companyInfo: CompanyBasicInfo) {
        // A null company name is sent as an empty string, so a request is still made.
        repository.getChangeRecordsAsync(companyInfo.companyName ?: "", object : Callback<ApiResponse<ChangeRecordResponse>> {
            // Retrofit delivers these callbacks on the Android main thread, which is what lets
            // them update views directly.
            override fun onResponse(call: Call<ApiResponse<ChangeRecordResponse>>, response: Response<ApiResponse<ChangeRecordResponse>>) {
                if (response.isSuccessful) {
                    val apiResp = response.body()
                    // Only an API status of 0 counts as success; an HTTP 2xx reply with any other
                    // status, or with no body, falls through to the empty state.
                    if (apiResp != null && apiResp.status == 0) {
                        val changeRecordResponse = apiResp.result
                        // A null result and a null list both become an empty list, which
                        // showChangeRecords turns into the empty state.
                        val allRecords = changeRecordResponse?.allChangeRecords ?: emptyList()
                        showChangeRecords(allRecords)
                    } else {
                        Toast.makeText(this@ChatListActivity, decodeString(byteArrayOf(), byteArrayOf()), Toast.LENGTH_SHORT).show()
                        showEmptyState(layoutEmpty, tvEmpty, btnBack, decodeString(byteArrayOf(), byteArrayOf()), false)
                    }
                } else {
                    // Reached for non-2xx HTTP replies.
                    Toast.makeText(this@ChatListActivity, decodeString(byteArrayOf(), byteArrayOf()), Toast.LENGTH_SHORT).show()
                    showEmptyState(layoutEmpty, tvEmpty, btnBack, decodeString(byteArrayOf(), byteArrayOf()), false)
                }
            }
        
            override fun onFailure(call: Call<ApiResponse<ChangeRecordResponse>>, t: Throwable) {
                // If the throwable has no message, string concatenation appends the text "null".
                Toast.makeText(this@ChatListActivity, decodeString(byteArrayOf(), byteArrayOf()) + t.message, Toast.LENGTH_SHORT).show()
                showEmptyState(layoutEmpty, tvEmpty, btnBack, decodeString(byteArrayOf(), byteArrayOf()), false)
            }
        })
    }
    
    /**
     * 显示工商变更信息
     */
    private fun showChangeRecords(records: List<ChangeRecord>) {
        // 构建日志消息（不输出）
        decodeString(byteArrayOf(), byteArrayOf())
        StringBuilder().append(decodeString(byteArrayOf(), byteArrayOf())).append(records.size)
        
        // A non-empty list shows the RecyclerView and hides the empty layout, and an empty list
        // shows the empty state.
        if (records.isNotEmpty()) {
            // 记录第一条数据的摘要信息
            val firstRecord = records.firstOrNull()
            if (firstRecord != null) {
                decodeString(byteArrayOf(), byteArrayOf())
                StringBuilder().append(decodeString(byteArrayOf(), byteArrayOf())).append(firstRecord.changeType).append(decodeString(byteArrayOf(), byteArrayOf())).append(firstRecord.changeDate).append(decodeString(byteArrayOf(), byteArrayOf())).append(firstRecord.beforeChange).append(decodeString(byteArrayOf(), byteArrayOf())).append(firstRecord.afterChange)
            }
            
            // setList replaces all rows with a mutable copy, so later changes to records do not
            // reach the adapter.
            adapter.setList(records.toMutableList())
            recyclerView.visibility = android.view.View.VISIBLE
            layoutEmpty.visibility = android.view.View.GONE
        } else {
            decodeString(byteArrayOf(), byteArrayOf())
            decodeString(byteArrayOf(), byteArrayOf())
            showEmptyState(layoutEmpty, tvEmpty, btnBack, decodeString(byteArrayOf(), byteArrayOf()), false)
        }
    }
    
    /**
     * 工商变更信息适配器
     */
    private class ChangeRecordsAdapter(
        private val activity: ChatListActivity
    ) : BaseQuickAdapter<ChangeRecord, BaseViewHolder>(R.layout.oOooooOoOooOooOOoO) {
        
        /**
         * Fills one row from a ChangeRecord, using fallback labels for empty fields. Checks use
         * length, so a whitespace-only field is shown as it is, unlike the blank check used for
         * the header.
         */
        override fun convert(helper: BaseViewHolder, item: ChangeRecord) {
            // 设置变更日期
            helper.setText(R.id.mnmmmmnmnnnnmM, if (item.changeDate.length > 0) item.changeDate else decodeString(byteArrayOf(), byteArrayOf()))
            
            // 设置变更类型
            val changeType = if (item.changeType.length == 0) decodeString(byteArrayOf(), byteArrayOf()) else item.changeType
            helper.setText(R.id.llL1ll11lLlllLlL, changeType)
            
            // 设置变更前内容
            val beforeText = if (item.beforeChange.length > 0) {
                // Texts over 50 characters keep their first 47 plus a suffix. A 60-character value
                // becomes 47 characters plus the suffix, while one of exactly 50 is shown whole.
                if (item.beforeChange.length > 50) {
                    item.beforeChange.take(47) + decodeString(byteArrayOf(), byteArrayOf())
                } else {
                    item.beforeChange
                }
            } else {
                decodeString(byteArrayOf(), byteArrayOf())
            }
            helper.setText(R.id.mmMmMmMmMmMnmmmMnm, beforeText)
            
            // 设置变更后内容
            val afterText = if (item.afterChange.length > 0) {
                // Same 50/47 rule as the before text.
                if (item.afterChange.length > 50) {
                    item.afterChange.take(47) + decodeString(byteArrayOf(), byteArrayOf())
                } else {
                    item.afterChange
                }
            } else {
                decodeString(byteArrayOf(), byteArrayOf())
            }
            helper.setText(R.id.mmMmnmnmMmmmMmMm, afterText)
            
            // 构建日志消息（不输出）
            decodeString(byteArrayOf(), byteArrayOf())
            StringBuilder().append(decodeString(byteArrayOf(), byteArrayOf())).append(item.changeType).append(decodeString(byteArrayOf(), byteArrayOf())).append(item.changeDate)
        }
    }
}
