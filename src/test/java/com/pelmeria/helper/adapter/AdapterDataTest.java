/*
 * Covers five list adapters with one shared helper that drives loadData through the sequence
 * described on reload and checks getItemCount after each call.
 */
package com.pelmeria.helper.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeria.helper.bean.CardBean;
import com.pelmeria.helper.bean.SportsBean;
import com.pelmeria.helper.bean.WindpowerBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

/** The list adapters that a screen refills from each answer. */
@RunWith(RobolectricTestRunner.class)
public class AdapterDataTest {

    /** Loads two rows twice, then null, then the rows again: the adapter shows them each time and the caller keeps them. */
    private static <T> void reload(RecyclerView.Adapter<?> adapter, Consumer<List<T>> loadData, Supplier<T> row) {
        // The list is mutable, so an adapter that cleared or changed the passed list would shrink
        // it and fail the final check.
        List<T> rows = new ArrayList<>(Arrays.asList(row.get(), row.get()));
        // Reloading the list the adapter already holds catches a clear-then-addAll on the same
        // object, which would leave 0 rows. The load after null checks that the adapter returns to
        // 2 rows.
        for (List<T> given : Arrays.asList(rows, rows, null, rows)) {
            loadData.accept(given);
            // The simple class name labels which adapter failed.
            assertEquals(adapter.getClass().getSimpleName(), given == null ? 0 : 2, adapter.getItemCount());
        }
        assertEquals(adapter.getClass().getSimpleName() + " left the caller's list as it was", 2, rows.size());
    }

    @Test
    public void reloadingTheSameListOrAfterNoneShowsItsRows() {
        Context context = RuntimeEnvironment.getApplication();
        HomeCardAdapter cards = new HomeCardAdapter(context);
        // Rows come from each bean's no-argument constructor, except that MoreTaskDetailAdapter
        // takes plain path strings.
        reload(cards, cards::loadData, CardBean.RecTargetBean::new);
        HourlyAdapter hours = new HourlyAdapter(context);
        reload(hours, hours::loadData, WindpowerBean.HourlyBean::new);
        WeekAdapter week = new WeekAdapter(context);
        reload(week, week::loadData, WindpowerBean.DailyBean::new);
        MoreTaskDetailAdapter shots = new MoreTaskDetailAdapter(context);
        reload(shots, shots::loadData, () -> "img/1.png");
        SportsAdapter sports = new SportsAdapter(context);
        reload(sports, sports::loadData, SportsBean.SportsListBean::new);
    }
}
