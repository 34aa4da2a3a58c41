package com.hr.chaoxiaoyiban.entity;

/** Header data handed to the home function page. */
public class HomeHeaderData {

}
