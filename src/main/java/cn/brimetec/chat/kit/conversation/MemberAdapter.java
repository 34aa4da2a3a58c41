/*
 * Feeds a fixed list of names to a RecyclerView, one padded TextView built in code per name. The
 * constructor keeps the list it is given without copying it, and no change notifications are sent.
 * The info screens therefore build a new adapter whenever the names change.
 */
package cn.brimetec.chat.kit.conversation;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** The members grid of a conversation's info screen: one name per cell. */
class MemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<String> names;

    MemberAdapter(List<String> names) {
        this.names = names;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // Padding is in raw pixels, not dp.
        textView.setPadding(8, 16, 8, 16);
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(names.get(position));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }
}
