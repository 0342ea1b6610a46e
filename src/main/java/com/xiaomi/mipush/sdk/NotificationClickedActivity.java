/*
 * An Android screen that collects one record: a picked option, a picked date, a content text and a
 * note, then saves them through RecordStore and closes. onCreate reads a record type from the
 * launching Intent, then initViews binds the layout's views and sets their texts and hints by that
 * type, and initListeners wires the clicks. Clicks on the option and date fields open pickers
 * whose callbacks write selectedOption and selectedDate and echo them into the views. submit
 * checks every input in turn, and only when all are present does it store a RecordItem and finish
 * with RESULT_OK.
 */
package com.xiaomi.mipush.sdk;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.talravel.entsearch.R;
import com.talravel.entsearch.entity.RecordItem;

import io.rong.push.notification.RongBridgeActivity;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.ListPicker;
import unnamed.Preconditions;
import androidx.annotation.Nullable;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import unnamed.OptionPickerBuilder;
import unnamed.RecordStore;
import androidx.annotation.NonNull;
import unnamed.DatePickerBuilder;

public final class NotificationClickedActivity extends RongBridgeActivity {
    /**
     * Holds the option chosen in the option picker; the empty string means nothing has been chosen
     * yet, which submit rejects.
     */
    @NonNull
    public String selectedOption = "";

    /**
     * Holds the date chosen in the date picker, already formatted as text by onDatePicked; empty
     * means not yet chosen.
     */
    @NonNull
    public String selectedDate = "";

    /**
     * Entries shown by the option picker; onOptionPicked reads the chosen entry back from this
     * same list by index, so the two must stay in step.
     */
    @NonNull
    public final List<String> options = CollectionsKt.listOf(new String[] {});
    /**
     * View fields filled by initViews; every other method reads them only after that call,
     * checking each for null through Preconditions first.
     */
    public TextView headerView;
    public TextView labelView;
    public TextView detailView;
    public TextView optionView;
    public TextView dateView;
    public EditText contentEdit;
    public EditText noteEdit;
    public Button submitButton;

    // XORs data in place with the key, repeating the key as often as needed
    public static byte[] xorBytes(byte[] data, byte[] key) {
        // The key position wraps to zero whenever it reaches the key length, so a 5-byte input
        // with a 2-byte key uses key positions 0, 1, 0, 1, 0.
        int keyIndex = 0;
        // The two name-length terms cancel, so the loop runs over exactly data.length bytes; the
        // array passed in is overwritten and that same array is returned.
        for (int i = 0; i < data.length + NotificationClickedActivity.class.getName().length() - NotificationClickedActivity.class.getName().length(); i++) {
            if (keyIndex >= key.length) keyIndex = 0;
            data[i] ^= key[keyIndex++];
        }
        return data;
    }

    /**
     * The bytes passed in are changed by the XOR step before UTF-8 decoding, so each call here
     * builds fresh literal arrays instead of reusing them.
     */
    public static String decodeString(byte[] encodedBytes, byte[] keyBytes) {
        byte[] decodedBytes = xorBytes(encodedBytes, keyBytes);
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }

    /**
     * Date picker callback: formats the picked date with a decoded pattern in the device's default
     * locale, stores the text in selectedDate and shows it in dateView.
     */
    public static final void onDatePicked(NotificationClickedActivity activity, Date date,
        View view) {
        Preconditions.checkParameterNotNull(
            activity, decodeString(new byte[] {  }, new byte[] {  }));
        String formattedDate = new SimpleDateFormat(
            decodeString(new byte[] {  }, new byte[] {  }),
            Locale.getDefault()).format(date);
        Preconditions.checkExpressionNotNull(formattedDate, decodeString(new byte[] {  }, new byte[] {  }));
        activity.selectedDate = formattedDate;
        TextView dateView = activity.dateView;
        if (dateView == null) {
            Preconditions.throwUninitialized(
                decodeString(new byte[] {  }, new byte[] {  }));
            dateView = null;
        }
        dateView.setText(activity.selectedDate);
    }

    /**
     * Option picker callback: only the first wheel index is used, as an index into options; the
     * second and third indices and the view are ignored.
     */
    public static final void onOptionPicked(NotificationClickedActivity activity, int option1,
        int option2, int option3, View view) {
        Preconditions.checkParameterNotNull(
            activity, decodeString(new byte[] {  }, new byte[] {  }));
        activity.selectedOption = activity.options.get(option1);
        TextView optionView = activity.optionView;
        if (optionView == null) {
            Preconditions.throwUninitialized(
                decodeString(new byte[] {  }, new byte[] {  }));
            optionView = null;
        }
        optionView.setText(activity.selectedOption);
    }

