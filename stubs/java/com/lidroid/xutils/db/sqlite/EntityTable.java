// Stand-in for the xUtils 2 library, written from the app's calls: maps an entity class onto its table (name, id, columns, rows).
package com.lidroid.xutils.db.sqlite;

import android.database.Cursor;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Table = @Table name, else the class name with '.' → '_'. Columns = the non-static, non-@Transient fields of a stored
 * type (boolean, int, long, float, double, their boxes, String), the superclasses' included, named like the field. The
 * id column is the @Id field, else a field named id or _id; it is INTEGER PRIMARY KEY AUTOINCREMENT and 0 means unsaved.
 */
public class EntityTable {
    private static final List<Class<?>> INTEGERS = Arrays.<Class<?>>asList(boolean.class, Boolean.class,
            int.class, Integer.class, long.class, Long.class);
    private static final List<Class<?>> REALS = Arrays.<Class<?>>asList(float.class, Float.class, double.class, Double.class);

    public final String name;
    private final Class<?> type;
    /** The id field first. */
    private final List<Field> fields = new ArrayList<Field>();

    public EntityTable(Class<?> type) {
        this.type = type;
        Table table = type.getAnnotation(Table.class);
        name = table != null && table.name().length() > 0 ? table.name() : type.getName().replace('.', '_');
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic() && !f.isAnnotationPresent(Transient.class)
                        && sqlType(f.getType()) != null) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        Field id = null;
        for (Field f : fields) {
            if (id == null && f.isAnnotationPresent(Id.class)) {
                id = f;
            }
        }
        for (Field f : fields) {
            if (id == null && (f.getName().equals("id") || f.getName().equals("_id"))) {
                id = f;
            }
        }
        if (id == null) {
            throw new IllegalArgumentException(type.getName() + " has no id field");
        }
        fields.remove(id);
        fields.add(0, id);
    }

    private static String sqlType(Class<?> t) {
        return INTEGERS.contains(t) ? "INTEGER" : REALS.contains(t) ? "REAL" : t == String.class ? "TEXT" : null;
    }

    public String idColumn() {
        return fields.get(0).getName();
    }

    public String createSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + name + "\" (\"" + idColumn()
                + "\" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields.subList(1, fields.size())) {
            sql.append(", \"").append(f.getName()).append("\" ").append(sqlType(f.getType()));
        }
        return sql.append(')').toString();
    }

    /** Writes every column; a null id makes SQLite give the row a new id. */
    public String replaceSql() {
        StringBuilder columns = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (Field f : fields) {
            columns.append(columns.length() == 0 ? "\"" : ", \"").append(f.getName()).append('"');
            marks.append(marks.length() == 0 ? "?" : ", ?");
        }
        return "INSERT OR REPLACE INTO \"" + name + "\" (" + columns + ") VALUES (" + marks + ")";
    }

    /** The id, or null while it is 0 or null (not saved yet). */
    public Object idValue(Object entity) {
        Object id = get(entity, fields.get(0));
        return id == null || ((Number) id).longValue() == 0 ? null : id;
    }

    /** Values in replaceSql order. */
    public Object[] values(Object entity) {
        Object[] values = new Object[fields.size()];
        values[0] = idValue(entity);
        for (int i = 1; i < values.length; i++) {
            values[i] = get(entity, fields.get(i));
        }
        return values;
    }

    public void setId(Object entity, long id) {
        Class<?> t = fields.get(0).getType();
        set(entity, fields.get(0), t == int.class || t == Integer.class ? (Object) (int) id : (Object) id);
    }

    /** A new entity (no-arg constructor) from the cursor's current row; columns missing from the row are left alone. */
    public Object read(Cursor cursor) {
        Object entity;
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            entity = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (Field f : fields) {
            int i = cursor.getColumnIndex(f.getName());
            Class<?> t = f.getType();
            if (i < 0 || cursor.isNull(i) && t.isPrimitive()) {
                continue;
            }
            set(entity, f, cursor.isNull(i) ? null
                    : t == String.class ? cursor.getString(i)
                    : t == boolean.class || t == Boolean.class ? (Object) (cursor.getLong(i) != 0)
                    : t == int.class || t == Integer.class ? (Object) cursor.getInt(i)
                    : t == long.class || t == Long.class ? (Object) cursor.getLong(i)
                    : t == float.class || t == Float.class ? (Object) cursor.getFloat(i)
                    : (Object) cursor.getDouble(i));
        }
        return entity;
    }

    private static Object get(Object entity, Field f) {
        try {
            return f.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Object entity, Field f, Object value) {
        try {
            f.set(entity, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
