/*
 * Shows the detail page for one bell notification: the entity arrives as a serialized extra, and
 * the page then picks an icon, heading and toolbar title from its message class string. It also
 * fills in the time and content. The same class string later picks the screen that "look more"
 * opens; some targets need a non-empty item id or link. getBundleExtras must run before
 * initViewsAndEvents, since the latter reads mBellEntity and does nothing at all when it is null.
 * Views are injected by the ButterKnife binding class that sits beside this one.
 */
package com.hr.chaoxiaoyiban.ui.activity.bell;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.entity.BellEntity;
import com.hr.chaoxiaoyiban.ui.activity.declare.DeclareActivity;
import com.hr.chaoxiaoyiban.ui.activity.leave.LeaveActivity;
import com.hr.chaoxiaoyiban.ui.activity.microtopic.MicroTopicActivity;
import com.hr.chaoxiaoyiban.ui.activity.order.OrderDetailsActivity;
import com.hr.chaoxiaoyiban.ui.activity.other.WebH5ViewActivity;
import com.hr.chaoxiaoyiban.ui.activity.sign.SignListOneActivity;
import com.hr.chaoxiaoyiban.ui.activity.twoclass.student.ClassDetailsActivity;
import com.hr.chaoxiaoyiban.ui.activity.twoclass.student.DeclareInfoActivity;
import com.hr.chaoxiaoyiban.ui.activity.twoclass.teacher.TeacherActivityDetailsActivity;
import com.hr.chaoxiaoyiban.ui.activity.twoclass.teacher.TeacherDeclareInfoActivity;
import com.hr.chaoxiaoyiban.ui.activity.washgold.PanActivity;
import com.hr.chaoxiaoyiban.ui.base.BaseActivity;
import com.hr.chaoxiaoyiban.utils.TextUtil;

/**
 * 闪亮铃详情
 */
public class BellDetailActivity extends BaseActivity {

    @BindView(R.id.iv_bell_detail_pic)
    ImageView ivPic;
    @BindView(R.id.tv_bell_detail_title)
    TextView tvTitle;
    @BindView(R.id.tv_bell_detail_time)
    TextView tvTime;
    @BindView(R.id.tv_bell_detail_content)
    TextView tvContent;
    @BindView(R.id.tv_bell_detail_look_more)
    TextView tvLookMore;

    /**
     * Holds the notification that drives both the header choice and the "look more" target; it
     * stays null if the extra is absent, which leaves every view at its layout defaults.
     */
    private BellEntity mBellEntity;


