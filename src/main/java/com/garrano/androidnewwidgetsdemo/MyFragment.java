/*
 * Shows one category of items from a paged web API in a RecyclerView. The "flag" argument picks
 * the category: persecatagory and persenumble turn it into URL segments, configRecyclerView picks
 * the layout and adapter and starts the first load, and loadmorepages requests a page whose JSON
 * parseJSONWithGSON turns into User objects. Each parsed item goes into mList and posts UPD to
 * handler, which hands mList to the active adapter and clears it. Item clicks post MSG so the same
 * handler opens WebDemo. Pull-to-refresh advances the page number and loads the next page.
 */
package com.garrano.androidnewwidgetsdemo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrano.androidnewwidgetsdemo.Beans.Root;
import com.garrano.androidnewwidgetsdemo.activities.WebDemo;
import com.garrano.androidnewwidgetsdemo.adapter.MyRecyclerViewAdapter;
import com.garrano.androidnewwidgetsdemo.adapter.MyStaggeredViewAdapter;
import com.garrano.androidnewwidgetsdemo.utils.HttpCallbackListener;
import com.garrano.androidnewwidgetsdemo.utils.HttpUtil;
import com.garrano.androidnewwidgetsdemo.utils.SnackbarUtil;
import com.garrano.androidnewwidgetsdemo.utils.User;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 *主页面类
 *
 */
public class MyFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, MyRecyclerViewAdapter.OnItemClickListener, MyStaggeredViewAdapter.OnItemClickListener {
    /**
     * 首页列表
     */
    public static final int ANDROID_LIST = 0;
    public static final int WEB_LIST = 1;
    public static final int VEDIO_LIST = 2;
    public static final int PHOTO_LIST = 3;


    /**
     * Defaults to the Android list; onActivityCreated replaces it with the "flag" argument before
     * any request is built.
     */
    private int flag = ANDROID_LIST ;
    private static final int SPAN_COUNT = 2;

    private View mView;//根View
    private Context mContext;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;//下拉刷新布局

    private final String baseUrl = "http://gank.io/api/data/";
    private final String catagory1 = "Android/";
    private final String catagory2 = "前端/";
    private final String catagory3 = "休息视频/";
    private final String catagory4 = "福利/";
    private static int num = 6;
    /**
     * Static, so every instance of this fragment reads and advances the same page index, and a
     * refresh in one list also moves the page the others request next.
     */
    private static int pagenumber = 1;//分页加载数即pageindex

    // 每一项的标题或者图片URL
    private List<User> mData ;
    // 每一次请求到的数据,填入mdata
    private List<User> mList;

    private Intent intent;

    private RecyclerView.LayoutManager mLayoutManager; // layout管理器
    private MyRecyclerViewAdapter mRecyclerViewAdapter;//mRecyclerViewAdapter
    private MyStaggeredViewAdapter mStaggeredAdapter;//mStaggeredAdapter

    /**
     * Message codes for handler: MSG opens the item at the position in msg.obj, and UPD flushes
     * mList into the adapter.
     */
    private final int MSG = 1;
    private final int UPD = 2;

    public MyFragment() {
        mData = new ArrayList<>();
        mList = new ArrayList<>();
    }

    // 根据标志位切换API的分类名
    public String persecatagory(){
        // Any flag other than the four constants returns null.
        String perse = null;
        switch (flag){
            case ANDROID_LIST: //Android
                perse = catagory1;
                break;
            case WEB_LIST: //前端
                perse = catagory2;
                break;
            case VEDIO_LIST: //休息视频
                perse = catagory3;
                break;
            case PHOTO_LIST: //福利
                perse = catagory4;
                break;
        }
        return perse;
    }

    // 根据标志位切换API的num
    public String persenumble(){
        // 5 is used only when flag matches none of the cases; the photo list asks for six more
        // items than the others.
        int perse = 5;
        switch (flag){
            case ANDROID_LIST: //Android
                perse = num;
                break;
            case WEB_LIST: //前端
                perse = num;
                break;
            case VEDIO_LIST: //休息视频
                perse = num;
                break;
            case PHOTO_LIST: //福利
                perse = num+6;
                break;
        }
        // Builds the count path segment, for example num 6 gives "6/" and the photo list gives 6 +
        // 6 = "12/".
        return perse + "/";
    }

