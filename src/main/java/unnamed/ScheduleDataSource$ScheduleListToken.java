/*
 * Captures the generic type List of ScheduleItem subtypes so Gson can deserialize stored schedule
 * lists.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import com.talravel.entsearch.entity.ScheduleItem;

import java.util.List;

public final class ScheduleDataSource$ScheduleListToken extends TypeToken<List<? extends ScheduleItem>> {}
