// Stand-in for the xUtils 2 library, written from the app's calls: the local entity database over android.database.sqlite.
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.lidroid.xutils.db.sqlite.EntityTable;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Tables are created from the entity classes (see EntityTable) when first written. Reads from a table that does not
 * exist give null (findAll/findFirst) or 0 (count); deletes on it do nothing. Every value goes in as a bind argument.
 */
public class DbUtils {
    private final SQLiteDatabase database;
    private boolean allowTransaction;
    private boolean debug;

    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Opens (or creates) the database file. When its stored version differs from dbVersion the listener is called
     * (not for a new file), then dbVersion is stored.
     */
    public static DbUtils create(Context context, String dbName, int dbVersion, DbUpgradeListener dbUpgradeListener) {
        DbUtils db = new DbUtils(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
        int oldVersion = db.database.getVersion();
        if (oldVersion != dbVersion) {
            if (oldVersion != 0 && dbUpgradeListener != null) {
                dbUpgradeListener.onUpgrade(db, oldVersion, dbVersion);
            }
            db.database.setVersion(dbVersion);
        }
        return db;
    }

    /** true: a list is saved in one transaction (all or nothing, and much faster). */
    public DbUtils configAllowTransaction(boolean allowTransaction) {
        this.allowTransaction = allowTransaction;
        return this;
    }

    /** true: every SQL statement is logged. */
    public DbUtils configDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public void close() {
        database.close();
    }

    public void execNonQuery(String sql) throws DbException {
        try {
            exec(sql);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public void dropTable(Class<?> entityType) throws DbException {
        try {
            exec("DROP TABLE IF EXISTS \"" + new EntityTable(entityType).name + "\"");
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public void saveAll(List<?> entities) throws DbException {
        saveOrUpdateAll(entities);
    }

    public void saveOrUpdate(Object entity) throws DbException {
        saveOrUpdateAll(Collections.singletonList(entity));
    }

    /**
     * An entity whose id is 0 (or null) is inserted and gets the new row id written into its id field; any other
     * replaces the row with its id (inserting it if that row is gone).
     */
    public void saveOrUpdateAll(List<?> entities) throws DbException {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        if (allowTransaction) {
            database.beginTransaction();
        }
        try {
            EntityTable table = new EntityTable(entities.get(0).getClass());
            exec(table.createSql());
            String sql = table.replaceSql();
            for (Object entity : entities) {
                Object[] values = table.values(entity);
                long rowId = exec(sql, values);
                if (values[0] == null) {
                    table.setId(entity, rowId);
                }
            }
            if (allowTransaction) {
                database.setTransactionSuccessful();
            }
        } catch (RuntimeException e) {
            throw new DbException(e);
        } finally {
            if (allowTransaction) {
                database.endTransaction();
            }
        }
    }

    public long count(Class<?> entityType) throws DbException {
        try {
            String name = new EntityTable(entityType).name;
            return tableExists(name) ? DatabaseUtils.longForQuery(database, "SELECT count(*) FROM \"" + name + "\"", null) : 0;
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        return findAll(Selector.from(entityType));
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        try {
            EntityTable table = new EntityTable(selector.getEntityType());
            if (!tableExists(table.name)) {
                return null;
            }
            String sql = selector.toString();
            Object[] args = selector.getBindArgs();
            String[] textArgs = new String[args.length];
            for (int i = 0; i < args.length; i++) {
                textArgs[i] = String.valueOf(args[i]);
            }
            log(sql);
            List<T> result = new ArrayList<T>();
            Cursor cursor = database.rawQuery(sql, textArgs);
            try {
                while (cursor.moveToNext()) {
                    result.add((T) table.read(cursor));
                }
            } finally {
                cursor.close();
            }
            return result;
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public <T> T findFirst(Selector selector) throws DbException {
        List<T> result = findAll(selector.limit(1));
        return result == null || result.isEmpty() ? null : result.get(0);
    }

    public void delete(Object entity) throws DbException {
        try {
            EntityTable table = new EntityTable(entity.getClass());
            Object id = table.idValue(entity);
            if (id != null) {
                delete(table.name, WhereBuilder.b(table.idColumn(), "=", id));
                return;
            }
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
        throw new DbException("the id value of " + entity.getClass().getName() + " is null");
    }

    public void delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
        try {
            delete(new EntityTable(entityType).name, whereBuilder);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    private void delete(String table, WhereBuilder whereBuilder) {
        if (tableExists(table)) {
            exec("DELETE FROM \"" + table + "\" WHERE " + whereBuilder, whereBuilder.getBindArgs());
        }
    }

    private boolean tableExists(String name) {
        return DatabaseUtils.longForQuery(database, "SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{name}) > 0;
    }

    /** Runs one statement with its bind arguments; returns the row id of an inserted row. */
    private long exec(String sql, Object... args) {
        log(sql);
        SQLiteStatement statement = database.compileStatement(sql);
        try {
            for (int i = 0; i < args.length; i++) {
                DatabaseUtils.bindObjectToProgram(statement, i + 1, args[i]);
            }
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    private void log(String sql) {
        if (debug) {
            Log.d("DbUtils", sql);
        }
    }
}
