/*
 * Shows one schedule entry, looked up by the id passed in the launching intent, and lets the user
 * mark it done or delete it. onCreate reads the id, binds the views, loads the entry and only then
 * attaches listeners. Edits go to ScheduleDataSource, and the local copy is replaced so later
 * checks compare against the saved state. The entry is read again on each resume and after a
 * preview that returns RESULT_OK, so changes made elsewhere show up.
 */
package com.valratra.im.uikit.chat

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.talravel.entsearch.R
import com.talravel.entsearch.entity.ScheduleItem
import com.valratra.im.uikit.internal.picture.PictureVideoPlayActivity
import io.rong.push.notification.RongBridgeActivity
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.ScheduleDataSource.INSTANCE as ScheduleDataSource

/**
 * 日程详情界面
 * 
 * 功能：
 * 1. 显示日程详细信息
 * 2. 打开预览
 * 3. 标记完成/未完成
 * 4. 删除日程
 */
class ChatActivity : RongBridgeActivity() {

    companion object {
        /**
         * Request code passed to startActivityForResult in openPreview and checked again in
         * onActivityResult.
         */
        const val REQUEST_CODE_PREVIEW = 1001

        @JvmField
        val EXTRA_SCHEDULE_ID: String = decodeString(byteArrayOf(), byteArrayOf())

        /**
         * 启动日程详情界面
         */
        fun launch(context: Context, scheduleId: Long) {
            // The id is stored as a Long extra, which onCreate reads back with getLongExtra.
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra(decodeString(byteArrayOf(), byteArrayOf()), scheduleId)
            context.startActivity(intent)
        }

        /** The schedule list opens the detail under this name. */
        fun start(context: Context, scheduleId: Long) = launch(context, scheduleId)

        /**
         * 用循环使用的密钥对字节数组逐字节异或（原地修改并返回）
         */
        @JvmStatic
        fun xorWithKey(bytes: ByteArray, key: ByteArray): ByteArray {
            // Each byte is XORed with the key byte at the same index modulo the key length, and
            // the array is changed in place. Example: bytes 0x0A 0x0B 0x0C with key 0x01 0x02 give
            // 0x0B 0x09 0x0D, because keyIndex wraps to 0 for the third byte. Running it again
            // with the same key restores the input. A non-empty key is needed whenever bytes is
            // non-empty, or key[0] throws.
            var keyIndex = 0
            var i = 0
            while (i < bytes.size) {
                if (keyIndex >= key.size) {
                    keyIndex = 0
                }
                bytes[i] = (bytes[i].toInt() xor key[keyIndex].toInt()).toByte()
                i++
                keyIndex++
            }
            return bytes
        }

        /**
         * 解码字节数组为 UTF-8 字符串
         */
        @JvmStatic
        fun decodeString(bytes: ByteArray, key: ByteArray): String {
            // Because xorWithKey works in place, the caller's array is overwritten with the
            // decoded bytes.
            val decoded = xorWithKey(bytes, key)
            return String(decoded, StandardCharsets.UTF_8)
        }
    }

    // UI 组件
    lateinit var backButton: ImageView
    lateinit var previewButton: TextView
    lateinit var titleText: TextView
    lateinit var timeStartText: TextView
    lateinit var timeEndText: TextView
    lateinit var timeRemindText: TextView
    lateinit var repeatText: TextView
    lateinit var categoryText: TextView
    lateinit var completedSwitch: CheckBox
    lateinit var timeEndContainer: LinearLayout
    lateinit var deleteButton: TextView

    // 当前显示的日程
    var schedule: ScheduleItem? = null
    /**
     * -1 means no id was supplied. Both onCreate and onResume check for it.
     */
    var scheduleId: Long = -1

    // 日期格式化
    val dateTimeFormat = SimpleDateFormat(decodeString(byteArrayOf(), byteArrayOf()), Locale.getDefault())
    val dateFormat = SimpleDateFormat(decodeString(byteArrayOf(), byteArrayOf()), Locale.getDefault())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every findViewById in initViews depends on this layout being set first.
        setContentView(R.layout.i11iiIiIiI)

