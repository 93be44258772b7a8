/*
 * Lists the user's withdrawal records page by page with pull-to-refresh and load-more, and
 * animates the total withdrawn amount. Both gestures set pageNo and isRefresh and call index,
 * which asks the presenter for that page. newDatas either replaces or extends listBeans depending
 * on isRefresh, records whether a next page exists, and hands the whole list to the adapter.
 * showLoadFailMsg rolls the page back when a load-more fails.
 */
package com.pelmeria.helper.ui.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.adapter.WithDrawRecordAdapter;
import com.pelmeria.helper.base.BaseActivity;
import com.pelmeria.helper.base.BaseView;
import com.pelmeria.helper.bean.WithDrawRecordBean;
import com.pelmeria.helper.constant.ParamUtil;
import com.pelmeria.helper.constant.SharedPreferenceHelper;
import com.pelmeria.helper.mvp.me.present.WithDrawRecordPresentImpl;
import com.pelmeria.helper.util.NumAnim;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithDrawRecordActivity extends BaseActivity implements BaseView<WithDrawRecordBean> {
    @BindView(R.id.accumulated_withdrawal_amount)
    TextView mGlodNmber;
    @BindView(R.id.with_draw_record_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    /**
     * Last response received; its total feeds the amount animation.
     */
    WithDrawRecordBean bean;
    WithDrawRecordAdapter withDrawRecordAdapter;
    WithDrawRecordPresentImpl withDrawRecordPresent;
    @BindView(R.id.my_smart)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Page that index requests; starts at 1 and is reset to 1 by a refresh.
     */
    int pageNo = 1;
    /**
     * When true, the next response replaces listBeans instead of extending it.
     */
    private boolean isRefresh;
    /**
     * Next-page flag from the last response; 1 lets load-more request another page, any other
     * value ends it.
     */
    private int IsNextPage = 1;
    /**
     * Rows accumulated across pages; the adapter is reloaded with this whole list every time.
     */
    List<WithDrawRecordBean.WithdRawRecordListBean> listBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_draw_record;
    }

    @Override
    protected void initData() {
        mTitle.setText("提现记录");
        withDrawRecordPresent = new WithDrawRecordPresentImpl(this, this);
        // The first request uses page 1 with isRefresh false, so its rows are appended to the
        // empty list.
        index();

        withDrawRecordAdapter = new WithDrawRecordAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(withDrawRecordAdapter);
        smartRefreshLayout.setEnableHeaderTranslationContent(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                isRefresh = true;
                index();
                // The header closes right away rather than when the response arrives.
                refreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: on page 2 with IsNextPage 1 this requests page 3; if that fails,
                // showLoadFailMsg returns pageNo to 2.
                if (IsNextPage == 1) {
                    pageNo++;
                    isRefresh = false;
                    index();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    private void index() {
        if (MyApplication.userBean == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("pageNo", pageNo);
        withDrawRecordPresent.getWithDrawRecord(ParamUtil.getParam(map));
    }

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoadFailMsg(Throwable throwable) {
        // A failed load-more ends its footer and asks for the same page next time.
        if (smartRefreshLayout.isLoading()) {
            pageNo--;
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void newDatas(WithDrawRecordBean bean) {
        this.bean = bean;
        // An empty page extends nothing; on a refresh it clears the old rows.
        if (bean.getWithdrawRecordList().size()>0){
            smartRefreshLayout.setVisibility(View.VISIBLE);
            if (isRefresh) {
                listBeans.clear();
            }
            listBeans.addAll(bean.getWithdrawRecordList());
        } else if (isRefresh) {
            listBeans.clear();
        }
        // The footer shows no-more-data when the server reports no next page, otherwise load-more
        // just ends.
        IsNextPage = bean.getIsNextPage();
        if (bean.getIsNextPage() == 0) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
        withDrawRecordAdapter.loadData(listBeans);
        // Animates the response's total into the header over 1000 ms.
        NumAnim.startAnim(mGlodNmber, this.bean.getMoney(), 1000L, 2);
    }

    @OnClick({R.id.title_layout_back})
    void OnClick(View view) {
        if (view.getId() == R.id.title_layout_back) {
            finish();
        }
    }
}
