/*
 * Paging and sort request fields. queryFilter is a single String, not a set of OrdersQueryFilter
 * objects.
 */
package com.garnovik.smartmonitor.model;

public class OrderApply {
    public int current;
    public int size;
    public String queryFilter;
    public String sortField;
    public String sortOrder;
}
