/*
 * Handles a failed scratch-card load. Type 5 shows a short toast on the Scratcher and closes it,
 * and any other code does nothing. Toast and finish are UI calls, so this must run on the main
 * thread.
 */
package actions;

import android.widget.Toast;

import com.bobgame.rewards.games.Scratcher;

public final class IndexedRunnable implements Runnable {

    public final int type;
    public final Object target;


    public IndexedRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 5:
                Toast.makeText((Scratcher) target, "Could not load the scratch card", Toast.LENGTH_SHORT).show();
                ((Scratcher) target).finish();
                break;
        }
    }

}
