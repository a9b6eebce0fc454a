/*
 * Callback for a finished voice recording, told whether the time limit ended it.
 */
package listeners;

public interface OnRecordListener {

    void onFinish(boolean limitReached);
}
