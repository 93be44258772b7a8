/*
 * Lists the user's draw records page by page. index sends userId and pageNo to MyDrawPresent.
 * newDatas either replaces or appends the rows depending on isRefresh, then stores whether the
 * server reports a further page. Pull to refresh restarts at page 1, and pulling up asks for the
 * next page only while IsNextPage is 1.
 */
package com.pelmeria.helper.ui.service;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.adapter.MyDrawAdapter;
import com.pelmeria.helper.base.BaseFragment;
import com.pelmeria.helper.base.BaseView;
import com.pelmeria.helper.bean.MyDrawBean;
import com.pelmeria.helper.constant.ParamUtil;
import com.pelmeria.helper.constant.SharedPreferenceHelper;
import com.pelmeria.helper.mvp.task.present.MyDrawPresent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * 我的抽奖记录, 下拉刷新, 上拉加载下一页.
 */
public class MyDrawFragment extends BaseFragment implements BaseView<MyDrawBean> {
    @BindView(R.id.my_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.friend_recycler)
    RecyclerView recyclerView;
    MyDrawAdapter myDrawAdapter;
    MyDrawPresent present;
    /**
     * Rows collected across all loaded pages; the whole list is handed to the adapter after every
     * response.
     */
    List<MyDrawBean.DrawListBean> listBeans = new ArrayList<>();
    int pageNo = 1;
    /**
     * Set by the listeners before each request; true drops the old rows before appending. It
     * starts false, which is harmless for the first load because the list is empty then.
     */
    private boolean isRefresh;
    private int IsNextPage = 1; // 是否有下一页 1=有  0=没有

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_draw;
    }

    @Override
    protected void initData() {
        present = new MyDrawPresent(this);
        myDrawAdapter = new MyDrawAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(myDrawAdapter);
        // Requests page 1 as soon as the view is set up.
        index();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                isRefresh = true;
                index();
                refreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, page 1 reports a next page, so pulling up loads page 2. If page 2
                // reports 0, later pulls send no request and only show the no-more-data state.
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
        // No request is sent while MyApplication.userBean is null.
        if (MyApplication.userBean == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        map.put("pageNo", pageNo);
        present.getMyDaw(ParamUtil.getParam(map));
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void newDatas(MyDrawBean bean) {
        // On refresh the old rows are cleared first, so a reload of page 1 replaces the list
        // instead of duplicating it.
        if (isRefresh) {
            listBeans.clear();
        }
        listBeans.addAll(bean.getDrawList());
        IsNextPage = bean.getIsNextPage();
        // The footer is told whether more pages exist, so it either allows another load or shows
        // the no-more-data state.
        if (bean.getIsNextPage() == 0) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
        myDrawAdapter.loadData(listBeans);
    }

    @Override
    public void showLoadFailMsg(Throwable t) {
    }
}