    @Override
    protected void getBundleExtras(Bundle extras) {
        // The cast throws ClassCastException if the "Bell_Entity" extra holds some other
        // Serializable type.
        mBellEntity = (BellEntity) extras.getSerializable("Bell_Entity");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_bell_detail;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        // Default title only; every branch of the switch below overwrites it, so this shows only
        // when the entity or its class is null or empty.
        toolbarTitle.setText(R.string.bell_system_title);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.background));
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));
        toolbarBack.setImageResource(R.mipmap.back_black);

        // An empty or null message class skips the whole setup, including the click listener, so
        // "look more" then does nothing.
        if (null != mBellEntity && !TextUtils.isEmpty(mBellEntity.getMsg_classify())) {
            // String switch: "0" to "6" pair each class with its own icon and heading, while the
            // toolbar reads system for "0", "1" and "8" and notice for "2" to "7". Only "8" and
            // unknown classes hide "look more".
            switch (mBellEntity.getMsg_classify()) {
                case "0"://举报
                    ivPic.setImageResource(R.mipmap.ic_bell_report);
                    tvTitle.setText(R.string.bell_message_report);
                    toolbarTitle.setText(R.string.bell_system_title);
                    break;
                case "1"://请假
                    ivPic.setImageResource(R.mipmap.ic_bell_leave);
                    tvTitle.setText(R.string.bell_message_leave);
                    toolbarTitle.setText(R.string.bell_system_title);
                    break;
                case "2"://订单
                    ivPic.setImageResource(R.mipmap.ic_bell_order);
                    tvTitle.setText(R.string.bell_message_order);
                    toolbarTitle.setText(R.string.bell_notice_title);
                    break;
                case "3"://物流
                    ivPic.setImageResource(R.mipmap.ic_bell_logists);
                    tvTitle.setText(R.string.bell_message_logistics);
                    toolbarTitle.setText(R.string.bell_notice_title);
                    break;
                case "4"://抽奖
                    ivPic.setImageResource(R.mipmap.ic_bell_gold);
                    tvTitle.setText(R.string.bell_message_gold);
                    toolbarTitle.setText(R.string.bell_notice_title);
                    break;
                case "5"://话题
                    ivPic.setImageResource(R.mipmap.ic_bell_topic);
                    tvTitle.setText(R.string.bell_message_topic);
                    toolbarTitle.setText(R.string.bell_notice_title);
                    break;
                case "6"://签到
                    ivPic.setImageResource(R.mipmap.ic_bell_sign);
                    tvTitle.setText(R.string.bell_message_sign);
                    toolbarTitle.setText(R.string.bell_notice_title);
                    break;
                case "7":
                    ivPic.setImageResource(R.mipmap.ic_bell_campaign);
                    tvTitle.setText(R.string.bell_message_campaign);
                    toolbarTitle.setText(R.string.bell_notice_title);
                    break;
                case "8":
                    ivPic.setImageResource(R.mipmap.ic_bell_sys);
                    tvTitle.setText(R.string.bell_message_sys);
                    toolbarTitle.setText(R.string.bell_system_title);
                    // Plain system messages have no target screen, so the link is hidden; the
                    // click switch below has no "8" case either.
                    tvLookMore.setVisibility(View.GONE);
                    break;
                // Has no break and runs on into "52", which sets the same icon and text, so both
                // classes end with one result.
                case "51":
                    ivPic.setImageResource(R.mipmap.icon_bell_two);
                    tvTitle.setText("通知");
                    toolbarTitle.setText("通知消息");
                case "52":
                    ivPic.setImageResource(R.mipmap.icon_bell_two);
                    tvTitle.setText("通知");
                    toolbarTitle.setText("通知消息");
                    break;
                // Any other class, for example "9", gets the generic icon and no "look more",
                // matching the click switch, which does nothing for it.
                default:
                    ivPic.setImageResource(R.mipmap.ic_bell_icon);
                    tvTitle.setText("通知");
                    toolbarTitle.setText("通知消息");
                    tvLookMore.setVisibility(View.GONE);
                    break;
            }

            // TextUtil.getBellTime formats the stored add date for display; its exact output
            // format is defined there.
            tvTime.setText(TextUtil.getBellTime(mContext, mBellEntity.getAdd_date()));
            tvContent.setText(mBellEntity.getContent());

            // The listener is only attached when the entity is non-null, so the null checks inside
            // the cases below always pass.
            tvLookMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    Bundle bundle;
                    // Re-reads the class at click time, so it must keep the same case strings as
                    // the display switch above; a class handled there but missing here shows "look
                    // more" and does nothing on click.
                    switch (mBellEntity.getMsg_classify()) {
                        case "0"://举报
                            intent = new Intent(mContext, DeclareActivity.class);
                            mContext.startActivity(intent);
                            break;
                        case "1"://请假
                            intent = new Intent(mContext, LeaveActivity.class);
                            mContext.startActivity(intent);
                            break;
                        case "2"://订单
                            // Order and logistics messages both open the order detail for item_id,
                            // passed under the "id" key; an empty id makes the click do nothing.
                            if (null != mBellEntity && !TextUtils.isEmpty(mBellEntity.getItem_id())) {
                                bundle = new Bundle();
                                bundle.putString("id", mBellEntity.getItem_id());
                                intent = new Intent(mContext, OrderDetailsActivity.class);
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            }
                            break;
                        case "3"://物流
                            if (null != mBellEntity && !TextUtils.isEmpty(mBellEntity.getItem_id())) {
                                bundle = new Bundle();
                                bundle.putString("id", mBellEntity.getItem_id());
                                intent = new Intent(mContext, OrderDetailsActivity.class);
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            }
                            break;
                        case "4"://抽奖
                            intent = new Intent(mContext, PanActivity.class);
                            mContext.startActivity(intent);
                            break;
                        case "5"://话题
                            intent = new Intent(mContext, MicroTopicActivity.class);
                            mContext.startActivity(intent);
                            break;
                        case "6"://签到
                            intent = new Intent(mContext, SignListOneActivity.class);
                            mContext.startActivity(intent);
                            break;
                        case "7":
                            // Campaign messages open the link in the in-app web view under the
                            // "url" key; with no link the click is silently ignored.
                            if (!TextUtils.isEmpty(mBellEntity.getLink())) {
                                intent = new Intent(mContext, WebH5ViewActivity.class);
                                bundle = new Bundle();
                                bundle.putString("url", mBellEntity.getLink());
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            }
                            break;
                        case "51"://发布通知
                            if (null != mBellEntity && !TextUtils.isEmpty(mBellEntity.getItem_id())) {
                                intent = new Intent();
                                // Role from the global IDENTITY flag: 0 opens the student activity
                                // detail and 1 opens the teacher one, both keyed by item_id.
                                if (Constants.IDENTITY == 0) {//学生
                                    intent.setClass(mContext, ClassDetailsActivity.class);
                                } else if (1 == Constants.IDENTITY) {//老师
                                    intent.setClass(mContext, TeacherActivityDetailsActivity.class);
                                }
                                bundle = new Bundle();
                                bundle.putString("id", mBellEntity.getItem_id());
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            }
                            break;
                        case "52"://报名通知
                            if (null != mBellEntity && !TextUtils.isEmpty(mBellEntity.getItem_id())) {
                                intent = new Intent();
                                // Same role split as "51", but it opens the sign-up info screens;
                                // "52" then falls into default, which only breaks.
                                if (Constants.IDENTITY == 0) {//学生
                                    intent.setClass(mContext, DeclareInfoActivity.class);
                                } else if (1 == Constants.IDENTITY) {//老师
                                    intent.setClass(mContext, TeacherDeclareInfoActivity.class);
                                }
                                bundle = new Bundle();
                                bundle.putString("id", mBellEntity.getItem_id());
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            }
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * Everything shown comes from the passed entity, so there is no remote load.
     */
    @Override
    protected void loadData() {
    }
}
