/*
 * Shows the registration details of one company. onCreate inflates the layout, binds the views and
 * click listeners in initViews, and then calls loadCompany. loadCompany reads the company record
 * from the launching intent, switches to the loading state and asks the shared repository for data
 * by company name through a callback object. bindCompanyInfo fills each text view with its field
 * or a decoded placeholder, while showError swaps the content for a message and a retry button
 * that reruns loadCompany. The view fields and companyInfo are shared state and stay null until
 * initViews and loadCompany have run.
 */
package cn.jpush.android.api;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.talravel.entsearch.R;
import com.talravel.entsearch.entity.CompanyBasicInfo;

import io.rong.push.notification.RongBridgeActivity;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import unnamed.EntSearchRepository;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.Preconditions;
import kotlin.text.StringsKt;
import unnamed.StringUtils;

public final class InstrumentedActivity extends RongBridgeActivity {

    /**
     * Decoded once, during class initialisation.
     */
    @NonNull
    public static final String encodedLabel = decodeString(new byte[]{}, new byte[]{});

    // XORs data in place with a repeating key
    public static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int keyIndex = 0;
        for (int i = 0; i < dataLen + InstrumentedActivity.class.getName().length() - InstrumentedActivity.class.getName().length(); i++) {
            if (keyIndex >= keyLen) {
                keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            keyIndex++;
        }
        return data;
    }

    /**
     * XOR-decodes with the repeating key and reads the bytes as UTF-8. The labels, extra keys and
     * placeholders in this class are produced this way.
     */
    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    /**
     * Must run after setContentView, because findViewById searches the inflated layout. If the
     * back or retry id were missing, the setOnClickListener lines below would throw on a null
     * field.
     */
    public final void initViews() {
        backButton = findViewById(R.id.llLlLllllL11lL1lL);
        companyNameView = findViewById(R.id.i11iiIiIii1iIiI1);
        statusBadgeView = findViewById(R.id.oOoOOoOooOOoOoOo);
        companyTypeView = findViewById(R.id.oOOOOoOoOoOOooOoOOoOo);
        businessScopeView = findViewById(R.id.l1lll1lLlLllLl1l);
        legalPersonView = findViewById(R.id.mmMmmMnmMmMmmMm);
        establishDateView = findViewById(R.id.nnNmnNnNnmnNnNnN);
        statusTextView = findViewById(R.id.i1iI1iIiIii111iI);
        registerCapitalView = findViewById(R.id.llLlLlLl11llLlllL);
        addressView = findViewById(R.id.nnNmnNnNmnmnNnNm);
        paidCapitalView = findViewById(R.id.nnNnNmmnmnnmmn);
        socialCreditCodeView = findViewById(R.id.nnNmmmnnNnNmnmnN);
        registrationNumberView = findViewById(R.id.oOooOOOoOoOoOOoOoOO);
        organizationCodeView = findViewById(R.id.l1ll1llL1ll);
        industryView = findViewById(R.id.mmMmMmmMmmMnmmnn);
        emailView = findViewById(R.id.nnNnnNnNnnmnm);
        listedStatusView = findViewById(R.id.i1iiiIiIiiIiIi1iI1);
        loadingBar = findViewById(R.id.mmMnmnnnmMmMmMmMn);
        contentLayout = findViewById(R.id.oOooOOOooooOoOoOoO);
        errorLayout = findViewById(R.id.llLlLlL1llL11llL);
        messageView = findViewById(R.id.iiIiIiIiI1i1i1iI);
        retryButton = findViewById(R.id.mmMmmMmMmmnmmmMm);

        // Back closes the screen, and retry reloads using the record in the intent.
        backButton.setOnClickListener(v -> onBackClick(this, v));
        retryButton.setOnClickListener(v -> onRetryClick(this, v));
    }