        // 获取传入的日程ID
        scheduleId = intent.getLongExtra(decodeString(byteArrayOf(), byteArrayOf()), -1)
        // When the extra is missing, getLongExtra returns the -1 default. The method returns
        // before initViews, so the lateinit views are never touched.
        if (scheduleId == -1L) {
            Toast.makeText(this, decodeString(byteArrayOf(), byteArrayOf()), Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        // bindItem writes to the lateinit views, so initViews must run first. Listeners are
        // attached last so that setting isChecked during the first load does not trigger
        // onCompletedChanged.
        initViews()
        loadSchedule()
        bindListeners()
    }

    /**
     * 初始化视图
     */
    fun initViews() {
        backButton = findViewById(R.id.llLlLllllL11lL1lL)
        previewButton = findViewById(R.id.nmnNnNnNnNmnnNmnNn)
        titleText = findViewById(R.id.nmnmnnNnnNnNnmnN)
        timeStartText = findViewById(R.id.mnmmmnnnmmmmmM)
        timeEndText = findViewById(R.id.mnmMmMmMnnmmMmmMn)
        timeRemindText = findViewById(R.id.oOoooOooOoOOOoOoo)
        repeatText = findViewById(R.id.oOOoOoOoOOoOoOOoOOoO)
        categoryText = findViewById(R.id.i1iiiI1iIiIiIii11)
        completedSwitch = findViewById(R.id.mmMnmmmMnnnmMmn)
        timeEndContainer = findViewById(R.id.l1lllLll1l11ll)
        deleteButton = findViewById(R.id.l11l111l1lllL)
    }

    /**
     * 加载日程数据
     */
    fun loadSchedule() {
        // Searches the data source for an entry with a matching id and gets null if none matches.
        // In that case a toast is shown and the screen closes.
        schedule = ScheduleDataSource.getSchedules(this).find { it.id == scheduleId }
        if (schedule != null) {
            bindItem(schedule!!)
        } else {
            Toast.makeText(this, decodeString(byteArrayOf(), byteArrayOf()), Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    /**
     * 绑定数据到视图
     */
    fun bindItem(item: ScheduleItem) {
        // 标题
        titleText.text = item.title

        // 开始时间
        timeStartText.text = dateTimeFormat.format(Date(item.startTime))

        // 结束时间（如果有）
        if (item.endTime != null && item.endTime > 0) {
            // An end time is shown only when it is non-null and positive. A null or 0 value hides
            // the whole end-time row.
            timeEndText.text = dateTimeFormat.format(Date(item.endTime))
            timeEndContainer.visibility = View.VISIBLE
        } else {
            timeEndContainer.visibility = View.GONE
        }

        // 提醒时间
        timeRemindText.text = dateTimeFormat.format(Date(item.remindTime))

        // 重复类型
        repeatText.text = item.repeatType

        // 分类
        categoryText.text = item.category

        // 完成状态
        completedSwitch.isChecked = item.isCompleted
    }

    /**
     * 绑定点击事件
     */
    fun bindListeners() {
        // 返回按钮
        backButton.setOnClickListener {
            finish()
        }

        // 预览按钮
        previewButton.setOnClickListener {
            openPreview()
        }

        // 删除按钮
        deleteButton.setOnClickListener {
            showDeleteDialog()
        }

        // 完成状态切换
        completedSwitch.setOnCheckedChangeListener { _, isChecked ->
            onCompletedChanged(isChecked)
        }
    }

    /**
     * 打开预览
     */
    fun openPreview() {
        // Does nothing when no schedule has been loaded.
        schedule?.let { item ->
            val intent = Intent(this, PictureVideoPlayActivity::class.java)
            intent.putExtra(decodeString(byteArrayOf(), byteArrayOf()), item.id)
            intent.putExtra(decodeString(byteArrayOf(), byteArrayOf()), true)
            // The preview activity's result comes back through onActivityResult under
            // REQUEST_CODE_PREVIEW.
            startActivityForResult(intent, REQUEST_CODE_PREVIEW)
        }
    }

    /**
     * 完成状态改变
     */
    fun onCompletedChanged(isCompleted: Boolean) {
        // 重新加载时设置开关也会回调，状态未变则不写入
        schedule?.takeIf { it.isCompleted != isCompleted }?.let { item ->
            val updatedItem = item.copy(isCompleted = isCompleted)
            // The change is saved before the local copy is replaced. This way the takeIf check
            // above compares against what was written, and a repeat callback with the same value
            // writes nothing.
            ScheduleDataSource.updateSchedule(this, updatedItem)
            schedule = updatedItem
            // One of two messages is chosen by the new state, so checking and unchecking give
            // different toasts.
            val message = if (isCompleted) decodeString(byteArrayOf(), byteArrayOf()) else decodeString(byteArrayOf(), byteArrayOf())
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 显示删除确认对话框
     */
    fun showDeleteDialog() {
        // Only the positive button deletes. The negative button has a null listener, so it just
        // closes the dialog.
        AlertDialog.Builder(this)
            .setTitle(decodeString(byteArrayOf(), byteArrayOf()))
            .setMessage(decodeString(byteArrayOf(), byteArrayOf()))
            .setPositiveButton(decodeString(byteArrayOf(), byteArrayOf())) { _, _ ->
                deleteSchedule()
            }
            .setNegativeButton(decodeString(byteArrayOf(), byteArrayOf()), null)
            .show()
    }

    /**
     * 删除日程
     */
    fun deleteSchedule() {
        schedule?.let { item ->
            ScheduleDataSource.removeSchedule(this, item.id)
            Toast.makeText(this, decodeString(byteArrayOf(), byteArrayOf()), Toast.LENGTH_SHORT).show()
            // Tells an activity that opened this screen for a result that the entry was removed.
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only after a preview that returns RESULT_OK. Other results, such as cancel,
        // leave the shown data as it is.
        if (requestCode == REQUEST_CODE_PREVIEW && resultCode == RESULT_OK) {
            loadSchedule()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs after onCreate and after onActivityResult, so a successful preview return
        // reloads the entry twice. Every reload calls bindItem, which resets the checkbox.
        if (scheduleId != -1L) {
            loadSchedule()
        }
    }
}
