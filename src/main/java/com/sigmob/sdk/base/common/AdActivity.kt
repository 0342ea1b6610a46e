/*
 * Lists the saved wishes in a RecyclerView through a WishAdapter and reloads them from
 * WishRepository on every onResume, so edits made on other screens show on return. A tap opens the
 * wish by id in WebViewActivity. A long press opens a DeleteWishPopup; on confirm, the wish is
 * deleted by id and the list is reloaded. start() is how other screens open this one.
 */
package com.sigmob.sdk.base.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.veltelio.WebViewActivity
import com.talravel.entsearch.R
import com.talravel.entsearch.ui.main.adapter.WishAdapter
import com.talravel.entsearch.ui.main.popup.DeleteWishPopup
import io.rong.push.notification.RongBridgeActivity
import com.lxj.xpopup.XPopup
import unnamed.WishRepository

/** The wish list: a tap opens the wish (WebViewActivity), a long press offers to delete it (DeleteWishPopup). */
class AdActivity : RongBridgeActivity() {
    private val adapter = WishAdapter()

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AdActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wish_list)
        findViewById<View>(R.id.wish_list_back).setOnClickListener { finish() }
        val list = findViewById<RecyclerView>(R.id.wish_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> WebViewActivity.launch(this, adapter.getItem(position).id) }
        adapter.setOnItemLongClickListener { _, _, position ->
            val id = adapter.getItem(position).id
            XPopup.Builder(this).asCustom(DeleteWishPopup(this) {
                WishRepository.delete(this, id)
                refresh()
            }).show()
            // Returning true consumes the long press.
            true
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here covers both the first display and the return from WebViewActivity or the
        // editor.
        refresh()
    }

    private fun refresh() {
        adapter.setList(WishRepository.loadAll(this))
    }
}
