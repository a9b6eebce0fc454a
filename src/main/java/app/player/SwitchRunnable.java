/*
 * Runs one of fifteen actions on a target object, picked by the integer type given at
 * construction: types 0 to 13 each have a case, and any other value goes to default, which treats
 * target as a Context. Each case casts target to the class it needs, so if type and target are
 * paired wrongly, run throws ClassCastException. The actions include pausing the web player,
 * starting a MediaCodec, finishing a voice recording, updating puzzle and popup screens, flushing
 * app events and timing out a service bind request.
 */
package app.player;

import android.content.Context;
import android.media.MediaCodec;
import android.util.Log;

import androidx.core.widget.ContentLoadingProgressBar;

import com.bobgame.rewards.chatsupp.Chat;
import com.bobgame.rewards.chatsupp.RecordButton;
import com.bobgame.rewards.chatsupp.RecordView;
import com.bobgame.rewards.games.GuessWord;
import com.bobgame.rewards.games.JigsawpuzzleCat;
import com.bobgame.rewards.helper.PopupAr;
import com.chartboost.sdk.impl.h3_2;
import com.facebook.GraphRequest;
import com.facebook.appevents.FlushReason;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.spin.ok.gp.OkSpin;
import com.spin.ok.gp.code.u2bbu2beu2bfu2c8;
import com.spin.ok.gp.code.u2bd;

import listeners.OnRecordListener;

import messaging.ServiceConnection;

import requests.PopupRequest;
import requests.RequestRunner;

import safety.CrashShield;

import youtube.player.core.ui.web.YouTubePlayerView;

public final class SwitchRunnable implements Runnable {

    /**
     * Selects the branch in run; 0 to 13 have their own case and every other value reaches
     * default.
     */
    public final int type;
    public final Object target;


    public SwitchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // runs the action selected by type on the target object
    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public final void run() {
        switch (type) {
            case 0:
                ((YouTubePlayerView) target).loadUrl("javascript:pauseVideo()");
                break;
            case 1:
                ContentLoadingProgressBar.d((ContentLoadingProgressBar) target);
                break;
            case 2:
                ((MediaCodec) target).start();
                break;
            case 3:
                com.applovin.exoplayer2.ui.d_2.a((com.applovin.exoplayer2.ui.d_2) target);
                break;
            case 4: {
                RecordView recordView = (RecordView) target;
                OnRecordListener listener = recordView.recordListener;
                // The listener and the finish sound fire only when the recording is not yet
                // finished, because isFinished is set last; a second run only stops the timer and
                // resets the button again.
                if (listener != null && !recordView.isFinished) {
                    ((Chat.RecordListener) listener).onFinish(true);
                }
                recordView.stopTimer();
                recordView.animationHelper.started = false;
                if (!recordView.isFinished) {
                    recordView.playSound(recordView.finishSound);
                }
                RecordButton button = recordView.recordButton;
                if (button != null) {
                    recordView.resetRecord(button);
                }
                recordView.isFinished = true;
                break;
            }
            case 5:
                ((GuessWord) target).isLocked = false;
                break;
            case 6: {
                JigsawpuzzleCat puzzle = (JigsawpuzzleCat) target;
                // The message is the two resource strings with the elapsed value between them,
                // joined by single spaces.
                puzzle.statusText.setText(puzzle.getString(2131952368));
                puzzle.countText.setText(String.valueOf(puzzle.count));
                puzzle.messageText.setText(puzzle.getString(2131952182) + " " + puzzle.elapsed + " " + puzzle.getString(2131952183));
                break;
            }
            case 7: {
                PopupAr.Callback callback = (PopupAr.Callback) target;
                PopupAr popup = callback.popup;
                int amount = popup.amount;
                // The popup's amount is read at the moment this runs and is sent together with a
                // handler that wraps the callback.
                PopupAr.Callback.ResponseHandler handler = new PopupAr.Callback.ResponseHandler(callback);
                RequestRunner.run(popup, new PopupRequest(popup, amount, handler));
                break;
            }
            case 8:
                h3_2.b((h3_2) target);
                break;
            case 9: {
                FlushReason reason = (FlushReason) target;
                // The flush is skipped while CrashShield marks f_2 as crashing, and any Throwable
                // it throws goes to handleThrowable instead of propagating.
                if (!CrashShield.isCrashing(com.facebook.appevents.f_2.class)) {
                    try {
                        com.facebook.appevents.f_2.d(reason);
                    } catch (Throwable e) {
                        CrashShield.handleThrowable(com.facebook.appevents.f_2.class, e);
                    }
                }
                break;
            }
            case 10:
                com.facebook.appevents.cloudbridge.a_2.a((GraphRequest) target);
                break;
            case 11:
                ((StyledPlayerControlView) target).m();
                break;
            case 12: {
                ServiceConnection.BindRequest request = (ServiceConnection.BindRequest) target;
                // Acts as a timeout: it logs a warning, then completes the task with null;
                // trySetResult leaves a task that is already complete unchanged.
                Log.w("FirebaseMessaging",
                        "Service took too long to process intent: " + request.intent.getAction() + " Releasing WakeLock.");
                request.taskCompletionSource.trySetResult(null);
                break;
            }
            case 13:
                u2bbu2beu2bfu2c8.c((OkSpin.QueryRewardsCallback) target);
                break;
            default:
                // Every type other than 0 to 13 lands here, so target must then be a Context.
                u2bd.a((Context) target);
                break;
        }
    }

}
