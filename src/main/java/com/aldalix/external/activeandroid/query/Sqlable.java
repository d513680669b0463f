/*
 * Lets a query-building type render itself as an SQL string through toSql.
 */
package com.aldalix.external.activeandroid.query;

public interface Sqlable {
    public abstract String toSql();
}