    /**
     * Tests the name against decoded substrings in a fixed order and returns the label paired with
     * the first match, or the final default when nothing matches. The order decides the result
     * when a name contains more than one marker. The caller passes an empty string for a null
     * name, so the input is never null.
     */
    public final String deriveCompanyType(String name) {
        return StringUtils.contains(name, decodeString(new byte[]{}, new byte[]{}), false, 2, null) ? decodeString(new byte[]{}, new byte[]{}) : StringUtils.contains(name, decodeString(new byte[]{}, new byte[]{}), false, 2, null) ? decodeString(new byte[]{}, new byte[]{}) : StringUtils.contains(name, decodeString(new byte[]{}, new byte[]{}), false, 2, null) ? decodeString(new byte[]{}, new byte[]{}) : StringUtils.contains(name, decodeString(new byte[]{}, new byte[]{}), false, 2, null) ? decodeString(new byte[]{}, new byte[]{}) : StringUtils.contains(name, decodeString(new byte[]{}, new byte[]{}), false, 2, null) ? decodeString(new byte[]{}, new byte[]{}) : decodeString(new byte[]{}, new byte[]{});
    }

    /**
     * Hides the error panel and shows the content panel before filling the fields, and stores the
     * record being shown. Each field shows its value when that value is non-null and not blank,
     * whitespace-only counting as blank; otherwise it shows a decoded placeholder.
     */
    public final void bindCompanyInfo(CompanyBasicInfo info) {
        errorLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        companyInfo = info;

        companyNameView.setText(info.getCompanyName() != null && !StringsKt.isBlank(info.getCompanyName()) ? info.getCompanyName() : decodeString(new byte[]{}, new byte[]{}));

        // The status is resolved once and used for both the badge text and its background, so
        // setStatusBackground never receives null from here.
        String status = info.getCompanyStatus() != null && !StringsKt.isBlank(info.getCompanyStatus()) ? info.getCompanyStatus() : decodeString(new byte[]{}, new byte[]{});
        statusBadgeView.setText(status);
        setStatusBackground(statusBadgeView, status);

        // When no type is given, one is guessed from the company name; a null name becomes the
        // empty string first.
        String type = info.getCompanyType() != null && !StringsKt.isBlank(info.getCompanyType()) ? info.getCompanyType() : deriveCompanyType(info.getCompanyName() != null ? info.getCompanyName() : "");
        companyTypeView.setText(type);

        businessScopeView.setText(info.getBusinessScope() != null && !StringsKt.isBlank(info.getBusinessScope()) ? info.getBusinessScope() : decodeString(new byte[]{}, new byte[]{}));
        legalPersonView.setText(info.getLegalPerson() != null && !StringsKt.isBlank(info.getLegalPerson()) ? info.getLegalPerson() : decodeString(new byte[]{}, new byte[]{}));
        establishDateView.setText(info.getEstablishDate() != null && !StringsKt.isBlank(info.getEstablishDate()) ? info.getEstablishDate() : decodeString(new byte[]{}, new byte[]{}));
        statusTextView.setText(info.getCompanyStatus() != null && !StringsKt.isBlank(info.getCompanyStatus()) ? info.getCompanyStatus() : decodeString(new byte[]{}, new byte[]{}));
        registerCapitalView.setText(info.getRegisterCapital() != null && !StringsKt.isBlank(info.getRegisterCapital()) ? info.getRegisterCapital() : decodeString(new byte[]{}, new byte[]{}));
        addressView.setText(info.getAddress() != null && !StringsKt.isBlank(info.getAddress()) ? info.getAddress() : decodeString(new byte[]{}, new byte[]{}));
        paidCapitalView.setText(info.getPaidCapital() != null && !StringsKt.isBlank(info.getPaidCapital()) ? info.getPaidCapital() : decodeString(new byte[]{}, new byte[]{}));
        socialCreditCodeView.setText(info.getUnifiedSocialCreditCode() != null && !StringsKt.isBlank(info.getUnifiedSocialCreditCode()) ? info.getUnifiedSocialCreditCode() : decodeString(new byte[]{}, new byte[]{}));
        registrationNumberView.setText(info.getRegistrationNumber() != null && !StringsKt.isBlank(info.getRegistrationNumber()) ? info.getRegistrationNumber() : decodeString(new byte[]{}, new byte[]{}));
        organizationCodeView.setText(info.getOrganizationCode() != null && !StringsKt.isBlank(info.getOrganizationCode()) ? info.getOrganizationCode() : decodeString(new byte[]{}, new byte[]{}));
        // Industry falls back twice: first the industry name, then the industry ID, then the
        // placeholder.
        industryView.setText(info.getIndustryName() != null && !StringsKt.isBlank(info.getIndustryName()) ? info.getIndustryName() : (info.getIndustryId() != null && !StringsKt.isBlank(info.getIndustryId()) ? info.getIndustryId() : decodeString(new byte[]{}, new byte[]{})));
        emailView.setText(info.getEmail() != null && !StringsKt.isBlank(info.getEmail()) ? info.getEmail() : decodeString(new byte[]{}, new byte[]{}));
        // isListed yields a string here, which listedLabel turns into a display label.
        listedStatusView.setText(listedLabel(info.isListed()));
    }

