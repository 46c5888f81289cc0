package abs.workout.coach.exercise.losebellyfat.ads;

/**
 * Ad networks an ad id can belong to. A cached id is stored as "NAME,id", where NAME is the
 * constant's name (see data/repository/AdProviderResolver).
 */
public enum AdPlatform {
    ADMOB
}
