/*
 * Joins recorded clips through one singleton with no fields, so separate calls share no state.
 * stitchVideos runs stitch and turns any exception into the message it reports. stitch first reads
 * the first clip to set up the muxer's tracks and orientation, then starts the muxer and copies
 * each clip's samples in order, moving each clip's times past the end of the one before it. Every
 * step runs on the calling thread, so the call blocks until the whole output has been written.
 */
package com.telnelix.videomergedemo.manager;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.util.Log;

import com.telnelix.videomergedemo.inter.CompletionListener;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Joins recorded clips into one MP4 without re-encoding: the samples of each clip's video and
 * audio track are copied after those of the clip before, their times shifted by its length
 * (the platform's MediaExtractor and MediaMuxer do the work). The clips must share their formats,
 * as clips of one recording do. Runs on the calling thread and tells the listener at the end: no
 * message (null) when the clips are joined, else what went wrong.
 */
public class FfmpegManager {

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    private static final FfmpegManager INSTANCE = new FfmpegManager();

    public static FfmpegManager getInstance() {
        return INSTANCE;
    }

    public void stitchVideos(Context context, VideoStitchingRequest request, CompletionListener listener) {
        String message = null;
        try {
            stitch(request);
        } catch (Exception e) {
            Log.e("FfmpegManager", "stitchVideos", e);
            // The message is the exception's class name plus its detail, for example
            // "java.lang.IllegalArgumentException: no clips to join".
            message = e.toString();
        }
        // The listener is called once whether or not the join succeeded, and always with a list
        // holding only the output path.
        listener.onProcessCompleted(message, Collections.singletonList(request.getOutputPath()));
    }

    private void stitch(VideoStitchingRequest request) throws Exception {
        // The check comes before the muxer is created, so an empty request opens no output file.
        if (request.getInputVideoFilePath().isEmpty()) throw new IllegalArgumentException("no clips to join");
        MediaMuxer muxer = new MediaMuxer(request.getOutputPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        try {
            Map<String, Integer> muxerTracks = new HashMap<>();
            // The first clip alone decides the output tracks: its first video track and its first
            // audio track, if present. Tracks of any other kind are left out, and so are the
            // samples of any such kind in later clips.
            String first = request.getInputVideoFilePath().get(0);
            MediaExtractor probe = new MediaExtractor();
            try {
                probe.setDataSource(first);
                for (int i = 0; i < probe.getTrackCount(); i++) {
                    MediaFormat format = probe.getTrackFormat(i);
                    String kind = kind(format);
                    if (kind != null && !muxerTracks.containsKey(kind)) muxerTracks.put(kind, muxer.addTrack(format));
                }
            } finally {
                probe.release();
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            String rotation;
            try {
                retriever.setDataSource(first);
                rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            } finally {
                retriever.release();
            }
            // Copies the first clip's rotation to the output; this must happen before start,
            // because the muxer accepts no orientation hint afterwards.
            if (rotation != null) muxer.setOrientationHint(Integer.parseInt(rotation));
            muxer.start();
            // One 2 MiB buffer is reused for every sample of every clip, so any single sample has
            // to fit in it.
            ByteBuffer buffer = ByteBuffer.allocate(2 * 1024 * 1024);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            long offsetUs = 0;
            for (String path : request.getInputVideoFilePath()) {
                MediaExtractor extractor = new MediaExtractor();
                long lastUs = 0;
                try {
                    extractor.setDataSource(path);
                    Map<Integer, Integer> trackMap = new HashMap<>();
                    for (int i = 0; i < extractor.getTrackCount(); i++) {
                        // A track whose kind is null, or which has no output track, gives null
                        // here and is never selected, so the extractor never returns its samples.
                        Integer target = muxerTracks.get(kind(extractor.getTrackFormat(i)));
                        if (target != null) {
                            extractor.selectTrack(i);
                            trackMap.put(i, target);
                        }
                    }
                    int size;
                    while ((size = extractor.readSampleData(buffer, 0)) >= 0) {
                        long time = extractor.getSampleTime();
                        // Converts the extractor's sync flag to the key-frame flag the muxer
                        // expects, so random access points survive in the output.
                        int flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                        // Moves each sample by the total length of the clips before it; for the
                        // first clip the offset is 0.
                        info.set(0, size, offsetUs + time, flags);
                        muxer.writeSampleData(trackMap.get(extractor.getSampleTrackIndex()), buffer, info);
                        // Takes the latest sample time over all selected tracks, whichever track
                        // ends last.
                        lastUs = Math.max(lastUs, time);
                        extractor.advance();
                    }
                } finally {
                    extractor.release();
                }
                // The next clip begins one 30 fps frame later: if the last sample was at 4,966,000
                // µs, the next offset grows by 4,966,000 + 33,333 µs.
                offsetUs += lastUs + 1000000 / 30;
            }
            // stop finishes the MP4 file; if an exception is thrown earlier, the muxer is released
            // without being stopped.
            muxer.stop();
        } finally {
            muxer.release();
        }
    }

    private static String kind(MediaFormat format) {
        String mime = format.getString(MediaFormat.KEY_MIME);
        if (mime == null) return null;
        // For example "video/avc" gives video, "audio/mp4a-latm" gives audio, and any other type
        // gives null.
        return mime.startsWith("video/") ? "video" : mime.startsWith("audio/") ? "audio" : null;
    }
}
