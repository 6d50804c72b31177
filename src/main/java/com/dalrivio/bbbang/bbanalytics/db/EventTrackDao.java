package com.dalrivio.bbbang.bbanalytics.db;

import com.dalrivio.bbbang.app.BBBApplication;

/**
 * Static access to the stored analytics events, in the style of db/CourseDao.
 */
public class EventTrackDao {

    public static void insertEventTrackData(EventTrackBean bean) {
        BBBApplication.getDaoInstant().getEventTrackBeanDao().insert(bean);
    }
}
