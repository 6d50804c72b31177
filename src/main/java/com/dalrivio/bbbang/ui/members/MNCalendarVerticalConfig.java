package com.dalrivio.bbbang.ui.members;

/**
 * Options of the vertical calendars, made with Builder. The only option is the lunar switch; the
 * calendars draw Gregorian days only, which is what every caller asks for (switch off).
 */
public class MNCalendarVerticalConfig {

    private boolean mnCalendar_showLunar;

    private MNCalendarVerticalConfig() {
    }

    public static class Builder {
        private final MNCalendarVerticalConfig config = new MNCalendarVerticalConfig();

        public Builder setMnCalendar_showLunar(boolean showLunar) {
            config.mnCalendar_showLunar = showLunar;
            return this;
        }

        public MNCalendarVerticalConfig build() {
            return config;
        }
    }
}
