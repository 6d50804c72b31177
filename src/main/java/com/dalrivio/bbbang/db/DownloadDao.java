/*
 * Static wrappers over DownloadInfoDao, reached through BBBApplication.getDaoInstant(). Besides
 * insert, delete, update and load-all, two queries filter DownloadInfo rows by the exact
 * DownloadStatus strings "over" and "download". Rows with any other status are returned only by
 * queryAll.
 */
package com.dalrivio.bbbang.db;

import com.dalrivio.bbbang.app.BBBApplication;
import com.dalrivio.bbbang.down.DownloadInfo;
import com.dalrivio.bbbang.down.DownloadInfoDao;

import java.util.List;

public class DownloadDao {

    public static void insert(DownloadInfo shopInfoEntity) {
        BBBApplication.getDaoInstant().getDownloadInfoDao().insertOrReplace(shopInfoEntity);
    }

    public static void upProgres(DownloadInfo shopInfoEntity){
        // A row with this id must already exist, because the loaded record is used without a null
        // check. Only progress is copied from the argument; its other fields are ignored.
        DownloadInfo downloadInfo = BBBApplication.getDaoInstant().getDownloadInfoDao().load(shopInfoEntity.getId());
        downloadInfo.setProgress(shopInfoEntity.getProgress());
        // insertOrReplace rewrites the loaded row with its new progress, keeping its other stored
        // values.
        insert(downloadInfo);
    }


    public static void delete(long shopId) {
        BBBApplication.getDaoInstant().getDownloadInfoDao().deleteByKey(shopId);
    }

    public static void updateShop(DownloadInfo shopInfoEntity) {
        BBBApplication.getDaoInstant().getDownloadInfoDao().update(shopInfoEntity);
    }


    public static List<DownloadInfo> queryDownFinish() {
        // Exact match on "over". Any other spelling or case is not returned.
        return BBBApplication.getDaoInstant().getDownloadInfoDao().queryBuilder().where(DownloadInfoDao.Properties.DownloadStatus.eq("over")).list();
    }

    public static List<DownloadInfo> queryDowning() {
        // Exact match on "download".
        return BBBApplication.getDaoInstant().getDownloadInfoDao().queryBuilder().where(DownloadInfoDao.Properties.DownloadStatus.eq("download")).list();
    }

    public static List<DownloadInfo> queryAll() {
        return BBBApplication.getDaoInstant().getDownloadInfoDao().loadAll();
    }
}
