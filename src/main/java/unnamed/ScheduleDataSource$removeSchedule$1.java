/*
 * Predicate that matches schedule items by id, handed to removeAll so that every stored item whose
 * id equals the captured one is dropped. The constructor captures the id and invoke compares it.
 * The xor and decode helpers turn a byte payload into the UTF-8 text passed to the null check.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.talravel.entsearch.entity.ScheduleItem;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.annotation.NonNull;

final class ScheduleDataSource$removeSchedule$1 extends Lambda<Boolean>
        implements Function1<ScheduleItem, Boolean> {
    final long id;

    public ScheduleDataSource$removeSchedule$1(long id) {
        // Arity 1, since invoke takes a single ScheduleItem.
        super(1);
        this.id = id;
    }

    // XOR-decodes the payload in place with a repeating key.
    private static byte[] xor(byte[] arr, byte[] key) {
        int n = arr.length;
        int n2 = key.length;
        int i = 0;
        int n4 = 0;
        // The class-name terms cancel, so the loop runs once per payload byte and the key index
        // wraps. For example, a payload of length 5 with a key of length 2 uses key bytes 0, 1, 0,
        // 1, 0.
        while (i < ScheduleDataSource$removeSchedule$1.class.getName().length() + n
                - ScheduleDataSource$removeSchedule$1.class.getName().length()) {
            if (n4 >= n2) {
                n4 = 0;
            }
            arr[i] ^= key[n4];
            i++;
            n4++;
        }
        return arr;
    }

    public static String decode(byte[] payload, byte[] key) {
        byte[] decoded = xor(payload, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    @Override
    @NonNull
    public final Boolean invoke(@NonNull ScheduleItem item) {
        Intrinsics.checkNotNullParameter(item,
                decode(new byte[]{}, new byte[]{}));
        // Exact long comparison; a true result makes removeAll drop the item.
        return item.getId() == id;
    }
}
