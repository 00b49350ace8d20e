/*
 * Binds each User to a bare TextView showing its desc and sends taps and long presses on rows to
 * one listener. The adapter is itself every row's click and long-click listener, and each row's
 * tag holds its bound position for those callbacks to read.
 */
package com.garrano.androidnewwidgetsdemo.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrano.androidnewwidgetsdemo.utils.User;

import java.util.List;

public class MyRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener, View.OnLongClickListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * Kept by reference from the constructor, so addLists also changes the caller's list.
     */
    private List<User> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public MyRecyclerViewAdapter(Context context, Handler handler, List<User> datas) {
        mDatas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Does not notify the view; position must lie in 0..size or addAll throws
     * IndexOutOfBoundsException.
     */
    public void addLists(int position, List<User> list) {
        mDatas.addAll(position, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(mDatas.get(position).getDesc());
        // Re-set on every bind, so a reused view reports the position it now shows.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
        holder.itemView.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A listener must be set before any row is tapped, as it is called without a null check.
        mOnItemClickListener.onItemClick(v, (int) v.getTag());
    }

    @Override
    public boolean onLongClick(View v) {
        mOnItemClickListener.onItemLongClick(v, (int) v.getTag());
        // Returning true consumes the long press, so no tap follows it.
        return true;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
