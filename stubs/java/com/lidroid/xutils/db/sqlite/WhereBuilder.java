// Stand-in for the xUtils 2 library, written from the app's calls: WHERE conditions as SQL text with '?' and their bind arguments.
package com.lidroid.xutils.db.sqlite;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public class WhereBuilder {
    private final StringBuilder sql = new StringBuilder();
    private final List<Object> args = new ArrayList<Object>();

    public static WhereBuilder b(String columnName, String op, Object value) {
        return new WhereBuilder().add("AND", columnName, op, value);
    }

    public WhereBuilder and(String columnName, String op, Object value) {
        return add("AND", columnName, op, value);
    }

    public WhereBuilder or(String columnName, String op, Object value) {
        return add("OR", columnName, op, value);
    }

    /** Appends the conditions of another builder in parentheses. */
    WhereBuilder group(String conj, WhereBuilder inner) {
        join(conj);
        sql.append('(').append(inner.sql).append(')');
        args.addAll(inner.args);
        return this;
    }

    private void join(String conj) {
        if (sql.length() > 0) {
            sql.append(' ').append(conj).append(' ');
        }
    }

    private WhereBuilder add(String conj, String columnName, String op, Object value) {
        join(conj);
        sql.append('"').append(columnName).append("\" ");
        if (value == null) {
            sql.append("=".equals(op) ? "IS NULL" : "!=".equals(op) || "<>".equals(op) ? "IS NOT NULL" : op + " NULL");
        } else if ("in".equalsIgnoreCase(op)) {
            List<Object> items = new ArrayList<Object>();
            if (value instanceof Iterable) {
                for (Object item : (Iterable<?>) value) {
                    items.add(item);
                }
            } else {
                for (int i = 0; i < Array.getLength(value); i++) {
                    items.add(Array.get(value, i));
                }
            }
            sql.append(op).append(" (");
            for (int i = 0; i < items.size(); i++) {
                sql.append(i == 0 ? "?" : ",?");
                args.add(arg(items.get(i)));
            }
            sql.append(')');
        } else {
            // Unlike xUtils 2, which writes each value, quoted, into the condition text, this stub
            // leaves a '?' there and keeps the value for getBindArgs, so toString alone is not a
            // complete condition.
            sql.append(op).append(" ?");
            args.add(arg(value));
        }
        return this;
    }

    private static Object arg(Object value) {
        return value instanceof Boolean ? ((Boolean) value ? 1 : 0) : value;
    }

    public Object[] getBindArgs() {
        return args.toArray();
    }

    @Override
    public String toString() {
        return sql.toString();
    }
}
