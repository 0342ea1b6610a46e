/*
 * Shows one stored wish item and lets the user mark it done or not done, delete it, or open a
 * picture picker for it. onCreate reads the wish id from the launching intent, binds the views,
 * wires the buttons and then looks the item up in WishRepository. The found item is kept in
 * wishItem, which the toggle and display code share; toggling saves a flipped copy and redraws the
 * status area. Deleting goes through a confirmation dialog and returns RESULT_OK, and a successful
 * picture result triggers a full reload.
 */
package cn.veltelio

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.talravel.entsearch.R
import com.talravel.entsearch.entity.WishItem
import com.valratra.im.uikit.internal.picture.PictureSelectorActivity

import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import unnamed.WishRepository

class WebViewActivity : AppCompatActivity() {

    /**
     * The lateinit views are assigned in initViews; reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var backButton: ImageView
    lateinit var titleText: TextView
    lateinit var contentText: TextView
    lateinit var tagsText: TextView
    lateinit var createdAtText: TextView
    lateinit var statusText: TextView
    lateinit var statusIcon: ImageView
    lateinit var attachPictureButton: Button
    lateinit var toggleButton: Button
    lateinit var deleteButton: Button

    /**
     * -1 means no id was supplied; loadWishData checks for it before any lookup.
     */
    var wishId: Long = -1L
    /**
     * Stays null until loadWishData finds a match, and toggleCompleted does nothing while it is
     * null.
     */
    var wishItem: WishItem? = null
    /**
     * Uses the device's default locale, so the date text in loadWishData varies with system
     * settings.
     */
    val dateFormat = SimpleDateFormat(decryptString(byteArrayOf(), byteArrayOf()), Locale.getDefault())

    companion object {
        @JvmField
        val EXTRA_WISH_ID = decryptString(byteArrayOf(), byteArrayOf())
        // Passed to startActivityForResult and matched again in onActivityResult.
        const val REQUEST_CODE_PICTURE = 1003

        // Builds an explicit intent that carries the id as a long extra, which onCreate reads back
        // with getLongExtra.
        fun launch(context: Context, wishId: Long) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(decryptString(byteArrayOf(), byteArrayOf()), wishId)
            context.startActivity(intent)
        }

        // The data array is changed in place by xorBytes before it is decoded as UTF-8.
        fun decryptString(data: ByteArray, key: ByteArray): String {
            val decrypted = xorBytes(data, key)
            return String(decrypted, StandardCharsets.UTF_8)
        }

        // XORs the data in place with the key, repeating the key as needed
        fun xorBytes(data: ByteArray, key: ByteArray): ByteArray {
            // The two name-length terms cancel, so dataLen always equals data.size.
            val dataLen = data.size + WebViewActivity::class.java.name.length - WebViewActivity::class.java.name.length
            val keyLen = key.size
            var keyIndex = 0
            // With a 3-byte key, indexes 0, 1, 2, 3, 4 use key bytes 0, 1, 2, 0, 1. Empty data
            // skips the loop; an empty key with non-empty data fails at key[0] with
            // ArrayIndexOutOfBoundsException.
            for (i in 0 until dataLen) {
                if (keyIndex >= keyLen) keyIndex = 0
                data[i] = (data[i].toInt() xor key[keyIndex++].toInt()).toByte()
            }
            return data
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.oOoOoOooOoOoOoOoOOOoo)

        // A missing extra yields the -1 default, which loadWishData treats as no id.
        wishId = intent.getLongExtra(decryptString(byteArrayOf(), byteArrayOf()), -1L)

