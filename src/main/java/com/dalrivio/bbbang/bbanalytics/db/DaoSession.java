/*
 * Builds one DAO per registered entity from DaoMaster's config map and registers each DAO under
 * its entity class. This lets the session's generic methods route an entity to its DAO. Each DAO
 * gets its own cloned config, so identity caches are per session and never shared with the
 * template map.
 */
package com.dalrivio.bbbang.bbanalytics.db;

import com.dalrivio.bbbang.db.CourseDetailGreenBean;
import com.dalrivio.bbbang.db.CourseDetailGreenBeanDao;
import com.dalrivio.bbbang.db.MiniAudioBean;
import com.dalrivio.bbbang.db.MiniAudioBeanDao;
import com.dalrivio.bbbang.down.DownloadInfo;
import com.dalrivio.bbbang.down.DownloadInfoDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per entity of the app's database, each with its own identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    private final EventTrackBeanDao eventTrackBeanDao;
    private final CourseDetailGreenBeanDao courseDetailGreenBeanDao;
    private final DownloadInfoDao downloadInfoDao;
    private final MiniAudioBeanDao miniAudioBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each DAO is built from a private copy of its config, with the identity scope type this
        // session was opened with.
        eventTrackBeanDao = new EventTrackBeanDao(config(daoConfigMap, EventTrackBeanDao.class, type), this);
        courseDetailGreenBeanDao = new CourseDetailGreenBeanDao(config(daoConfigMap, CourseDetailGreenBeanDao.class, type), this);
        downloadInfoDao = new DownloadInfoDao(config(daoConfigMap, DownloadInfoDao.class, type), this);
        miniAudioBeanDao = new MiniAudioBeanDao(config(daoConfigMap, MiniAudioBeanDao.class, type), this);

        // Maps each entity class to its DAO; without this, generic session calls such as insert or
        // load cannot find a DAO for that class.
        registerDao(EventTrackBean.class, eventTrackBeanDao);
        registerDao(CourseDetailGreenBean.class, courseDetailGreenBeanDao);
        registerDao(DownloadInfo.class, downloadInfoDao);
        registerDao(MiniAudioBean.class, miniAudioBeanDao);
    }

    /**
     * Clones the template so initIdentityScope does not change the shared map entry that later
     * sessions clone. daoConfigMap.get returns null for a DAO class DaoMaster never registered,
     * and the clone call then throws.
     */
    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
            Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    /**
     * Used by the event upload and EventTrackDao; the same instance is returned for the whole
     * session.
     */
    public EventTrackBeanDao getEventTrackBeanDao() {
        return eventTrackBeanDao;
    }

    public CourseDetailGreenBeanDao getCourseDetailGreenBeanDao() {
        return courseDetailGreenBeanDao;
    }

    public DownloadInfoDao getDownloadInfoDao() {
        return downloadInfoDao;
    }

    public MiniAudioBeanDao getMiniAudioBeanDao() {
        return miniAudioBeanDao;
    }
}
