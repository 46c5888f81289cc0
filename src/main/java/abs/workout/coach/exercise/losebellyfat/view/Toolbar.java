package abs.workout.coach.exercise.losebellyfat.view;

import abs.workout.coach.exercise.losebellyfat.R;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's own title bar: a back arrow and a title, white on a picture (white style) or dark on a
 * light page.
 */
public class Toolbar extends LinearLayout {

    public interface FinishListener {
        void onFinish();
    }

    private final ImageView backView;
    private final TextView titleView;
    private FinishListener finishListener;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 48dp converted to pixels; at xhdpi, where density is 2, this gives 96 px for each side
        // of the back icon.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics());
        backView = new ImageView(context);
        backView.setImageResource(R.drawable.ic_toolbar_back);
        // CENTER keeps the icon at its own size in the middle of the square, without scaling it.
        backView.setScaleType(ImageView.ScaleType.CENTER);
        backView.setContentDescription(context.getString(R.string.toolbar_back_description));
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until a listener is set, a tap on the arrow does nothing.
                if (finishListener != null) {
                    finishListener.onFinish();
                }
            }
        });
        addView(backView, new LayoutParams(size, size));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine();
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Starts with the dark style, so both views are tinted even if setWhiteStyle is never
        // called.
        setWhiteStyle(false);
    }

    /**
     * Called when the back arrow is tapped.
     */
    public void setFinishListener(FinishListener listener) {
        finishListener = listener;
    }

    public void setBackEnabled(boolean enabled) {
        // GONE rather than INVISIBLE, so the icon's space is removed and the title moves to the
        // left edge.
        backView.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setTitle(int titleRes) {
        titleView.setText(titleRes);
    }

    /**
     * White arrow and title when true, dark ones when false.
     */
    public void setWhiteStyle(boolean white) {
        int color = white ? Color.WHITE : getResources().getColor(R.color.holder_text_primary);
        // An int color filter tints the drawable in SRC_ATOP mode, recoloring the arrow whatever
        // its source color.
        backView.setColorFilter(color);
        titleView.setTextColor(color);
    }
}