        // Views must be bound before listeners are set and before loadWishData writes to them.
        initViews()
        setupClickListeners()
        loadWishData()
    }

    fun initViews() {
        backButton = findViewById(R.id.llLlLllllL11lL1lL)
        titleText = findViewById(R.id.llL111111llLlLl)
        contentText = findViewById(R.id.mmMnmMmmmMnnnmmM)
        tagsText = findViewById(R.id.mmMmnnmmmmMmmm)
        createdAtText = findViewById(R.id.i1i1iiIiI1iIiIi1)
        statusText = findViewById(R.id.llL11lLlllLl1lL1)
        statusIcon = findViewById(R.id.i1iI1iIiiIiIiIii1)
        attachPictureButton = findViewById(R.id.l1lLlLlLlLlLl1lLllL)
        toggleButton = findViewById(R.id.mmMnmMmMnmnnmn)
        deleteButton = findViewById(R.id.l11l111l1lllL)
    }

    fun setupClickListeners() {
        backButton.setOnClickListener {
            onBackClick(it)
        }

        attachPictureButton.setOnClickListener {
            onPictureClick(it)
        }

        toggleButton.setOnClickListener {
            onToggleClick(it)
        }

        deleteButton.setOnClickListener {
            onDeleteClick(it)
        }
    }

    fun loadWishData() {
        // Shows a toast and closes the screen; the return stops the repository lookup from
        // running.
        if (wishId == -1L) {
            Toast.makeText(this, decryptString(byteArrayOf(), byteArrayOf()), Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        // Loads every stored item and keeps the first with a matching id, so the cost grows with
        // the store; no match leaves wishItem null.
        val wishes = WishRepository.loadAll(this)
        wishItem = wishes.find { it.id == wishId }

        if (wishItem != null) {
            // Both the title and the body show the item's content.
            titleText.text = wishItem!!.content
            contentText.text = wishItem!!.content

            // Display tags
            if (wishItem!!.tags.isNotEmpty()) {
                // Each tag gets a "#" prefix before joining, so tags a and b become "#a" and "#b"
                // around the separator.
                tagsText.text = wishItem!!.tags.joinToString(decryptString(byteArrayOf(), byteArrayOf())) { "#" + it }
                tagsText.visibility = android.view.View.VISIBLE
            } else {
                tagsText.visibility = android.view.View.GONE
            }

            // createdAt is treated as epoch milliseconds when wrapped in Date.
            createdAtText.text = decryptString(byteArrayOf(), byteArrayOf()) + dateFormat.format(Date(wishItem!!.createdAt))
            updateCompletedState(wishItem!!.isCompleted)
        } else {
            Toast.makeText(this, decryptString(byteArrayOf(), byteArrayOf()), Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    fun onBackClick(view: android.view.View) {
        finish()
    }

    fun onPictureClick(view: android.view.View) {
        val intent = Intent(this, PictureSelectorActivity::class.java)
        intent.putExtra(decryptString(byteArrayOf(), byteArrayOf()), true)
        intent.putExtra(decryptString(byteArrayOf(), byteArrayOf()), wishId)
        // The result comes back to onActivityResult under REQUEST_CODE_PICTURE.
        startActivityForResult(intent, REQUEST_CODE_PICTURE)
    }

    fun onToggleClick(view: android.view.View) {
        toggleCompleted()
    }

    fun onDeleteClick(view: android.view.View) {
        showDeleteDialog()
    }

    fun toggleCompleted() {
        wishItem?.let { item ->
            val updated = item.copy(isCompleted = !item.isCompleted)
            // Saving happens before the in-memory field and the UI change, so what is shown
            // matches what was stored.
            WishRepository.save(this, updated)
            wishItem = updated
            updateCompletedState(updated.isCompleted)
            val toastMessage = if (updated.isCompleted) {
                decryptString(byteArrayOf(), byteArrayOf())
            } else {
                decryptString(byteArrayOf(), byteArrayOf())
            }
            Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show()
        }
    }

    fun deleteWish() {
        WishRepository.delete(this, wishId)
        Toast.makeText(this, decryptString(byteArrayOf(), byteArrayOf()), Toast.LENGTH_SHORT).show()
        // RESULT_OK tells the launching screen that the item was removed.
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Each branch sets the status text, colour, icon, toggle label and toggle background together,
     * so these always match one state.
     */
    fun updateCompletedState(isCompleted: Boolean) {
        if (isCompleted) {
            statusText.text = decryptString(byteArrayOf(), byteArrayOf())
            statusText.setTextColor(ContextCompat.getColor(this, R.color.l1ll1lL1lLll11l))
            statusIcon.setImageResource(R.drawable.oOoOoOoOooOoOoOooOooOo)
            toggleButton.text = decryptString(byteArrayOf(), byteArrayOf())
            toggleButton.setBackgroundResource(R.drawable.oOOoOOooOOoOOoOOOO)
        } else {
            statusText.text = decryptString(byteArrayOf(), byteArrayOf())
            statusText.setTextColor(ContextCompat.getColor(this, R.color.oOoOoOOoooooOoOoO))
            statusIcon.setImageResource(R.drawable.l1llllLlL111)
            toggleButton.text = decryptString(byteArrayOf(), byteArrayOf())
            toggleButton.setBackgroundResource(R.drawable.iiIiiI1i1iIi1i)
        }
    }

    fun showDeleteDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(decryptString(byteArrayOf(), byteArrayOf()))
        builder.setMessage(decryptString(byteArrayOf(), byteArrayOf()))
        builder.setPositiveButton(decryptString(byteArrayOf(), byteArrayOf())) { dialog: DialogInterface, which: Int ->
            deleteWish()
        }
        // A null listener means the negative button only dismisses the dialog.
        builder.setNegativeButton(decryptString(byteArrayOf(), byteArrayOf()), null)
        builder.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful picture result reloads; the reload runs the lookup again and closes
        // the screen if the item is gone.
        if (requestCode == REQUEST_CODE_PICTURE && resultCode == RESULT_OK) {
            loadWishData() // Refresh data when returning from picture activity
        }
    }
}
