package com.telnelix.videomergedemo.inter;

import java.util.List;

/**
 * Told when a video job ends: msg is null on success, else what went wrong.
 */
public interface CompletionListener {
    void onProcessCompleted(String msg, List<String> outputVideoPathList);
}
