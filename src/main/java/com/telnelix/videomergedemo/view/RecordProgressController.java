/*
 * Times the parts of a recording against the device clock and keeps their lengths in milliseconds.
 * startRecording and stopRecording open and close one clip each, rollback drops the last one, and
 * the pending flag only changes how the last clip is drawn. A main-thread Handler loop started by
 * start calls refresh every tick; refresh redraws the bar and fires the listeners, and
 * stopRecording, rollback and the pending setters call it too. start and stop control only this
 * redraw loop and leave the recording state as it is.
 */
package com.telnelix.videomergedemo.view;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Keeps the clips of a recording split into parts: their lengths, the one being recorded, the
 * last one marked for deletion. It draws them in a RecordProgressView placed in the given
 * layout, and while started it updates it every 50 ms, tells the time listener the recorded
 * seconds and the length listener when the shortest (3 s) and the longest allowed length are
 * passed.
 */
public class RecordProgressController {

    /**
     * The shortest allowed length in milliseconds, also drawn as a mark on the bar.
     */
    private static final int MIN_DURATION = 3000;
    private static final int TICK = 50;

    public interface RecordingLengthChangedListener {
        void passMinPoint(boolean pass);

        void passMaxPoint();
    }

    private final RecordProgressView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Integer> clips = new ArrayList<>();
    private int maxDuration = 60000;
    private boolean recording, lastPending, passedMin, passedMax;
    private long clipStart;
    private RecordingLengthChangedListener lengthListener;
    private RecordProgressView.OnTimeListener timeListener;

    /**
     * Reposts itself after every run, so it keeps going until stop removes it.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            refresh();
            handler.postDelayed(this, TICK);
        }
    };

    public RecordProgressController(ViewGroup container) {
        view = new RecordProgressView(container.getContext());
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setRecordingLengthChangedListener(RecordingLengthChangedListener listener) {
        lengthListener = listener;
    }

    public void setTimeListener(RecordProgressView.OnTimeListener listener) {
        timeListener = listener;
    }

    public void start() {
        // Removing the callback first keeps repeated calls to start from running two loops at
        // once.
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }

    public void release() {
        stop();
        lengthListener = null;
        timeListener = null;
    }

    public void startRecording() {
        // A second call while recording is ignored, so the clip keeps its original start time.
        if (recording) return;
        recording = true;
        lastPending = false;
        clipStart = SystemClock.elapsedRealtime();
    }

    public void stopRecording() {
        if (!recording) return;
        // Saves the clip length as clamped by currentClip, so the saved clips never add up to more
        // than maxDuration.
        clips.add(currentClip());
        recording = false;
        refresh();
    }

    private int currentClip() {
        if (!recording) return 0;
        int length = (int) (SystemClock.elapsedRealtime() - clipStart);
        // Clamps to the time still allowed: with maxDuration 60000, 58000 already saved and 5000
        // elapsed, the result is 2000; once the limit is used up, it is 0.
        return Math.min(length, Math.max(0, maxDuration - recordedClips()));
    }

    private int recordedClips() {
        int sum = 0;
        for (int c : clips) sum += c;
        return sum;
    }

    /** Milliseconds recorded, the clip being recorded included. */
    public int getRecordedTime() {
        return recordedClips() + currentClip();
    }

    public boolean isPassMinPoint(int seconds) {
        // Takes whole seconds: isPassMinPoint(3) is true from 3000 ms on.
        return getRecordedTime() >= seconds * 1000;
    }

    public void setLastClipPending() {
        // Marks the last clip only if there is one; with no clips, the flag stays false.
        lastPending = !clips.isEmpty();
        refresh();
    }

    public void setLastClipNormal() {
        lastPending = false;
        refresh();
    }

    /** Drops the last clip. */
    public void rollback() {
        if (!clips.isEmpty()) clips.remove(clips.size() - 1);
        lastPending = false;
        // Allows passMaxPoint to fire again once the total reaches the limit after the removal.
        passedMax = false;
        refresh();
    }

    public int getClipListSize() {
        return clips.size();
    }

    /** Where each clip ends, in milliseconds from the start. */
    public List<Integer> getFlagPointers() {
        List<Integer> flags = new ArrayList<>();
        int end = 0;
        // Running sums: clips of 1200 and 800 ms give [1200, 2000].
        for (int c : clips) flags.add(end += c);
        return flags;
    }

    private void refresh() {
        int total = getRecordedTime();
        // Passes a copy of the list, so later changes here do not alter what the view draws.
        view.update(new ArrayList<>(clips), currentClip(), maxDuration, MIN_DURATION, lastPending);
        if (recording && timeListener != null) {
            // Reports seconds with one decimal in US format, for example 12340 ms as "12.3"; this
            // happens only while recording.
            timeListener.onTime(String.format(Locale.US, "%.1f", total / 1000f));
        }
        boolean min = total >= MIN_DURATION;
        // Fires on each change in both directions, so a rollback below 3000 ms reports false.
        if (min != passedMin) {
            passedMin = min;
            if (lengthListener != null) lengthListener.passMinPoint(min);
        }
        // Fires once per recording run; after that, only rollback resets the flag.
        if (recording && total >= maxDuration && !passedMax) {
            passedMax = true;
            if (lengthListener != null) lengthListener.passMaxPoint();
        }
    }
}
