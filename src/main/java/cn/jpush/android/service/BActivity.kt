/*
 * Shows the shareholders of the CompanyBasicInfo passed in through start(). onCreate reads the
 * company, binds the views and calls loadShareholders. That method shows the progress bar and asks
 * EntSearchRepository asynchronously by company name. The callback hides the progress bar, then
 * routes to showShareholders or showError. The progress bar, the list and the state layout share
 * the screen: showLoading(true) hides the other two, and the later call decides which one appears.
 * The retry button only reruns loadShareholders.
 */
package cn.jpush.android.service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talravel.entsearch.R
import com.talravel.entsearch.entity.ApiResponse
import com.talravel.entsearch.entity.CompanyBasicInfo
import com.talravel.entsearch.entity.ShareholderInfo
import com.talravel.entsearch.entity.ShareholderResponse

import io.rong.push.notification.RongBridgeActivity

import retrofit2.Call
import retrofit2.Response
import retrofit2.Callback
import unnamed.EntSearchRepository

/** A company's shareholders (opened from JTransitActivity's search results), with loading, empty and error states. */
class BActivity : RongBridgeActivity() {

    private lateinit var company: CompanyBasicInfo
    private lateinit var progress: ProgressBar
    private lateinit var list: RecyclerView
    private lateinit var stateLayout: LinearLayout
    private lateinit var stateText: TextView
    private lateinit var retry: Button
    private val adapter = ShareholderAdapter()

    companion object {
        const val EXTRA_COMPANY = "company"

        // onCreate reads this extra with getSerializableExtra, so the company has to travel as a
        // Serializable.
        fun start(context: Context, company: CompanyBasicInfo) {
            context.startActivity(Intent(context, BActivity::class.java).putExtra(EXTRA_COMPANY, company))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val info = intent.getSerializableExtra(EXTRA_COMPANY) as? CompanyBasicInfo
        // A missing extra, or one of another type, finishes before setContentView, so none of the
        // lateinit views are set and the early return keeps later code from touching them.
        if (info == null) {
            finish()
            return
        }
        company = info
        setContentView(R.layout.activity_shareholders)
        findViewById<View>(R.id.shareholder_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.shareholder_company).text = info.companyName
        progress = findViewById(R.id.shareholder_progress)
        list = findViewById(R.id.shareholder_list)
        stateLayout = findViewById(R.id.shareholder_state)
        stateText = findViewById(R.id.shareholder_state_text)
        retry = findViewById(R.id.shareholder_retry)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        retry.setOnClickListener { loadShareholders() }
        loadShareholders()
    }

    /**
     * Hiding the progress bar touches only the progress bar, so the list or state layout shown
     * next is left to the caller.
     */
    override fun showLoading(loading: Boolean) {
        progress.visibility = if (loading) View.VISIBLE else View.GONE
        if (loading) {
            list.visibility = View.GONE
            stateLayout.visibility = View.GONE
        }
    }

    private fun loadShareholders() {
        showLoading(true)
        // A null company name is sent as an empty string rather than skipping the request.
        EntSearchRepository.instance.getShareholdersAsync(company.companyName ?: "",
            object : Callback<ApiResponse<ShareholderResponse>> {
                override fun onResponse(call: Call<ApiResponse<ShareholderResponse>>, response: Response<ApiResponse<ShareholderResponse>>) {
                    showLoading(false)
                    val body = response.body()
                    // A null result or null shareholder list becomes an empty list, so the user
                    // sees the "no shareholders" message rather than the load error.
                    if (response.isSuccessful && body != null && body.status == 0) {
                        showShareholders(body.result?.shareholders ?: emptyList())
                    } else {
                        showError()
                    }
                }

                override fun onFailure(call: Call<ApiResponse<ShareholderResponse>>, t: Throwable) {
                    showLoading(false)
                    showError()
                }
            })
    }

    private fun showShareholders(shareholders: List<ShareholderInfo>) {
        // The adapter is updated before the empty check, so an empty reply also clears rows left
        // from an earlier load.
        adapter.setList(shareholders)
        if (shareholders.isEmpty()) {
            // The empty case passes false as the last argument, while showError passes true;
            // otherwise the two differ only in their message.
            showEmptyState(stateLayout, stateText, retry, getString(R.string.company_no_shareholders), false)
        } else {
            list.visibility = View.VISIBLE
        }
    }

    private fun showError() {
        showEmptyState(stateLayout, stateText, retry, getString(R.string.company_load_failed), true)
    }

    /**
     * Binds the name, shareholder type, subscribed amount and subscribed ratio of each
     * ShareholderInfo to the text views of item_shareholder.
     */
    private class ShareholderAdapter : BaseQuickAdapter<ShareholderInfo, BaseViewHolder>(R.layout.item_shareholder) {
        override fun convert(holder: BaseViewHolder, item: ShareholderInfo) {
            holder.setText(R.id.shareholder_name, item.name)
                .setText(R.id.shareholder_type, item.shareholderType)
                .setText(R.id.shareholder_amount, item.subscribeAmount)
                .setText(R.id.shareholder_ratio, item.subscribeRatio)
        }
    }
}
