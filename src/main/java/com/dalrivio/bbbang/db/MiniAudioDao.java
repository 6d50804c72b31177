package com.dalrivio.bbbang.db;

import com.dalrivio.bbbang.app.BBBApplication;

/**
 * Static access to the saved mini-player state. Callers always use row 1, so at most one state is
 * kept.
 */
public class MiniAudioDao {

    public static void insertMiniAudioData(MiniAudioBean bean) {
        BBBApplication.getDaoInstant().getMiniAudioBeanDao().insertOrReplace(bean);
    }

    /**
     * Returns null when no row has this id.
     */
    public static MiniAudioBean get(long id) {
        return BBBApplication.getDaoInstant().getMiniAudioBeanDao().load(id);
    }

    public static void deleteMiniAudioData(long id) {
        BBBApplication.getDaoInstant().getMiniAudioBeanDao().deleteByKey(id);
    }
}
