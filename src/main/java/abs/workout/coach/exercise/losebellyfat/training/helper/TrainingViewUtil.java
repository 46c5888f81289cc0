package abs.workout.coach.exercise.losebellyfat.training.helper;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.data.model.CourseRecord;
import abs.workout.coach.exercise.losebellyfat.data.repository.ActionNameLookup;
import abs.workout.coach.exercise.losebellyfat.training.widget.ProgressLine;
import abs.workout.coach.exercise.losebellyfat.util.CommonUtil;
import abs.workout.coach.exercise.losebellyfat.util.PrefsManager;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class TrainingViewUtil {

    /**
     * Direction 0 steps back and stops at 0, direction 1 steps forward and stops at max, and any
     * other direction returns 0. For example, current 4, max 4 and direction 1 give 4.
     */
    public static int nextIndex(int direction, int current, int max) {
        int next = 0;
        if (direction == 0) {
            if (current > 0) {
                next = current - 1;
            }
        } else if (direction == 1) {
            next = current < max ? current + 1 : max;
        }
        return next;
    }

    /**
     * Counts the entries CommonUtil.isNotNull accepts. In the weekly list from buildWeekStats a
     * day without a finished record is a null slot, so for that list this counts the trained days.
     */
    public static int countFinished(List<CourseRecord> records) {
        int count = 0;
        for (CourseRecord r : records) {
            count = CommonUtil.isNotNull(r) ? count + 1 : count;
        }
        return count;
    }

    /**
     * Takes whole hours, then the minutes and seconds left over, each padded to two digits. Any
     * sub-second part is dropped and hours beyond 99 just get more digits; for example, 3 723 500
     * ms gives 01:02:03.
     */
    public static String formatDuration(long millis) {
        long hours = millis / 1000 / 60 / 60;
        long minutes = (millis - hours * 3600 * 1000) / 60 / 1000;
        long seconds = (millis - 3600 * hours * 1000 - 60 * minutes * 1000) / 1000;

        String hourStr = String.valueOf(hours);
        if (hourStr.length() < 2) {
            hourStr = "0".concat(hourStr);
        }

        String minStr = String.valueOf(minutes);
        if (minStr.length() < 2) {
            minStr = "0".concat(minStr);
        }

        String secStr = String.valueOf(seconds);
        if (secStr.length() < 2) {
            secStr = "0".concat(secStr);
        }

        return hourStr.concat(":").concat(minStr).concat(":").concat(secStr);
    }

    /**
     * playIndex is 1-based while the line's currentIndex is 0-based. Progress is the completed
     * fraction, so 3 of 12 gives 0.25, and a total of 0 gives NaN or infinity rather than an
     * exception. The line receives TrainingState's own samples list.
     */
    public static void updateProgress(ProgressLine pl, int playIndex, int completed, int total) {
        ArrayList<Float> samples = TrainingState.getInstance().progressSamples;
        pl.currentIndex = playIndex - 1;
        pl.progress = completed / (float) total;
        pl.samples = samples;
        pl.invalidate();
    }

    public static void playPulseAnimation(View view) {
        PropertyValuesHolder holderAlpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0, 1);
        PropertyValuesHolder holderScaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.7f, 1.2f, 1f);
        PropertyValuesHolder holderScaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.7f, 1.2f, 1f);

        ObjectAnimator scaleA = ObjectAnimator.ofPropertyValuesHolder(view, holderAlpha, holderScaleX, holderScaleY);
        scaleA.setInterpolator(new AccelerateInterpolator());
        scaleA.setDuration(200);

        ObjectAnimator alphaA = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.ALPHA, 1, 0)
        );
        alphaA.setStartDelay(650);
        alphaA.setDuration(150);

        AnimatorSet animatorSet = new AnimatorSet();
        // The fade-out starts only after the 200 ms pop-in ends and a further 650 ms delay, so the
        // view stays fully shown for 650 ms and is invisible after about one second.
        animatorSet.play(scaleA).before(alphaA);
        animatorSet.start();
    }

    public static void toggleButtons(View backButton, View nextButton, int playIndex, int total) {
        // This is checked before the last index, so with total 1 both are disabled.
        if (playIndex == 1) {
            backButton.setEnabled(false);
            nextButton.setEnabled(total > 1);
        } else if (playIndex == total) {
            backButton.setEnabled(true);
            nextButton.setEnabled(false);
        } else {
            backButton.setEnabled(true);
            nextButton.setEnabled(true);
        }
    }

    public static void updateMusicIcon(ImageView music) {
        // A missing preference counts as music on, and the icon's selected state mirrors it.
        boolean play = PrefsManager.getInstance().getBoolean("MusicStatic", true);
        if (play) {
            music.setSelected(true);
        } else {
            music.setSelected(false);
        }
    }

    public static void setActionText(TextView tv, int id) {
        // Any exception from the lookup is swallowed, and the view keeps its previous text.
        try {
            tv.setText(ActionNameLookup.getActionName(id));
        } catch (Exception e) {
            // ignored
        }
    }

    public static void setActionCount(TextView tv, int playIndex, int total) {
        tv.setText(tv.getContext().getString(
                R.string.action_count,
                String.valueOf(playIndex),
                String.valueOf(total)
        ));
    }

    public static void setActionCountWithUnit(TextView tv, int playIndex, int total, boolean isTime) {
        Context ctx = tv.getContext();
        // For timed actions both numbers get a trailing double quote mark, so 15 and 30 become 15"
        // and 30".
        if (isTime) {
            tv.setText(ctx.getString(R.string.action_count, playIndex + "\"", total + "\""));
        } else {
            tv.setText(ctx.getString(R.string.action_count, String.valueOf(playIndex), String.valueOf(total)));
        }
    }

    public static void setParagraphText(TextView tv, int actionId) {
        // Any exception, including the NullPointerException from a null description, leaves the
        // text unchanged.
        try {
            Context appCtx = FitApplication.getInstance();
            String desc = ActionNameLookup.getActionDescription(actionId);
            if (!desc.contains("\n")) {
                tv.setText(desc);
            } else {
                // each line break gets a '\r' that is replaced by a spacer image below
                String source = desc.replace("\n", "\n\r");
                // desc holds a line break, so this first search cannot return -1. Each later
                // search starts two characters on, which skips the pair just found.
                int idx = source.indexOf("\n\r");
                ArrayList<Integer> positions = new ArrayList<>();
                positions.add(idx);

                while (idx != -1) {
                    idx = source.indexOf("\n\r", idx + 2);
                    if (idx != -1) {
                        positions.add(idx);
                    }
                }

                float lineHeight = tv.getLineHeight();
                SpannableString spStr = new SpannableString(source);
                Drawable paraDraw = ContextCompat.getDrawable(appCtx, R.drawable.paragraph_space);
                float density = appCtx.getResources().getDisplayMetrics().density;
                // The spacer is 1 px wide, and its height sets the gap between paragraphs. For
                // example, a 48 px line at density 2 gives (48 - 8) / 1.2 + 12, which is cast down
                // to 45 px.
                paraDraw.setBounds(0, 0, 1, (int) ((lineHeight - 4 * density) / 1.2 + 6 * density));

                for (int pos : positions) {
                    ImageSpan imgSpan = new ImageSpan(paraDraw);
                    // The range pos+1 to pos+2 covers exactly the '\r' of each pair, and one
                    // Drawable instance is shared by all spans.
                    spStr.setSpan(imgSpan, pos + 1, pos + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                tv.setText(spStr);
            }
        } catch (Exception e) {
            // ignored
        }
    }
}
