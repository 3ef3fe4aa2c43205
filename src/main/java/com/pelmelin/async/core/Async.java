package com.pelmelin.async.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.pelmelin.async.model.Value;
import com.pelmelin.async.thread.ThreadPool;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs tasks on a background thread (io) or the main thread (ui); io/ui chooses the thread of
 * the tasks pushed after it (io at first).
 * createMultithreadAsync: each push runs at once, in parallel with the others.
 * createSignleAsync: the pushed tasks run one after another, in order, once run() is called;
 * the Value of an IAsyncValue goes to the value handler, on the thread chosen when it was set.
 */
public class Async implements IAsync, ISignleAsync {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final boolean single;
    private boolean onUi;
    private final List<Object> tasks = new ArrayList<>();
    private final List<Boolean> onUiOf = new ArrayList<>();
    private IAsyncValueHandler valueHandler;
    private boolean handlerOnUi;

    private Async(boolean single) {
        this.single = single;
    }

    public static IAsync createMultithreadAsync() {
        return new Async(false);
    }

    public static ISignleAsync createSignleAsync() {
        return new Async(true);
    }

    @Override
    public Async ui() {
        onUi = true;
        return this;
    }

    @Override
    public Async io() {
        onUi = false;
        return this;
    }

    @Override
    public ISignleAsync onValueHandler(IAsyncValueHandler handler) {
        valueHandler = handler;
        handlerOnUi = onUi;
        return this;
    }

    @Override
    public Async push(Runnable runnable) {
        if (single) {
            tasks.add(runnable);
            onUiOf.add(onUi);
        } else {
            execute(onUi, runnable);
        }
        return this;
    }

    @Override
    public ISignleAsync push(IAsyncValue value) {
        tasks.add(value);
        onUiOf.add(onUi);
        return this;
    }

    @Override
    public void run() {
        step(0);
    }

    private void step(final int index) {
        if (index >= tasks.size()) {
            return;
        }
        final Object task = tasks.get(index);
        execute(onUiOf.get(index), new Runnable() {
            @Override
            public void run() {
                Value value = null;
                try {
                    if (task instanceof Runnable) {
                        ((Runnable) task).run();
                    } else {
                        value = ((IAsyncValue) task).onHandle();
                    }
                } catch (RuntimeException e) {
                    Log.e("Async", "task " + index + " failed", e);
                }
                if (task instanceof IAsyncValue && valueHandler != null) {
                    final Value result = value;
                    execute(handlerOnUi, new Runnable() {
                        @Override
                        @SuppressWarnings("unchecked")
                        public void run() {
                            valueHandler.onReceive(result);
                            step(index + 1);
                        }
                    });
                } else {
                    step(index + 1);
                }
            }
        });
    }

    private static void execute(boolean onUi, Runnable runnable) {
        if (onUi) {
            MAIN.post(runnable);
        } else {
            ThreadPool.getInstance().submit(runnable);
        }
    }
}
