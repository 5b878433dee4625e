/*
 * Opens SQLite database files at path plus name, joined by plain concatenation, so path must end
 * with a separator. A fair read/write lock guards each open: readers may open at the same time,
 * while a writer opens alone. The lock is released as soon as openDatabase returns, so it does not
 * cover use of the returned database.
 */
package com.android.data;

import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/** 数据库辅助类 */
public class DBHelper {
    private ReadWriteLock lock = new ReentrantReadWriteLock(true);
    private Lock readLock = lock.readLock();
    private Lock writeLock = lock.writeLock();

    /**
     * 获取读去数据库
     */
    public SQLiteDatabase getReadableDataBase(String path, String name) {
            readLock.lock();
        try {
            // Without CREATE_IF_NECESSARY in the flags, the file must already exist or
            // openDatabase throws.
            return SQLiteDatabase.openDatabase(path.concat(name), null,
                    SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        } finally {
            readLock.unlock();
        }
    }

    /**
     * 获取写人数据库
     */
    public SQLiteDatabase getWritableDataBase(String path, String name) {
            writeLock.lock();
        try {
            return SQLiteDatabase.openDatabase(path.concat(name), null,
                    SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        } finally {
            writeLock.unlock();
        }
    }
}
