/*
 * Runs one chain from Async.createSignleAsync: an io step returns a Value, a ui-side handler
 * receives it, then a Runnable runs, and each step logs whether it ran on the main looper's
 * thread. The test pumps the main looper by hand until three entries exist, then checks both their
 * order and their threads.
 */
package com.pelmelin.async.core;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.pelmelin.async.model.Value;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class AsyncTest {
    @Test
    public void signleAsyncRunsStepsInOrderOnTheirThreads() throws Exception {
        // Steps append from a worker thread and from the main thread, so the list must tolerate
        // writes from more than one thread.
        final List<String> log = new CopyOnWriteArrayList<>();
        Async.createSignleAsync().io().push(new IAsyncValue() {
            @Override
            public Value onHandle() {
                log.add("io:" + onMain());
                return new Value<>("v");
            }
        }).ui().onValueHandler(new IAsyncValueHandler<String>() {
            @Override
            public void onReceive(Value<String> value) {
                log.add("value " + value.get() + ":" + onMain());
            }
        }).push(new Runnable() {
            @Override
            public void run() {
                log.add("ui:" + onMain());
            }
        }).run();
        // Up to 500 rounds of 10 ms, about 5 s; each round idles the main looper so the posted ui
        // steps can run.
        for (int i = 0; i < 500 && log.size() < 3; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[io:false, value v:true, ui:true]", log.toString());
    }

    /**
     * The assertion expects false here for the io step and true for both ui-side steps.
     */
    private static boolean onMain() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
