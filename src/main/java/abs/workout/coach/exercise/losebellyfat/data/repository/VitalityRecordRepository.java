/*
 * Inserts vitality records through the application's vitality record DAO, which getDao also
 * exposes for other queries.
 */
package abs.workout.coach.exercise.losebellyfat.data.repository;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.data.local.gen.VitalityRecordDao;
import abs.workout.coach.exercise.losebellyfat.data.model.VitalityRecord;

/**
 * 活力记录仓库：提供活力记录的单条插入能力。
 */
public final class VitalityRecordRepository {

    /**
     * Re-reads the DAO from the application's session on every call.
     */
    public static VitalityRecordDao getDao() {
        return FitApplication.getInstance().getDaoSession().vitalityRecordDao;
    }

    /**
     * Performs no duplicate check before insert.
     */
    public static void insert(VitalityRecord record) {
        getDao().insert(record);
    }

}
