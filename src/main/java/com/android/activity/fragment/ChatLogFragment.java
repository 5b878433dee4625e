/*
 * Loads a paged list of customers for the current service from a REST endpoint, shows it in a
 * pull-to-refresh list, and opens a customer detail screen on tap. onCreate stores the context,
 * onCreateView inflates the views and attaches an adapter to the clients list, and onStart reloads
 * data, logging in from local storage first if no user is cached. reLoadData builds the request
 * from an offset, a page size and an optional phone search key. On success it replaces or extends
 * clients, toggles the empty-state view and notifies the adapter. setSearchKey re-runs the query
 * from the start.
 */
package com.android.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.activity.BaseFragment;
import com.android.activity.ClientInfoActivity;
import com.android.adapter.ServiceClientAdapter;
import com.android.application.DaowayApplication;
import com.android.bean.Client;
import com.android.bean.User;
import com.android.control.manager.UserManager;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.android.view.RefreshListView;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChatLogFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
	private static final int PAGE_COUNT = 20;
	private View noCollectView;
	private TextView tvNoData;
	private RefreshListView collectListView;
	private ServiceClientAdapter mUserAdapter;
	private ArrayList<Client> clients;
	private String searchKey;
	private Context mContext;
	private String mServiceId;
	
	@Override  
    public void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  
        mContext = getActivity();
       
    } 
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflates with no parent, so the inflater and container arguments go unused.
		View rootView = View.inflate(mContext, R.layout.fragment_chat_log, null);
		noCollectView = rootView.findViewById(R.id.trode_buy_nodata_bg);
		tvNoData = (TextView)rootView.findViewById(R.id.trode_buy_nodata_tv);
		collectListView = (RefreshListView)rootView.findViewById(R.id.trade_buy_listview);
		collectListView.setOnItemClickListener(this);
		collectListView.initFooterView();
		initCollectionData();
		return rootView;
	}
	
	   
	@Override  
    public void onStart() {  
        super.onStart(); 
        // Keeps clients non-null before its size is read below.
        if(clients==null){
        	clients = new ArrayList<Client>();
        }
        final User user = DaowayApplication.getUser(false);
		if (user != null) {
			mServiceId = DaowayApplication.getServiceId();
			// Requests at least one page, or as many rows as are already shown, so coming back to
			// the fragment keeps the list length. For example, 45 rows loaded asks for 45 from
			// offset 0, while 3 rows asks for 20.
			reLoadData(true, Math.max(clients.size(), PAGE_COUNT));
		}else{
			showProgressDialog();
			// With no cached user, a local login runs first and the reload starts only on success.
			// A failure shows the message and hides the progress dialog.
			UserManager.getInstance(getActivity()).loginFromLocal(new UserManager.LoginListener() {
				
				@Override
				public void onSuccess(User user) {
					mServiceId = DaowayApplication.getServiceId();
					reLoadData(true, Math.max(clients.size(), PAGE_COUNT));
				}
				
				@Override
				public void onFail(String msg, int errorCode, boolean showBtn) {
					MyToast.showToast(getActivity(), msg);
					cancelProgressDialog();
				}
			});
		}
    }
	
	@Override
	public void onResume() {
		super.onResume();
	}
	 
	
	 /**
     * 初始化客户列表及适配器
     */
    private void initCollectionData() {
        // When the view is recreated, the same list object is reused but emptied, so the new
        // adapter starts empty.
        if (clients == null) {
            clients = new ArrayList<Client>();
        }else{
        	clients.clear();
        }
        
        mUserAdapter = new ServiceClientAdapter(getActivity(),clients);
		collectListView.setAdapter(mUserAdapter);
		collectListView.setOnRefreshListener(new MyOnRefreshListener());
    }
	
    private void reLoadData(final boolean isRefresh){
		reLoadData(isRefresh, PAGE_COUNT);
	}
    
    
	private void reLoadData(final boolean isRefresh, final int interval){
		int offset=0;
		// A refresh starts at offset 0, while loading more starts after the rows already held. For
		// example, 40 loaded rows give start=40 with size=20.
		if(!isRefresh){
			offset = clients.size();
		}
		// The progress dialog appears only while the list is empty, so paging keeps the current
		// rows visible without it.
		if(clients == null || clients.size() == 0){
			showProgressDialog();
		}
		StringBuilder sb = new StringBuilder();
		sb.append(DaowayApplication.BASE_URL).append("/daoway/rest/service/").append(mServiceId);	
		sb.append("/customer_management?start=").append(offset).append("&size=").append(interval);
		try {
            // A non-empty search key is URL-encoded as UTF-8 and sent as the phone filter; with no
            // key, the unfiltered list is requested.
            if (!TextUtils.isEmpty(searchKey)) {
                sb.append("&phone=").append(URLEncoder.encode(searchKey, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
		DownloadTask task = new DownloadTask();
		task.cookieStatus = 2;
		task.mUrl=sb.toString();
		task.mTag="bought_customers";
		// The task id includes the offset, so requests for different pages get different ids.
		task.mId="bought_customers"+offset;
		
		DownloadCenter.getInstance(getActivity()).start(task, new MyDownloadListener() {
			@Override
			public void onSuccess(JSONObject result) {
				JSONArray clientArray = result.optJSONArray("data");
			    	// A refresh clears the old rows only once the response arrives, so the list
			    	// stays filled while the request runs.
			    	if(isRefresh){
			    		clients.clear();
			    	}
					ArrayList<Client> tempClients = new ArrayList<Client>();
					if (clientArray != null && clientArray.length() > 0){
						Gson gson = GsonFactory.getSingletonGson();
	                    for(int i=0;i<clientArray.length();i++){
	                    	
	                    	JSONObject service = clientArray.optJSONObject(i);
	                    	Client m = gson.fromJson(service.toString(), Client.class);
	            	    	tempClients.add(m);
	                    }
	                    // onLoadFinish gets true when this page returned rows and false when it
	                    // came back empty or without a data array.
	                    collectListView.onLoadFinish(true);
	                }else{
	                	collectListView.onLoadFinish(false);
	                }
			    	collectListView.onRefreshFinish();
					clients.addAll(tempClients);
					// The empty-state text depends on whether a search key is set.
					if(clients.size()==0){
			    		noCollectView.setVisibility(View.VISIBLE);
			    		if(TextUtils.isEmpty(searchKey)){
			    			tvNoData.setText("还没有人购买过您的商品");
			    		}else{
			    			tvNoData.setText("没有搜索结果");
			    		}
			    	}else{
						noCollectView.setVisibility(View.GONE);
			    	}
					mUserAdapter.notifyDataSetChanged();
					cancelProgressDialog();
			}
			@Override
			public void onFail(String msg, int errorCode, boolean showBtn) {
				MyToast.showToast(getActivity(), msg);
				// On failure clients is left unchanged; only the list's loading and refresh states
				// and the progress dialog are reset.
				collectListView.onLoadFinish(true);
				collectListView.onRefreshFinish();
				cancelProgressDialog();
			}
		});
	}
    
  

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public String currentPageName() {
		return "ChatLogFragment";
	}

	@Override
	public void onClick(View v) {
	}
	
	private final class MyOnRefreshListener implements RefreshListView.OnRefreshListener {

		@Override
		public void onRefresh() {
			 reLoadData(true);
			
		}

		@Override
		public void onLoadMoreData() {
			reLoadData(false);
			
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		int index = (int) id;// 数组下标，header之后的第一项
		// Only an id within the list range opens a customer.
		if(clients != null && index >= 0 && clients.size()> index ){
			Client model = clients.get(index);
			Intent intent = new Intent();
			intent.setClass(getActivity(), ClientInfoActivity.class);
			// Passes the customer's id to the detail screen under the userId key.
			intent.putExtra("userId", model.getId());
			startActivity(intent);
		}
		
	}

	/**
	 * Setting a new key, including null or an empty one, reloads from offset zero with that
	 * filter.
	 */
	public void setSearchKey(String searchKey) {
		this.searchKey = searchKey;
		reLoadData(true);
	}
}