    /**
     * The click handlers are static and take the activity explicitly; the lambdas in initViews and
     * initListeners pass this, and each handler checks it against null before delegating.
     */
    public static final void onDateClicked(NotificationClickedActivity activity, View view) {
        Preconditions.checkParameterNotNull(
            activity, decodeString(new byte[] {  }, new byte[] {  }));
        activity.showDatePicker();
    }

    public static final void onOptionClicked(NotificationClickedActivity activity, View view) {
        Preconditions.checkParameterNotNull(
            activity, decodeString(new byte[] {  }, new byte[] {  }));
        activity.showOptionPicker();
    }

    /**
     * Submitting delegates to submit, which does all validation and saving.
     */
    public static final void onSubmitClicked(NotificationClickedActivity activity, View view) {
        Preconditions.checkParameterNotNull(
            activity, decodeString(new byte[] {  }, new byte[] {  }));
        activity.submit();
    }

    /**
     * Closing finishes the activity without saving and without setting a result.
     */
    public static final void onCloseClicked(NotificationClickedActivity activity, View view) {
        Preconditions.checkParameterNotNull(
            activity, decodeString(new byte[] {  }, new byte[] {  }));
        activity.finish();
    }

    /**
     * Builds and shows the date picker with its callback bound to onDatePicked; only the first two
     * of the six setType flags are true.
     */
    public final void showDatePicker() {
        Calendar.getInstance();
        new DatePickerBuilder(
            this, (date, v) -> onDatePicked(NotificationClickedActivity.this, date, v)).setType(
            new boolean[] { true, true, false, false, false, false }).setTitleText(
            decodeString(new byte[] {  }, new byte[] {  })).setCancelText(
            decodeString(new byte[] {  }, new byte[] {  })).setSubmitText(decodeString(new byte[] { }, new byte[] {  })).build().show();
    }