    /**
     * Lower-cases with Locale.ROOT so matching does not depend on the device locale, then switches
     * on hashCode with an equals check in every case, so a different string with a colliding hash
     * falls through. A recognised value returns its decoded label. An unrecognised non-blank value
     * is returned as passed in, keeping its original case. A blank value gets a decoded fallback,
     * and null gets the decoded default at the end.
     */
    public final String listedLabel(String value) {
        String v = value != null ? value.toLowerCase(Locale.ROOT) : null;
        if (v != null) {
            switch (v.hashCode()) {
                case 0:
                    if (v.equals("")) return decodeString(new byte[]{}, new byte[]{});
                    break;
                case 48:
                    if (v.equals(decodeString(new byte[]{}, new byte[]{}))) return decodeString(new byte[]{}, new byte[]{});
                    break;
                case 49:
                    if (v.equals(decodeString(new byte[]{}, new byte[]{}))) return decodeString(new byte[]{}, new byte[]{});
                    break;
                case 21542:
                    if (v.equals(decodeString(new byte[]{}, new byte[]{}))) return decodeString(new byte[]{}, new byte[]{});
                    break;
                case 23755434:
                    if (v.equals(decodeString(new byte[]{}, new byte[]{}))) return decodeString(new byte[]{}, new byte[]{});
                    break;
                case 26023394:
                    if (v.equals(decodeString(new byte[]{}, new byte[]{}))) return decodeString(new byte[]{}, new byte[]{});
                    break;
                case 26159:
                    if (v.equals(decodeString(new byte[]{}, new byte[]{}))) return decodeString(new byte[]{}, new byte[]{});
                    break;
                case 3569038:
                    if (v.equals(decodeString(new byte[]{}, new byte[]{}))) return decodeString(new byte[]{}, new byte[]{});
                    break;
                case 97196323:
                    if (v.equals(decodeString(new byte[]{}, new byte[]{}))) return decodeString(new byte[]{}, new byte[]{});
                    break;
            }
            // Returns the caller's original value, not the lower-cased copy.
            return StringsKt.isBlank(value) ? decodeString(new byte[]{}, new byte[]{}) : value;
        }
        return decodeString(new byte[]{}, new byte[]{});
    }

    /**
     * Picks one of three backgrounds by exact status text. Any status not listed, and any hash
     * match whose equals check fails, gets the same drawable as the default case. Status must be
     * non-null because hashCode is called on it.
     */
    public final void setStatusBackground(TextView view, String status) {
        switch (status.hashCode()) {
            case 705078:
                if (status.equals(decodeString(new byte[]{}, new byte[]{}))) {
                    view.setBackgroundResource(R.drawable.iiIiii1iI1i111);
                    break;
                }
                view.setBackgroundResource(R.drawable.iiI1iIiI11iiIi11);
                break;
            case 725501:
                if (status.equals(decodeString(new byte[]{}, new byte[]{}))) {
                    view.setBackgroundResource(R.drawable.llLlLlLlL1l1l1lL);
                    break;
                }
                view.setBackgroundResource(R.drawable.iiI1iIiI11iiIi11);
                break;
            case 757397:
                if (status.equals(decodeString(new byte[]{}, new byte[]{}))) {
                    view.setBackgroundResource(R.drawable.llLlLlLlL1l1l1lL);
                    break;
                }
                view.setBackgroundResource(R.drawable.iiI1iIiI11iiIi11);
                break;
            case 773914:
                if (status.equals(decodeString(new byte[]{}, new byte[]{}))) {
                    view.setBackgroundResource(R.drawable.llLlLlLlL1l1l1lL);
                    break;
                }
                view.setBackgroundResource(R.drawable.iiI1iIiI11iiIi11);
                break;
            case 902424:
                if (status.equals(decodeString(new byte[]{}, new byte[]{}))) {
                    view.setBackgroundResource(R.drawable.iiIiii1iI1i111);
                    break;
                }
                view.setBackgroundResource(R.drawable.iiI1iIiI11iiIi11);
                break;
            default:
                view.setBackgroundResource(R.drawable.iiI1iIiI11iiIi11);
                break;
        }
    }

