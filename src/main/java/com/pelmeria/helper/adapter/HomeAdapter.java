/*
 * Reuses MoreTaskAdapter as is, built from the fragment's activity, so the fragment must be
 * attached.
 */
package com.pelmeria.helper.adapter;

import com.pelmeria.helper.ui.home.HomeFragment;

/**
 * 首页的更多任务列表, 与任务页的 MoreTaskAdapter 相同.
 */
public class HomeAdapter extends MoreTaskAdapter {
    public HomeAdapter(HomeFragment fragment) {
        super(fragment.getActivity());
    }
}
