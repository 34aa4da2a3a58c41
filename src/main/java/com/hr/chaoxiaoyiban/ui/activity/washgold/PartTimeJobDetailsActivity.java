package com.hr.chaoxiaoyiban.ui.activity.washgold;

/** A part-time job. */
public class PartTimeJobDetailsActivity extends GoldDetailActivity {
}
