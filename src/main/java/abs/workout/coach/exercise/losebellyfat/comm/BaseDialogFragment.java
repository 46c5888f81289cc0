package abs.workout.coach.exercise.losebellyfat.comm;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Dialog whose content is the layout getLayoutId names, bound with ButterKnife in onViewCreated.
 * A dialog instance is shown at most once at a time: show(FragmentManager) and
 * showNow(FragmentManager) do nothing while it is already showing, so callers may call show first
 * and showDialog after setting their fields.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Callbacks of a dialog's host. Every method has an empty default, so a host overrides only
     * the ones its dialog reports.
     */
    public interface DialogListener {
        /**
         * The dialog was cancelled with back or a touch outside it.
         */
        default void onCancel() {
        }

        default void onStartCountdown() {
        }

        default void onPauseCountdown() {
        }

        default void onResumeCountdown() {
        }

        default void onFinishCountdown() {
        }
    }

    /**
     * The manager that showNow(fragmentManager) uses; set by show(FragmentManager) or
     * setFragmentManager.
     */
    protected FragmentManager fragmentManager;

    /**
     * Applied with setCancelable when the view is created; a subclass may still call setCancelable
     * after that.
     */
    protected boolean cancelable = true;

    public DialogListener dialogListener;

    private boolean showing;

    private Unbinder unbinder;

    public abstract int getLayoutId();

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Keeps the manager and shows the dialog. The transaction is committed, not executed at once,
     * so this may be called while the manager is running other transactions.
     */
    public void show(FragmentManager manager) {
        this.fragmentManager = manager;
        if (!showing) {
            show(manager, getClass().getSimpleName());
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        showing = true;
        super.show(manager, tag);
    }

    /**
     * Shows the dialog with the transaction executed at once, unless it is already showing.
     */
    public void showNow(FragmentManager manager) {
        if (!showing) {
            showing = true;
            showNow(manager, getClass().getSimpleName());
        }
    }

    /**
     * True from any show or showNow until the dialog is dismissed.
     */
    public boolean isShowing() {
        return showing;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        setCancelable(cancelable);
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (dialogListener != null) {
            dialogListener.onCancel();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        showing = false;
    }
}
