package com.hr.chaoxiaoyiban.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** A LinkedHashMap whose values can also be read by position, in insertion order. */
public class MyLinkedHashMap<K, V> extends LinkedHashMap<K, V> {

    public V get(int index) {
        return new ArrayList<>(values()).get(index);
    }
}
