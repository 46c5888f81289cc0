/*
 * Tests the vitality history list. open() starts GrowthRecordingActivity with a total passed as an
 * extra and lets the first page load at once. The paging test then scrolls the RecyclerView to its
 * end to ask for more. Later pages arrive after a 500 ms delay, advanced through
 * SettingTests.advance, with a loading row appended in the meantime. Forty-five records show as
 * pages of 20, 20 and 5, newest first, and a toast marks the end.
 */
package abs.workout.coach.exercise.losebellyfat.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.data.model.VitalityRecord;
import abs.workout.coach.exercise.losebellyfat.data.repository.VitalityRecordRepository;
import abs.workout.coach.exercise.losebellyfat.training.holder.LoadMoreHolder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class GrowthRecordingActivityTest {

    @Before
    public void setUp() throws Exception {
        SettingTests.setUp();
    }

    @After
    public void tearDown() {
        SettingTests.tearDown();
    }

    private static GrowthRecordingActivity open(int total) {
        // The header total comes from this extra, not from the records.
        Intent intent = new Intent().putExtra("GROWTH_RECORD_VITALITY", total);
        GrowthRecordingActivity activity = Robolectric.buildActivity(GrowthRecordingActivity.class, intent).setup().get();
        // The first page is read at once, without the 500 ms of the later ones.
        SettingTests.advance(0);
        return activity;
    }

    /** Scrolls the list to its end, as a user's swipe does, and lets a started page arrive. */
    private static void scrollToEnd(RecyclerView list) {
        // A scroll far past any content length lands on the last row.
        list.scrollBy(0, 100000);
        SettingTests.advance(500);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void pagesTwentyNewestFirstAndStopsAtTheLastPage() {
        long hour = 3600_000L;
        // Record i is dated i hours after the epoch with growth i, so Workout 45 is the newest and
        // heads the list.
        for (int i = 1; i <= 45; i++) {
            VitalityRecordRepository.insert(new VitalityRecord().setDate(new Date(i * hour))
                    .setTitle("Workout " + i).setGrowth(i));
        }
        GrowthRecordingActivity activity = open(990);
        RecyclerView list = activity.findViewById(R.id.rv_content);

        // The header shows the extra's 990 as given, although the records' growth sums to 1035.
        assertEquals("990", ((TextView) activity.findViewById(R.id.tv_total)).getText().toString());
        assertEquals(20, list.getAdapter().getItemCount());
        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Workout 45", text(newest, R.id.tv_title));
        // Date and time are separated by three spaces and formatted in the default zone.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd   HH:mm").format(new Date(45 * hour)), text(newest, R.id.tv_time));
        assertEquals("+ 45", text(newest, R.id.tv_vitality));

        list.scrollBy(0, 100000);
        // The next page is on its way: the loading row closes the list.
        assertEquals(21, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        // The second scroll brings the loading row into view at position 20.
        assertTrue(list.findViewHolderForAdapterPosition(20) instanceof LoadMoreHolder);
        SettingTests.advance(500);
        // After the delay the loading row is replaced by the second page of 20; the next scroll
        // adds the last 5.
        assertEquals(40, list.getAdapter().getItemCount());
        scrollToEnd(list);
        assertEquals(45, list.getAdapter().getItemCount());
        scrollToEnd(list);
        // A further scroll finds nothing left and shows the no-more toast; the oldest record,
        // Workout 1, sits at position 44.
        assertEquals(activity.getString(R.string.common_no_more_text), ShadowToast.getTextOfLatestToast());
        assertEquals("Workout 1", text(list.findViewHolderForAdapterPosition(44).itemView, R.id.tv_title));

        // Past the last page nothing more is asked for.
        list.scrollBy(0, -500);
        list.scrollBy(0, 100000);
        // No loading row is appended this time.
        assertEquals(45, list.getAdapter().getItemCount());
    }

    @Test
    public void noRecordsShowsTheEmptyView() {
        // No records are inserted, so the empty view replaces the list.
        GrowthRecordingActivity activity = open(0);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.common_no_data_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_content).getVisibility());
    }
}
