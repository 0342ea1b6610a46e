/*
 * Lets the user create a new schedule entry or edit a stored one, then saves it through
 * ScheduleDataSource. onCreate reads an editing flag and an id from the launching intent, binds
 * the views, attaches click listeners, and then either fills the form from the stored item or sets
 * default times. Each click goes through a companion helper that opens a date picker or an XPopup
 * dialog, and the callback writes the chosen value into an activity field and refreshes the
 * matching view. Those fields (start, end and remind times, repeat type, category) are the state
 * that saveSchedule validates and turns into a ScheduleItem. Times are epoch milliseconds, and an
 * end time of 0 means no end time.
 */
package com.valratra.im.uikit.internal.picture

import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.talravel.entsearch.R
import com.talravel.entsearch.entity.ScheduleItem
import com.talravel.entsearch.ui.main.popup.CategorySelectPopup
import com.talravel.entsearch.ui.main.popup.ExitConfirmPopup
import com.talravel.entsearch.ui.main.popup.RepeatSelectPopup
import io.rong.push.notification.RongBridgeActivity
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import unnamed.PickerFactory.INSTANCE as PickerFactory
import com.lxj.xpopup.XPopup
import unnamed.ScheduleDataSource.INSTANCE as ScheduleDataSource

class PictureVideoPlayActivity : RongBridgeActivity() {

    /**
     * All nine views are lateinit and bound in initViews, so any code that touches them must run
     * after initViews.
     */
    private lateinit var backButton: TextView
    private lateinit var titleEditText: EditText
    private lateinit var startTimeView: TextView
    private lateinit var endTimeView: TextView
    private lateinit var remindTimeView: TextView
    private lateinit var repeatTextView: TextView
    private lateinit var categoryTextView: TextView
    private lateinit var noteEditText: EditText
    private lateinit var saveButton: TextView

