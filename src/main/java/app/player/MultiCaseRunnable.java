/*
 * Runs one of sixteen unrelated actions on a target object, picked by the integer type given at
 * construction: types 0 to 14 each have a case, and any other value goes to the default branch.
 * Each case casts target to the class it needs, so if type and target are paired wrongly, run
 * throws ClassCastException. The actions include commanding the web player, building the emoji
 * lookup map and pattern, polling the chat, downloading a scratch-card image, trimming a directory
 * of files to size limits and setting up notification delegation.
 */
package app.player;

import actions.DispatchRunnable;
import actions.IndexedRunnable;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import androidx.activity.ComponentDialog;
import androidx.core.widget.ContentLoadingProgressBar;

import com.aghajari.emojiview.emoji.Emoji;
import com.aghajari.emojiview.view.AXEmojiPopupLayout;
import com.bobgame.rewards.Support;
import com.bobgame.rewards.chatsupp.Chat;
import com.bobgame.rewards.games.GuessWord;
import com.bobgame.rewards.games.Scratcher;
import com.bobgame.rewards.helper.Confetti;
import com.facebook.LoggingBehavior;
import com.facebook.internal.b0_2;
import com.facebook.internal.k_2;
import com.facebook.internal.q_2;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.firebase.messaging.FirebaseMessaging;
import com.spin.ok.gp.web.u2bbu2bd;
import com.spin.ok.gp.web.u2bd;

import emoji.EmojiRegistry;

import kotlin.jvm.internal.Intrinsics;

import listeners.ChatResponseListener;

import messaging.ProxyNotificationRunnable;

import requests.ChatRequest;
import requests.RequestRunner;

import work.WorkItem;

import youtube.player.core.ui.web.YouTubePlayerView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Random;
import java.util.regex.Pattern;

public final class MultiCaseRunnable implements Runnable {

    /**
     * Selects the branch in run; 0 to 14 have their own case and every other value reaches
     * default.
     */
    public final int type;
    /**
     * Cast inside run to the class that the chosen case expects, so it must match type.
     */
    public final Object target;


