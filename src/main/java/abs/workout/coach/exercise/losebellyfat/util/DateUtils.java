/*
 * Date and time helpers built on Calendar and SimpleDateFormat in the device's default time zone
 * and locale, plus an RxJava countdown. The methods share no state, and each formatter is created
 * per call.
 */
package abs.workout.coach.exercise.losebellyfat.util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class DateUtils {

	public static String formatDate(Date date) {
		DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		return formatter.format(date);
	}

	public static String formatDate(Date date, String pattern) {
		DateFormat formatter = new SimpleDateFormat(pattern);
		return formatter.format(date);
	}

	/**
	 * Keeps today's year, month and day and sets the clock to 00:00:00.
	 */
	public static Date getStartOfToday() {
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int date = cal.get(Calendar.DATE);
		cal.set(year, month, date, 0, 0, 0);
		return cal.getTime();
	}

	/**
	 * Same as getStartOfToday, but with the clock set to 23:59:59.
	 */
	public static Date getEndOfToday() {
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int date = cal.get(Calendar.DATE);
		cal.set(year, month, date, 23, 59, 59);
		return cal.getTime();
	}

	/**
	 * Truncates the given epoch-millis instant to 00:00:00 of its local calendar day.
	 */
	public static Date getStartOfDay(long timestamp) {
		Calendar time = Calendar.getInstance();
		time.setTimeInMillis(timestamp);
		int year = time.get(Calendar.YEAR);
		int month = time.get(Calendar.MONTH);
		int date = time.get(Calendar.DATE);
		time.set(year, month, date, 0, 0, 0);
		return time.getTime();
	}

	/**
	 * Parses a yyyy-MM-dd string as local midnight and returns its epoch millis. Text that cannot
	 * be parsed returns 0, so callers must treat 0 as the failure value.
	 */
	public static long parseDateToMillis(String strDate) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date date = simpleDateFormat.parse(strDate);
			return date.getTime();
		} catch (ParseException e) {
			return 0;
		}
	}

	/**
	 * Turns a count of seconds into H:MM:SS once it reaches an hour, and into MM:SS below that.
	 * Minutes and seconds get a leading zero below 10, but hours never do. For example, 3725
	 * splits into 1 hour, 2 minutes and 5 seconds, giving "1:02:05", while 125 gives "02:05".
	 */
	public static String formatDuration(final int duration) {
		int hours = duration / 60 / 60;
		int minutes = duration / 60 % 60;
		int seconds = duration % 60;

		String result;

		if (hours > 0) {

			if (minutes >= 0 && minutes < 10) {
				if (seconds >= 0 && seconds < 10) {
					result = hours + ":0" + minutes + ":0" + seconds;
				} else {
					result = hours + ":0" + minutes + ":" + seconds;
				}
			} else  {
				if (seconds >= 0 && seconds < 10) {
					result = hours + ":" + minutes + ":0" + seconds;
				} else {
					result = hours + ":" + minutes + ":" + seconds;
				}
			}

		} else {

			if (minutes >= 0 && minutes < 10) {
				if (seconds >= 0 && seconds < 10) {
					result = "0" + minutes + ":0" + seconds;
				} else {
					result = "0" + minutes + ":" + seconds;
				}
			} else {
				if (seconds >= 0 && seconds < 10) {
					result = minutes + ":0" + seconds;
				} else {
					result = minutes + ":" + seconds;
				}
			}
		}
		return result;
	}

	/**
	 * Shifts an epoch-millis instant by the given hours and minutes; negative values move it back.
	 * A null argument fails on unboxing inside the try, so the result is then the current time.
	 */
	public static Date addHoursMinutes(Long dateTimeMill, int hours, int minutes) {
		Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTimeInMillis(dateTimeMill);
			calendar.add(Calendar.HOUR, hours);
			calendar.add(Calendar.MINUTE, minutes);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return calendar.getTime();
	}

	/**
	 * Emits the seconds left once a second, ending with 0. For a duration of 3, interval ticks 0
	 * to 3 map to 3, 2, 1, 0, and take(4) then completes. The first value arrives after one
	 * second. Ticks run on the io scheduler and values are delivered on the main thread. A
	 * negative duration is clamped to 0, which yields a single 0.
	 */
	public static Observable<Integer> countdownSeconds(int duration) {
		final int time;
		if (duration < 0) {
			time = 0;
		} else {
			time = duration;
		}
		return Observable.interval(1, TimeUnit.SECONDS)
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.map(new Function<Long, Integer>() {
					@Override public Integer apply(Long ticks) throws Exception {
						return time - ticks.intValue();
					}
				}).take(time + 1);
	}
	
	/**
	 * Returns the local day of the month for the instant. As in addHoursMinutes, a null argument
	 * leaves the calendar at the current time, which gives today's day.
	 */
	public static int getDayOfMonth(Long dateTimeMill) {
		Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTimeInMillis(dateTimeMill);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return calendar.get(Calendar.DATE);
	}
}
