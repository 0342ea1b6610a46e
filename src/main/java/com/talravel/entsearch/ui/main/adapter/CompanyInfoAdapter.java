/*
 * Binds each CompanyBasicInfo in the list to one row layout: it fills five text fields, then picks
 * a color for the status text. The color is chosen by switching on the status string's hash code
 * and then confirming the match with equals against a decoded string. A different status that
 * shares one of those hash codes therefore still gets the default orange. The static decodeString
 * helper builds strings from a key array and a cipher array by repeating-key XOR, and these
 * strings serve as the null-check messages and the status values compared against.
 */
package com.talravel.entsearch.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talravel.entsearch.R;
import com.talravel.entsearch.entity.CompanyBasicInfo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 企业信息列表适配器
 */
public final class CompanyInfoAdapter extends BaseQuickAdapter<CompanyBasicInfo, BaseViewHolder> {
    /**
     * Goes through the flag-taking constructor with bit 0 set, so the base adapter receives a new
     * empty ArrayList rather than the null passed here.
     */
    public CompanyInfoAdapter() { this(null, 1, null); }

    public CompanyInfoAdapter(@NonNull List<CompanyBasicInfo> list) {
        super(R.layout.oOoOoOOoooooOoOoO, list);
        // The null check can only run after super has already received the list, because the super
        // call must come first.
        Intrinsics.checkNotNull(list,decodeString(new byte[]{},new byte[]{}));
    }

    // 默认参数构造：标志位第 0 位置位时使用空列表
    public CompanyInfoAdapter(List list, int flags, DefaultConstructorMarker marker) {
        // Example: flags 1 gives 1 & 1 = 1, which is nonzero, so the given list is ignored and
        // replaced by an empty one; flags 0 keeps the caller's list as passed.
        this((flags & 1) != 0 ? new ArrayList() : list);
    }

    /**
     * Called by the base adapter for each row it binds, so every field and the color are set on
     * every bind and nothing stale survives from a recycled holder.
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder,@NonNull CompanyBasicInfo info) {
        Intrinsics.checkNotNull(holder, decodeString(new byte[]{},new byte[]{}));
        Intrinsics.checkNotNull(info, decodeString(new byte[]{},new byte[]{}));
        // 设置标题
        // 设置相关属性
        holder.setText(R.id.i11iiIiIii1iIiI1, info.getCompanyName())
                .setText(R.id.mmMmmMnmMmMmmMm, info.getLegalPerson())
                .setText(R.id.llLlLlLl11llLlllL, info.getRegisterCapital())
                .setText(R.id.llL11lLlllLl1lL1, info.getCompanyStatus())
                .setText(R.id.nnNmmmnnNnNmnmnN, info.getUnifiedSocialCreditCode());
        // 根据公司状态设置不同颜色
        int color;
        String companyStatus = info.getCompanyStatus();
        if (companyStatus != null) {
            // The hash only narrows the choice; the equals check inside each case makes the final
            // decision, and every failed check, like the default branch, falls back to orange
            // 0xFFFF9800.
            switch (companyStatus.hashCode()) {
                case 705078:
                    if (companyStatus.equals(decodeString(new byte[]{}, new byte[]{}))) {
                        color = 0xFFF44336;
                        break;
                    }
                    color = 0xFFFF9800;
                    break;
                case 711666:
                    if (companyStatus.equals(decodeString(new byte[]{}, new byte[]{}))) {
                        color = 0xFF4CAF50;
                        break;
                    }
                    color = 0xFFFF9800;
                    break;
                case 757397:
                    if (companyStatus.equals(decodeString(new byte[]{}, new byte[]{}))) {
                        color = 0xFF4CAF50;
                        break;
                    }
                    color = 0xFFFF9800;
                    break;
                case 902424:
                    if (companyStatus.equals(decodeString(new byte[]{}, new byte[]{}))) {
                        color = 0xFFF44336;
                        break;
                    }
                    color = 0xFFFF9800;
                    break;
                default:
                    color = 0xFFFF9800;
                    break;
            }
        } else {
            // A null status skips the switch entirely and also gets orange.
            color = 0xFFFF9800;
        }
        // Uses the same view id as the status text set above, so the chosen color tints the status
        // string shown.
        holder.setTextColor(R.id.llL11lLlllLl1lL1, color);
    }

    /**
     * XORs the two arrays and reads the result as UTF-8; the first array is overwritten by
     * xorBytes, so a caller must not reuse it.
     */
    public static String decodeString(byte[] k, byte[] c) {
        byte[] xorB = xorBytes(k, c);
        return new String(xorB, StandardCharsets.UTF_8);
    }

    // 用密钥循环异或解码字节
    private static byte[] xorBytes(byte[] ks, byte[] cp){
        // Each byte of ks is XORed in place with cp, cycling j through cp. Example: with ks of
        // length 5 and cp of length 2, the cp indices used are 0,1,0,1,0. The returned array is ks
        // itself.
        int lks = ks.length,lcp = cp.length,j=0;
        for(int i=0;i<(lks + 15 - 15);i++,j++){
            if(j>=lcp) j=0;
            ks[i] ^= cp[j];
        }
        return ks;
    }
}
