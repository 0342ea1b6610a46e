/*
 * Edits one wish's text and tags. onCreate looks for the wish whose id is in the intent among all
 * stored wishes and prefills the fields from it, or starts empty when none matches. Tags live in a
 * local list that AddTagPopup appends to and showTags renders. save rejects blank text, then
 * writes either a copy of the loaded wish with the new text and tags or a new wish, and finishes
 * with RESULT_OK.
 */
package com.valratra.im.uikit.internal.picture

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import cn.veltelio.WebViewActivity
import com.talravel.entsearch.R
import com.talravel.entsearch.entity.WishItem
import com.talravel.entsearch.ui.main.popup.AddTagPopup
import io.rong.push.notification.RongBridgeActivity
import com.lxj.xpopup.XPopup
import unnamed.WishRepository

/**
 * The wish editor: writes a new wish (from the wish-pool tab), or edits the wish whose id WebViewActivity
 * hands it; returns RESULT_OK once the wish is saved.
 */
class PictureSelectorActivity : RongBridgeActivity() {
    private lateinit var contentEdit: EditText
    private lateinit var tagsText: TextView
    /**
     * This list is the working copy of the tags during editing; tagsText only renders it.
     */
    private val tags = mutableListOf<String>()
    private var wishItem: WishItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wish_editor)
        contentEdit = findViewById(R.id.wish_editor_content)
        tagsText = findViewById(R.id.wish_editor_tags)
        findViewById<View>(R.id.wish_editor_back).setOnClickListener { finish() }
        findViewById<View>(R.id.wish_editor_add_tag).setOnClickListener { showAddTagPopup() }
        findViewById<View>(R.id.wish_editor_save).setOnClickListener { save() }

        // -1 is used when the extra is missing. New wishes take the current time in millis as
        // their id, so -1 matches none of them and the editor opens empty.
        val wishId = intent.getLongExtra(WebViewActivity.EXTRA_WISH_ID, -1L)
        wishItem = WishRepository.loadAll(this).find { it.id == wishId }
        wishItem?.let {
            contentEdit.setText(it.content)
            tags.addAll(it.tags)
        }
        showTags()
    }

    private fun showAddTagPopup() {
        XPopup.Builder(this).asCustom(AddTagPopup(this) { tag ->
            tags.add(tag)
            showTags()
        }).show()
    }

    private fun showTags() {
        // Each tag gets a # prefix and the tags are joined with spaces, so [work, gym] shows as
        // "#work #gym" and an empty list shows nothing.
        tagsText.text = tags.joinToString(" ") { "#$it" }
    }

    private fun save() {
        val content = contentEdit.text.toString().trim()
        // The text is trimmed first, so input made only of spaces counts as empty and nothing is
        // saved.
        if (content.isEmpty()) {
            Toast.makeText(this, R.string.wish_empty, Toast.LENGTH_SHORT).show()
            return
        }
        val now = System.currentTimeMillis()
        // A loaded wish keeps its id, creation time and completion state; only the content and
        // tags change. A new wish uses now as both its id and its createdAt. toList stores a
        // snapshot, so later edits to tags do not reach the saved item.
        WishRepository.save(this, wishItem?.copy(content = content, tags = tags.toList())
            ?: WishItem(now, content, tags.toList(), now, false, null))
        setResult(RESULT_OK)
        finish()
    }
}