    companion object {
        // XORs the data in place with the key, repeating the key as needed.
        private fun xorBytes(data: ByteArray, key: ByteArray): ByteArray {
            // The array passed in is changed and then returned, so the caller's bytes are
            // overwritten rather than copied.
            val dataLength = data.size
            val keyLength = key.size
            var keyIndex = 0
            
            for (i in 0 until dataLength + PictureVideoPlayActivity::class.java.name.length - PictureVideoPlayActivity::class.java.name.length) {
                // The key index wraps back to 0, so with a 3-byte key the data byte at index 3 is
                // combined with key[0] again.
                if (keyIndex >= keyLength) keyIndex = 0
                data[i] = (data[i].toInt() xor key[keyIndex].toInt()).toByte()
                keyIndex++
            }
            return data
        }

        private fun decodeString(data: ByteArray, key: ByteArray): String {
            val decoded = xorBytes(data, key)
            // The XORed bytes are read as UTF-8 text.
            return String(decoded, StandardCharsets.UTF_8)
        }

        /**
         * These companion helpers take the activity as a parameter because they live in the
         * companion object; being in the same class, they can still read and write its private
         * fields.
         */
        private fun onBackClick(activity: PictureVideoPlayActivity, view: View) {
            activity.confirmExit()
        }

        private fun getRepeatTextView(activity: PictureVideoPlayActivity): TextView = activity.repeatTextView

        private fun onRepeatClick(activity: PictureVideoPlayActivity, view: View) {
            activity.showRepeatSelectDialog()
        }

        private fun setRepeatType(activity: PictureVideoPlayActivity, value: String) {
            activity.repeatType = value
        }

        private fun getRepeatType(activity: PictureVideoPlayActivity): String = activity.repeatType

        private fun getCategoryTextView(activity: PictureVideoPlayActivity): TextView = activity.categoryTextView

        private fun onCategoryClick(activity: PictureVideoPlayActivity, view: View) {
            activity.showCategorySelectDialog()
        }

        private fun setCategory(activity: PictureVideoPlayActivity, value: String) {
            activity.category = value
        }

        private fun getCategory(activity: PictureVideoPlayActivity): String = activity.category

        private fun getDateFormat(activity: PictureVideoPlayActivity): SimpleDateFormat = activity.dateFormat

        private fun getStartTimeView(activity: PictureVideoPlayActivity): TextView = activity.startTimeView

        private fun onStartTimeClick(activity: PictureVideoPlayActivity, view: View) {
            // The picker opens at the current start time. Changing the start here does not recheck
            // an end time that is already set; saveSchedule catches an end that is no longer after
            // the start.
            PickerFactory.createDatePickerAt(activity, activity.startTime) { timestamp ->
                setStartTime(activity, timestamp)
                getStartTimeView(activity).text = getDateFormat(activity).format(java.util.Date(timestamp))
            }
        }

        private fun setStartTime(activity: PictureVideoPlayActivity, value: Long) {
            activity.startTime = value
        }

        private fun getStartTime(activity: PictureVideoPlayActivity): Long = activity.startTime

        private fun getEndTimeView(activity: PictureVideoPlayActivity): TextView = activity.endTimeView

        /**
         * Example: with no end time set and a start of 09:00, the picker opens at 10:00.
         */
        private fun onEndTimeClick(activity: PictureVideoPlayActivity, view: View) {
            // Without an end time the picker starts one hour after the start time.
            val initialTime = if (activity.endTime > 0) activity.endTime else activity.startTime + DateUtils.HOUR_IN_MILLIS
            PickerFactory.createDatePickerAt(activity, initialTime) { timestamp ->
                if (timestamp <= getStartTime(activity)) {
                    android.widget.Toast.makeText(
                        activity,
                        decodeString(byteArrayOf(), byteArrayOf()),
                        android.widget.Toast.LENGTH_SHORT
                    ).show()
                    return@createDatePickerAt
                }
                setEndTime(activity, timestamp)
                getEndTimeView(activity).text = getDateFormat(activity).format(java.util.Date(timestamp))
            }
        }

        private fun setEndTime(activity: PictureVideoPlayActivity, value: Long) {
            activity.endTime = value
        }

        private fun getRemindTimeView(activity: PictureVideoPlayActivity): TextView = activity.remindTimeView

        private fun onRemindTimeClick(activity: PictureVideoPlayActivity, view: View) {
            // The reminder is not checked against the start or end times, either here or in
            // saveSchedule.
            PickerFactory.createDatePickerAt(activity, activity.remindTime) { timestamp ->
                setRemindTime(activity, timestamp)
                getRemindTimeView(activity).text = getDateFormat(activity).format(java.util.Date(timestamp))
            }
        }

        private fun setRemindTime(activity: PictureVideoPlayActivity, value: Long) {
            activity.remindTime = value
        }

        private fun onSaveClick(activity: PictureVideoPlayActivity, view: View) {
            activity.saveSchedule()
        }
    }

    /**
     * Set from the intent. It decides whether onCreate loads an item or sets defaults, and whether
     * saveSchedule updates or adds.
     */
    private var isEditing: Boolean = false

    /**
     * -1 means no id was supplied; loadSchedule closes the screen when it is still -1.
     */
    private var scheduleId: Long = -1
    private var scheduleItem: ScheduleItem? = null
    private var startTime: Long = 0
    /**
     * 0 means no end time; saveSchedule stores this as null.
     */
    private var endTime: Long = 0
    private var remindTime: Long = 0
    private var repeatType: String = decodeString(byteArrayOf(), byteArrayOf())
    private var category: String = decodeString(byteArrayOf(), byteArrayOf())

