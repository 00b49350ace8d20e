/*
 * Lists the stored items of three types in a swipe-menu RecyclerView, where a long press drags an
 * item to reorder it and a swipe deletes it. initdatas fills mUsers from the DAO before the
 * MenuAdapter is built on that list. The move and dismiss listeners edit mUsers and notify the
 * adapter, so data and views stay at matching positions. A tap posts the position to handler,
 * which opens WebDemo with the item's url, desc and type.
 */
package com.garrano.androidnewwidgetsdemo.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.garrano.androidnewwidgetsdemo.App;
import com.garrano.androidnewwidgetsdemo.R;
import com.garrano.androidnewwidgetsdemo.adapter.MenuAdapter;
import com.garrano.androidnewwidgetsdemo.utils.OnItemClickListener;
import com.garrano.androidnewwidgetsdemo.utils.User;
import com.garrano.androidnewwidgetsdemo.view.ListViewDecoration;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListDragSwipeActivity extends AppCompatActivity{
    private SwipeMenuRecyclerView mSwipeMenuRecyclerView;
    private MenuAdapter mMenuAdapter;
    private List<User> mUsers;
    private Activity mContext;
    private Intent intent;

    private final int MSG = 1;
    private final int UPD = 2;

    /**
     * Joins three queries in a fixed order: Android items first, then 前端, then 休息视频, and the 福利
     * type is not loaded. It must run before onCreate builds the adapter.
     */
    public void initdatas(){
        mUsers = new ArrayList<>();
        mUsers.addAll(App.getUserDao().queryByType("Android"));
        mUsers.addAll(App.getUserDao().queryByType("前端"));
        mUsers.addAll(App.getUserDao().queryByType("休息视频"));
    }

    /**
     * The default constructor binds to the looper of the thread that creates the activity, and
     * that looper handles the MSG posts from taps.
     */
    Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            switch(msg.what){
                case MSG: //打开WebDemo
                    intent = new Intent(ListDragSwipeActivity.this, WebDemo.class);
                    // msg.obj is the boxed position from onItemClick and indexes mUsers, which the
                    // move and dismiss listeners keep aligned with the adapter.
                    intent.putExtra("url", mUsers.get((int) msg.obj).getUrl());
                    intent.putExtra("desc", mUsers.get((int) msg.obj).getDesc());
                    intent.putExtra("type", mUsers.get((int) msg.obj).getType());
                    startActivity(intent);
                    break;
            }
        }
    };

    private OnItemMoveListener onItemMoveListener = new OnItemMoveListener() {
        // 当Item被拖拽的时候。
        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {
            // 返回true，表示处理了，并且会移动Item的View。返回false表示你没有处理，不会移动Item的View。
            // 是否允许你拖拽到目标位置，从数据Source中。
            Collections.swap(mUsers, fromPosition, toPosition);

            // The swap changes only mUsers, not the stored rows, so the new order lasts until
            // initdatas reloads the list. The notification comes after the swap so the view
            // follows the data.
            mMenuAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        // 当Item被滑动删除掉的时候。
        @Override
        public void onItemDismiss(int position) {
            // Reads the item before removing it; removing first would shift the list and fetch the
            // wrong item for the DAO delete.
            User user = mUsers.get(position);
            App.getUserDao().deleteUser(user);

            mUsers.remove(position);

            // Notified after the removal, so the adapter's count already reflects the shorter
            // list.
            mMenuAdapter.notifyItemRemoved(position);
        }
    };

    // 处理Item状态改变：静止-》举起
    private OnItemStateChangedListener mOnItemStateChangedListener = new OnItemStateChangedListener() {

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        }

    };

    // Item点击监听
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            Message msg = new Message();
            msg.obj = position;
            msg.what = MSG;
            handler.sendMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = this;
        setContentView(R.layout.activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Relies on setSupportActionBar having installed the toolbar so getSupportActionBar is
        // non-null; onOptionsItemSelected handles the up arrow.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initdatas();

        mSwipeMenuRecyclerView = findViewById(R.id.recycler_view);
        mSwipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSwipeMenuRecyclerView.setHasFixedSize(true);
        mSwipeMenuRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mSwipeMenuRecyclerView.addItemDecoration(new ListViewDecoration()); // 添加Item的时候，分割线样式。


        // 2,创建适配器，并且设置。
        mMenuAdapter = new MenuAdapter(mUsers, getApplicationContext());
        mMenuAdapter.setOnItemClickListener(onItemClickListener);
        mSwipeMenuRecyclerView.setAdapter(mMenuAdapter);

        // 3,开启拖拽和滑动删除：
        mSwipeMenuRecyclerView.setLongPressDragEnabled(true); // 长按进入拖拽模式，默认关闭。
        mSwipeMenuRecyclerView.setItemViewSwipeEnabled(true); // 滑动删除，默认关闭。

        // 4,监听拖拽、和滑动：
        mSwipeMenuRecyclerView.setOnItemMoveListener(onItemMoveListener); // 监听拖拽和侧滑删除，更新UI和数据源。
        mSwipeMenuRecyclerView.setOnItemStateChangedListener(mOnItemStateChangedListener); // 监听Item的选择状态，拖拽和侧滑删除时，状态改变会回调这个接口。

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this activity, and every menu item, handled or not, returns true.
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return true;
    }


}
