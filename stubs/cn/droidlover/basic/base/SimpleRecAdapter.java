// Stand-in for the XDroid-based library "cn.droidlover.basic" (not on Maven Central):
// SimpleRecAdapter, a RecyclerView adapter over a list with one item layout.
package cn.droidlover.basic.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleRecAdapter<T, F extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<F> {

    public interface RecItemClick {
        void onItemClick(int position);
    }

    protected Context context;
    protected List<T> data = new ArrayList<>();
    private RecItemClick recItemClick;

    public SimpleRecAdapter(Context context) {
        this.context = context;
    }

    public abstract int getLayoutId();

    public abstract F newViewHolder(android.view.View itemView);

    @Override
    public F onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<T> list) {
        data = new ArrayList<>();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    public List<T> getDataSource() {
        return data;
    }

    public void setRecItemClick(RecItemClick recItemClick) {
        this.recItemClick = recItemClick;
    }

    public RecItemClick getRecItemClick() {
        return recItemClick;
    }
}
