/*
 * Closing posts a DismissRunnable wrapping this task, so that work runs only after the current
 * message on the calling thread's Looper completes.
 */
package app.ui.counter;

import android.os.Handler;

import app.download.closeable.CloseableResource;

public final class PostCloseTask implements CloseableResource
{
    public final CardClickListener outer;

    @Override
    public final void close() {
        // The no-argument Handler binds to the calling thread's Looper and throws if that thread
        // has none.
        new Handler().post(new DismissRunnable(this));
    }

    public PostCloseTask(final CardClickListener outer) {
        this.outer = outer;
    }
}
