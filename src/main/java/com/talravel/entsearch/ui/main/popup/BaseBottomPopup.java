/*
 * Shows a bottom sheet with a title and a single-choice list of items of any type T, and reports
 * the tapped item. The constructor keeps the title, the list, the current selection and two
 * callbacks. onCreate, called by the popup library when the view is built, sets the title and
 * gives the RecyclerView an ItemAdapter over a mutable copy of the list. ItemAdapter draws each
 * row's text with labelProvider and marks the row equal to selected; a tap passes that item to
 * onItemClick and then closes the popup.
 */
package com.talravel.entsearch.ui.main.popup;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.talravel.entsearch.R;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.Nullable;
import kotlin.Unit;
import androidx.annotation.NonNull;

/**
 * 底部弹出选择器基类
 */
public abstract class BaseBottomPopup<T> extends BottomPopupView {

    private final @NonNull String title;          // 标题
    private final @NonNull List<T> items;         // 列表数据
    private final @Nullable T selected;           // 当前选中值
    private final @NonNull Function1<T, Unit> onItemClick; // 点击回调
    private final @NonNull Function1<T, String> labelProvider; // 显示文本提供

    /**
     * @param title         标题文本
     * @param items         列表项
     * @param selected      当前选中项(可空)
     * @param onItemClick   选中回调
     * @param labelProvider 显示名称转换
     */
    public BaseBottomPopup(
            @NonNull Context context,
            @NonNull String title,
            @NonNull List<? extends T> items,
            @Nullable T selected,
            @NonNull Function1<? super T, Unit> onItemClick,
            @NonNull Function1<? super T, String> labelProvider
    ) {
        super(context);
        // These checks run only after super(context), so a null context reaches the superclass
        // constructor before it is checked; any null argument makes its check throw.
        Intrinsics.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(title, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(items, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(onItemClick, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(labelProvider, decodeString(new byte[]{}, new byte[]{}));

        this.title = title;
        // The unchecked casts narrow the wildcard types to T. The list is kept by reference, so
        // later changes to the caller's list change what the click handler in onCreate reads by
        // position.
        this.items = (List<T>) items;
        this.selected = selected;
        this.onItemClick = (Function1<T, Unit>) onItemClick;
        this.labelProvider = (Function1<T, String>) labelProvider;
    }

    // XORs data in place with the repeating key.
    private static byte[] xorWithKey(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;
        // The bound adds and subtracts the same class-name length, so it equals data.length. The
        // key index wraps to 0 at key.length: 5 data bytes with a 2-byte key use key indexes
        // 0,1,0,1,0. Non-empty data with an empty key would read key[0] and throw
        // ArrayIndexOutOfBoundsException.
        while (index < BaseBottomPopup.class.getName().length() + dataLength - BaseBottomPopup.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        return data;
    }

    public static String decodeString(byte[] data, byte[] key) {
        // The caller's array is changed in place before the bytes are read as UTF-8.
        byte[] decoded = xorWithKey(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    @Override
    public int getImplLayoutId() {
        // This layout must contain the title and list ids looked up in onCreate; otherwise
        // findViewById returns null and the setText or setLayoutManager call throws.
        return R.layout.l1l1ll1lLll1lLl;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        TextView tvTitle = findViewById(R.id.nmnmnnNnnNnNnmnN);
        RecyclerView recyclerView = findViewById(R.id.oOoOoOooOOOoOooooo);

        tvTitle.setText(title);

        // The adapter holds its own mutable copy, while the click handler reads the original list
        // by position; the two stay in step only while neither is reordered or resized.
        ItemAdapter adapter = new ItemAdapter(CollectionsKt.toMutableList(items));

        // LinearLayoutManager defaults to a vertical layout, one row per line.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            T item = items.get(position);
            // The callback runs before dismiss(). The popup closes after every tap, including a
            // tap on the row that is already selected.
            onItemClick.invoke(item);
            dismiss();
        });
    }

    /**
     * 内部通用 Adapter:根据 T + labelProvider + selected 进行渲染
     */
    public final class ItemAdapter extends BaseQuickAdapter<T, BaseViewHolder> {

        public ItemAdapter(@NonNull List<T> data) {
            super(R.layout.mnmnnmmmnmMmMn, data);
            Intrinsics.checkNotNullParameter(data, decodeString(new byte[]{}, new byte[]{}));
        }

        // XORs data in place with the repeating key.
        private static byte[] xorWithKey(byte[] data, byte[] key) {
            int dataLength = data.length;
            int keyLength = key.length;
            int index = 0;
            int keyIndex = 0;
            while (index < BaseBottomPopup.ItemAdapter.class.getName().length() + dataLength
                    - BaseBottomPopup.ItemAdapter.class.getName().length()) {
                if (keyIndex >= keyLength) {
                    keyIndex = 0;
                }
                data[index] ^= key[keyIndex];
                index++;
                keyIndex++;
            }
            return data;
        }

        public static String decodeString(byte[] data, byte[] key) {
            byte[] decoded = xorWithKey(data, key);
            return new String(decoded, StandardCharsets.UTF_8);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, T model) {
            Intrinsics.checkNotNullParameter(holder, decodeString(new byte[]{}, new byte[]{}));

            // The row text is whatever labelProvider returns for this model.
            holder.setText(R.id.oOOOooooooOooOO, labelProvider.invoke(model));

            // Intrinsics.areEqual is a null-safe equals, so a null selection marks no non-null
            // row, and equal duplicates in the list are all marked.
            boolean isSelected = Intrinsics.areEqual(model, selected);

            // Both branches set the color and the marker visibility. This resets a recycled holder
            // that was last bound to the selected row.
            holder.setTextColor(
                    R.id.oOOOooooooOooOO,
                    getContext().getColor(isSelected ? R.color.oOoOoOoooooOOoOOoOo : R.color.llL1lL1l1lLlLlllL)
            );
            holder.setVisible(R.id.l1lL1lLll1llllL, isSelected);
        }
    }
}
