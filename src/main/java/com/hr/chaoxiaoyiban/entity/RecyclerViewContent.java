package com.hr.chaoxiaoyiban.entity;

/** A row of a mixed list; getData is the wrapped item, told apart by its class. */
public interface RecyclerViewContent {
    Object getData();
}