    /**
     * Must run after setContentView in onCreate and before initListeners; each view except the
     * close view is checked for null before it is cast and stored.
     */
    public final void initViews() {
        // The close view is not null-checked and gets its click listener here rather than in
        // initListeners.
        View closeView = findViewById(R.id.llLlLllllL11lL1lL);
        View headerCandidate = findViewById(R.id.nmnmnnNnnNnNnmnN);
        Preconditions.checkExpressionNotNull(headerCandidate, decodeString(new byte[] {  }, new byte[] {  }));
        this.headerView = (TextView) headerCandidate;
        closeView.setOnClickListener((it) -> onCloseClicked(NotificationClickedActivity.this, it));

        View labelCandidate = findViewById(R.id.iiIiii1iI1i111);
        Preconditions.checkExpressionNotNull(labelCandidate, decodeString(new byte[] {  }, new byte[] {  }));
        this.labelView = (TextView) labelCandidate;

        View detailCandidate = findViewById(R.id.i1ii1iIiiIiiiIii);
        Preconditions.checkExpressionNotNull(detailCandidate, decodeString(new byte[] {  }, new byte[] {  }));
        this.detailView = (TextView) detailCandidate;

        View optionCandidate = findViewById(R.id.llL1llL1lLllLlLllL);
        Preconditions.checkExpressionNotNull(optionCandidate, decodeString(new byte[] {  }, new byte[] {  }));
        this.optionView = (TextView) optionCandidate;

        View dateCandidate = findViewById(R.id.iiIiIiiiI1iiiIiI1);
        Preconditions.checkExpressionNotNull(dateCandidate, decodeString(new byte[] {  }, new byte[] {  }));
        this.dateView = (TextView) dateCandidate;

        View contentCandidate = findViewById(R.id.llLllLlLll1lL11l);
        Preconditions.checkExpressionNotNull(contentCandidate, decodeString(new byte[] {  }, new byte[] {  }));
        this.contentEdit = (EditText) contentCandidate;

        View noteCandidate = findViewById(R.id.oOOOOoOOoOOooOOoOoO);
        Preconditions.checkExpressionNotNull(noteCandidate, decodeString(new byte[] {  }, new byte[] {  }));
        this.noteEdit = (EditText) noteCandidate;

        View submitCandidate = findViewById(R.id.nnNnNnnNnNnnnNmnNnN);
        Preconditions.checkExpressionNotNull(submitCandidate, decodeString(new byte[] {  }, new byte[] {  }));
        this.submitButton = (Button) submitCandidate;

        // recordType is set in onCreate before this call; comparing it with a decoded constant
        // picks which set of header, label, detail and hint texts is applied.
        String type = this.recordType;
        if (type == null) { Preconditions.throwUninitialized(decodeString(new byte[] {  }, new byte[] {  })); type = null; } if (Preconditions.areEqual(
            type, decodeString(new byte[] {  }, new byte[] {  }))) {
            TextView header = this.headerView;
            if (header == null) { Preconditions.throwUninitialized(decodeString(new byte[] {  }, new byte[] {  })); header = null; } header.setText(decodeString(new byte[] {  }, new byte[] {  }));

            TextView label = this.labelView;
            if (label == null) { Preconditions.throwUninitialized(decodeString(new byte[] {  }, new byte[] {  })); label = null; } label.setText(decodeString(new byte[] {  }, new byte[] {  }));

            TextView detail = this.detailView;
            if (detail == null) { Preconditions.throwUninitialized(decodeString(new byte[] {  }, new byte[] {  })); detail = null; }
            detail.setText(decodeString(new byte[] {  }, new byte[] {  }));

            TextView option = this.optionView;
            if (option == null) { Preconditions.throwUninitialized(decodeString(new byte[] {  }, new byte[] {  })); option = null; }
            option.setHint(decodeString(new byte[] {  }, new byte[] {  }));

            TextView note = this.noteEdit;
            if (note == null) {
                Preconditions.throwUninitialized(decodeString(new byte[] {  }, new byte[] {  }));
                note = null;
            }
            note.setHint(decodeString(new byte[] {  }, new byte[] {  }));
        } else {
            // Second branch, used for any other record type: the same five views get the other set
            // of decoded texts and hints.
            TextView header = this.headerView;
            if (header == null) { Preconditions.throwUninitialized(decodeString(new byte[] {  }, new byte[] {  })); header = null; }
            header.setText(decodeString(new byte[] {  }, new byte[] {  }));

            TextView label = this.labelView;
            if (label == null) { Preconditions.throwUninitialized(decodeString(new byte[] {  }, new byte[] {  })); label = null; } label.setText(decodeString(new byte[] {  }, new byte[] {  }));

            TextView detail = this.detailView;
            if (detail == null) { Preconditions.throwUninitialized(decodeString(new byte[] {  }, new byte[] {  })); detail = null; } detail.setText(decodeString(new byte[] {  }, new byte[] {  }));

            TextView option = this.optionView;
            if (option == null) { Preconditions.throwUninitialized(decodeString(new byte[] {  }, new byte[] {  })); option = null; } option.setHint(decodeString(new byte[] {  }, new byte[] {  }));

            TextView note = this.noteEdit;
            if (note == null) {
                Preconditions.throwUninitialized(decodeString(new byte[] {  }, new byte[] {  }));
                note = null;
            }
            note.setHint(decodeString(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * The option picker's title depends on recordType in the same way as the texts in initViews,
     * and its choices come from options.
     */
    public final void showOptionPicker() {
        OptionPickerBuilder builder = new OptionPickerBuilder(
            this, (options1, options2, options3, v) -> onOptionPicked(NotificationClickedActivity.this, options1, options2, options3, v));
        String type = this.recordType;
        if (type == null) {
            Preconditions.throwUninitialized(decodeString(new byte[] {  }, new byte[] {  }));
            type = null;
        }
        ListPicker picker = builder.setTitleText(Preconditions.areEqual(type, decodeString(new byte[] {  }, new byte[] {  }))
            ? decodeString(new byte[] {  }, new byte[] {  })
            : decodeString(new byte[] {  }, new byte[] {  })).setCancelText(
            decodeString(new byte[] {  }, new byte[] {  })).setSubmitText(decodeString(new byte[] {  }, new byte[] {  }))
            .build();
        // The picker is given the same list that onOptionPicked indexes into, so the index it
        // reports matches an entry of options.
        picker.setPicker(this.options);
        picker.show();
    }

    /**
     * Depends on initViews having stored optionView, dateView and submitButton; the option and
     * date fields open their pickers, and submit runs submit.
     */
    public final void initListeners() {
        TextView option = this.optionView;
        if (option == null) {
            Preconditions.throwUninitialized(decodeString(new byte[] {  }, new byte[] {  }));
            option = null;
        }
        option.setOnClickListener((it) -> onOptionClicked(NotificationClickedActivity.this, it));

        TextView date = this.dateView;
        if (date == null) {
            Preconditions.throwUninitialized(decodeString(new byte[] {  }, new byte[] {  }));
            date = null;
        }
        date.setOnClickListener((it) -> onDateClicked(NotificationClickedActivity.this, it));

        Button submit = this.submitButton;
        if (submit == null) {
            Preconditions.throwUninitialized(decodeString(new byte[] {  }, new byte[] {  }));
            submit = null;
        }
        submit.setOnClickListener((it) -> onSubmitClicked(NotificationClickedActivity.this, it));
    }

    /**
     * Checks the inputs in a fixed order (option, date, content, note); the first one missing
     * shows a short toast and returns, so nothing is saved and the screen stays open.
     */
    public final void submit() {
        // The toast for a missing option builds its message from three decoded parts, the middle
        // one chosen by recordType.
        if (TextUtils.isEmpty(this.selectedOption)) {
            String type = this.recordType;
            if (type == null) {
                Preconditions.throwUninitialized(decodeString(new byte[] {  }, new byte[] {  }));
                type = null;
            }
            Toast.makeText(
                this, decodeString(new byte[] {  }, new byte[] {  }) + (Preconditions.areEqual(
                type, decodeString(new byte[] {  }, new byte[] {  })
                ) ? decodeString(new byte[] {  }, new byte[] {  }) : decodeString(new byte[] {  }, new byte[] {  })) + decodeString(new byte[] {  }, new byte[] {  }), Toast.LENGTH_SHORT
            ).show();
            return;
        }
        // selectedDate is only set by onDatePicked, so it stays empty until a date has been
        // picked.
        if (TextUtils.isEmpty(this.selectedDate)) {
            Toast.makeText(this, decodeString(new byte[] {  }, new byte[] {  }), Toast.LENGTH_SHORT).show();
            return;
        }
        EditText content = this.contentEdit;
        // Whitespace is trimmed first, so content made only of spaces counts as empty and is
        // rejected.
        if (content == null) { Preconditions.throwUninitialized(decodeString(new byte[] {  }, new byte[] {  })); content = null; } String contentText = StringsKt.trim(content.getText().toString()).toString();
        if (TextUtils.isEmpty(contentText)) {
            Toast.makeText(
                this, decodeString(new byte[] {  }, new byte[] {  }), Toast.LENGTH_SHORT).show();
            return;
        }
        EditText note = this.noteEdit;
        if (note == null) {
            Preconditions.throwUninitialized(decodeString(new byte[] {  }, new byte[] {  }));
            note = null;
        }
        String noteText = StringsKt.trim(note.getText().toString()).toString();
        // The note is trimmed and checked the same way, and its toast text is also picked by
        // recordType.
        if (TextUtils.isEmpty(noteText)) {
            String type = this.recordType;
            if (type == null) {
                Preconditions.throwUninitialized(decodeString(new byte[] {  }, new byte[] {  }));
                type = null;
            }
            Toast.makeText(this, decodeString(new byte[] {  }, new byte[] {  }) + (Preconditions.areEqual(
            type, decodeString(new byte[] {  }, new byte[] {  })) ? decodeString(new byte[] {  }, new byte[] {  }) : decodeString(new byte[] {  }, new byte[] {  })),
        Toast.LENGTH_SHORT).show();
            return;
        }
        String type = this.recordType;
        if (type == null) {
            Preconditions.throwUninitialized(decodeString(new byte[] {  }, new byte[] {  }));
            type = null;
        }
        // The record holds the current time in milliseconds, the record type, the chosen option
        // and date, and the trimmed content and note, in that order.
        RecordStore.INSTANCE.saveRecord(
            this,
            new RecordItem(System.currentTimeMillis(), type, this.selectedOption, this.selectedDate, contentText, noteText));
        // RESULT_OK is set only on this path, so the caller receives it only after a save; closing
        // through the close view gives no result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // The layout must be set before initViews, because the findViewById lookups there search
        // it.
        super.onCreate(bundle);
        setContentView(R.layout.llLl11l111l11);
        // The record type is read from the Intent under a decoded extra key; when that extra is
        // absent, a decoded default is used, so recordType is not null after this step.
        String typeExtra =
            getIntent().getStringExtra(decodeString(new byte[] {  }, new byte[] {  }));
        this.recordType = typeExtra == null ? decodeString(new byte[] {  }, new byte[] {
        }) : typeExtra;
        // Order matters: initViews reads recordType and fills the view fields, then initListeners
        // attaches listeners to those fields.
        initViews();
        initListeners();
    }

    /**
     * Set once in onCreate from the Intent or the default, then read by initViews,
     * showOptionPicker and submit to choose texts and to tag the saved record.
     */
    public String recordType;
}
