/*
 * Checks the training-records screen against records written straight into the repository: the
 * totals header, the week date strip, and the record list that groups rows by date and loads pages
 * on scroll. store() writes one finished record at noon a set number of days back, so each record
 * lands on a known calendar date whatever the current hour. Each test opens the screen, fires the
 * actions due on the Rx test clock and idles the main looper. That order lets the loads deliver
 * before any view is read.
 */
package abs.workout.coach.exercise.losebellyfat.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.data.model.CourseRecord;
import abs.workout.coach.exercise.losebellyfat.data.repository.CourseRecordRepository;
import abs.workout.coach.exercise.losebellyfat.training.holder.LoadMoreHolder;
import abs.workout.coach.exercise.losebellyfat.util.PrefsManager;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TrainRecordingActivityTest {

    @Before
    public void setUp() throws Exception {
        WorkoutTests.setUp();
    }

    @After
    public void tearDown() {
        WorkoutTests.tearDown();
    }

    /** A finished 10-minute, 30 kcal day-1 record at noon the given number of days ago. */
    private static void store(int daysAgo) {
        // Noon keeps the shifted instant inside its calendar day; minutes and seconds are left at
        // the current time.
        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        noon.add(Calendar.DAY_OF_YEAR, -daysAgo);
        CourseRecord record = new CourseRecord();
        record.setDate(noon.getTime());
        record.setDateTime(noon.getTimeInMillis());
        // 600,000 ms is 10 minutes per record.
        record.setTime(600_000L);
        record.setCalories(30);
        record.setFinish(true);
        CourseRecordRepository.insert(record);
    }

    @Test
    public void totalsMarkedDaysAndRecordsGroupedByDatePaged() {
        // Two today, one a day for 17 days, three 18 days ago (rows 20 to 22, across the first
        // page's end), one a day for three more days: 25 records on 22 days.
        int[] daysAgo = {0, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 18, 18, 19, 20, 21};
        // The array lists 25 entries, which cover 22 distinct values from 0 to 21.
        for (int d : daysAgo) {
            store(d);
        }
        // This record has only a date and is not finished, so it must be left out of every total
        // below.
        CourseRecord unfinished = new CourseRecord();
        unfinished.setDate(new Date());
        CourseRecordRepository.insert(unfinished);
        TrainRecordingActivity records = WorkoutTests.open(TrainRecordingActivity.class, null);
        WorkoutTests.clock.triggerActions();
        WorkoutTests.idle();

        // 25 finished records at 10 minutes each give 250; the unfinished one adds nothing.
        assertEquals("250", WorkoutTests.text(records, R.id.tv_total));
        // The finished records fall on 22 distinct dates.
        assertEquals("22", WorkoutTests.text(records, R.id.tv_total_days));
        // 25 records at 30 kcal each give 750.
        assertEquals("750", WorkoutTests.text(records, R.id.tv_total_k_cal));
        RecyclerView strip = records.findViewById(R.id.rl_list);
        // The strip's cells run Sunday first from index 0, so DAY_OF_WEEK minus 1 is today's cell;
        // a day with records shows no number.
        View today = strip.findViewHolderForAdapterPosition(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1).itemView;
        assertEquals("", WorkoutTests.text(today, R.id.tv_day_of_month));

        RecyclerView list = records.findViewById(R.id.tv_recoding);
        // The first page holds 20 rows.
        assertEquals(20, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, first.findViewById(R.id.fl_group).getVisibility());
        // Today's header sums its two records: 2 × 30 = 60 kcal.
        assertEquals("60Kcal", WorkoutTests.text(first, R.id.tv_course_total_kcal));
        // Row 1 is also today, so it repeats no header.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.fl_group).getVisibility());

        list.scrollBy(0, 100000);
        WorkoutTests.idle();
        // Reaching the end appends one footer row: 20 + 1 = 21.
        assertEquals(21, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        assertTrue(list.findViewHolderForAdapterPosition(20) instanceof LoadMoreHolder);
        // One tick of the Rx clock delivers the last page: the 5 remaining records replace the
        // footer, giving 20 + 5 = 25.
        WorkoutTests.seconds(1);
        assertEquals(25, list.getAdapter().getItemCount());
        // The day cut by the page's end keeps one header, with the totals of all three.
        list.scrollToPosition(19);
        WorkoutTests.idle();
        View cut = list.findViewHolderForAdapterPosition(19).itemView;
        // Row 19 opens the group of three records from 18 days ago, so its header shows 3 × 30 =
        // 90 kcal.
        assertEquals("90Kcal", WorkoutTests.text(cut, R.id.tv_course_total_kcal));
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(20).itemView.findViewById(R.id.fl_group).getVisibility());

        list.scrollBy(0, 100000);
        WorkoutTests.seconds(1);
        // A further scroll with nothing left to load shows the no-more toast after one tick.
        assertEquals(records.getString(R.string.common_no_more_text), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dateStripFromAFirstStartInAnEarlierYear() {
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_YEAR, -400);
        // Back-dating the first start by 400 days makes the strip begin in an earlier year.
        PrefsManager.getInstance().putLong("KEY_FIRST_START_APP_LONG_TIME", start.getTimeInMillis());
        store(0);
        TrainRecordingActivity records = WorkoutTests.open(TrainRecordingActivity.class, null);
        WorkoutTests.clock.triggerActions();
        WorkoutTests.idle();
        // 400 days ago through today is 401 days, and today through Saturday adds 7 − DAY_OF_WEEK
        // more, so the count is 408 − DAY_OF_WEEK; on a Wednesday (4) that is 404.
        RecyclerView strip = records.findViewById(R.id.rl_list);
        // Every day from the first start through this week's Saturday.
        assertEquals(408 - Calendar.getInstance().get(Calendar.DAY_OF_WEEK), strip.getAdapter().getItemCount());
        // Back from today, cells reused from today's show plain days.
        strip.scrollBy(-3 * strip.getWidth(), 0);
        WorkoutTests.idle();
        // A background left on any visible cell would mean a recycled cell still carries today's
        // marking.
        for (int i = 0; i < strip.getChildCount(); i++) {
            assertNull(strip.getChildAt(i).findViewById(R.id.tv_day_of_month).getBackground());
        }
    }
}
