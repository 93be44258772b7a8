/*
 * Serves a fixed list of fragments to a ViewPager and tracks which fragment instance is live at
 * each position. instantiateItem records the fragment the superclass returns under its position,
 * as a weak reference. That fragment can be one the FragmentManager already holds rather than the
 * list's element. destroyItem drops the entry, and getPage reads from that map.
 */
package com.pelmeria.helper.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

public class TFragmentPagerAdapter extends FragmentPagerAdapter{

    private final List<Fragment> pages;
    /**
     * Weak references let the garbage collector reclaim a fragment even while the map still has an
     * entry for it, in which case getPage returns null.
     */
    private final SparseArrayCompat<WeakReference<Fragment>>  holder;

    public TFragmentPagerAdapter(FragmentManager fm, List<Fragment> pages) {
        super(fm);
        this.pages = pages;
        this.holder = new SparseArrayCompat<>(pages.size());
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }


    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object object = super.instantiateItem(container, position);
        if (object instanceof Fragment) {
            holder.put(position,new WeakReference<>((Fragment) object));
        }
        return object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        holder.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * Returns the fragment currently instantiated at the given position,
     * or null if none is held there or it has been collected.
     */
    public Fragment getPage(int position) {
        WeakReference<Fragment> ref = holder.get(position);
        return ref != null ? ref.get() : null;
    }
}
