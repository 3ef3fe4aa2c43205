/*
 * Blocks the calling thread while a repeating one-second task counts its runs, then cancels the
 * task and shuts its executor down once the count reaches the given number.
 */
package com.priteria.redbook.utils;

import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TsakTimeUtil {
    private static ScheduledExecutorService pool = Executors.newSingleThreadScheduledExecutor();
    private static ScheduledFuture future;
    private void setTimeOut(final long time){
        // This local executor shadows the static pool and is shut down in finally, so each call
        // starts and ends its own thread.
        final ScheduledExecutorService pool = Executors.newSingleThreadScheduledExecutor();
        try {
            final AtomicInteger count = new AtomicInteger(0);
            final CountDownLatch countDownLatch=new CountDownLatch(1);
            ScheduledFuture<?> future = pool.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    count.getAndIncrement();
                    long num = count.get();
                    Log.i("time---", "run: 任务"+time+"---"+num);
                    // The first run has zero delay, so time=3 releases the latch on the third run,
                    // about two seconds after the call.
                    if (num == time) {
                        countDownLatch.countDown();
                        Log.i("time---", "run: 结束任务");
                    }
                }
            }, 0, 1, TimeUnit.SECONDS);
            countDownLatch.await();
            future.cancel(true);
            if (future.isCancelled()) {
                Log.i("time---", "run: is canclelled");
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            pool.shutdownNow();
        }
    }
}
