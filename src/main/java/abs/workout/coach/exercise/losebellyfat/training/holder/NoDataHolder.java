/*
 * Looks up the placeholder's three views once, when the holder is built, so binding only sets the
 * picture and the text.
 */
package abs.workout.coach.exercise.losebellyfat.training.holder;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseViewHolder;

import android.view.View;
import android.widget.TextView;

/**
 * Empty-list placeholder (layout_base_no_data): a picture and a text.
 */
public class NoDataHolder extends BaseViewHolder {

    public View mRelativeLayout;
    public View mImageView;
    public TextView mTextView;

    public NoDataHolder(View itemView) {
        super(itemView);
        // findViewById returns null for an id missing from the inflated layout.
        mRelativeLayout = itemView.findViewById(R.id.common_no_data_layout);
        mImageView = itemView.findViewById(R.id.iv_no_data);
        mTextView = itemView.findViewById(R.id.tv_no_data);
    }
}
