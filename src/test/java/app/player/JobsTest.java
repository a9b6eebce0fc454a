/*
 * Robolectric tests that drive the app's runnables and screens against a local HTTP server started
 * once on port 8080. Each test builds its target and runs a MultiCaseRunnable or SwitchRunnable
 * with a type code, or lets an activity post one. It then advances the main looper, through await
 * when work runs on other threads, and checks views, flags or log lines read back by tag.
 */
package app.player;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaCodec;
import android.os.*;
import android.view.View;

import androidx.activity.ComponentDialog;
import androidx.core.widget.ContentLoadingProgressBar;

import com.aghajari.emojiview.emoji.*;
import com.aghajari.emojiview.view.AXEmojiPopupLayout;
import com.bobgame.rewards.Support;
import com.bobgame.rewards.chatsupp.*;
import com.bobgame.rewards.games.*;
import com.bobgame.rewards.helper.*;
import com.facebook.GraphRequest;
import com.facebook.appevents.*;
import com.facebook.internal.*;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.firebase.messaging.FirebaseMessaging;
import com.spin.ok.gp.OkSpin;
import com.sun.net.httpserver.HttpServer;

import emoji.EmojiRegistry;
import listeners.ChatResponseListener;
import messaging.ServiceConnection;
import safety.CrashShield;
import server.StandInServer;
import work.WorkItem;
import youtube.player.core.ui.web.YouTubePlayerView;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.regex.Matcher;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * Static and shared by every test in the class: it is started in startServer and stopped only
     * in stopServer.
     */
    private static HttpServer server;
    /**
     * JUnit makes a new instance per test, so each test gets a fresh plain activity for views and
     * system services.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startServer() throws IOException {
        server = StandInServer.start(8080);
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    // runs the main looper until done holds, five seconds at most
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 20 ms so request threads can progress, then runs whatever they posted
        // to the main looper; 250 rounds make the limit.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a timeout fails the test here.
        assertTrue(done.getAsBoolean());
    }

    private static String logs(String tag) {
        // Joins the messages logged under tag, each ended by a newline, so a single entry reads
        // "msg\n".
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg + "\n").collect(Collectors.joining());
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start and resume, so views exist and posted work can run. The
        // intent supplies the extras that onCreate reads.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void playerRunnablesCallThePageFunctions() throws IOException {
        YouTubePlayerView player = new YouTubePlayerView(activity);
        assertEquals("file:///android_asset/youtube_player.html", shadowOf(player).getLastLoadedUrl());
        String page = new String(activity.getAssets().open("youtube_player.html").readAllBytes());
        // Each row pairs a runnable with the JavaScript it must load. The source "it's\\x" is
        // it's\x, expected back with the quote and backslash escaped. Floats print as Java prints
        // them, so 3f becomes 3.0.
        Object[][] calls = {
                {new CueVideoRunnable(player, "it's\\x", 12.5f), "cueVideo('it\\'s\\\\x', 12.5)"},
                {new LoadVideoRunnable(player, "abc", 3f), "loadVideo('abc', 3.0)"},
                {new SeekToRunnable(player, 30f), "seekTo(30.0)"},
                {new SetVolumeRunnable(player, 40), "setVolume(40)"},
                {new MultiCaseRunnable(player, 0), "playVideo()"},
                {new SwitchRunnable(player, 0), "pauseVideo()"}};
        for (Object[] call : calls) {
            ((Runnable) call[0]).run();
            assertEquals("javascript:" + call[1], shadowOf(player).getLastLoadedUrl());
            // The name before the first "(" must be defined in the page; for example, seekTo(30.0)
            // needs "function seekTo(".
            assertTrue(page.contains("function " + ((String) call[1]).split("\\(")[0] + "("));
        }
    }

    /**
     * Runs on a 200dp-high screen, and the posted runnable must leave the help view scrolled below
     * its top.
     */
    @Test
    @Config(qualifiers = "h200dp")
    public void supportScrollsToTheEnd() {
        Support support = Robolectric.setupActivity(Support.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(support.scrollView.getScrollY() > 0);
    }

    @Test
    public void chatPollShowsTheConversationAndSkipsWhileLoading() throws Exception {
        // Posts "Hello" to conversation c1 before the chat opens. Reading the input stream makes
        // the request actually go out.
        URLConnection post = new URL("http://localhost:8080/conversations/c1").openConnection();
        post.setDoOutput(true);
        post.getOutputStream().write("Hello".getBytes());
        post.getInputStream().close();
        Chat chat = start(Chat.class, new Intent().putExtra("conversationId", "c1"));
        await(() -> !chat.isLoading);
        assertEquals("Hello", chat.messagesText.getText().toString());
        // Running the poll directly must show the progress bar at once, before any answer arrives.
        Chat.pollRunnable.run();
        assertEquals(View.VISIBLE, chat.progressBar.getVisibility());
        await(() -> !chat.isLoading && chat.progressBar.getVisibility() == View.GONE);

        // while a poll is in flight, the next sends nothing but is rescheduled
        chat.isLoading = true;
        // Queued polls are dropped first, so hasCallbacks below can only be true if this run
        // queued itself again.
        Chat.handler.removeCallbacks(Chat.pollRunnable);
        Chat.pollRunnable.run();
        // Leaves time for any request that should not have been sent.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chat.isLoading && Chat.handler.hasCallbacks(Chat.pollRunnable));
        // A failed answer handed straight to the listener must clear the flag the test set.
        new ChatResponseListener(chat).onResponse(null, new IOException());
        assertFalse(chat.isLoading);
    }

    @Test
    public void voiceRecordFinishesOnce() {
        Chat chat = start(Chat.class, new Intent().putExtra("conversationId", "c2"));
        RecordView recordView = chat.recordView;
        // Marks the record animation as running, so the test can see the finish clear it.
        recordView.animationHelper.started = true;
        // The second finish must be ignored: the text gains one line and only one tone plays.
        new SwitchRunnable(recordView, 4).run();
        new SwitchRunnable(recordView, 4).run();
        // Type 4 reports the limit as reached, hence "(time limit)".
        assertTrue(chat.messagesText.getText().toString().endsWith("\nVoice note sent (time limit)"));
        assertTrue(recordView.isFinished && ShadowToneGenerator.getPlayedTones().size() == 1);
        assertFalse(recordView.animationHelper.started);
    }

    @Test
    public void rewardClaimsAddToTheBalance() throws Exception {
        PopupAr popup = start(PopupAr.class, new Intent().putExtra("amount", 5));
        // Two claims of 5 must show balances 5 and then 10, so the server is expected to add each
        // claim. Each await waits for its answer before the next claim is sent.
        for (String balance : new String[] {"Balance: 5", "Balance: 10"}) {
            new SwitchRunnable(new PopupAr.Callback(popup), 7).run();
            await(() -> popup.text.getText().toString().equals(balance));
        }
    }

    @Test
    public void guessWordAnimatesThenUnlocks() {
        GuessWord guessWord = Robolectric.setupActivity(GuessWord.class);
        // The fade must already have started by the end of setup.
        assertTrue(guessWord.animation.hasStarted());
        new SwitchRunnable(guessWord, 5).run();
        assertFalse(guessWord.isLocked);
    }

    @Test
    public void scratcherShowsTheFetchedImageOrFinishes() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Encodes a 7x3 PNG in memory; its width is checked once the image is shown.
        ImageIO.write(new BufferedImage(7, 3, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system pick a free port, which is read back to build the URL.
        HttpServer images = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        images.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        images.start();
        Scratcher scratcher = start(Scratcher.class, new Intent().putExtra("imageUrl", "http://localhost:" + images.getAddress().getPort()));
        await(() -> scratcher.imageView.getDrawable() != null);
        images.stop(0);
        // A width of 7 shows that the served bytes were decoded into the displayed bitmap.
        assertEquals(7, ((BitmapDrawable) scratcher.imageView.getDrawable()).getBitmap().getWidth());

        // Nothing is expected to listen on port 1, so the fetch fails and the screen must toast
        // and finish.
        Scratcher failed = start(Scratcher.class, new Intent().putExtra("imageUrl", "http://localhost:1"));
        await(failed::isFinishing);
        assertEquals("Could not load the scratch card", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confettiClosesWithAFadeWhenItEnds() {
        Confetti confetti = Robolectric.setupActivity(Confetti.class);
        // Advances the clock by the 2000 ms delay that Confetti uses to post its close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(confetti.isFinishing());
        assertEquals(Long.MIN_VALUE, confetti.animation.getStartTime());
        // The finish must use the platform fade_in as its enter transition.
        assertEquals(android.R.anim.fade_in, shadowOf(confetti).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void puzzleShowsItsResult() {
        JigsawpuzzleCat puzzle = Robolectric.setupActivity(JigsawpuzzleCat.class);
        puzzle.count = 12;
        puzzle.elapsed = 42;
        // Type 6 writes the result: count 12 as is, and elapsed 42 inside the seconds sentence.
        new SwitchRunnable(puzzle, 6).run();
        assertEquals("Puzzle solved! 12 You finished it in 42 seconds.",
                puzzle.statusText.getText() + " " + puzzle.countText.getText() + " " + puzzle.messageText.getText());
    }

    @Test
    public void emojiPatternPrefersTheLongerSequence() {
        EmojiRegistry registry = new EmojiRegistry(new EmojiCategory[] {
                new EmojiCategory(new Emoji("a"), new Emoji("b", new Emoji("b*"))), new EmojiCategory(new Emoji("ab"))});
        new MultiCaseRunnable(registry, 3).run();
        assertEquals(4, registry.emojiMap.size());
        // Longer sequences must be tried first. In "ab*b*" the pattern takes "ab" at index 0,
        // skips the lone "*", then takes "b*" rather than "b".
        Matcher matcher = registry.emojiPattern.matcher("ab*b*");
        assertTrue(matcher.find() && matcher.group().equals("ab") && matcher.find() && matcher.group().equals("b*"));
        EmojiRegistry empty = new EmojiRegistry(new EmojiCategory[] {new EmojiCategory()});
        // A registry with no emoji at all must throw IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new MultiCaseRunnable(empty, 3).run());
    }

    @Test
    public void emojiPopupShowsOnlyAtAnAttachedAnchor() {
        View anchor = new View(activity);
        AXEmojiPopupLayout layout = new AXEmojiPopupLayout(activity, anchor);
        // The anchor has no window yet, so the popup must stay hidden. Once setContentView
        // attaches it, the same run must show the popup.
        new MultiCaseRunnable(layout, 4).run();
        assertFalse(layout.f.isShowing());
        activity.setContentView(anchor);
        new MultiCaseRunnable(layout, 4).run();
        assertTrue(layout.f.isShowing());
    }

    @Test
    public void cacheTrimRemovesTheOldestFilesAndSignals() throws Exception {
        File root = folder.getRoot();
        // Creates 1100 files whose modified times rise by one second from f0, so f0 is the oldest.
        for (int i = 0; i < 1100; i++) {
            folder.newFile("f" + i).setLastModified(i * 1000L);
        }
        q_2 cache = new q_2(root);
        // The test sets cache.d and holds cache.e while the trim thread runs, then expects cache.d
        // cleared.
        cache.d = true;
        cache.e.lock();
        Thread trim = new Thread(new MultiCaseRunnable(cache, 11));
        trim.start();
        assertTrue(cache.f.await(5, TimeUnit.SECONDS)); // the trim signals waiters when it ends
        cache.e.unlock();
        trim.join();
        assertFalse(cache.d);
        // 1024 files must remain, so 1100 - 1024 = 76 are removed: the oldest, f0 to f75, which
        // leaves f76.
        assertEquals(1024, root.list().length);
        assertTrue(new File(root, "f76").exists() && !new File(root, "f75").exists());
        assertTrue(logs("q").contains("CACHE:   trim removing f0\n"));
        // A directory that does not exist must not make the trim throw.
        new MultiCaseRunnable(new q_2(new File(root, "missing")), 11).run();
    }

    @Test
    public void workItemRuns() {
        boolean[] ran = new boolean[1];
        // Type 12 must call handle, which runs the lambda at once on this thread.
        new MultiCaseRunnable(new WorkItem(() -> ran[0] = true), 12).run();
        assertTrue(ran[0]);
    }

    @Test
    public void notificationProxyDelegatesOnceUnlessTurnedOff() {
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        SharedPreferences preferences = activity.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
        // With no meta-data, the first run must delegate to Google Play services and set the
        // preference flag.
        new MultiCaseRunnable(new FirebaseMessaging(activity), 14).run();
        assertEquals("com.google.android.gms", manager.getNotificationDelegate());
        assertTrue(preferences.getBoolean("proxy_notification_initialized", false));

        // meta-data false: no delegate, once the preference is cleared
        Bundle metaData = new Bundle();
        metaData.putBoolean("firebase_messaging_notification_delegation_enabled", false);
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = metaData;
        new MultiCaseRunnable(new FirebaseMessaging(activity), 14).run();
        // While the flag is set, the delegate stays as it was, even with delegation turned off.
        assertNotNull(manager.getNotificationDelegate());
        preferences.edit().clear().commit();
        new MultiCaseRunnable(new FirebaseMessaging(activity), 14).run();
        assertNull(manager.getNotificationDelegate());
    }

    @Test
    public void flushIsSkippedOnceItThrew() {
        // An EXPLICIT flush logs one line. The null target must then leave f_2 marked in
        // CrashShield.
        new SwitchRunnable(FlushReason.EXPLICIT, 9).run();
        new SwitchRunnable(null, 9).run();
        assertTrue(CrashShield.isCrashing(f_2.class));
        // Once f_2 is marked, the TIMER flush must be skipped, so only the EXPLICIT line is
        // logged.
        new SwitchRunnable(FlushReason.TIMER, 9).run();
        assertEquals("f_2.d flush EXPLICIT\n", logs("StandIn"));
    }

    @Test
    public void bindRequestTimesOut() {
        ServiceConnection.BindRequest request = new ServiceConnection.BindRequest(new Intent("com.example.SEND"));
        // Runs twice. The task must end successful with a null result, and the intent's action
        // must appear in the messaging log.
        new SwitchRunnable(request, 12).run();
        new SwitchRunnable(request, 12).run();
        assertTrue(request.taskCompletionSource.getTask().isSuccessful() && request.taskCompletionSource.getTask().getResult() == null);
        assertTrue(logs("FirebaseMessaging").contains("com.example.SEND"));
    }

    @Test
    public void dialogsCloseAndViewsHideOrShow() {
        ComponentDialog dialog = new ComponentDialog(activity);
        dialog.show();
        // Type 1 must close the dialog, and type 13 the time picker.
        new MultiCaseRunnable(dialog, 1).run();
        MaterialTimePicker picker = new MaterialTimePicker(activity);
        picker.show();
        new MultiCaseRunnable(picker, 13).run();
        assertFalse(dialog.isShowing() || picker.isShowing());

        ContentLoadingProgressBar bar = new ContentLoadingProgressBar(activity);
        // Type 2 must hide the bar, and SwitchRunnable type 1 must show it again.
        new MultiCaseRunnable(bar, 2).run();
        assertEquals(View.GONE, bar.getVisibility());
        new SwitchRunnable(bar, 1).run();
        assertEquals(View.VISIBLE, bar.getVisibility());
        StyledPlayerControlView controls = new StyledPlayerControlView(activity);
        new SwitchRunnable(controls, 11).run();
        assertEquals(View.GONE, controls.getVisibility());
    }

    @Test
    public void mediaCodecStarts() throws Exception {
        MediaCodec codec = MediaCodec.createDecoderByType("video/avc");
        new SwitchRunnable(codec, 2).run();
        // dequeueInputBuffer only returns an index on a started codec, so a non-negative index
        // shows that type 2 started it.
        assertTrue(codec.dequeueInputBuffer(0) >= 0);
    }

    @Test
    public void sdkInternalsAreHandedTheirTargets() {
        new MultiCaseRunnable(new k_2(), 10).run();
        new MultiCaseRunnable(new com.spin.ok.gp.web.u2bd(), 15).run();
        new SwitchRunnable(new com.applovin.exoplayer2.ui.d_2(), 3).run();
        new SwitchRunnable(new com.chartboost.sdk.impl.h3_2(), 8).run();
        new SwitchRunnable(new GraphRequest(null, "me/events"), 10).run();
        new SwitchRunnable(new OkSpin.QueryRewardsCallback() {}, 13).run();
        new SwitchRunnable(activity, 14).run();
        // Each target must log one line under tag StandIn, in this order. .* accepts any detail,
        // while the path me/events and the app's package name are checked exactly.
        assertTrue(logs("StandIn").matches("k_2.f .*\nu2bbu2bd.d .*\nd_2.a .*\nh3_2.b .*\na_2.a me/events\n"
                + "u2bbu2beu2bfu2c8.c .*\ncode.u2bd.a com.bobgame.rewards\n"));
    }
}
