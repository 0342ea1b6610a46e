package unnamed;

import com.talravel.entsearch.entity.ScheduleItem;

import java.util.List;

public final class ScheduleDataSource$ScheduleListToken extends GenericTypeToken<List<? extends ScheduleItem>> {}
