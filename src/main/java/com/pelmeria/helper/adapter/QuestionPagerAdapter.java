/*
 * FragmentPagerAdapter calls getItem only the first time a position is shown and then reuses that
 * fragment. Each question's AnswerFragment therefore receives its bean, its index and the total
 * count once.
 */
package com.pelmeria.helper.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmeria.helper.bean.QuestionsBean;
import com.pelmeria.helper.ui.service.AnswerFragment;

import java.util.List;

/**
 * 答题页: 每道题一个 AnswerFragment. 页面可见时 AnswerFragment 才开始计时 (setUserVisibleHint).
 */
public class QuestionPagerAdapter extends FragmentPagerAdapter {
    private final List<QuestionsBean.QuestionsListBean> listBeans;

    public QuestionPagerAdapter(FragmentManager fm, List<QuestionsBean.QuestionsListBean> listBeans) {
        super(fm);
        this.listBeans = listBeans;
    }

    @Override
    public Fragment getItem(int position) {
        return new AnswerFragment(listBeans.get(position), position, listBeans.size());
    }

    @Override
    public int getCount() {
        // A null question list yields no pages, so getItem is never reached.
        return listBeans == null ? 0 : listBeans.size();
    }
}
