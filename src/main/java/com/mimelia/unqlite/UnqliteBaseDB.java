/*
 * Wraps one database file around a shared UnqliteDatabase instance. The constructor passes the
 * path to onCreateDatabase. Every other method opens the file, makes exactly one read or write
 * call, closes it again and returns that call's result.
 */
package com.mimelia.unqlite;

import com.mimelia.unqlite.exception.UnqliteDatabaseException;

public class UnqliteBaseDB {
    UnqliteDatabase ud = new UnqliteDatabase();
    private String file;
    public UnqliteBaseDB(String file){
        this.file =file;
        ud.onCreateDatabase(file, 4);
    }

    public boolean replaceValue(String key, String value){
        ud.open(file, 2);
        boolean ret = ud.replaceValue(key, value);
        ud.closeDatabase();
        return ret;
    }

    public boolean appendValue(String key, String value){
        ud.open(file, 2);
        boolean ret = ud.appendValue(key, value);
        ud.closeDatabase();
        return ret;
    }

    /**
     * 读取数据库
     *
     * @return
     * @throws UnqliteDatabaseException
     */
    public UnqliteCursor query() throws UnqliteDatabaseException {
        // Unlike the keyed queries, this one first opens and closes the file with mode 1, then
        // reopens it with the mode 2 the other methods use; the cursor is obtained before the
        // final close.
        ud.open(file, 1);
        ud.closeDatabase();
        ud.open(file, 2);
        UnqliteCursor c = ud.query();
        ud.closeDatabase();
        return c;
    }

    /**
     * 根据键寻找值
     *
     * @param key
     * @return
     * @throws UnqliteDatabaseException
     */
    public UnqliteCursor query(String key) throws UnqliteDatabaseException {
        ud.open(file, 2);
        UnqliteCursor c = ud.query(key);
        ud.closeDatabase();
        return c;
    }

    /**
     * 查询键
     *
     * @param key
     * @param m
     * @return
     * @throws UnqliteDatabaseException
     */
    public UnqliteCursor query(String key, UnqliteDatabase.Match m) throws UnqliteDatabaseException {
        ud.open(file, 2);
        UnqliteCursor c = ud.query(key, m);
        ud.closeDatabase();
        return c;
    }
}