    /**
     * Uses the activity as the context, so it needs no bound views and works even when loadCompany
     * is about to finish the screen.
     */
    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The loading bar is not changed here and stays as showLoading last set it.
     */
    public final void showError(String message) {
        errorLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        messageView.setText(message);
        retryButton.setVisibility(View.VISIBLE);
    }

    /**
     * When the flag is false, only the progress bar changes. The panels stay hidden until
     * bindCompanyInfo or showError shows one of them.
     */
    @Override
    public void showLoading(boolean loading) {
        loadingBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (loading) {
            errorLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * If the extra is missing or of another type, a decoded toast is shown and the screen closes
     * before any loading state starts. The extra key must match the one used when the intent was
     * built. Retry calls this again and rereads the same intent.
     */
    public final void loadCompany() {
        Serializable rawData = getIntent().getSerializableExtra(decodeString(new byte[]{}, new byte[]{}));
        CompanyBasicInfo info = rawData instanceof CompanyBasicInfo ? (CompanyBasicInfo) rawData : null;
        
        if (info == null) {
            showToast(decodeString(new byte[]{}, new byte[]{}));
            finish();
            return;
        }

        // The intent's record is kept at once, so companyInfo is set even before the repository
        // answers.
        companyInfo = info;
        showLoading(true);

        String name = info.getCompanyName() != null ? info.getCompanyName() : "";
        // A null name is sent as the empty string, and the callback also receives the record from
        // the intent.
        companyRepository.getCompanyBasicAsync(name, new InstrumentedActivity$CompanyInfoCallback(this, info));
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.nnNnNnnnNmnNnNmmnN);
        initViews();
        loadCompany();
    }

    /**
     * These view fields are assigned in initViews and are null before it runs.
     */
    public ImageView backButton;
    public TextView companyNameView;
    public TextView statusBadgeView;
    public TextView companyTypeView;
    public TextView businessScopeView;
    public TextView legalPersonView;
    public TextView establishDateView;
    public TextView statusTextView;
    public TextView registerCapitalView;
    public TextView addressView;
    public TextView paidCapitalView;
    public TextView socialCreditCodeView;
    public TextView registrationNumberView;
    public TextView organizationCodeView;
    public TextView industryView;
    public TextView emailView;
    public TextView listedStatusView;
    public ProgressBar loadingBar;
    public LinearLayout contentLayout;
    public LinearLayout errorLayout;
    public TextView messageView;
    public Button retryButton;

    /**
     * Set from the intent in loadCompany and again in bindCompanyInfo.
     */
    @Nullable
    public CompanyBasicInfo companyInfo;

    /**
     * Obtained from getInstance when the activity object is constructed.
     */
    @NonNull
    public final EntSearchRepository companyRepository = EntSearchRepository.Companion.getInstance();

    /**
     * Built through the marker constructor and gives callers access to launch.
     */
    @NonNull
    public static final InstrumentedActivity$Companion companion = new InstrumentedActivity$Companion(null);

    /**
     * Static bridges for the click lambdas: the back handler finishes the activity, and the retry
     * handler reruns loadCompany. The view argument is not used.
     */
    public static final void onBackClick(InstrumentedActivity activity, View view) {
        Preconditions.checkParameterIsNotNull(activity, decodeString(new byte[]{}, new byte[]{}));
        activity.finish();
    }

    public static final void onRetryClick(InstrumentedActivity activity, View view) {
        Preconditions.checkParameterIsNotNull(activity, decodeString(new byte[]{}, new byte[]{}));
        activity.loadCompany();
    }

    /**
     * Static forwarders to bindCompanyInfo and showToast for code that holds a reference to the
     * activity.
     */
    public static final void showCompanyInfo(InstrumentedActivity activity, CompanyBasicInfo info) {
        activity.bindCompanyInfo(info);
    }

    public static final void showToastFor(InstrumentedActivity activity, String message) {
        activity.showToast(message);
    }

}
