/*
 * Shows the users who favorited the current service, in pages of PAGE_COUNT. Loads are requested
 * through ServiceManager.loadFavoritesUser on resume, on pull-to-refresh and on load-more. Results
 * do not come back from that call; they arrive by the load-over broadcast, and the receiver then
 * copies ServiceManager's favorites into the adapter's list. The receiver is registered from
 * onCreateView through initCollectionData and unregistered in onDestroyView. Tapping a row starts
 * an activity for that user's id, unless it is the logged-in user.
 */
package com.android.activity.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.android.activity.BaseFragment;
import com.android.adapter.FavoriteAdapter;
import com.android.application.DaowayApplication;
import com.android.bean.Favorite;
import com.android.bean.User;
import com.android.control.manager.ServiceManager;
import com.android.control.manager.UserManager;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.android.view.RefreshListView;

import java.util.ArrayList;

/**
 * @Description 谁收藏了我
 */

public class WhoCollectionMeFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Page size, used both as the request count and in the receiver's test for whether another
     * full page may follow.
     */
    private static final int PAGE_COUNT = 20;
    private boolean isVisibleToUser;//是否可见

    private RefreshListView collectListView;
    private View noCollectView;

    private String mServiceId;
    private FavoriteAdapter mFavoriteAdapter;
    private ArrayList<Favorite> favorites;
    private MyBroadcastReceiver mReceiver;
    /**
     * Favorite count seen at the previous load-over broadcast; the receiver compares the new count
     * with it to detect growth.
     */
    private int currCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_who_collection_me, null);
        //暂时没有数据视图
        noCollectView = view.findViewById(R.id.trode_collect_nodata_bg);
        //收藏列表信息
        collectListView = ((RefreshListView) view.findViewById(R.id.trade_collect_listview));
        collectListView.setOnItemClickListener(this);
        collectListView.initFooterView();
        // Must run after collectListView is assigned, because it sets the adapter on it; it first
        // shows whatever favorites ServiceManager already holds, before any reply arrives.
        initCollectionData();
        return view;
    }

    @Override
    public void onResume() {
        // With no user in memory, the first page is requested only after a local login succeeds;
        // on failure nothing is requested and the list keeps its current rows.
        if (DaowayApplication.getUser(false) == null) {
            UserManager.getInstance(getActivity()).loginFromLocal(new UserManager.LoginListener() {
                @Override
                public void onSuccess(User user) {
                    mServiceId = DaowayApplication.getServiceId();
                    // Every resume reloads from offset 0, so the list restarts at the first page
                    // of 20.
                    ServiceManager.getInstance(getActivity()).loadFavoritesUser(mServiceId, 0, PAGE_COUNT);
                }

                @Override
                public void onFail(String info, int code, boolean isNetError) {

                }
            });
        } else {
            mServiceId = DaowayApplication.getServiceId();
            ServiceManager.getInstance(getActivity()).loadFavoritesUser(mServiceId, 0, PAGE_COUNT);
        }
        super.onResume();
    }

    /**
     * The adapter is given this same list instance, so the receiver's clear and addAll followed by
     * notifyDataSetChanged is what updates the visible rows.
     */
    private void initCollectionData() {
        if (favorites == null) {
            favorites = new ArrayList<>();
        } else {
            favorites.clear();
        }
        favorites.addAll(ServiceManager.getInstance(getActivity()).getFavorites());
        mFavoriteAdapter = new FavoriteAdapter(getActivity(), favorites);
        collectListView.setAdapter(mFavoriteAdapter);
        collectListView.setOnRefreshListener(new MyOnRefreshListener());

        initBroadcast();
    }

    /**
     * When detached this returns without registering, leaving mReceiver null so onDestroyView
     * skips unregistering. On API 33 and up the receiver is not exported; below that, senders must
     * hold the app's broadcast permission.
     */
    private void initBroadcast() {
        if (getActivity() == null) {
            return;
        }
        mReceiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.daowaymerchant.ACTION_FAVORITES_USER_LOAD_OVER");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(mReceiver, filter, "com.android.daowaymerchant.permission.BROADCAST", null);
        }
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            boolean status = intent.getBooleanExtra("status", false);
            String msg = intent.getStringExtra("msg");
            // Extras are read before the action check, but only this action changes the list.
            if ("com.android.daowaymerchant.ACTION_FAVORITES_USER_LOAD_OVER".equals(action)) {
                favorites.clear();
                favorites.addAll(ServiceManager.getInstance(context).getFavorites());
                int count = favorites.size();

                // The flag passed is true only when the count grew and is a multiple of 20: from 0
                // a first page of 20 gives true, a later load reaching 40 gives true, 45 gives
                // false, and a load-more that adds nothing (40 stays 40) gives false.
                collectListView.onLoadFinish((currCount < count) && (count % PAGE_COUNT == 0));
                currCount = count;
                collectListView.onRefreshFinish();
                // An empty result shows the no-data view in place of an empty list.
                if (count == 0) {
                    noCollectView.setVisibility(View.VISIBLE);
                } else {
                    noCollectView.setVisibility(View.GONE);
                }
                // Both branches refresh the rows; only a failed load also shows the message from
                // the broadcast.
                if (status) {
                    mFavoriteAdapter.notifyDataSetChanged();
                } else {
                    mFavoriteAdapter.notifyDataSetChanged();
                    MyToast.showToast(context, msg);
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    public void onDestroyView() {
        // Unregisters only if initBroadcast actually registered.
        if (mReceiver != null) {
            getActivity().unregisterReceiver(mReceiver);
        }
        super.onDestroyView();
    }

    @Override
    public String currentPageName() {
        return "WhoCollectionMeFragment";
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions are offset by one from favorites, so row 1 maps to favorites[0]; the
        // header and footer rows open nothing.
        if (position < 1 || position > favorites.size()) {
            return;
        }
        // Position 3, for example, maps to favorites[2]; the nick and icon are copied from the
        // same entry.
        String favoriteId = favorites.get(position - 1).getUserId();
        User user = new User();
        user.setUserId(favoriteId);
        user.setNick(favorites.get(position - 1).getNick());
        user.setIconUrl(favorites.get(position - 1).getIconUrl());
        // The id is compared with the logged-in user's id, and the user gets a toast instead of a
        // new screen.
        if (favoriteId.equals(DaowayApplication.getLoginUserId())) {
            MyToast.showToast(getActivity(), "不能和自己聊天");
            return;
        }
        // The target activity comes from Util; this fragment only adds the favoriting user's id.
        Intent intent = Util.getIntentFromCheckedMenuListPermissions(getActivity());
        intent.putExtra("userId", favoriteId);
        startActivity(intent);
    }

    private class MyOnRefreshListener implements RefreshListView.OnRefreshListener {

        @Override
        public void onRefresh() {
            // Resetting to 0 means a fresh first page of 20 counts as growth (0 < 20), so
            // load-more can be enabled again.
            currCount = 0;
            ServiceManager.getInstance(getActivity()).loadFavoritesUser(mServiceId, 0, PAGE_COUNT);
        }

        @Override
        public void onLoadMoreData() {
            // The next offset is the number ServiceManager already holds, e.g. 40 held gives a
            // request starting at 40 for 20 more.
            int startIndex = ServiceManager.getInstance(getActivity()).getFavorites().size();
            ServiceManager.getInstance(getActivity()).loadFavoritesUser(mServiceId, startIndex, PAGE_COUNT);
        }
    }
}
