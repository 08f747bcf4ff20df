// Stand-in for the xUtils 2 library, written from the app's calls: a SELECT on an entity's table, its values as bind arguments.
package com.lidroid.xutils.db.sqlite;

public class Selector {
    private final Class<?> entityType;
    private WhereBuilder where;
    private String expr = "";
    private String orderBy = "";
    private int limit;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(String columnName, String op, Object value) {
        where = WhereBuilder.b(columnName, op, value);
        return this;
    }

    /** The builder's conditions stay grouped in parentheses when more conditions follow. */
    public Selector where(WhereBuilder whereBuilder) {
        where = new WhereBuilder().group("AND", whereBuilder);
        return this;
    }

    public Selector and(String columnName, String op, Object value) {
        where.and(columnName, op, value);
        return this;
    }

    public Selector and(WhereBuilder whereBuilder) {
        where.group("AND", whereBuilder);
        return this;
    }

    /** Raw SQL placed after the WHERE conditions, e.g. a GROUP BY. */
    public Selector expr(String expr) {
        this.expr = " " + expr;
        return this;
    }

    public Selector orderBy(String columnName, boolean desc) {
        orderBy = " ORDER BY \"" + columnName + "\"" + (desc ? " DESC" : " ASC");
        return this;
    }

    public Selector limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    public Object[] getBindArgs() {
        return where == null ? new Object[0] : where.getBindArgs();
    }

    @Override
    public String toString() {
        return "SELECT * FROM \"" + new EntityTable(entityType).name + "\""
                + (where == null ? "" : " WHERE " + where) + expr + orderBy + (limit > 0 ? " LIMIT " + limit : "");
    }
}
