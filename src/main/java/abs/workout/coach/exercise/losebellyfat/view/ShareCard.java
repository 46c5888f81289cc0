/*
 * Card view whose content is inflated from its own layout once inflation of the card finishes. It
 * then binds its text fields and, if a current course exists in the shared training state, writes
 * that course's name. The public title, time and kcal fields are left for callers to fill in.
 */
package abs.workout.coach.exercise.losebellyfat.view;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsCourse;
import abs.workout.coach.exercise.losebellyfat.data.repository.SportsCourseRepository;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingState;
import abs.workout.coach.exercise.losebellyfat.util.CommonUtil;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ShareCard extends FrameLayout {
	@BindView( R.id.tv_share_card_title ) public TextView mShareTitleTv;
	@BindView( R.id.tv_share_course_name ) TextView mShareCourseNameTv;
	@BindView( R.id.tv_share_time ) public TextView mShareTimeTv;
	@BindView( R.id.tv_share_kcal ) public TextView mShareKcalTv;

	private SportsCourse course;

	public ShareCard( @NonNull Context context ) {
		super( context );
	}

	public ShareCard( @NonNull Context context, @Nullable AttributeSet attrs ) {
		super( context, attrs );
	}

	public ShareCard( @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr ) {
		super( context, attrs, defStyleAttr );
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Inflating here rather than in the constructors means every constructor path gets the
		// same content once the card itself is built from XML.
		LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		// Attaching to this makes the inflated views children of the card, so binding must follow
		// this call.
		layoutInflater.inflate( R.layout.layout_share_card, this, true );
		ButterKnife.bind( this, this );
		// Taken from the shared training state when the card is inflated; a later change of course
		// does not update the card.
		course = TrainingState.getInstance().currentCourse;
		if ( CommonUtil.isNotNull( course ) ) {
			int courseType = course.getCourseType();
			try {
				// Any failure to look up the name leaves the text as the layout defines it.
				mShareCourseNameTv.setText( SportsCourseRepository.getCourseName( courseType ) );
			} catch ( Exception e ) {
				// leave the course name empty when it cannot be resolved
			}
		}
	}
}
