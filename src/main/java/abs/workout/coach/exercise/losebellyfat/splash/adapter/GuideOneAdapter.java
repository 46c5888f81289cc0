/*
 * RecyclerView adapter that shows a fixed list of three guide cards, each with an icon and a title
 * taken from SportsCourseRepository for course indexes 0, 1 and 2. The list is filled once in the
 * constructor and not changed anywhere here, so getItemCount returns 3. onCreateViewHolder
 * inflates item_guide_one_view and wraps it in ItemViewHolder, whose two fields match the ids set
 * by the generated binding class. onBindViewHolder then copies one GuideItem into those views.
 */
package abs.workout.coach.exercise.losebellyfat.splash.adapter;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseRecyclerAdapter;
import abs.workout.coach.exercise.losebellyfat.comm.BaseViewHolder;
import abs.workout.coach.exercise.losebellyfat.data.model.GuideItem;
import abs.workout.coach.exercise.losebellyfat.data.repository.SportsCourseRepository;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

public final class GuideOneAdapter extends BaseRecyclerAdapter {
    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.item_guide_bg_img)
        ImageView mGuideImg;
        @BindView(R.id.item_guide_title_tv)
        TextView mTitleTv;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    private List<GuideItem> items = new ArrayList<>();

    /**
     * Builds the entries for course indexes 0 to 2 in that order, so list position n shows course
     * n.
     */
    public GuideOneAdapter() {
        GuideItem item = new GuideItem();
        item.icon = SportsCourseRepository.getSelectIcon(0);
        item.title = SportsCourseRepository.getCourseName(0);
        items.add(item);

        item = new GuideItem();
        item.icon = SportsCourseRepository.getSelectIcon(1);
        item.title = SportsCourseRepository.getCourseName(1);
        items.add(item);

        item = new GuideItem();
        item.icon = SportsCourseRepository.getSelectIcon(2);
        item.title = SportsCourseRepository.getCourseName(2);
        items.add(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns an ItemViewHolder.
        ItemViewHolder vh = (ItemViewHolder) holder;
        super.onBindViewHolder(vh, position);
        // position must be in 0..2 to match the three entries; any larger value makes get throw
        // IndexOutOfBoundsException.
        GuideItem g = items.get(position);
        // The icon is set as a background resource, so g.icon must be a drawable resource id.
        vh.mGuideImg.setBackgroundResource(g.icon);
        vh.mTitleTv.setText(g.title);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can attach the view itself, while parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide_one_view,
                parent, false);
        return new ItemViewHolder(itemView);
    }
}
