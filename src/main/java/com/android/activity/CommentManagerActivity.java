/*
 * Lists the comments on the merchant's current service in pages of 20, filtered by one of five
 * tabs, and opens comment pictures full screen. loadComment asks Comment2Manager for a page at
 * offset 0 or at the number of rows already held. Its success callback appends the parsed rows to
 * the shared comments list, then refreshCommentData rebinds the adapter, sets the list footer and
 * toggles the empty view. currCount carries the request offset from loadComment into
 * refreshCommentData, which then overwrites it with the new list size. Tab clicks change
 * mCurFilter and restart from offset 0, and the tab totals change only on responses fetched under
 * the "all" filter.
 */
package com.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.adapter.CommentAdapter;
import com.android.application.DaowayApplication;
import com.android.bean.Comment;
import com.android.bean.ShareData;
import com.android.control.manager.Comment2Manager;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.android.view.RefreshListView;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentManagerActivity extends MyBaseActivity
{
    private RefreshListView mListComment;
    private View mLayoutNoComment;
    /**
     * Backing list shared by reference with CommentAdapter, so it is cleared and appended in place
     * rather than replaced.
     */
    private ArrayList<Comment> comments;
    /**
     * Offset of the page being requested; after refreshCommentData it equals the number of
     * comments held.
     */
    private int currCount;
    private CommentAdapter mCommentAdapter;

	private String mServiceId;
    /**
     * Filter sent to the server: one of "all", "good", "average", "bad" or "hasImg", set by the
     * tab clicks.
     */
    private String mCurFilter;
    private TextView tv1_1, tv1_2, tv2_1, tv2_2, tv3_1, tv3_2, tv4_1, tv4_2, tv5_1, tv5_2;

    /**
     * Request code that makes onActivityResult reload from the first page when the started screen
     * returns RESULT_OK.
     */
    public final static int COMMENT_BACK = 103;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment);

        mServiceId = DaowayApplication.getServiceId();
        // Without a service id there is nothing to query, so the screen closes before any view is
        // wired.
        if(mServiceId == null){
            finish();
            return;
        }
        findViewById(R.id.comment_btn_back).setOnClickListener(this);
        findViewById(R.id.comment_tab_btn_1).setOnClickListener(this);
        findViewById(R.id.comment_tab_btn_2).setOnClickListener(this);
        findViewById(R.id.comment_tab_btn_3).setOnClickListener(this);
        findViewById(R.id.comment_tab_btn_4).setOnClickListener(this);
        findViewById(R.id.comment_tab_btn_5).setOnClickListener(this);

        tv1_1 = findViewById(R.id.comment_tab_tv_1_1);
        tv1_2 = findViewById(R.id.comment_tab_tv_1_2);
        tv2_1 = findViewById(R.id.comment_tab_tv_2_1);
        tv2_2 = findViewById(R.id.comment_tab_tv_2_2);
        tv3_1 = findViewById(R.id.comment_tab_tv_3_1);
        tv3_2 = findViewById(R.id.comment_tab_tv_3_2);
        tv4_1 = findViewById(R.id.comment_tab_tv_4_1);
        tv4_2 = findViewById(R.id.comment_tab_tv_4_2);
        tv5_1 = findViewById(R.id.comment_tab_tv_5_1);
        tv5_2 = findViewById(R.id.comment_tab_tv_5_2);

		mListComment = findViewById(R.id.comment_list_comment);
		mListComment.initFooterView();
		mLayoutNoComment = findViewById(R.id.comment_layout_no_comment);
		// Highlights the first tab to match the initial "all" filter set just below.
		changeTxtColor(tv1_1, tv1_2);
		
		mCurFilter = "all";
		comments = new ArrayList<>();

        mListComment.setOnRefreshListener(new RefreshListView.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                loadComment(true);
            }

            @Override
            public void onLoadMoreData()
            {
                loadComment(false);
            }
        });
        // The adapter is created only when a response succeeds, so until then the list has no
        // adapter.
        loadComment(true);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }
    
    /**
     * Resets all ten tab labels to the normal colour, then paints the given pair in the theme
     * colour, so only that tab looks selected.
     */
    private void changeTxtColor(TextView tabText01, TextView tabText02) {
    	tv1_1.setTextColor(ContextCompat.getColor(this , R.color.text_1));
    	tv1_2.setTextColor(ContextCompat.getColor(this , R.color.text_1));
    	tv2_1.setTextColor(ContextCompat.getColor(this , R.color.text_1));
    	tv2_2.setTextColor(ContextCompat.getColor(this , R.color.text_1));
    	tv3_1.setTextColor(ContextCompat.getColor(this , R.color.text_1));
    	tv3_2.setTextColor(ContextCompat.getColor(this , R.color.text_1));
    	tv4_1.setTextColor(ContextCompat.getColor(this , R.color.text_1));
    	tv4_2.setTextColor(ContextCompat.getColor(this , R.color.text_1));
    	tv5_1.setTextColor(ContextCompat.getColor(this , R.color.text_1));
    	tv5_2.setTextColor(ContextCompat.getColor(this , R.color.text_1));
    	tabText01.setTextColor(ContextCompat.getColor(this , R.color.text_theme_color));
    	tabText02.setTextColor(ContextCompat.getColor(this ,R.color.text_theme_color));
    }

    private void loadComment(final boolean isFresh)
    {
		// A refresh asks from offset 0; a load-more asks from the current list size, e.g. 40 held
		// rows request the third page of 20.
		if(isFresh){
			currCount = 0;
		}
		else{
			currCount= comments.size();
		}

		Comment2Manager.getInstance(this).loadServiceComment(mServiceId, currCount
				, 20, mCurFilter, new MyDownloadListener()
				{
					@Override
					public void onSuccess(JSONObject jsonObject)
					{
						JSONObject data = jsonObject.optJSONObject("data");
						ArrayList<Comment> list = new ArrayList<>();
						if(data != null){
							// The five tab counts come only from "all" responses, so filtered
							// pages leave the totals from the last unfiltered load on screen.
							if(TextUtils.equals(mCurFilter,"all")){
                                tv1_1.setText(String.valueOf(data.optInt("totalCount")));
                                tv2_1.setText(String.valueOf(data.optInt("goodCount")));
                                tv3_1.setText(String.valueOf(data.optInt("averageCount")));
                                tv4_1.setText(String.valueOf(data.optInt("badCount")));
                                tv5_1.setText(String.valueOf(data.optInt("hasImgCount")));
							}
							JSONArray jsonArray = data.optJSONArray("comments");
							if(jsonArray != null){
								Gson gson = GsonFactory.getSingletonGson();
								for(int i = 0 ; i < jsonArray.length() ; i++){
									JSONObject temp = jsonArray.optJSONObject(i);
									// Each array element is reparsed from its JSON text into a
									// Comment with the shared Gson instance.
									Comment comment = gson.fromJson(temp.toString(),Comment.class);
									list.add(comment);
								}
							}
						}
						// Old rows are dropped only after a refresh succeeds, so a failed refresh
						// or filter change leaves the previous list showing.
						if(isFresh){
							comments.clear();
						}
						comments.addAll(list);
						refreshCommentData();
					}

					@Override
					public void onFail(String s, int errorType, boolean haveCache)
					{
						MyToast.showToast(CommentManagerActivity.this, s);
                        // Both the pull-to-refresh header and the load-more footer are closed,
                        // since the failure may belong to either kind of request.
                        if(mListComment != null){
                            mListComment.onRefreshFinish();
                            mListComment.onLoadFinish(true);
                        }
					}
				});
    }

    private void refreshCommentData()
    {
        // The adapter is built once around the comments list and this activity as its click
        // listener; later loads only notify it.
        if(mCommentAdapter == null){
            mCommentAdapter = new CommentAdapter(this, comments, this);
            mListComment.setAdapter(mCommentAdapter);
        }
        else{
			mCommentAdapter.notifyDataSetChanged();
        }
		mListComment.onRefreshFinish();

		// 判断是否还有更多数据
		int newCount = comments.size();
		// currCount still holds this request's offset, so the footer gets true when the response
		// added rows and false when it added none. Example: offset 20 and the list grows from 20
		// to 35 gives true; an empty page keeps 20 and gives false.
		if (currCount < newCount)
		{
			mListComment.onLoadFinish(true);
		} else
		{
			mListComment.onLoadFinish(false);
		}
		// Stores the list size as the offset for the next load-more.
		currCount = newCount;

		// 没有评论
		if (comments.size() == 0)
		{
			// With no rows the list is hidden but keeps its layout space, and the placeholder is
			// shown instead.
			mListComment.setVisibility(View.INVISIBLE);
			mLayoutNoComment.setVisibility(View.VISIBLE);
		} else
		{
			mListComment.setVisibility(View.VISIBLE);
			mLayoutNoComment.setVisibility(View.INVISIBLE);
		}
	}

    @Override
    protected void myOnClick(View v)
    {
        int viewId = v.getId();
        if (viewId == R.id.comment_btn_back)
        {
			// Reports RESULT_OK to the caller, the same as the back key does.
			setResult(RESULT_OK);
            finish();
        }
		// 所有评论
		else if (viewId == R.id.comment_tab_btn_1)
        {
			changeTxtColor(tv1_1, tv1_2);
			mCurFilter = "all";
			loadComment(true);
		}
		// 好评
		else if (viewId == R.id.comment_tab_btn_2)
        {
			changeTxtColor(tv2_1, tv2_2);
			mCurFilter = "good";
			loadComment(true);
		}
		// 中评
		else if (viewId == R.id.comment_tab_btn_3)
        {
			changeTxtColor(tv3_1, tv3_2);
			mCurFilter = "average";
			loadComment(true);
		}
		// 差评
		else if (viewId == R.id.comment_tab_btn_4)
        {
			changeTxtColor(tv4_1, tv4_2);
			mCurFilter = "bad";
			loadComment(true);
		}
		// 有图片评论
		else if (viewId == R.id.comment_tab_btn_5)
        {
			changeTxtColor(tv5_1, tv5_2);
			mCurFilter = "hasImg";
			loadComment(true);
		}
		// 评论图片
		else if (viewId == R.id.item_comment_iv_pic_1)
        {
			// The tapped picture's tag is read as a String holding one URL or comma-joined URLs,
			// and the view id picks the start index 0 to 3.
			showPicBig((String) v.getTag(), 0);
		} else if (viewId == R.id.item_comment_iv_pic_2)
        {
			showPicBig((String) v.getTag(), 1);
		} else if (viewId == R.id.item_comment_iv_pic_3)
        {
			showPicBig((String) v.getTag(), 2);
		} else if (viewId == R.id.item_comment_iv_pic_4)
        {
			showPicBig((String) v.getTag(), 3);
		}
	}
    
    private void showPicBig(String url, int index) {
    	ArrayList<ShareData> list = new ArrayList<ShareData>();
    	// Each comma-separated part becomes one ShareData of type "0"; a string without commas
    	// gives a single entry.
    	if (url.contains(",")) {
    		String[] urls = url.split(",");
    		for (String str : urls) {
    			ShareData data = new ShareData();
    			data.setImgUrl(str);
    			data.setType("0");
    			list.add(data);
    		}
    	} else {
    		ShareData data = new ShareData();
    		data.setImgUrl(url);
    		data.setType("0");
    		list.add(data);
    	}
    	// A tap on a position beyond the URLs in the tag opens nothing; e.g. "a,b" with index 3
    	// gives a list of 2, so it returns.
    	if (list.size() <= index) return;
		Intent intent = new Intent(CommentManagerActivity.this, TouchImageActivity.class);
		intent.putExtra("imageData", list);
		intent.putExtra("position",index);
		startActivity(intent);
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Reloads from the first page only for the COMMENT_BACK request code combined with
		// RESULT_OK.
		if (requestCode == COMMENT_BACK && resultCode == RESULT_OK) loadComment(true);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		outState.putString("service_id", mServiceId);
		super.onSaveInstanceState(outState);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The back key returns RESULT_OK and closes the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			setResult(RESULT_OK);
			finish();
		}
		// The key event is still passed to the superclass after finish is called.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
}