    /**
     * All three time views are formatted with this single pattern in the device's default locale.
     */
    private val dateFormat = SimpleDateFormat(decodeString(byteArrayOf(), byteArrayOf()), Locale.getDefault())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.l1llLlL11lL1l1l)

        // A missing extra gives false here and -1 on the next line, which leads to the new-item
        // path or to the -1 check in loadSchedule.
        isEditing = intent.getBooleanExtra(decodeString(byteArrayOf(), byteArrayOf()), false)
        scheduleId = intent.getLongExtra(decodeString(byteArrayOf(), byteArrayOf()), -1)

        // initViews must come before setupClickListeners and before loadSchedule or
        // setupDefaultTimes. All of these touch the lateinit views, and reading one before it is
        // assigned throws UninitializedPropertyAccessException.
        initViews()
        setupClickListeners()

        if (isEditing) {
            loadSchedule()
        } else {
            setupDefaultTimes()
        }
    }

    private fun initViews() {
        backButton = findViewById(R.id.mnmmmMmnnmMmM)
        titleEditText = findViewById(R.id.mnnnmMmMnmnnnn)
        startTimeView = findViewById(R.id.mnmmmnnnmmmmmM)
        endTimeView = findViewById(R.id.mnmMmMmMnnmmMmmMn)
        remindTimeView = findViewById(R.id.oOoooOooOoOOOoOoo)
        repeatTextView = findViewById(R.id.oOOoOoOoOOoOoOOoOOoO)
        categoryTextView = findViewById(R.id.i1iiiI1iIiIiIii11)
        noteEditText = findViewById(R.id.nmmnnNmmnnNnnNn)
        saveButton = findViewById(R.id.nmnnmnNnnNnnNnNm)
    }

    private fun setupClickListeners() {
        backButton.setOnClickListener { view -> onBackClick(this, view) }
        repeatTextView.setOnClickListener { view -> onRepeatClick(this, view) }
        categoryTextView.setOnClickListener { view -> onCategoryClick(this, view) }
        startTimeView.setOnClickListener { view -> onStartTimeClick(this, view) }
        endTimeView.setOnClickListener { view -> onEndTimeClick(this, view) }
        remindTimeView.setOnClickListener { view -> onRemindTimeClick(this, view) }
        saveButton.setOnClickListener { view -> onSaveClick(this, view) }
    }

    private fun setupDefaultTimes() {
        // Rounds the current time down to the start of the hour. Milliseconds are not cleared, so
        // 14:37:12.345 becomes 14:00:00.345.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        startTime = calendar.timeInMillis
        startTimeView.text = dateFormat.format(java.util.Date(startTime))

        endTime = 0
        endTimeView.text = decodeString(byteArrayOf(), byteArrayOf())

        // The reminder defaults to the same instant as the start.
        remindTime = startTime
        remindTimeView.text = dateFormat.format(java.util.Date(remindTime))

        // Shows the initial field values, because no dialog has changed them yet.
        repeatTextView.text = repeatType
        categoryTextView.text = category
    }

    private fun loadSchedule() {
        // Without a valid id there is nothing to load, so the screen shows a toast and finishes
        // instead of showing an empty edit form.
        if (scheduleId == -1L) {
            android.widget.Toast.makeText(this, decodeString(byteArrayOf(), byteArrayOf()), android.widget.Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        
        // Reads the whole list and takes the first item whose id matches. When no item matches,
        // the run branch below shows a toast and finishes.
        val schedules = ScheduleDataSource.getSchedules(this)
        scheduleItem = schedules.find { it.id == scheduleId }
        
        scheduleItem?.let { item ->
            titleEditText.setText(item.title)
            
            startTime = item.startTime
            startTimeView.text = dateFormat.format(java.util.Date(startTime))
            
            // A null or non-positive stored end time is treated as no end time.
            if (item.endTime != null && item.endTime > 0) {
                endTime = item.endTime
                endTimeView.text = dateFormat.format(java.util.Date(endTime))
            } else {
                endTime = 0
                endTimeView.text = decodeString(byteArrayOf(), byteArrayOf())
            }
            
            remindTime = item.remindTime
            remindTimeView.text = dateFormat.format(java.util.Date(remindTime))
            
            repeatType = item.repeatType
            repeatTextView.text = repeatType
            
            category = item.category
            categoryTextView.text = category
            
            noteEditText.setText(item.note)
            // In edit mode only the save button's label changes.
            saveButton.text = decodeString(byteArrayOf(), byteArrayOf())
        } ?: run {
            android.widget.Toast.makeText(this, decodeString(byteArrayOf(), byteArrayOf()), android.widget.Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun confirmExit() {
        // Only the two text fields count as unsaved input; times, repeat and category chosen in
        // pickers do not. The text is not trimmed, so whitespace alone still triggers the
        // confirmation.
        if (titleEditText.text.isNotEmpty() || noteEditText.text.isNotEmpty()) {
            XPopup.Builder(this)
                .asCustom(ExitConfirmPopup(this) {
                    finish()
                })
                .show()
        } else {
            finish()
        }
    }

    private fun showRepeatSelectDialog() {
        // The popup receives the current repeat type. Its callback stores the selection, and the
        // view then reads the value back from the field, so the field and the view stay the same.
        XPopup.Builder(this)
            .asCustom(RepeatSelectPopup(this, repeatType) { selectedType ->
                setRepeatType(this, selectedType)
                getRepeatTextView(this).text = getRepeatType(this)
            })
            .show()
    }

    private fun showCategorySelectDialog() {
        // Works like the repeat dialog: the callback updates the category field first, then the
        // view shows it.
        XPopup.Builder(this)
            .asCustom(CategorySelectPopup(this, category) { selectedCategory ->
                setCategory(this, selectedCategory)
                getCategoryTextView(this).text = getCategory(this)
            })
            .show()
    }

    private fun saveSchedule() {
        // Both texts are trimmed, so a title of only spaces fails the check below.
        val title = titleEditText.text.toString().trim()
        val note = noteEditText.text.toString().trim()

        // Checks run in order (title, then start, then end), and the first failure shows a toast
        // and returns without saving or closing.
        if (title.isEmpty()) {
            android.widget.Toast.makeText(this, decodeString(byteArrayOf(), byteArrayOf()), android.widget.Toast.LENGTH_SHORT).show()
            return
        }

        // setupDefaultTimes always sets a non-zero start, so this check only applies when a loaded
        // item's start time is 0.
        if (startTime == 0L) {
            android.widget.Toast.makeText(this, decodeString(byteArrayOf(), byteArrayOf()), android.widget.Toast.LENGTH_SHORT).show()
            return
        }

        // The end is checked only when set. Example: start 10:00 and end 09:30 is rejected. This
        // can happen when the start is moved after an end was already chosen.
        if (endTime > 0 && endTime <= startTime) {
            android.widget.Toast.makeText(this, decodeString(byteArrayOf(), byteArrayOf()), android.widget.Toast.LENGTH_SHORT).show()
            return
        }

        val existingItem = scheduleItem
        // If the screen is not in edit mode, or no item was loaded, a new item is added instead of
        // updating one.
        if (isEditing && existingItem != null) {
            // copy keeps every field not listed here, so the item's id, isCompleted and createdAt
            // stay as stored.
            val updatedItem = existingItem.copy(
                title = title,
                startTime = startTime,
                endTime = if (endTime > 0) endTime else null,
                remindTime = remindTime,
                repeatType = repeatType,
                category = category,
                note = note
            )
            ScheduleDataSource.updateSchedule(this, updatedItem)
        } else {
            // The id and createdAt come from two separate clock reads, so they can differ by a
            // millisecond.
            val newScheduleItem = ScheduleItem(
                id = System.currentTimeMillis(),
                title = title,
                startTime = startTime,
                endTime = if (endTime > 0) endTime else null,
                remindTime = remindTime,
                isCompleted = false,
                createdAt = System.currentTimeMillis(),
                repeatType = repeatType,
                category = category,
                note = note
            )
            ScheduleDataSource.addSchedule(this, newScheduleItem)
        }

        android.widget.Toast.makeText(this, decodeString(byteArrayOf(), byteArrayOf()), android.widget.Toast.LENGTH_SHORT).show()
        // The caller gets RESULT_OK only on this path; every failed check above returns before
        // this line.
        setResult(RESULT_OK)
        finish()
    }
}
