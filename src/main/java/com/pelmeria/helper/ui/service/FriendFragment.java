/*
 * Shows a paged list of invited friends in a pull-to-refresh RecyclerView, and lets the user send
 * a wake-up request for one friend. initData builds the presenter and adapter and asks for page 1.
 * After that, pull-down resets pageNo and isRefresh, while pull-up advances pageNo. The presenter
 * answers through newDatas, onSuccess or showLoadFailMsg. pageNo, isRefresh and IsNextPage are
 * shared between those listeners and callbacks, and the type read from the arguments is sent with
 * every list request.
 */
package com.pelmeria.helper.ui.service;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelmeria.helper.MyApplication;
import com.pelmeria.helper.R;
import com.pelmeria.helper.adapter.FriendAdapter;
import com.pelmeria.helper.base.BaseFragment;
import com.pelmeria.helper.bean.BaseBean;
import com.pelmeria.helper.bean.FriendBean;
import com.pelmeria.helper.constant.ParamUtil;
import com.pelmeria.helper.constant.SharedPreferenceHelper;
import com.pelmeria.helper.mvp.task.present.FriendPresent;
import com.pelmeria.helper.mvp.task.view.FriendView;
import com.pelmeria.helper.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendFragment extends BaseFragment implements FriendView {

  @BindView(R.id.my_smart)
  SmartRefreshLayout smartRefreshLayout;
  @BindView(R.id.friend_recycler)
  RecyclerView recyclerView;

  FriendAdapter friendAdapter;

  FriendPresent present;

  List<FriendBean.InviteFriendsListBean> listBeans = new ArrayList<>();

  int pageNo = 1;
  private int type;
  private boolean isRefresh;
  private int IsNextPage = 1; // 是否有下一页 1=有  0=没有

  public static FriendFragment newInstance(String title, int type) {
    FriendFragment fragment = new FriendFragment();
    Bundle args = new Bundle();
    args.putString("title", title);
    args.putInt("type", type);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    if (arguments != null) {
      // type defaults to 1 when the key is absent, and it stays 0 when the fragment has no
      // arguments at all.
      type = arguments.getInt("type", 1);
    }
  }


  @Override
  protected int getLayoutId() {
    return R.layout.fragment_friend;
  }

  @Override
  protected void initData() {
    // The presenter is created before the first index() call, because that call uses it.
    present = new FriendPresent(this);
    friendAdapter = new FriendAdapter(getActivity());
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.setAdapter(friendAdapter);
    friendAdapter.setOnWakeupClickListener(new FriendAdapter.OnWakeupClickListener() {
      @Override
      public void onWakeup(FriendBean.InviteFriendsListBean bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        map.put("friendId", bean.getFriendId());
        present.getInviteWakeup(ParamUtil.getParam(map));
      }
    });

    // On the first load pageNo is 1 and isRefresh is still false, so newDatas appends page 1 to
    // the empty list.
    index();

    smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        isRefresh = true;
        index();
        // The header is closed right away rather than when the data arrives. A slow or failed
        // refresh therefore leaves no spinner, and showLoadFailMsg has nothing to undo for it.
        refreshLayout.finishRefresh();
      }
    });

    smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // IsNextPage comes from the last response. Once it is 0, no request is made and the footer
        // is closed locally.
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
    // Without a user bean nothing is requested, so no presenter callback follows.
    if (MyApplication.userBean == null) {
      return;
    }
    Map<String, Object> map = new HashMap<>();
    map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
    map.put("pageNo", pageNo);
    map.put("type", type);
    present.getMyFriend(ParamUtil.getParam(map));
  }

  @Override
  public void onSuccess(BaseBean baseBean) {
    ToastUtil.showTip("唤醒成功");
  }

  @Override
  public void newDatas(FriendBean friendBean) {
    // A refresh replaces the list, even with an empty page, and a load-more appends to it.
    if (friendBean.getInviteFriendsList().size() > 0) {
      if (isRefresh) {
        listBeans.clear();
      }
      listBeans.addAll(friendBean.getInviteFriendsList());
    } else if (isRefresh) {
      listBeans.clear();
    }
    // For example, page 3 arrives with isNextPage 0: the footer shows no more data, and the next
    // pull-up is answered without a request.
    IsNextPage = friendBean.getIsNextPage();
    if (friendBean.getIsNextPage() == 0) {
      smartRefreshLayout.finishLoadMoreWithNoMoreData();
    } else {
      smartRefreshLayout.finishLoadMore();
    }
    // The adapter is handed the same list instance on every response.
    friendAdapter.loadData(listBeans);
  }

  @Override
  public void showProgress() {

  }

  @Override
  public void hideProgress() {

  }

  @Override
  public void showLoadFailMsg(Throwable throwable) {
    // A failed load-more ends its footer and asks for the same page next time.
    if (smartRefreshLayout.isLoading()) {
      // For example, pull-up raised pageNo from 2 to 3 and the request failed. pageNo goes back to
      // 2, so the next pull-up asks for page 3 again.
      pageNo = pageNo - 1;
      smartRefreshLayout.finishLoadMore(false);
    }
  }
}
