/*
 * Scans the stored schedules once and shows a notification for each incomplete one whose remind
 * time has passed and has not yet been notified. The list is saved only if at least one reminder
 * went out.
 */
package unnamed

import android.content.Context

/** Posts the reminder of each open schedule whose remind time has come, once per remind time. */
class ScheduleRefresher {
    companion object {
        fun refresh(context: Context) {
            val now = System.currentTimeMillis()
            var changed = false
            val schedules = ScheduleDataSource.INSTANCE.getSchedules(context).map { item ->
                if (!item.isCompleted && item.remindTime in 1..now && item.lastNotified < item.remindTime) {
                    NotificationHelper.show(context, item.title)
                    changed = true
                    item.copy(lastNotified = now)
                } else {
                    item
                }
            }
            if (changed) {
                ScheduleDataSource.INSTANCE.saveSchedules(context, schedules)
            }
        }
    }
}
