/*
 * Groups the time slots of one day: a date string, a weekday label and a list of TimesBean slots,
 * each with a start and an end string. Slots keep the order of the list they were set with;
 * nothing here sorts, merges or checks them.
 */
package com.fenteto.fresh.dto;

import java.util.List;

/**
 * A day of delivery or pickup time slots.
 */
public class TimesDto {
    /**
     * The date, as yyyy-MM-dd.
     */
    private String deliveryDates;
    private String weekDay;
    private List<TimesBean> times;

    public String getDeliveryDates() {
        return deliveryDates;
    }

    public void setDeliveryDates(String deliveryDates) {
        this.deliveryDates = deliveryDates;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    public List<TimesBean> getTimes() {
        return times;
    }

    public void setTimes(List<TimesBean> times) {
        this.times = times;
    }

    /**
     * One slot of the day, as HH:mm.
     */
    public static class TimesBean {
        /**
         * Start and end are separate strings, and nothing checks that the end comes after the
         * start. For example, a slot set as 10:00 to 09:00 is kept as is.
         */
        private String deliverTime;
        private String deliverEndTime;

        public String getDeliverTime() {
            return deliverTime;
        }

        public void setDeliverTime(String deliverTime) {
            this.deliverTime = deliverTime;
        }

        public String getDeliverEndTime() {
            return deliverEndTime;
        }

        public void setDeliverEndTime(String deliverEndTime) {
            this.deliverEndTime = deliverEndTime;
        }
    }
}