    public MultiCaseRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // runs the action selected by type on the target object
    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public final void run() {
        switch (type) {
            case 0:
                ((YouTubePlayerView) target).loadUrl("javascript:playVideo()");
                break;
            case 1:
                ComponentDialog.a((ComponentDialog) target);
                break;
            case 2:
                ContentLoadingProgressBar.b((ContentLoadingProgressBar) target);
                break;
            case 3: {
                EmojiRegistry registry = (EmojiRegistry) target;
                // 4000 is only the starting capacity; the list grows if more unicodes arrive.
                List<String> unicodes = new ArrayList<>(4000);
                int length = registry.categories.length;
                for (int index = 0; index < length; index++) {
                    for (Emoji emoji : registry.categories[index].getEmojis()) {
                        final String unicode = emoji.getUnicode();
                        List<Emoji> variants = emoji.getVariants();
                        // A base emoji and each of its variants are both mapped and listed, so a
                        // variant string is looked up directly; a unicode seen twice keeps the
                        // later Emoji in the map but appears twice in the list.
                        registry.emojiMap.put(unicode, emoji);
                        unicodes.add(unicode);

                        final int size = variants.size();
                        for (int i = 0; i < size; ++i) {
                            Emoji variant = variants.get(i);
                            final String variantUnicode = variant.getUnicode();
                            registry.emojiMap.put(variantUnicode, variant);
                            unicodes.add(variantUnicode);
                        }
                    }
                }

                // Checked before the pattern is built: with an empty list there would be no
                // trailing '|' to remove, and deleteCharAt(-1) would throw.
                if (unicodes.isEmpty())
                    throw new IllegalArgumentException("Your EmojiProvider must at least have one category with at least one emoji.");

                // Pattern tries alternatives from left to right, so when one unicode is a prefix
                // of another, the comparator's order decides which one matches.
                Collections.sort(unicodes, EmojiRegistry.UNICODE_COMPARATOR);
                StringBuilder builder = new StringBuilder(16000);
                for (String emojiUnicode : unicodes) {
                    builder.append(Pattern.quote(emojiUnicode)).append('|');
                }
                // Each entry was quoted and followed by '|', so dropping the last character gives
                // \Qa\E|\Qb\E for the list a, b; quoting keeps characters such as * literal.
                final String patternStr = builder.deleteCharAt(builder.length() - 1).toString();
                registry.emojiPattern = Pattern.compile(patternStr);

                // pattern for runs of emojis; the result is not kept
                Pattern.compile("(" + patternStr + ")+");
                break;
            }
            case 4: {
                AXEmojiPopupLayout.a_2 popup = ((AXEmojiPopupLayout) target).f;
                // Shows the popup only when it is not already showing and its anchor view b is
                // attached to a window, because showing a PopupWindow without a window token
                // throws.
                if (!popup.isShowing() && popup.b.getWindowToken() != null) {
                    popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    popup.showAtLocation(popup.b, Gravity.NO_GRAVITY, 0, 0);
                }
                break;
            }
            // FOCUS_DOWN scrolls the Support scroll view to its bottom.
            case 5:
                ((Support) target).scrollView.fullScroll(View.FOCUS_DOWN);
                break;
            case 6: {
                Chat chat = (Chat) target;
                // isLoading stops a second chat request from starting while one is running; the
                // flag is set before the request is handed to RequestRunner.
                if (!chat.isLoading) {
                    chat.isLoading = true;
                    chat.setLoading(true);
                    ChatResponseListener listener = new ChatResponseListener(chat);
                    RequestRunner.run(chat, new ChatRequest(chat, chat.conversationId, listener));
                }
                // Posted again whether or not a request started, so polling goes on; nextInt(5000)
                // + 5000 gives a delay from 5000 to 9999 ms.
                Chat.handler.postDelayed(Chat.pollRunnable, new Random().nextInt(5000) + 5000);
                break;
            }
            case 7: {
                GuessWord guessWord = (GuessWord) target;
                guessWord.animatedView.startAnimation(guessWord.animation);
                break;
            }
            case 8: {
                Scratcher scratcher = (Scratcher) target;
                HttpURLConnection connection = null;
                try {
                    // The network I/O runs on the calling thread, which Android forbids on the
                    // main thread, so results go back through runOnUiThread: type 8 after
                    // decoding, type 5 on IOException.
                    connection = (HttpURLConnection) new URL(scratcher.imageUrl).openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    InputStream inputStream = connection.getInputStream();
                    // decodeStream returns null for data it cannot decode, and the success
                    // runnable is still posted in that case.
                    scratcher.bitmaps[0] = BitmapFactory.decodeStream(inputStream);
                    scratcher.runOnUiThread(new DispatchRunnable(scratcher, 8));
                } catch (IOException e) {
                    scratcher.runOnUiThread(new IndexedRunnable(scratcher, 5));
                } finally {
                    // Runs on both paths; connection is still null if creating or opening the URL
                    // threw.
                    if (connection != null) connection.disconnect();
                }
                break;
            }
            case 9: {
                Confetti confetti = (Confetti) target;
                Animation animation = confetti.animation;
                // The animation may not exist yet; it is cancelled before finish, and the fade
                // pair then replaces the default exit transition.
                if (animation != null) {
                    animation.cancel();
                }
                confetti.finish();
                confetti.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            }
            case 10:
                k_2.f((k_2) target);
                break;
            case 11: {
                q_2 cache = (q_2) target;
                // Flag d is cleared under lock e before trimming; the finally block signals
                // condition f under the same lock, so threads waiting on f wake whether the trim
                // returns or throws.
                cache.e.lock();
                try {
                    cache.d = false;
                } finally {
                    cache.e.unlock();
                }
                try {
                    b0_2.e.b(LoggingBehavior.CACHE, "q", "trim started");
                    PriorityQueue queue = new PriorityQueue<>();
                    // listFiles returns null when c cannot be listed, which leaves both totals at
                    // zero so the trim returns at once.
                    File[] files = cache.c.listFiles(q_2.a_2.a);
                    long totalSize = 0L;
                    long fileCount;
                    if (files != null) {
                        int length = files.length;
                        fileCount = 0L;
                        int i = 0;
                        while (i < length) {
                            File file = files[i];
                            i++;
                            q_2.e_2 entry = new q_2.e_2(file);
                            queue.add(entry);
                            b0_2.e.b(LoggingBehavior.CACHE, "q",
                                    "  trim considering time=" + entry.d + " name=" + file.getName());
                            totalSize += file.length();
                            fileCount++;
                        }
                    } else {
                        fileCount = 0L;
                    }
                    // remove queued files until both the byte and the file count limits are met
                    while (true) {
                        // Returns only when the total is at most 1048576 bytes (1024 * 1024) and
                        // there are at most 1024 files; for example, 900 files totalling 2 MiB are
                        // deleted in the queue's order until the total drops to 1 MiB or less.
                        if (totalSize <= 1048576) {
                            if (fileCount <= 1024) {
                                return;
                            }
                        }
                        File removed = ((q_2.e_2) queue.remove()).c;
                        b0_2.e.b(LoggingBehavior.CACHE, "q", Intrinsics.stringPlus("  trim removing ", removed.getName()));
                        // The length is read before delete, since a file that no longer exists
                        // reports a length of 0.
                        totalSize -= removed.length();
                        fileCount--;
                        removed.delete();
                    }
                } finally {
                    cache.e.lock();
                    try {
                        cache.f.signalAll();
                    } finally {
                        cache.e.unlock();
                    }
                }
            }
            // Reached only with type 12; case 11 never completes normally, so it does not fall
            // through into this case.
            case 12:
                ((WorkItem) target).handle();
                break;
            case 13:
                MaterialTimePicker.b((MaterialTimePicker) target);
                break;
            case 14: {
                // Delegation defaults to true and stays true when the manifest lacks the key or
                // the package lookup throws NameNotFoundException.
                boolean delegationEnabled = true;
                Context context = ((FirebaseMessaging) target).d;
                Context applicationContext = context.getApplicationContext();
                // The setup runs only while the preference proxy_notification_initialized is
                // false; preferences are read from the application context when there is one.
                if (!(applicationContext == null ? context : applicationContext)
                        .getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
                        .getBoolean("proxy_notification_initialized", false)) {
                    try {
                        PackageManager packageManager = applicationContext.getPackageManager();
                        if (packageManager != null) {
                            // Without GET_META_DATA, metaData would be null.
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(applicationContext.getPackageName(),
                                    PackageManager.GET_META_DATA);
                            if (applicationInfo != null) {
                                Bundle metaData = applicationInfo.metaData;
                                if (metaData != null
                                        && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                    delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                                }
                            }
                        }
                    } catch (PackageManager.NameNotFoundException e) {}
                    // Below Android Q nothing is started; from Q onward ProxyNotificationRunnable
                    // runs synchronously with a new TaskCompletionSource, and the resulting tasks
                    // are not kept.
                    if (!PlatformVersion.isAtLeastQ()) {
                        Tasks.forResult(null);
                    } else {
                        TaskCompletionSource source = new TaskCompletionSource<>();
                        new ProxyNotificationRunnable(context, 0, source, delegationEnabled).run();
                        source.getTask();
                    }
                }
                break;
            }
            default:
                // Every type other than 0 to 14 lands here, so target must then be a u2bd.
                u2bbu2bd.d((u2bd) target);
                break;
        }
    }

}
