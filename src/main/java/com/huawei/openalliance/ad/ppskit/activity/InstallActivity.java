/*
 * Opens the microphone when the screen resumes. A background thread reads blocks of samples,
 * reduces each block to one level and posts it to the UI thread, where showLevel updates the
 * waveform and the decibel text. onPause clears the volatile recording flag. The thread then
 * finishes its current read, leaves the loop, and stops and releases the recorder itself.
 */
package com.huawei.openalliance.ad.ppskit.activity;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talravel.entsearch.R;
import com.talravel.entsearch.views.WaveformView;

/**
 * The sound meter of the tools menu (opened once the microphone may be used): while shown, the microphone's level
 * (the root mean square of each block of 16-bit samples) is added to the WaveformView and shown in decibels.
 */
public final class InstallActivity extends AppCompatActivity {
    private static final int SAMPLE_RATE = 44100;
    private WaveformView waveformView;
    private TextView soundText;
    private volatile boolean recording;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_install);
        waveformView = findViewById(R.id.waveform_view);
        soundText = findViewById(R.id.sound_text);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Takes at least 2048 bytes. getMinBufferSize returns a negative error code on failure,
        // and max also covers that case.
        int bufferSize = Math.max(2048, AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT));
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        // If the recorder cannot be set up (for example without microphone access), it is released
        // and no thread starts, so the screen stays idle.
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            return;
        }
        // The flag is set before the thread starts, so the loop does not exit on its first check.
        recording = true;
        record.startRecording();
        new Thread(() -> {
            // bufferSize counts bytes and each 16-bit sample takes two, so 4096 bytes give 2048
            // shorts.
            short[] buffer = new short[bufferSize / 2];
            while (recording) {
                int read = record.read(buffer, 0, buffer.length);
                if (read > 0) {
                    float level = rootMeanSquare(buffer, read);
                    runOnUiThread(() -> showLevel(level));
                }
            }
            // Only this thread stops and releases the recorder, so release never overlaps a read.
            record.stop();
            record.release();
        }, "sound-meter").start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        recording = false;
    }

    private void showLevel(float level) {
        waveformView.addSample(level);
        // Levels below 1 show 0 dB, which avoids the log of zero. A level of 1000 gives 20 × 3 =
        // 60 dB.
        double decibels = level < 1 ? 0 : 20 * Math.log10(level);
        soundText.setText(getString(R.string.tools_decibel, decibels));
    }

    private static float rootMeanSquare(short[] samples, int count) {
        double sum = 0;
        for (int i = 0; i < count; i++) {
            sum += samples[i] * (double) samples[i];
        }
        // Called only when read is above zero, so the division never uses a count of 0.
        return (float) Math.sqrt(sum / count);
    }
}
