/*
 * Renders SportsAction items as rows of item_workout_action. BaseListAdapter creates rows through
 * onCreateHolder and passes each holder with its item to onBindHolder. onBindHolder sets the
 * action image from assets and the title from the action id. It then writes a time text whose form
 * depends on whether the action has a unit.
 */
package abs.workout.coach.exercise.losebellyfat.training.adapter;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.recyclerview.BaseListAdapter;
import abs.workout.coach.exercise.losebellyfat.comm.recyclerview.BaseRecyclerHolder;
import abs.workout.coach.exercise.losebellyfat.data.model.SportsAction;
import abs.workout.coach.exercise.losebellyfat.training.helper.TrainingViewUtil;
import abs.workout.coach.exercise.losebellyfat.update.IconPaths;
import abs.workout.coach.exercise.losebellyfat.util.CommonUtil;
import abs.workout.coach.exercise.losebellyfat.util.Logger;
import abs.workout.coach.exercise.losebellyfat.util.ResourceUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Binds SportsAction items from a BaseListAdapter into item_workout_action rows.
 */
public final class WorkoutActionAdapter extends BaseListAdapter {

    public WorkoutActionAdapter(Context context) {
        super(context);
        // onCreateHolder inflates whatever layoutId holds, so setting it here fixes the row layout
        // for this adapter.
        layoutId = R.layout.item_workout_action;
    }

    @Override
    protected final void onBindHolder(BaseRecyclerHolder viewHolder, Object object) {
        WorkoutActionHolder holder = (WorkoutActionHolder) viewHolder;
        SportsAction action = (SportsAction) object;
        // Every bind logs the whole action at warn level under the inherited tag.
        Logger.logWarn(tag, action.toString());

        String iconPath = IconPaths.buildIconPath(action.getImagePath());
        // The icon is loaded at its own size on every bind, unlike the cropped load in
        // MyTrainingAdapter.
        Bitmap bitmap = CommonUtil.loadAsset(iconPath);
        holder.actionCourseFiv.setImageBitmap(bitmap);

        TrainingViewUtil.setActionText(holder.actionTitleTv, action.getActionId());
        // With a unit, the text comes from action_unit_second filled with the time and the unit,
        // and a clock icon is shown. Without a unit it reads X followed by the time, for example
        // X12, and the icon is removed because holders are reused.
        if (CommonUtil.isNotEmpty(action.getUnit())) {
            Drawable drawable = FitApplication.getInstance().getResources().getDrawable(R.drawable.ic_subject_time);
            // setCompoundDrawables uses the drawable's bounds as they are, so they are set to its
            // minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.actionTimeTv.setCompoundDrawables(drawable, null, null, null);
            holder.actionTimeTv.setText(ResourceUtil.getStringRes(R.string.action_unit_second, String.valueOf(action.getTime()), action.getUnit()));
        } else {
            holder.actionTimeTv.setCompoundDrawables(null, null, null, null);
            holder.actionTimeTv.setText("X" + action.getTime());
        }
    }

    @Override
    protected final BaseRecyclerHolder onCreateHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new WorkoutActionHolder(view);
    }

    /**
     * Not static, so each holder keeps a reference to its adapter. Its fields are filled through
     * ButterKnife.bind in the constructor.
     */
    public class WorkoutActionHolder extends BaseRecyclerHolder {

        @BindView(R.id.fiv_action)
        ImageView actionCourseFiv;

        @BindView(R.id.tv_action_title)
        TextView actionTitleTv;

        @BindView(R.id.tv_action_time)
        TextView actionTimeTv;

        public WorkoutActionHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
