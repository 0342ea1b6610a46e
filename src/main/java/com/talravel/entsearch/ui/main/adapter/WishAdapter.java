/*
 * Binds each WishItem to an item_wish row, setting its content, its creation time, its tags in '#'
 * form, and a completion mark with time and text colour for done wishes. Each adapter builds two
 * date formatters once and reuses them on every convert call. The no-argument constructor goes
 * through the flags constructor, which swaps in a new empty ArrayList, so the adapter always
 * starts with a list.
 */
package com.talravel.entsearch.ui.main.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talravel.entsearch.R;
import com.talravel.entsearch.entity.WishItem;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.CollectionUtils;
import androidx.annotation.NonNull;

public final class WishAdapter extends BaseQuickAdapter<WishItem, BaseViewHolder> {

    /**
     * Both formatters use the device's default locale, and their patterns come from decodeString.
     */
    @NonNull
    private final SimpleDateFormat
    createdFormat = new SimpleDateFormat(decodeString(
    new byte[]{},
    new byte[]{}
    ), Locale.getDefault()),
    completedFormat = new SimpleDateFormat(decodeString(
    new byte[]{},
    new byte[]{}
    ), Locale.getDefault());

    public WishAdapter() {
        // Passing flags 1 makes the next constructor ignore the null list.
        this(null, 1, null);
    }

    public WishAdapter(@NonNull List<WishItem> data) {
        super(R.layout.item_wish, data);
        Intrinsics.checkNotNullParameter(data, decodeString(
        new byte[]{},
        new byte[]{}
        ));
    }

    public WishAdapter(
    List list,
    int flags,
    DefaultConstructorMarker defaultConstructorMarker
    ) {
        // Bit 0 of flags picks the default: flags 1 gives (1 & 1) != 0, so a new ArrayList; flags
        // 0 keeps the list that was passed in.
        this((flags & 1) != 0 ? new ArrayList() : list);
    }

    // 数据与密钥循环异或（原地修改）
    private static byte[] xorWithKey(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int keyIndex = 0;
        // The loop runs data.length times, and the key index wraps to 0 when it reaches the key
        // length.
        while (i < WishAdapter.class.getName().length() + length - WishAdapter.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            i++;
            keyIndex++;
        }
        return data;
    }

    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorWithKey(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull WishItem item) {
        Intrinsics.checkNotNullParameter(holder, decodeString(
        new byte[]{},
        new byte[]{}
        ));
        Intrinsics.checkNotNullParameter(item, decodeString(
        new byte[]{},
        new byte[]{}
        ));

        holder.setText(R.id.tv_wish_content, item.getContent());

        // The label text from decodeString comes first, then the creation time; getCreatedAt is
        // read as epoch milliseconds.
        holder.setText(R.id.tv_wish_created, decodeString(
        new byte[]{},
        new byte[]{}
        ) + createdFormat.format(new Date(item.getCreatedAt())));

        // An empty tag list hides the tags view instead of showing blank text.
        if (!item.getTags().isEmpty()) {
            // TagHashPrefixer maps each tag before the join, so tags "a" and "b" become "#a" and
            // "#b" with the decoded separator between them.
            holder.setText(R.id.tv_wish_tags, CollectionUtils.joinToString(
            item.getTags(),
            decodeString(
            new byte[]{},
            new byte[]{}
            ),
            null,
            null,
            0,
            null,
            TagHashPrefixer.INSTANCE,
            30,
            null
            ));
            holder.setVisible(R.id.tv_wish_tags, true);
        } else {
            holder.setVisible(R.id.tv_wish_tags, false);
        }

        if (item.isCompleted()) {
            holder.setVisible(R.id.wish_completed_mark, true);
            Number completedAt = item.getCompletedAt();
            // A completed wish with no completion time still shows the mark and the completed
            // colour but hides the time line.
            if (completedAt != null) {
                long completedTime = completedAt.longValue();
                holder.setText(R.id.tv_wish_completed, decodeString(
                new byte[]{},
                new byte[]{}
                ) + completedFormat.format(new Date(completedTime)));
                if (holder.setVisible(R.id.tv_wish_completed, true) == null) {
                    holder.setVisible(R.id.tv_wish_completed, false);
                }
            } else {
                holder.setVisible(R.id.tv_wish_completed, false);
            }
            // The content text colour shows the state: completed and normal wishes each get their
            // own colour resource.
            holder.setTextColor(R.id.tv_wish_content, ContextCompat.getColor(getContext(), R.color.wish_text_completed));
        } else {
            // Both completion views are hidden explicitly because rows are reused, and a row bound
            // earlier to a completed wish would otherwise keep its mark and time.
            holder.setVisible(R.id.wish_completed_mark, false);
            holder.setVisible(R.id.tv_wish_completed, false);
            holder.setTextColor(R.id.tv_wish_content, ContextCompat.getColor(getContext(), R.color.wish_text_normal));
        }

    }
}
