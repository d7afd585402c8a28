/*
 * Runs a chat with one star. On start it may load a script of lines from assets and shows the
 * first one at once; each later user message triggers the next line, shown as the star's reply
 * after a three-second loader. Once the script is used up, user messages go to SocketIOService
 * with a room id, and replies come back through a local broadcast, get a random emoji appended,
 * and appear three seconds later. Pressing back may show an ask dialog whose result either
 * requests an answer through the presenter or opens AnswerActivity. Typing filters
 * DataUtils.SUGGESTIONS into a suggestion list, and onResume applies the saved colors.
 */
package com.security.fakechat.ui.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.rallarix.AnonymousPROJECTZORGO.R;
import com.google.gson.Gson;
import com.security.fakechat.model.AnswerContent;
import com.security.fakechat.model.AskAnser;
import com.security.fakechat.model.ChatMessage;
import com.security.fakechat.model.Star;
import com.security.fakechat.ui.answer.AnswerActivity;
import com.security.fakechat.ui.chat.service.SocketIOService;

import app.main.core.DialogCallback;
import app.main.core.base.BaseActivity;
import app.main.core.databinding.ActivityChatBinding;
import app.main.core.ui.chat.CameraClickListener;
import app.main.core.ui.chat.ChatBackClickListener;
import app.main.core.ui.chat.ChatCallClickListener;
import app.main.core.ui.chat.ChatNameClickListener;
import app.main.core.ui.chat.ChatPresenter;
import app.main.core.ui.chat.ChatView;
import app.main.core.ui.chat.EmojiClickListener;
import app.main.core.ui.chat.ImageClickListener;
import app.main.core.ui.chat.MessageAdapter;
import app.main.core.ui.chat.MessageAdapterListener;
import app.main.core.ui.chat.NextLineRunnable;
import app.main.core.ui.chat.ReceivedMessageRunnable;
import app.main.core.ui.chat.ScrollRunnable;
import app.main.core.ui.chat.SuggestionAdapter;
import app.main.core.ui.chat.SuggestionClickListener;
import app.main.core.utils.AppUtils;
import app.main.core.utils.DataUtils;
import app.main.core.utils.LanguageHelper;
import app.main.core.utils.Prefs;
import app.main.core.utils.SoundPlayer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;

