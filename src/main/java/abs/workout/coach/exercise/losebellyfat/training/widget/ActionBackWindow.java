/*
 * Confirmation dialog showing a message above two text buttons and a close icon. The content and
 * above-button text can be set before or after the view exists: each setter stores the value and
 * also writes it to the view if that view has already been found, and onViewCreated applies the
 * stored non-empty values. A tap on any of the three views is passed to the listener and then
 * dismisses the dialog.
 */
package abs.workout.coach.exercise.losebellyfat.training.widget;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.comm.BaseDialogFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Not cancelable, so back presses and outside taps leave it open and the three views are the way
 * out.
 */
public final class ActionBackWindow extends BaseDialogFragment implements View.OnClickListener {
    private String content;

    private String aboveText;

    public interface OnActionClickListener {
        void onActionClicked(View view);
    }

    private String belowText;

    private TextView contentView;

    /**
     * Before onViewCreated, contentView is null, so the text is only kept and applied later.
     */
    public final void setContent(String aContent) {
        this.content = aContent;
        if (contentView != null) {
            contentView.setText(content);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_action_back_window;
    }

    public final void setAboveText(String text) {
        this.aboveText = text;
        if (aboveButton != null) {
            aboveButton.setText(aboveText);
        }
    }

    /**
     * Receives the tapped view itself, so a handler can tell the buttons apart by id.
     */
    public ActionBackWindow.OnActionClickListener listener;

    @Override
    public final void onClick(View view) {
        if (listener != null) {
            listener.onActionClicked(view);
        }

        dismiss();
    }

    private TextView aboveButton;

    private TextView belowButton;

    private ImageView closeButton;

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.contentView = (TextView) view.findViewById(R.id.tv_content);
        this.aboveButton = (TextView) view.findViewById(R.id.tv_above_btn);
        this.aboveButton.setOnClickListener(this);
        this.belowButton = (TextView) view.findViewById(R.id.tv_below_btn);
        this.belowButton.setOnClickListener(this);
        this.closeButton = (ImageView) view.findViewById(R.id.iv_close);
        this.closeButton.setOnClickListener(this);
        // Empty stored values are skipped so the texts from the layout stay in place.
        if (!TextUtils.isEmpty(this.content)) {
            this.contentView.setText(this.content);
        }

        if (!TextUtils.isEmpty(this.belowText)) {
            this.belowButton.setText(this.belowText);
        }

        if (!TextUtils.isEmpty(this.aboveText)) {
            this.aboveButton.setText(this.aboveText);
        }

        this.setCancelable(false);
    }
}
