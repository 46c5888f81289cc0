/*
 * Shows one stage row with a name, a stage info view, a point image and connecting lines. Taps on
 * seven day views and a finish view all become one listener callback. The binding class attaches
 * click handlers that all call onClick. onClick maps the clicked view id to a day index and passes
 * it with the row's adapter position.
 */
package abs.workout.coach.exercise.losebellyfat.home.holder;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseViewHolder;
import abs.workout.coach.exercise.losebellyfat.home.widget.StageView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

public class StageViewHolder extends BaseViewHolder {

    /**
     * Set by whoever owns the holder; while it is null, every tap is ignored.
     */
    public DaySelectListener listener;

    @BindView(R.id.v_top_line)
    public View line;

    @BindView(R.id.tv_stage)
    public TextView mStageName;

    @BindView(R.id.sv_stage_info)
    public StageView mStageInfo;

    @BindView(R.id.iv_point)
    public ImageView mPoint;

    @BindView(R.id.v_bottom_line)
    public View mBottomLine;

    public StageViewHolder(View itemView) {
        super(itemView);
    }

    @OnClick({R.id.tv_sunday, R.id.tv_monday, R.id.tv_tuesday, R.id.tv_wednesday, R.id.tv_thursday, R.id.tv_friday, R.id.tv_saturday, R.id.iv_finish})
    void onClick(View view) {
        if (listener != null){
            // Read at tap time, so the row's current position is reported even after rows have
            // moved.
            int adapterPosition = getAdapterPosition();
            // Days count from Sunday as 0 to Saturday as 6, and finish is 7. For example, tapping
            // tv_wednesday on row 2 calls onDaySelected(2, 3).
            switch (view.getId()) {
                case R.id.tv_sunday:
                    listener.onDaySelected(adapterPosition, 0);
                    break;

                case R.id.tv_monday:
                    listener.onDaySelected(adapterPosition, 1);
                    break;

                case R.id.tv_tuesday:
                    listener.onDaySelected(adapterPosition, 2);
                    break;

                case R.id.tv_wednesday:
                    listener.onDaySelected(adapterPosition, 3);
                    break;

                case R.id.tv_thursday:
                    listener.onDaySelected(adapterPosition, 4);
                    break;

                case R.id.tv_friday:
                    listener.onDaySelected(adapterPosition, 5);
                    break;

                case R.id.tv_saturday:
                    listener.onDaySelected(adapterPosition, 6);
                    break;

                case R.id.iv_finish:
                    listener.onDaySelected(adapterPosition, 7);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Implemented by whoever sets listener; onClick is its only caller here.
     */
    public interface DaySelectListener {

        /**
         * week is the adapter position of the row, and day is 0 to 6 for a day or 7 for finish.
         */
        void onDaySelected(int week, int day);
    }
}
