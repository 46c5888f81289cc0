/*
 * Mutable pair of flags telling which key closed the system dialogs.
 */
package abs.workout.coach.exercise.losebellyfat.receiver;

/**
 系统对话框事件
 */
public final class SystemDialogReasons {

    public boolean homeKeyPressed;
    public boolean recentAppsPressed;
}
