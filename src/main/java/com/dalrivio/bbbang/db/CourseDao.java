/*
 * Static wrappers that run insert, load, delete, update and load-all for CourseDetailGreenBean
 * through the CourseDetailGreenBeanDao of the session returned by BBBApplication.getDaoInstant().
 * The class keeps no state, so every call reaches that shared session.
 */
package com.dalrivio.bbbang.db;

import com.dalrivio.bbbang.app.BBBApplication;

import java.util.List;

public class CourseDao {

    public static void insertShop(CourseDetailGreenBean shopInfoEntity) {
        // insertOrReplace overwrites any existing row with the same _id instead of adding a second
        // one.
        BBBApplication.getDaoInstant().getCourseDetailGreenBeanDao().insertOrReplace(shopInfoEntity);
    }

    public static CourseDetailGreenBean get(int shopId) {
        // The int id is widened to long because the table key is a Long. load returns null when no
        // row has that key.
        return BBBApplication.getDaoInstant().getCourseDetailGreenBeanDao().load((long)shopId);
    }

    public static void deleteShop(long shopId) {
        BBBApplication.getDaoInstant().getCourseDetailGreenBeanDao().deleteByKey(shopId);
    }

    public static void updateShop(CourseDetailGreenBean shopInfoEntity) {
        // update changes an existing row, matched by the entity's course_id key.
        BBBApplication.getDaoInstant().getCourseDetailGreenBeanDao().update(shopInfoEntity);
    }


    public static List<CourseDetailGreenBean> queryAll() {
        return BBBApplication.getDaoInstant().getCourseDetailGreenBeanDao().loadAll();
    }
}