    // 构造新的瀑布流显示样式
    private void configRecyclerView() {
        //配置LayoutManager
        switch (flag){
            // Both text lists scroll vertically, the video list scrolls horizontally, and the
            // photo list uses a two-column staggered grid.
            case ANDROID_LIST:
                mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                break;
            case WEB_LIST:
                mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                break;
            case VEDIO_LIST:
                mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
                break;
            case PHOTO_LIST:
                mLayoutManager = new StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL);
                break;
        }
        //配置Adapter
        if(flag != PHOTO_LIST){
            // Both adapters get the same mData and handler, and MSG and long-click later look up
            // positions in mData.
            mRecyclerViewAdapter = new MyRecyclerViewAdapter(getActivity(), handler, mData);
            mRecyclerViewAdapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(mRecyclerViewAdapter);
        }else {
            mStaggeredAdapter = new MyStaggeredViewAdapter(getActivity(), handler, mData);
            mStaggeredAdapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(mStaggeredAdapter);
        }
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Starts the first load only after the adapter and layout manager are set, because the UPD
        // messages from the response go to the adapter chosen here.
        loadmorepages();

    }

    //加载更多
    public void loadmorepages(){
        // For example, the Android list on page 1 appends "Android/" + "6/" + 1, giving
        // "Android/6/1", to the base URL.
        final String address = baseUrl + persecatagory() + persenumble() + pagenumber;
        HttpUtil.sendHttpRequest(address, new HttpCallbackListener() {
            @Override
            public void onFinish(final String response) {
                // Passes num, but the parser never reads its index argument.
                parseJSONWithGSON(response, num);
            }

            @Override
            public void onError(Exception e) {
                // A failed request is only logged, so no item is added and the list stays as it
                // was.
                Log.e("ERR", e.toString());
            }
        });
    }
    //GSON解析方法
    private void parseJSONWithGSON(String jsonData, int index) {
        Gson gson = new Gson();
        Type type = new TypeToken<Root>(){}.getType();
        // Expects a JSON object matching Root with a results array, and the loop needs both
        // jsonBean and its results to be non-null.
        Root jsonBean = gson.fromJson(jsonData,type);

        List<Root.Result> resultls = jsonBean.getResults();
        for(Root.Result data : resultls){
            User user = new User();
            user.setDesc(data.getDesc());
            user.setUrl(data.getUrl());
            user.setDate(data.getPublishedAt());
            user.setType(data.getType());
            // Locks on handler because handleMessage is synchronized on the same object, so an add
            // never interleaves with the flush-and-clear in UPD.
            synchronized (handler) { mList.add(user); }

            Message msg = new Message();
            msg.what = UPD;
            // One UPD is posted per item, so the first one to run may flush several items at once
            // and later ones find mList empty.
            handler.sendMessage(msg);
        }
    }

    /**
     * Built on the looper of the thread that creates the fragment, so both message kinds are
     * handled on that thread.
     */
    Handler handler = new Handler(Looper.myLooper()){
        public synchronized void handleMessage(Message msg) {
            switch(msg.what){
                case MSG: //打开WebDemo
                    intent = new Intent(getActivity(), WebDemo.class);
                    // msg.obj carries the boxed position from onItemClick, and it must be a valid
                    // index into mData.
                    intent.putExtra("url", mData.get((int) msg.obj).getUrl());
                    intent.putExtra("desc", mData.get((int) msg.obj).getDesc());
                    intent.putExtra("type", mData.get((int) msg.obj).getType());
                    startActivity(intent);
                    break;
                case UPD: //更新recyclerview
                    if(flag != PHOTO_LIST){
                        // Passes the current size of mData with the pending batch, then clears
                        // mList below so the next page starts from an empty batch.
                        mRecyclerViewAdapter.addLists(mData.size(), mList);
                        mRecyclerViewAdapter.notifyDataSetChanged();}
                    else{
                        mStaggeredAdapter.addLists(mData.size(), mList);
                        mStaggeredAdapter.notifyDataSetChanged();}
                    mList.clear();
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the root view because onActivityCreated looks up the refresh layout and the list
        // inside it.
        mView = inflater.inflate(R.layout.frag_main, container, false);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSwipeRefreshLayout = mView.findViewById(R.id.id_swiperefreshlayout);
        mRecyclerView = mView.findViewById(R.id.id_recyclerview);

        // getArguments must hold an int under "flag"; otherwise the lookup or the cast throws
        // before configRecyclerView runs.
        flag = (int) getArguments().get("flag");

        configRecyclerView();

        //设置下拉刷新的按钮的颜色
        mSwipeRefreshLayout.setColorSchemeResources(R.color.main_blue_light, R.color.main_blue_dark);
        //下拉时触发SwipeRefreshLayout的下拉动画，动画完毕之后就会回调这个方法
        mSwipeRefreshLayout.setOnRefreshListener(this);

    }

    @Override
    public void onRefresh() {
        // Waits 1000 ms on a new Handler for the calling thread before it stops the spinner and
        // requests the next page.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
                pagenumber = pagenumber + 1;
                loadmorepages();

                // For the photo list, the else branch inserts a random height of 200 to 499 at the
                // front of the staggered adapter's heights; for example, Math.random() of 0.5
                // gives 150 + 200 = 350.
                if(flag != PHOTO_LIST)mRecyclerViewAdapter.notifyDataSetChanged();
                else{mStaggeredAdapter.mHeights.add(0,(int) (Math.random() * 300) + 200);
                        mStaggeredAdapter.notifyDataSetChanged();
                }


            }
        }, 1000);

    }
    //点击事件
    @Override
    public void onItemClick(View view, int position) {
        // Routes the click through handler, so WebDemo starts from the handler's looper.
        Message msg = new Message();
        msg.obj = position;
        msg.what = MSG;
        handler.sendMessage(msg);
    }
    //长按实现
    @Override
    public void onItemLongClick(View view, int position) {
        SnackbarUtil.show(mRecyclerView, getString(R.string.item_longclicked), flag, mData.get(position), getActivity());
    }


}
