/*
 * Shows a paged list of finance detail entries and two balance figures, fetched through
 * FinanceDetailPresentImpl. initData builds the presenter, asks for page 1, then attaches the
 * adapter and the pull-to-refresh and load-more listeners. Every request goes through index(),
 * which sends the user id and pageNo. Results come back through the BaseView callbacks: newDatas
 * merges the page into listBeans, records whether another page exists and updates the footer and
 * balances, while showLoadFailMsg rolls the page back. The listeners set pageNo, isRefresh and
 * IsNextPage before each request, and the callbacks read them afterwards.
 */
package com.pelmeria.helper.ui.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.adapter.FinanceDetailAdapter;
import com.pelmeria.helper.base.BaseActivity;
import com.pelmeria.helper.base.BaseView;
import com.pelmeria.helper.bean.FinanceDetailBean;
import com.pelmeria.helper.constant.ParamUtil;
import com.pelmeria.helper.constant.SharedPreferenceHelper;
import com.pelmeria.helper.mvp.me.present.FinanceDetailPresentImpl;
import com.pelmeria.helper.util.NumAnim;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinanceDetailActivity extends BaseActivity implements BaseView<FinanceDetailBean> {

    @BindView(R.id.my_smart)
    com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.with_draw_record_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    @BindView(R.id.accumulated_withdrawal_amount)
    TextView mTodayBalance;
    @BindView(R.id.accumulated_withdrawal_amount1)
    TextView mTotalBalance;
    FinanceDetailAdapter financeDetailAdapter;
    FinanceDetailPresentImpl financeDetailPresent;
    /**
     * One-based number of the page last requested: set to 1 on refresh, raised on load-more and
     * lowered again when a load-more fails.
     */
    int pageNo = 1;
    FinanceDetailBean detailBean;
    /**
     * Copied from the last response. Load-more fetches only while it is 1; it starts at 1 so the
     * first pull-up can request page 2.
     */
    private int IsNextPage = 1;
    /**
     * True while the pending response should replace the list rather than extend it. Only then
     * does newDatas update the balance figures.
     */
    private boolean isRefresh = true;
    /**
     * Entries gathered across all loaded pages; the adapter is handed this whole list after every
     * response.
     */
    List<FinanceDetailBean.DetailsListBean> listBeans = new ArrayList<>();

    @Override
    public void showLoadFailMsg(Throwable e) {
        // A failed load-more ends its footer and asks for the same page next time.
        if (smartRefreshLayout.isLoading()) {
            pageNo = pageNo - 1;
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    protected void initData() {
        mTitle.setText("财务明细");
        financeDetailPresent = new FinanceDetailPresentImpl(this, this);
        index();
        financeDetailAdapter = new FinanceDetailAdapter(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(financeDetailAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and marks the next response as a replacement.
                pageNo = 1;
                isRefresh = true;
                index();
                // The header closes as soon as the request is sent; the list itself changes only
                // when newDatas runs.
                refreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Uses the flag from the previous response. For example, if page 3 came back with
                // IsNextPage 0, pulling up shows the no-more-data footer and sends nothing.
                if (IsNextPage == 1) {
                    pageNo = pageNo + 1;
                    isRefresh = false;
                    index();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    private void index() {
        // Without a loaded user no request is sent, so no callback follows.
        if (MyApplication.userBean == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("pageNo", pageNo);
        // The page number in the map decides which slice the presenter fetches for this activity.
        financeDetailPresent.index(ParamUtil.getParam(map));

    }


    @OnClick({R.id.title_layout_back})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finance_detail;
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
    public void newDatas(FinanceDetailBean bean) {
        this.detailBean = bean;
        // An empty page leaves listBeans untouched, even on refresh, so the entries shown before
        // stay on screen.
        if (bean.getDetailsList().size() > 0) {
            if (isRefresh) {
                listBeans.clear();
            }
            listBeans.addAll(bean.getDetailsList());
        }
        // Stored for the load-more listener's next decision.
        this.IsNextPage = bean.getIsNextPage();
        if (bean.getIsNextPage() == 0) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
        financeDetailAdapter.loadData(listBeans);
        // Balances come only from refresh and first-load responses; appended pages leave the
        // figures as they are.
        if(isRefresh){
        // Values above 1 count up through NumAnim. Values of 1 or less, including 0, are set as
        // plain text, so 0.5 shows as "0.5".
        if (this.detailBean.getTodayBalance() > 1) {
            NumAnim.startAnim(mTodayBalance, (float) this.detailBean.getTodayBalance(), 1000, 2);
        } else {
            mTodayBalance.setText("" + this.detailBean.getTodayBalance());
        }
        if (this.detailBean.getTotalBalance() > 1) {
            NumAnim.startAnim(mTotalBalance, (float) this.detailBean.getTotalBalance(), 1000, 2);
        } else {
            mTotalBalance.setText("" + this.detailBean.getTotalBalance());
        }}
    }

}
