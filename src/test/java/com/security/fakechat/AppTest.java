/*
 * Runs the app's screens under Robolectric against a Node stub server started once for the class.
 * Helpers advance the paused main looper, poll conditions while background threads finish, and
 * open the launcher activity as a ChatActivity with its binding in b. The tests cover the scripted
 * chat replay and the service intents it sends, a live round trip through SocketIOService and the
 * stub, the chat buttons, the call screen, and the answer screen with the back-press dialog. Later
 * open() calls see state left by earlier ones, as the empty list on reopening shows.
 */
package com.security.fakechat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarix.AnonymousPROJECTZORGO.R;
import com.security.fakechat.ui.answer.AnswerActivity;
import com.security.fakechat.ui.call.CallActivity;
import com.security.fakechat.ui.chat.ChatActivity;
import com.security.fakechat.ui.chat.service.SocketIOService;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.*;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.main.core.databinding.*;
import app.main.core.ui.chat.StarsActivity;
import app.main.core.utils.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    static Process node;
    ChatActivity chat;
    ActivityChatBinding b;

    @BeforeClass
    public static void up() throws Exception {
        // The stub's first output line is read as a readiness signal, and errors share that
        // stream, so an error line also ends the wait.
        node = new ProcessBuilder("node", "stubs/server.js").redirectErrorStream(true).start();
        node.inputReader().readLine();
    }

    @AfterClass
    public static void down() {
        node.destroy();
    }

    /**
     * Moves the paused main looper's clock forward by ms and runs everything due, so delayed posts
     * fire without real waiting.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Each round sleeps 50 ms of real time and then runs 100 ms of looper time, for at most about
     * 5 s real and 10 s virtual. Results from socket or loader threads can land and then be
     * handled on the main looper, and the test fails if the condition stays false.
     */
    static void until(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(100);
        }
        assertTrue(done.getAsBoolean());
    }

    static void click(View view) {
        view.performClick();
        idle(0);
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Consumes the next launched activity from the shadow's queue, so a second call returns a
     * later one.
     */
    static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Resolves whichever activity the package launches instead of naming ChatActivity, so a
     * different launcher makes the cast throw.
     */
    void open() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        String name = context.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        chat = (ChatActivity) Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent.setClassName(context, name)).setup().get();
        b = (ActivityChatBinding) chat.binding;
    }

    /**
     * Depth-first dump of visible views that have ids, with text where present; output only,
     * nothing asserts on it.
     */
    static void print(View view) {
        if (!view.isShown()) return;
        if (view.getId() > 0) {
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + (view instanceof TextView ? ": " + ((TextView) view).getText() : ""));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }

    @Test
    public void start() throws Exception {
        open();
        print(chat.getWindow().getDecorView());
        assertEquals("Nova Lane", text(b.tvName));
    }

    /**
     * Binds the position into a fresh holder directly, so item views are read without laying out
     * or scrolling the RecyclerView.
     */
    View item(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(b.rvMessages, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    String last() {
        return text(item(chat.messageAdapter, chat.messageAdapter.getItemCount() - 1).findViewById(R.id.tvMessage));
    }

    void send(String text) {
        b.edtMessage.setText(text);
        // No idle here, so replies posted with a delay only show after an explicit idle.
        b.btnSend.performClick();
    }

    /**
     * Consumes the next started-service intent and returns null when there is none.
     */
    Intent service() {
        return shadowOf(chat).getNextStartedService();
    }

    @Test
    public void chatReplaysTheScriptThenUsesTheService() throws Exception {
        open();
        assertEquals("Hi! Nova here, thanks for writing to me.", last());
        assertEquals(chat.roomId, service().getStringExtra("extra_room_id"));
        assertEquals(chat.getColor(R.color.accent), b.btnSend.getImageTintList().getDefaultColor());
        send("");
        send(" hi ");
        assertEquals("hi", last());
        idle(3000);
        assertEquals("I just got back from a long rehearsal.", last());
        send("a");
        idle(3000);
        send("b");
        idle(3000);
        assertEquals("Tell me something about you!", last());
        send("c");
        // The count of 8 is the greeting, hi, three scripted replies and a, b and c. The script is
        // used up by then, so c goes out through the service as event type 4.
        assertEquals(8, chat.messageAdapter.getItemCount());
        assertEquals(4, service().getIntExtra("extra_event_type", 0));
        open();
        assertEquals(0, chat.messageAdapter.getItemCount());
    }

    @Test
    public void liveChat() throws Exception {
        Prefs.prefs.edit().putInt("key_ask_showing", 0).commit();
        open();
        // The service first gets the intent the chat itself started, then at 257 the send intent,
        // which the stub echoes as one stdout line "[room] text".
        ServiceController<SocketIOService> socket = Robolectric.buildService(SocketIOService.class, service()).create().startCommand(0, 1);
        send("hello star");
        socket.withIntent(service()).startCommand(0, 2);
        assertEquals("[" + chat.roomId + "] hello star", node.inputReader().readLine());
        // A line written to the stub's stdin is pushed to the client; it arrives on a socket
        // thread, hence until.
        node.outputWriter().append("hi fan\n").flush();
        until(() -> chat.messageAdapter.getItemCount() == 2);
        // codePointBefore reads the whole last code point, so an emoji outside the BMP stored as a
        // surrogate pair is compared correctly.
        int emoji = last().codePointBefore(last().length());
        assertTrue(last().startsWith("hi fan ") && Arrays.stream(AppUtils.EMOJI_CODES, 0, 6).anyMatch(code -> code == emoji));
        socket.destroy();
        LocalBroadcastManager.getInstance(chat).sendBroadcast(new Intent("android.zeroprojects.mafia.activity.ON_MESSAGE_RECEIVED").putExtra("message", "{}"));
        // idle(0) delivers the hand-sent broadcast after the socket is gone, and the following
        // 3000 ms let the delayed reply appear.
        idle(0);
        idle(3000);
        assertTrue(last().startsWith(DataUtils.getDefaultMessage()));
    }

    @Test
    public void chatButtons() throws Exception {
        open();
        // The upper-case input still offers "How are you?", so matching ignores case.
        b.edtMessage.setText("HOW");
        item(chat.suggestionAdapter, 0).performClick();
        assertEquals("How are you?", text(b.edtMessage));
        b.edtMessage.setText("");
        assertEquals(View.GONE, b.layoutSuggestions.getVisibility());
        b.btnEmoji.performClick();
        assertTrue(b.edtMessage.length() > 0);
        b.btnImage.performClick();
        // -1 is Activity.RESULT_OK; the gallery result carries a content URI while the camera
        // result has no data, and position 2 must then show an image.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), -1, new Intent().setData(Uri.parse("content://a/1")));
        b.btnCamera.performClick();
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), -1, null);
        assertEquals(View.VISIBLE, item(chat.messageAdapter, 2).findViewById(R.id.ivImage).getVisibility());
        b.tvName.performClick();
        Intent pick = shadowOf(chat).getNextStartedActivity();
        StarsActivity stars = Robolectric.buildActivity(StarsActivity.class, pick).setup().get();
        // Picks the second star, and the star list's result intent is handed back to the chat as
        // the result of the pick request.
        shadowOf(stars.getListView()).performItemClick(1);
        shadowOf(chat).receiveResult(pick, -1, shadowOf(stars).getResultIntent());
        assertEquals("Rico Vega", text(b.tvName));
    }

    @Test
    public void callRingsThenCountsOrCloses() throws Exception {
        // Reports every MediaPlayer source as 1000 ms long with no preparation delay, so the
        // ringtone prepares under the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        open();
        b.btnCall.performClick();
        CallActivity call = Robolectric.buildActivity(CallActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        ActivityCallBinding c = (ActivityCallBinding) call.binding;
        assertEquals("Nova Lane", text(c.tvName));
        assertEquals(call.getString(R.string.contacting), text(c.tvStatus));
        assertTrue(call.ringtonePlayer.player.isLooping());
        assertEquals(500, shadowOf(call.vibrator).getMilliseconds());
        until(() -> c.ivBackground.getDrawable() != null);
        c.btnAccept.performClick();
        assertNull(call.ringtonePlayer.player);
        idle(1000);
        idle(1000);
        // Two seconds of looper time after accepting give a timer text of 00:02.
        assertEquals("00:02", text(c.tvStatus));
        c.btnDecline.performClick();
        assertTrue(call.isFinishing());
    }

    AnswerActivity openAnswer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerActivity.class).putExtra("is_go_to_chatting", true);
        AnswerActivity answer = Robolectric.buildActivity(AnswerActivity.class, intent).setup().get();
        // questionId is filled in asynchronously, so it is polled.
        until(() -> answer.questionId != null);
        return answer;
    }

    /**
     * Reopens until the back press leaves the chat running, which means it showed the dialog
     * instead of finishing; button is a DialogInterface.BUTTON_ constant.
     */
    void askDialog(int button) throws Exception {
        do {
            open();
            chat.onBackPressed();
        } while (chat.isFinishing());
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(button));
    }

    @Test
    public void answerScreenThenAskDialog() throws Exception {
        AnswerActivity answer = openAnswer();
        ActivityAnswerBinding a = (ActivityAnswerBinding) answer.binding;
        assertEquals("Friend, answer the star's question", text(a.tvTitle));
        click(a.btnSend);
        assertEquals("Please input your question!", ShadowToast.getTextOfLatestToast());
        a.edtAnswer.setText("Blue");
        String questionId = answer.questionId;
        // A null id and then the unknown "en-99" hit the two error paths: a local toast first,
        // then a failed request to the stub.
        answer.questionId = null;
        click(a.btnSend);
        assertEquals("Don't have question!", ShadowToast.getTextOfLatestToast());
        answer.questionId = "en-99";
        click(a.btnSend);
        until(() -> a.progressBar.getVisibility() == View.GONE);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Request failed"));
        answer.questionId = questionId;
        click(a.btnSend);
        until(answer::isFinishing);
        assertEquals(ChatActivity.class.getName(), started(answer));
        for (int id : new int[]{R.id.btnSkip, R.id.btnClose, R.id.btnBack}) {
            answer = openAnswer();
            answer.findViewById(id).performClick();
            assertTrue(answer.isFinishing());
        }

        askDialog(DialogInterface.BUTTON_POSITIVE);
        // The positive button enters answer mode, which shows the saved answer "Blue" and sends
        // messages without starting a service.
        until(() -> chat.answerMode);
        assertEquals("Blue", last());
        shadowOf(chat).clearStartedServices();
        send("thanks");
        assertNull(service());
        askDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(AnswerActivity.class.getName(), started(chat));
        askDialog(DialogInterface.BUTTON_NEGATIVE);
        // The negative button stops the chat's service.
        assertNotNull(shadowOf(chat).getNextStoppedService());
    }
}
