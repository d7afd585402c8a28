/*
 * Shows chat messages using a single item_message layout per row, toggling views instead of using
 * separate view types. addItem appends a message and notifies only the new last position. Binding
 * aligns the user's messages to the end and the star's to the start, hides the avatar on the
 * user's own rows, and shows either the image or the text. Glide loads the picture.
 */
package app.main.core.ui.chat;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rallarix.AnonymousPROJECTZORGO.R;
import com.security.fakechat.model.AskAnser;
import com.security.fakechat.model.ChatMessage;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is stored as given, so changes made elsewhere without a notify call leave
     * the rows stale.
     */
    private final List<ChatMessage> items;
    private final Context context;

    public MessageAdapter(List<ChatMessage> items, Context context, MessageAdapterListener listener) {
        this.items = items;
        this.context = context;
    }

    public void addItem(ChatMessage chatMessage) {
        items.add(chatMessage);
        // Notifying only the new last index, for example 4 after the fifth add, lets RecyclerView
        // insert a single row.
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatMessage chatMessage = items.get(position);
        boolean image = chatMessage.getType() == AskAnser.TYPE.IMAGE;
        TextView tvMessage = holder.itemView.findViewById(R.id.tvMessage);
        // Alignment and all visibilities are set on every bind, because a recycled row still
        // carries the previous message's settings.
        ImageView ivAvatar = holder.itemView.findViewById(R.id.ivAvatar), ivImage = holder.itemView.findViewById(R.id.ivImage);
        ((LinearLayout) holder.itemView).setGravity(chatMessage.mine ? Gravity.END : Gravity.START);
        ivAvatar.setVisibility(chatMessage.mine ? View.GONE : View.VISIBLE);
        ivImage.setVisibility(image ? View.VISIBLE : View.GONE);
        tvMessage.setVisibility(image ? View.GONE : View.VISIBLE);
        tvMessage.setBackgroundResource(chatMessage.mine ? R.color.accent : R.color.loader_selected);
        tvMessage.setText(chatMessage.getMessage());
        // An own image message loads its message text as the image location into ivImage. A star's
        // text message loads the star's avatar resource into ivAvatar. An own text message loads
        // nothing.
        if (image || !chatMessage.mine) Glide.with(context).load(chatMessage.mine ? chatMessage.getMessage() : chatMessage.getStar().getAvatar()).into(image ? ivImage : ivAvatar);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