public class ChatActivity extends BaseActivity implements ChatView, TextWatcher, MessageAdapterListener {
    public static final String TAG = ChatActivity.class.getSimpleName();
    public ChatPresenter chatPresenter;
    /**
     * Path of the image to send when request code 2 returns; empty means nothing is sent.
     */
    public String imagePath = "";
    /**
     * Last text the user sent, or "--image--" after an image.
     */
    public String lastSentText = "";
    /**
     * When true, the next send press only adds the message locally, skipping the script and socket
     * logic, and then resets to false.
     */
    public boolean answerMode = false;
    public Star star;
    public final Handler handler = new Handler();
    public final Runnable scrollRunnable = new ScrollRunnable(this);
    public MessageAdapter messageAdapter;
    public SuggestionAdapter suggestionAdapter;
    /**
     * Position of the current star in DataUtils.getStars(), matched by name, or -1 when no name
     * matches; it chooses the script file and is the value saved under key_ask_showing.
     */
    public int starPosition = -1;
    public SoundPlayer ringtonePlayer;
    /**
     * Field initializers run at construction, before initData, so the room id uses the star from
     * Prefs, not the intent's star, followed by a fixed suffix.
     */
    public final String roomId = Prefs.getStarOrFirst().id + "60803dfd329ad71110d4dae8";
    public BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Gson gson = new Gson();
            String valueInText = intent.getExtras().getString("message");
            // The "message" extra holds JSON that Gson maps onto AnswerContent.
            AnswerContent content = gson.fromJson(valueInText, AnswerContent.class);
            // A reply without content is replaced by the default message with type 4.
            if (content.getContent() == null) {
                content.setContent(DataUtils.getDefaultMessage());
                content.setType(4);
            }
            Random random = new Random();
            // Picks one of the first six EMOJI_CODES; Character.toChars turns the code point into
            // one or two chars, so code points above the basic plane become a surrogate pair.
            String representedEmpjoi = new String(Character.toChars(AppUtils.EMOJI_CODES[random.nextInt(6)]));
            content.setContent(content.getContent() + " " + representedEmpjoi);
            showLoader();
            // The loader shows at once and the reply is delivered 3000 ms later by
            // ReceivedMessageRunnable.
            handler.postDelayed(new ReceivedMessageRunnable(ChatActivity.this, content), 3000);
        }
    };
    /**
     * Receives the outcome of the ask dialog opened from onBackPressed.
     */
    public DialogCallback dialogCallback = new DialogCallback() {
        @Override
        public void onResult(boolean needh5, String idGame) {
            // With needh5 true the chat stays open and the presenter fetches an answer for idGame;
            // otherwise AnswerActivity opens and the chat closes.
            if (needh5) {
                chatPresenter.getAnswer(false, idGame, LanguageHelper.getInstance(ChatActivity.this).getLanguage());
            } else {
                Intent intent = new Intent(ChatActivity.this, AnswerActivity.class);
                startActivity(intent);
                exitChat();
            }
        }

        @Override
        public void onCancel() {
            exitChat();
        }
    };

    {
        new Timer();
    }

    /**
     * Script lines for this visit, or null when readTextFromResource skips loading.
     */
    public List<String> chattingLines;
    /**
     * Index of the next script line to show; hasRemainingLines compares it with the list size.
     */
    public int lineIndex = 0;

    @Override
    public ViewBinding createBinding() {
        return ActivityChatBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initData() {
        ringtonePlayer = new SoundPlayer();
        chatPresenter = new ChatPresenter(this);
        if (getIntent() != null && getIntent().hasExtra("key star")) {
            star = (Star) getIntent().getSerializableExtra("key star");
        }
        if (star == null) {
            star = Prefs.getStarOrFirst();
        }
        setupRecyclerViews();
        // Event type 1 is sent when the chat opens; later user messages use type 4 with the same
        // room id.
        Intent intent = new Intent(this, SocketIOService.class);
        intent.putExtra("extra_room_id", roomId);
        intent.putExtra("extra_event_type", 1);
        startService(intent);
        // Registered here and unregistered in both exitChat and onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, new IntentFilter("android.zeroprojects.mafia.activity.ON_MESSAGE_RECEIVED"));
        List<Star> stars = DataUtils.getStars();
        // Reset before the search, so it stays -1 when no star's name matches.
        starPosition = -1;
        for (int i = 0; i < stars.size(); i++) {
            if (stars.get(i).getName().equals(star.getName())) {
                starPosition = i;
                break;
            }
        }
        // With lineIndex at 0, the first line is shown immediately if the list has one.
        chattingLines = readTextFromResource();
        if (hasRemainingLines()) {
            sendNextLine();
        }
    }

    /**
     * Returns null when starPosition is at or below the saved key_ask_showing, which defaults to
     * -2. Example: saved 3 and starPosition 2 gives null, while starPosition 5 loads a script, so
     * finishing one star also blocks stars at lower positions.
     */
    private List<String> readTextFromResource() {
        int index = 0;
        if (starPosition <= Prefs.prefs.getInt("key_ask_showing", -2)) {
            return null;
        }
        List<String> result = new ArrayList<>();
        int countFiles = 0;
        try {
            AssetManager assetManager = getResources().getAssets();
            String[] files = assetManager.list("chatting");
            countFiles = files.length;
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        Random rand = new Random();
        // nextInt needs countFiles above zero, so assets/chatting must hold at least one file.
        index = rand.nextInt(countFiles);
        // An in-range starPosition chooses the file directly. Example: with 4 files, starPosition
        // 2 reads chaohoi2.txt, while -1 or 7 keeps the random index.
        if (starPosition >= 0 && starPosition < countFiles) {
            index = starPosition;
        }
        // try-with-resources closes the reader; on a read error the lines read so far are still
        // returned.
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(getAssets().open("chatting/chaohoi" + index + ".txt"), StandardCharsets.UTF_8)))
        {
            String line;
            while ((line = reader.readLine()) != null)
            {
                result.add(line);
            }
        } catch (IOException e) {
            Log.d(TAG, "exception = " + e.getMessage());
        }
        return result;
    }

    /**
     * Returns true only while lineIndex < size. With 5 lines it is true for lineIndex 0 to 4.
     * When it first returns false, it stores starPosition under key_ask_showing, so later visits
     * for that star load no script. Callers therefore also trigger that write.
     */
    public final boolean hasRemainingLines() {
        if (chattingLines == null || chattingLines.size() == 0) {
            return false;
        }
        if (chattingLines.size() <= lineIndex) {
            Prefs.prefs.edit().putInt("key_ask_showing", starPosition).apply();
            return false;
        }
        return true;
    }

    /**
     * Callers must check hasRemainingLines first, since get throws once lineIndex reaches the
     * size. The line is added as an auto-reply from the star with the incoming-message sound.
     */
    public final void sendNextLine() {
        String line = chattingLines.get(lineIndex);
        ChatMessage chatMessage = new ChatMessage(false);
        chatMessage.setStar(star);
        chatMessage.setMessage(line);
        chatMessage.setAutoReply(true);
        addMessage(chatMessage);
        lineIndex++;
    }

    /**
     * Builds new empty adapters each call, so calling it again, as request code 100 does, clears
     * the messages shown. stackFromEnd keeps the newest message at the bottom.
     */
    public final void setupRecyclerViews() {
        ((LinearLayoutManager) ((ActivityChatBinding) this.binding).rvMessages.getLayoutManager()).setStackFromEnd(true);
        AppUtils.setupHideKeyboard(((ActivityChatBinding) this.binding).layoutContent, this);
        AppUtils.setupHideKeyboard(((ActivityChatBinding) this.binding).rvMessages, this);
        ((ActivityChatBinding) this.binding).tvName.setText(star.getName());
        Glide.with(this)
                .load(star.getAvatar())
                .into(((ActivityChatBinding) this.binding).ivAvatar);
        messageAdapter = new MessageAdapter(new ArrayList<>(), this, this);
        ((ActivityChatBinding) this.binding).rvMessages.setAdapter(messageAdapter);
        suggestionAdapter = new SuggestionAdapter(new ArrayList<>(), this);
        suggestionAdapter.listener = new SuggestionClickListener(this);
        ((ActivityChatBinding) this.binding).rvSuggestions.setAdapter(suggestionAdapter);
    }

    /**
     * Only RESULT_OK results are handled: code 2 sends the picked image and code 100 switches to
     * the returned star.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    if (TextUtils.isEmpty(imagePath)) {
                        return;
                    }
                    lastSentText = "--image--";
                    ChatMessage chatMessage = Prefs.newMessage(imagePath, AskAnser.TYPE.IMAGE);
                    ringtonePlayer.playSound(this, "rington/ring_msg_send.mp3");
                    messageAdapter.addItem(chatMessage);
                    // The delayed scroll repeats the immediate one below after 1 s, so the list
                    // still reaches the end once the image item has been laid out.
                    handler.postDelayed(scrollRunnable, 1000);
                    ((ActivityChatBinding) this.binding).rvMessages.scrollToPosition(messageAdapter.getItemCount() - 1);
                    break;
                case 100:
                    if (data != null && data.hasExtra("key star")) {
                        star = (Star) data.getSerializableExtra("key star");
                        setupRecyclerViews();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void initListeners() {
        ((ActivityChatBinding) this.binding).btnBack.setOnClickListener(new ChatBackClickListener(this));
        ((ActivityChatBinding) this.binding).btnCall.setOnClickListener(new ChatCallClickListener(this));
        ((ActivityChatBinding) this.binding).tvName.setOnClickListener(new ChatNameClickListener(this));
        ((ActivityChatBinding) this.binding).btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answerMode) {
                    String text = ((ActivityChatBinding) binding).edtMessage.getText().toString();
                    sendMessage(text);
                    answerMode = false;
                } else {
                    String text = ((ActivityChatBinding) binding).edtMessage.getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        // This check also saves key_ask_showing the first time the script is used
                        // up; after that the text goes to the socket service as event type 4, and
                        // before that the next script line follows in 3 s.
                        if (!hasRemainingLines()) {
                            Intent intent = new Intent(ChatActivity.this, SocketIOService.class);
                            intent.putExtra("extra_event_type", 4);
                            intent.putExtra("extra_data_message", text);
                            intent.putExtra("extra_room_id", roomId);
                            startService(intent);
                        } else {
                            showLoader();
                            handler.postDelayed(new NextLineRunnable(ChatActivity.this), 3000);
                        }
                        lastSentText = text;
                        // The empty check uses the untrimmed text, but the stored message is
                        // trimmed.
                        ChatMessage chatMessage = Prefs.newMessage(text.trim(), AskAnser.TYPE.TEXT);
                        messageAdapter.addItem(chatMessage);
                        ((ActivityChatBinding) binding).edtMessage.setText("");
                        ringtonePlayer.playSound(ChatActivity.this, "rington/ring_msg_send.mp3");
                        ((ActivityChatBinding) binding).rvMessages.scrollToPosition(messageAdapter.getItemCount() - 1);
                    }
                }
            }
        });
        ((ActivityChatBinding) this.binding).btnCamera.setOnClickListener(new CameraClickListener(this));
        ((ActivityChatBinding) this.binding).btnImage.setOnClickListener(new ImageClickListener(this));
        ((ActivityChatBinding) this.binding).btnEmoji.setOnClickListener(new EmojiClickListener(this));
        ((ActivityChatBinding) this.binding).edtMessage.addTextChangedListener(this);
    }

    /**
     * Adds the message to the list only; nothing is sent to the socket service or the script.
     */
    private void sendMessage(String text) {
        if (!TextUtils.isEmpty(text)) {
            lastSentText = text;
            ChatMessage chatMessage = Prefs.newMessage(text.trim(), AskAnser.TYPE.TEXT);
            messageAdapter.addItem(chatMessage);
            ((ActivityChatBinding) this.binding).edtMessage.setText("");
            handler.post(scrollRunnable);
            ringtonePlayer.playSound(this, "rington/ring_msg_send.mp3");
            ((ActivityChatBinding) binding).rvMessages.scrollToPosition(messageAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void onBackPressed() {
        // About half of back presses show the dialog; the rest leave at once.
        boolean needShow = Math.random() < 0.5;
        if (needShow) {
            // The stored flag flips each time the dialog is shown, so needh5 alternates. Example:
            // flag false gives needh5 true and stores true, and the next dialog gets needh5 false.
            boolean needh5 = !Prefs.prefs.getBoolean("key_boolen_ask", false);

            AppUtils.showAskDialog(this, needh5, dialogCallback);
            Prefs.prefs.edit().putBoolean("key_boolen_ask", !Prefs.prefs.getBoolean("key_boolen_ask", false)).apply();
        } else {
            exitChat();
        }
    }

    /**
     * Stops the socket service and the receiver before finish, so no reply arrives after the user
     * leaves.
     */
    public void exitChat() {
        stopService(new Intent(this, SocketIOService.class));
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
        finish();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        String input = ((ActivityChatBinding) binding).edtMessage.getText().toString();
        List<String> filteredList = new ArrayList<>();
        if (!input.isEmpty()) {
            for (String item : DataUtils.SUGGESTIONS) {
                if (item.toLowerCase().contains(input.toLowerCase()))
                    filteredList.add(item);
            }
        }
        ((ActivityChatBinding) binding).layoutSuggestions.setVisibility(filteredList.isEmpty() ? View.GONE : View.VISIBLE);
        // The adapter's own list is refilled in place, and notifyDataSetChanged redraws it.
        suggestionAdapter.items.clear();
        suggestionAdapter.items.addAll(filteredList);
        suggestionAdapter.notifyDataSetChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void onDestroy() {
        ((ActivityChatBinding) this.binding).layoutLoader.removeAllViews();
        stopService(new Intent(this, SocketIOService.class));
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
        super.onDestroy();
    }

    /**
     * Removes the loader view as well as hiding it, so no animation keeps running.
     */
    public final void clearLoader() {
        ((ActivityChatBinding) this.binding).layoutLoader.removeAllViews();
        ((ActivityChatBinding) this.binding).layoutLoader.setVisibility(View.GONE);
    }

    /**
     * Used for the star's messages, which play the incoming sound, while user sends play
     * ring_msg_send.
     */
    public final void addMessage(ChatMessage chatMessage) {
        messageAdapter.addItem(chatMessage);
        ringtonePlayer.playSound(this, "rington/ring_msg.mp3");
        ((ActivityChatBinding) binding).rvMessages.scrollToPosition(messageAdapter.getItemCount() - 1);
    }

    /**
     * Existing loader views are removed before the new one is added, so repeated calls show only
     * one loader.
     */
    public final void showLoader() {
        ((ActivityChatBinding) binding).layoutLoader.setVisibility(View.VISIBLE);
        CircleMoveLoader circleMoveLoader = new CircleMoveLoader(ChatActivity.this, 15, 15, ContextCompat.getColor(this, R.color.loader_selected),
                ContextCompat.getColor(this, R.color.loader_selected), ContextCompat.getColor(this, R.color.loader_selected));
        circleMoveLoader.setAnimDuration(500);
        circleMoveLoader.setFirstDelayDuration(100);
        circleMoveLoader.setSecondDelayDuration(200);
        circleMoveLoader.setInterpolator(new LinearInterpolator());
        ((ActivityChatBinding) binding).layoutLoader.removeAllViews();
        ((ActivityChatBinding) binding).layoutLoader.addView(circleMoveLoader);
    }

    @Override
    public void onResume() {
        super.onResume();
        int colorText = Prefs.getTextColor();
        int background = Prefs.getBackground();
        ((ActivityChatBinding) binding).btnSend.setImageTintList(ColorStateList.valueOf(getResources().getColor(colorText)));
        ((ActivityChatBinding) binding).btnCamera.setImageTintList(ColorStateList.valueOf(getResources().getColor(colorText)));
        ((ActivityChatBinding) binding).btnImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(colorText)));
        ((ActivityChatBinding) binding).btnEmoji.setImageTintList(ColorStateList.valueOf(getResources().getColor(colorText)));
        ((ActivityChatBinding) binding).rvMessages.setBackgroundResource(background);
    }
}
