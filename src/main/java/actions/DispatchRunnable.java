/*
 * Runs one UI step on a target picked by a type code. Only code 8 does anything: it sets a
 * Scratcher's image view to the bitmap held in the first slot of its bitmaps array.
 */
package actions;

import com.bobgame.rewards.games.Scratcher;

public final class DispatchRunnable implements Runnable {

    public final int type;
    public final Object target;


    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 8:
                ((Scratcher) target).imageView.setImageBitmap(((Scratcher) target).bitmaps[0]);
                break;
        }
    }

}
