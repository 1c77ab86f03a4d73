package com.caltevik.rscharge.Api.Models.Merchant;

import java.util.List;

/**
 * One day of a station's week with its opening hours.
 */
public class WorkingHourModel {
    public String DayOfTheWeekName;
    public List<Hours> WorkingHours;

    public static class Hours {
        public String OpeningTime;
        public String ClosingTime;
    }
}
