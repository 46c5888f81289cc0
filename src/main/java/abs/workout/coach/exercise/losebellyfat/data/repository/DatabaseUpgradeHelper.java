/*
 * Extends the generated greenDAO open helper so schema upgrades run hand-written SQL. onCreate
 * defers to the parent, while onUpgrade switches on the old version and relies on case
 * fall-through, so an older database receives every later step in order.
 */
package abs.workout.coach.exercise.losebellyfat.data.repository;

import abs.workout.coach.exercise.losebellyfat.data.local.gen.DaoMaster;
import abs.workout.coach.exercise.losebellyfat.data.local.gen.FitnessUserDao;
import abs.workout.coach.exercise.losebellyfat.util.Logger;

import android.content.Context;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库升级帮助类：继承自 {@link abs.workout.coach.exercise.losebellyfat.data.local.gen.DaoMaster.OpenHelper}，在数据库升级时执行自定义 SQL。
 * <p>
 * 说明：
 * - 从版本 1 升级时为 `FITNESS_USER` 表添加非空整型字段，默认值 20；
 * - 从版本 1 或 2 升级时新增提醒相关表：`REMINDER_DETAIL` 与 `REMINDER_CLASS`；
 * - 升级后输出当前线程名日志。
 */
public final class DatabaseUpgradeHelper extends DaoMaster.OpenHelper {

    public DatabaseUpgradeHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public final void onCreate(Database db) {
        super.onCreate(db);
    }

    @Override
    public final void onUpgrade(Database db, int oldVersion, int newVersion) {
        // 仅在目标版本提高时执行（通过 fall-through / switch 执行升级脚本）
        if (oldVersion < newVersion) {
            // From version 1 the column is added and then both tables are created; from 2 only the
            // tables are created; any other old version runs no SQL but still logs.
            switch (oldVersion) {
                case 1:
                    // The DEFAULT clause gives existing rows 20 in the new column; SQLite rejects
                    // adding a NOT NULL column without a non-null default.
                    db.execSQL("ALTER TABLE " + FitnessUserDao.TABLENAME + " ADD "
                            + '"' + FitnessUserDao.Properties.Hour.columnName + '"' + " INTEGER NOT NULL DEFAULT 20");
                case 2:
                    // Table and column names are literal strings here, so they must stay in step
                    // with the generated DAO definitions for these entities.
                    db.execSQL("CREATE TABLE \"REMINDER_DETAIL\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"HOUR\" INTEGER NOT NULL ,\"MINUTE\" INTEGER NOT NULL ,\"WEEKDAY\" INTEGER NOT NULL ,\"IS_CHECKED\" INTEGER NOT NULL ,\"COURSE_ID\" INTEGER NOT NULL ,\"REMIND_ID\" INTEGER);");
                    db.execSQL("CREATE TABLE \"REMINDER_CLASS\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"IS_CHECKED\" INTEGER NOT NULL ,\"COURSE_ID\" INTEGER NOT NULL ,\"HOUR\" INTEGER NOT NULL ,\"MINUTE\" INTEGER NOT NULL );");
                    break;
                default:
                    break;
            }
            // 日志记录：输出当前执行升级的线程名
            Logger.log("doUpgrade---thread----", Thread.currentThread().getName());
        }
    }
}
