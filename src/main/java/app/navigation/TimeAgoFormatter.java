/*
 * Turns a timestamp string into a short label of how long ago it was. Both methods walk the same
 * ladder from the largest unit to the smallest. A gap of at least a month prints the date itself,
 * with the year only after a year or more. Whole weeks, days, hours and minutes pick a string
 * resource filled with the count, and a gap under a minute gives just_now. formatTimeAgo picks a
 * singular or plural resource by count, while formatInteractionTimeAgo uses one resource per unit.
 */
package app.navigation;

import android.content.Context;

import com.valravel.motority.R;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.Minutes;
import org.joda.time.Months;
import org.joda.time.Weeks;
import org.joda.time.Years;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class TimeAgoFormatter {

    public static final TimeAgoFormatter INSTANCE = null;

    /**
     * Joda formatters are immutable and thread-safe, so one shared instance serves every call;
     * this one prints year, month and day and is used once a year or more has passed.
     */
    public static final DateTimeFormatter isoDateFormatter = DateTimeFormat.forPattern("YYYY-MM-dd");

    /**
     * Month name and day without a year, used from one month up to a year.
     */
    public static final DateTimeFormatter monthDayFormatter = DateTimeFormat.forPattern("MMM dd");

    static {
        // Built and checked, but never kept
        Intrinsics.checkNotNullExpressionValue(DateTimeFormat.forPattern("MMM dd, YYYY"), "DateTimeFormat.forPattern(\"MMM dd, YYYY\")");
    }

    public static final String formatTimeAgo(Context context, String date) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(date, "date");

        // Taken once, so every between call below compares the same two instants.
        DateTime currentDate = new DateTime();

        // DateTime.parse reads an ISO-8601 string; a string it cannot parse throws
        // IllegalArgumentException, which reaches the caller.
        DateTime itemDate = DateTime.parse(date);

        String text;
        // Each between count is truncated to whole units, so 59 minutes gives 0 hours. A date
        // later than now gives negative counts, fails every check and ends at just_now.
        Months months = Months.monthsBetween(itemDate, currentDate);
        Intrinsics.checkNotNullExpressionValue(months, "Months.monthsBetween(itemDate, currentDate)");
                // From one month up no count is printed: one to eleven months give month and day,
                // and a year or more gives the full date.
                if (months.getMonths() >= 1) {
                    Years years = Years.yearsBetween(itemDate, currentDate);
                    Intrinsics.checkNotNullExpressionValue(years, "Years.yearsBetween(itemDate, currentDate)");
                    text = ((years.getYears() >= 1) ? isoDateFormatter : monthDayFormatter)
                            .print(itemDate);
                } else {
                    // Reached only for gaps under one month, which hold at most 4 whole weeks.
                    Weeks weeks = Weeks.weeksBetween(itemDate, currentDate);
                    Intrinsics.checkNotNullExpressionValue(weeks, "Weeks.weeksBetween(itemDate, currentDate)");
                    if (weeks.getWeeks() >= 1) {
                        // Recomputed from the same two instants, so it equals the count that
                        // passed the test. Exactly 1 takes the singular resource: 10 days gives 1
                        // week and week_ago.
                        Weeks weeks1 = Weeks.weeksBetween(itemDate, currentDate);
                        Intrinsics.checkNotNullExpressionValue(weeks1, "Weeks.weeksBetween(itemDate, currentDate)");
                        int weeks1w = weeks1.getWeeks();
                        text = weeks1w > 1
                            ? context.getString(R.string.weeks_ago, weeks1w)
                        : context.getString(R.string.week_ago, weeks1w);
                    } else {
                        Days days = Days.daysBetween(itemDate, currentDate);
                        Intrinsics.checkNotNullExpressionValue(days, "Days.daysBetween(itemDate, currentDate)");
                        // Reached for gaps under 7 days: 3 days gives days_ago filled with 3.
                        if (days.getDays() >= 1) {
                            Days days1 = Days.daysBetween(itemDate, currentDate);
                            Intrinsics.checkNotNullExpressionValue(days1, "Days.daysBetween(itemDate, currentDate)");
                            int days1d = days1.getDays();
                            text = days1d > 1
                                    ? context.getString(R.string.days_ago, days1d)
                                    : context.getString(R.string.day_ago, days1d);
                        } else {
                            Hours hours = Hours.hoursBetween(itemDate, currentDate);
                            Intrinsics.checkNotNullExpressionValue(hours, "Hours.hoursBetween(itemDate, currentDate)");
                            // Under a day: 90 minutes truncates to 1 hour and takes hour_ago.
                            if (hours.getHours() >= 1) {
                                Hours hours1 = Hours.hoursBetween(itemDate, currentDate);
                                Intrinsics.checkNotNullExpressionValue(hours1, "Hours.hoursBetween(itemDate, currentDate)");
                                int hours1h = hours1.getHours();
                                text = hours1h > 1
                                        ? context.getString(R.string.hours_ago, hours1h)
                                        : context.getString(R.string.hour_ago, hours1h);

                            } else {
                                Minutes minutes = Minutes.minutesBetween(itemDate, currentDate);
                                Intrinsics.checkNotNullExpressionValue(minutes, "Minutes.minutesBetween(itemDate, currentDate)");
                                // Under an hour: 45 minutes gives minutes_ago with 45, and 30
                                // seconds falls through to just_now.
                                if (minutes.getMinutes() >= 1) {
                                    Minutes minutes1 = Minutes.minutesBetween(itemDate, currentDate);
                                    Intrinsics.checkNotNullExpressionValue(minutes1, "Minutes.minutesBetween(itemDate, currentDate)");
                                    int minutes1m = minutes1.getMinutes();
                                    text = minutes1m > 1
                                            ? context.getString(R.string.minutes_ago, minutes1m)
                                            : context.getString(R.string.minute_ago, minutes1m);
                                } else {
                                    text = context.getString(R.string.just_now);
                                }
                            }
                        }
                    }
                }
            ;

        Intrinsics.checkNotNullExpressionValue(text, "context.run {\n        va…just_now)\n        }\n    }");

        return text;
    }

    /**
     * Same ladder and thresholds as formatTimeAgo, but each unit has a single interaction resource
     * whatever the count, so 1 day and 3 days both use interaction_day_ago.
     */
    public static final String formatInteractionTimeAgo(Context context, String date) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(date, "date");

        DateTime currentDate = new DateTime();

        DateTime itemDate = DateTime.parse(date);

        String text;
        Months months = Months.monthsBetween(itemDate, currentDate);
        Intrinsics.checkNotNullExpressionValue(months, "Months.monthsBetween(itemDate, currentDate)");
        if (months.getMonths() >= 1) {
            Years years = Years.yearsBetween(itemDate, currentDate);
            Intrinsics.checkNotNullExpressionValue(years, "Years.yearsBetween(itemDate, currentDate)");
            text = ((years.getYears() >= 1) ? isoDateFormatter : monthDayFormatter)
                    .print(itemDate);
        } else {
            Weeks weeks = Weeks.weeksBetween(itemDate, currentDate);
            Intrinsics.checkNotNullExpressionValue(weeks, "Weeks.weeksBetween(itemDate, currentDate)");
            if (weeks.getWeeks() >= 1) {
                Weeks weeks1 = Weeks.weeksBetween(itemDate, currentDate);
                Intrinsics.checkNotNullExpressionValue(weeks1, "Weeks.weeksBetween(itemDate, currentDate)");
                // The week count, from 1 to 4, is passed as the format argument.
                text = context.getString(R.string.interaction_week_ago, weeks1.getWeeks());
            } else {
                Days days = Days.daysBetween(itemDate, currentDate);
                Intrinsics.checkNotNullExpressionValue(days, "Days.daysBetween(itemDate, currentDate)");
                if (days.getDays() >= 1) {
                    Days days1 = Days.daysBetween(itemDate, currentDate);
                    Intrinsics.checkNotNullExpressionValue(days1, "Days.daysBetween(itemDate, currentDate)");
                    text = context.getString(R.string.interaction_day_ago, days1.getDays());
                } else {
                    Hours hours = Hours.hoursBetween(itemDate, currentDate);
                    Intrinsics.checkNotNullExpressionValue(hours, "Hours.hoursBetween(itemDate, currentDate)");
                    if (hours.getHours() >= 1) {
                        Hours hours1 = Hours.hoursBetween(itemDate, currentDate);
                        Intrinsics.checkNotNullExpressionValue(hours1, "Hours.hoursBetween(itemDate, currentDate)");
                        text = context.getString(R.string.interaction_hour_ago, hours1.getHours());
                    } else {
                        Minutes minutes = Minutes.minutesBetween(itemDate, currentDate);
                        Intrinsics.checkNotNullExpressionValue(minutes, "Minutes.minutesBetween(itemDate, currentDate)");
                        if (minutes.getMinutes() >= 1) {
                            Minutes minutes1 = Minutes.minutesBetween(itemDate, currentDate);
                            Intrinsics.checkNotNullExpressionValue(minutes1, "Minutes.minutesBetween(itemDate, currentDate)");
                            text = context.getString(R.string.interaction_minute_ago, minutes1.getMinutes());
                        } else {
                            // Shares just_now with formatTimeAgo, so both methods read the same
                            // for gaps under a minute.
                            text = context.getString(R.string.just_now);
                        }
                    }
                }
            }
        }
        ;

        Intrinsics.checkNotNullExpressionValue(text, "context.run {\n        va…just_now)\n        }\n    }");

        return text;
    }

}
