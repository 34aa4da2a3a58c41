/*
 * Builds the profile screen: a list whose header shows the user's name, signature, avatar, labels
 * and level, with tiles that open other screens, followed by extra menu rows fetched from the
 * server. initViewsAndEvents must run first, because its call to initRecycleView inflates the
 * header and fills the view fields the later methods write to. loadData requests the menu and the
 * score table, and onResume refreshes the header from values held in Constants. A separate path
 * uploads a background image: the photo dialog leads to the camera or the picture selector, and
 * both end in compressImg and then uploadBackground.
 */
package com.hr.chaoxiaoyiban.ui.activity.my;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;
import cn.droidlover.basic.recycler.XRecyclerView;

import com.alibaba.fastjson.JSON;
import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.api.ApiPresent;
import com.hr.chaoxiaoyiban.api.PersonalSetApiPresent;
import com.hr.chaoxiaoyiban.config.Constants;
import com.hr.chaoxiaoyiban.config.GetData;
import com.hr.chaoxiaoyiban.config.PictureSelectorConfig;
import com.hr.chaoxiaoyiban.dialog.PhotoDialogWindow;
import com.hr.chaoxiaoyiban.entity.IntegralManageEntity;
import com.hr.chaoxiaoyiban.entity.LevelScoreEntity;
import com.hr.chaoxiaoyiban.entity.MyExtraMenuEntity;
import com.hr.chaoxiaoyiban.http.FastJsonTo;
import com.hr.chaoxiaoyiban.http.HttpPost;
import com.hr.chaoxiaoyiban.http.SuccessLoadingListenter;
import com.hr.chaoxiaoyiban.permission.HelpActivity;
import com.hr.chaoxiaoyiban.permission.PermissionsChecker;
import com.hr.chaoxiaoyiban.permission.PermissonsConstant;
import com.hr.chaoxiaoyiban.ui.activity.mywashgold.MyWishGoldActivity;
import com.hr.chaoxiaoyiban.ui.activity.mywashgold.ResumeDetailsActivity;
import com.hr.chaoxiaoyiban.ui.activity.order.DeliveryAddressActivity;
import com.hr.chaoxiaoyiban.ui.activity.order.MyOrderListActivity;
import com.hr.chaoxiaoyiban.ui.activity.other.WebViewActivity;
import com.hr.chaoxiaoyiban.ui.activity.setting.SettingActivity;
import com.hr.chaoxiaoyiban.ui.base.BaseFragment;
import com.hr.chaoxiaoyiban.utils.ToastUtil;
import com.hr.chaoxiaoyiban.widget.CircleImageView;
import com.luck.picture.lib.compress.CompressConfig;
import com.luck.picture.lib.compress.CompressImageOptions;
import com.luck.picture.lib.compress.CompressInterface;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyFragmentNew extends BaseFragment {
    //超校服务URL
    String contactUsUrl;
    /**
     * Holds the header built by getHead followed by the menu rows of MypageAdapter.
     */
    @BindView(R.id.xRecyclerView_my)
    XRecyclerView xRecyclerView_my;
    private MypageAdapter adapter;
    ImageView ivCxSetting, ivCxService;
    CircleImageView ivMeAvatar;
    TextView tvMeName, tvMeAutograph;
    LinearLayout llMeSetting, llMeMailList, llQrCodeScan, llMeMyCollection
            , llMeDynamicState, llMeMyComments, llMeMyPraise, llMeMyWallet, llMeMyWishgold, llMeMyAddress;
    ImageView ivQrCodeMine;
    LinearLayout ll_top_bg, ll_me_detail, ll_me_qrcode, ll_me_my_activities, ll_me_integral_ranking, ll_me_my_resume, ll_me_my_order;
    TextView tv_level_show;
    RecyclerView rv_label;
    private LabelAdapter labelAdapter;
    private LinearLayoutManager linearLayoutManager;
    private PhotoDialogWindow photoDialogWindow;
    private static final int MY_PERMISSIONS_REQUEST_READ_PICTURE = 1;
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 3;
    /**
     * Absolute path of the file the camera writes to. It is set in startOpenCamera just before the
     * camera starts and read back in onActivityResult, because the photo arrives in that file
     * rather than in the result intent.
     */
    private String cameraPath = "";
    /**
     * Working list for the image about to be compressed. The album callback and the camera result
     * each clear and refill it, so it is shared state between those paths and compressImg.
     */
    private List<LocalMedia> picEntityList = new ArrayList<>();
    /**
     * Spinner shown while an image is compressed and uploaded; it is built in initViewsAndEvents
     * and stays null until then, which is why each use checks for null.
     */
    private ProgressDialog dialog;

    /**
     * Sets up the outer list, adds the header before the adapter is attached, and turns pull to
     * refresh off. Any code that touches header fields must come after this call, since those
     * fields are only assigned in getHead.
     */
    public void initRecycleView() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView_my.setLayoutManager(linearLayoutManager);
        xRecyclerView_my.addHeaderView(getHead());
        adapter = new MypageAdapter(getContext());
        xRecyclerView_my.setAdapter(adapter);
        xRecyclerView_my.setPullRefreshEnabled(false);
        adapter.setOnItemClickListener(new MypageAdapter.onItemClickListener() {
            @Override
            public void onItemClick(MyExtraMenuEntity entity) {
                // A null entity opens settings; any other entity opens WebViewActivity with its
                // url under the key "url", the same key the service button uses.
                if (entity == null) {
                    readyGo(SettingActivity.class);
                } else {
                    Intent intent = new Intent();
                    Bundle b = new Bundle();
                    b.putString("url", entity.getUrl());
                    intent.setClass(getContext(), WebViewActivity.class);
                    intent.putExtras(b);
                    getContext().startActivity(intent);
                }
            }
        });
    }

    private View getHead() {
        // Inflates the header with no parent and keeps each of its views in a field so later
        // updates can reach them directly; initRecycleView is its only caller.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_me_newhead, null);
        ivCxSetting = view.findViewById(R.id.iv_setting);
        ivCxService = view.findViewById(R.id.iv_service);
        ivMeAvatar = view.findViewById(R.id.iv_me_avatar);
        tvMeName = view.findViewById(R.id.tv_me_name);
        tvMeAutograph = view.findViewById(R.id.tv_me_autograph);
        llMeMailList = view.findViewById(R.id.ll_me_mail_list);
        llQrCodeScan = view.findViewById(R.id.ll_me_qrcode_scan);
        llMeDynamicState = view.findViewById(R.id.ll_me_dynamic_state);
        llMeMyCollection = view.findViewById(R.id.ll_me_my_collection);
        llMeMyComments = view.findViewById(R.id.ll_me_my_comments);
        llMeMyPraise = view.findViewById(R.id.ll_me_my_praise);
        llMeMyWallet = view.findViewById(R.id.ll_me_my_wallet);
        ivQrCodeMine = view.findViewById(R.id.iv_my_qrcode_mine);
        rv_label = view.findViewById(R.id.rv_me_label);
        ll_top_bg = view.findViewById(R.id.ll_me_top_bg);
        llMeMyWishgold = view.findViewById(R.id.ll_me_my_wishgold);
        llMeMyAddress = view.findViewById(R.id.ll_me_my_address);
        tv_level_show = view.findViewById(R.id.tv_level_show);
        ll_me_detail = view.findViewById(R.id.ll_me_detail);
        ll_me_qrcode = view.findViewById(R.id.ll_me_qrcode);
        ll_me_my_activities = view.findViewById(R.id.ll_me_my_activities);
        ll_me_integral_ranking = view.findViewById(R.id.ll_me_integral_ranking);
        ll_me_my_resume = view.findViewById(R.id.ll_me_my_resume);
        ll_me_my_order = view.findViewById(R.id.ll_me_my_order);
        // attachClickListener(View) gives a view the shared listener. A header view missing from
        // this list never responds.
        attachClickListener(ivCxSetting);
        attachClickListener(ivCxService);
        attachClickListener(llMeMyWallet);
        attachClickListener(ll_me_my_activities);
        attachClickListener(ivMeAvatar);
        attachClickListener(ll_me_detail);
        attachClickListener(ll_me_qrcode);
        attachClickListener(tvMeAutograph);
        attachClickListener(llMeMailList);
        attachClickListener(llQrCodeScan);
        attachClickListener(llMeDynamicState);
        attachClickListener(llMeMyCollection);
        attachClickListener(llMeMyComments);
        attachClickListener(llMeMyPraise);
        attachClickListener(ivQrCodeMine);
        attachClickListener(ll_me_integral_ranking);
        attachClickListener(llMeMyWishgold);
        attachClickListener(llMeMyAddress);
        attachClickListener(ll_me_my_resume);
        attachClickListener(ll_me_my_order);
        return view;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_me_new;
    }

    @Override
    protected void initViewsAndEvents() {
        // initRecycleView runs first because rv_label, used below, is assigned only when the
        // header is inflated.
        initRecycleView();

        // The dialog is only configured here; compressImg shows it and the upload callbacks
        // dismiss it.
        dialog = new ProgressDialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(getString(R.string.wait_dialog_title));

        // Labels run sideways in one row inside the header, with nested scrolling turned off for
        // this inner list.
        rv_label.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_label.setNestedScrollingEnabled(false);
        rv_label.setHasFixedSize(true);
        //设置适配器
        labelAdapter = new LabelAdapter(getActivity());
        rv_label.setAdapter(labelAdapter);
        photoDialogWindow = new PhotoDialogWindow(getActivity());
        photoDialogWindow.setOnClickListener(new PhotoDialogWindow.OnClickListener() {
            @Override
            public void onClose(int position) {
                // Position 0 leads to the camera and position 1 to the album; any other position
                // does nothing.
                if (position == 0) {//相机
                    //检查权限（NEED_PERMISSION）是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
                    if (ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        //申请权限
                        requestPermissions(new String[]{Manifest.permission.CAMERA},
                                MY_PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        //有权限了，去放心做自己的事情
                        startOpenCamera();
                    }
                }
                // The list is emptied before it goes into the selector config, so each selection
                // starts from nothing; the chosen pictures come back through resultCallback.
                if (position == 1) {//相册
                    picEntityList.clear();
                    PictureConfig.init(PictureSelectorConfig.
                            getConfig(getActivity(), true, picEntityList, 1));
                    PictureConfig.getPictureConfig().openPhoto(getActivity(), resultCallback);

                }
            }
        });
    }

    @Override
    protected void loadData() {
        //tab扩展工具获取
        HttpPost.getStringData(this, ApiPresent.getMyExtraMenu(),
                new SuccessLoadingListenter() {
                    @Override
                    public void success(String str) {
                        Log.e("aaa", "-->" + str);
                        showSuccess();
                        // The whole reply replaces the adapter data. The loop then keeps the url
                        // of an entry whose name is exactly "联系客服"; if several match, the last one
                        // wins, and if none match, contactUsUrl keeps its old value.
                        List<MyExtraMenuEntity> resultList
                                = FastJsonTo.StringToList(getContext(), str, MyExtraMenuEntity.class);
                        adapter.setData(resultList);
                        for (MyExtraMenuEntity entity : resultList) {
                            if (entity.getName().equals("联系客服")) {
                                contactUsUrl = entity.getUrl();
                            }
                        }
                    }

                    @Override
                    public void fail(String error) {
                        showError(error);
                    }

                    @Override
                    public void before() {
                        showLoading();
                    }
                });
        // TextUtils.isEmpty treats null like an empty string, so a missing signature shows the
        // fixed placeholder text after the prefix.
        if (!TextUtils.isEmpty(Constants.SIGNATURE)) {
            tvMeAutograph.setText("简介：" + Constants.SIGNATURE);
        } else {
            tvMeAutograph.setText("简介：未填写");
        }
        tvMeName.setText(Constants.NICKNAME);
        ILFactory.getLoader().loadNet(ivMeAvatar, Constants.HEAD, new ILoader.Options(R.mipmap.head_icon));
        // Constants.LABEL is read as a JSON array of strings. A parse failure is caught and
        // reported with a short toast, and an empty array leaves the labels shown before in place.
        try {
            if (!TextUtils.isEmpty(Constants.LABEL)) {//做一下这个标签展示
                List<String> list = JSON.parseArray(Constants.LABEL, String.class);
                if (list != null && list.size() > 0) {
                    labelAdapter.setData(list);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShort(getContext(), "数据发生错误");
        }
        getIntegral();
    }

    @Override
    public void onResume() {
        // Repeats the header fill from loadData on every resume, so a name, signature, avatar or
        // label changed on another screen appears on return; the two network requests are not
        // repeated here.
        super.onResume();
        if (!TextUtils.isEmpty(Constants.SIGNATURE)) {
            tvMeAutograph.setText("简介：" + Constants.SIGNATURE);
        } else {
            tvMeAutograph.setText("简介：未填写");
        }
        tvMeName.setText(Constants.NICKNAME);
        Log.e("aaa", "3--" + Constants.HEAD);
        ILFactory.getLoader().loadNet(ivMeAvatar, Constants.HEAD, new ILoader.Options(R.mipmap.head_icon));
        try {
            if (!TextUtils.isEmpty(Constants.LABEL)) {//做一下这个标签展示
                List<String> list = JSON.parseArray(Constants.LABEL, String.class);
                if (list != null && list.size() > 0) {
                    labelAdapter.setData(list);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShort(getContext(), "数据发生错误");
        }
    }

    /**
     * Level found by getIntegral and passed to the QR code screen; it stays 0 until a score reply
     * has matched a level.
     */
    private int curLevel;

    /**
     * Gives each view its own listener, and the listener picks the target screen by view id, so a
     * view whose id matches no case does nothing when tapped.
     */
    public void attachClickListener(View v) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (v.getId()) {
                    case R.id.tv_me_autograph:
                        readyGo(AutographActivity.class);
                        break;
                    case R.id.iv_my_qrcode_mine://我的二维码，去二维码页面
                        Bundle bundle = new Bundle();
                        // curLevel holds whatever getIntegral last set, so a tap before the score
                        // reply sends 0.
                        bundle.putInt("TO_QRCODE_VALUE", curLevel);//curLevel  当前等级
                        readyGo(QrCodeMineActivity.class, bundle);
                        break;
                    case R.id.iv_me_avatar://编辑个人信息
                        readyGo(PersonalInformationActivity.class);
                        break;
                    case R.id.iv_setting://设置
                        readyGo(SettingActivity.class);
                        break;
                    case R.id.iv_service://客服
                        // The service page url is read from stored settings under Constants.CS_URL
                        // with an empty default, not from contactUsUrl found in loadData.
                        Intent intent = new Intent();
                        Bundle b = new Bundle();
                        b.putString("url", (String) GetData.get(getContext(), Constants.CS_URL, ""));
                        intent.setClass(getContext(), WebViewActivity.class);
                        intent.putExtras(b);
                        getContext().startActivity(intent);
                        break;
                    case R.id.ll_me_my_wallet://我的钱包
                        readyGo(MyWalletActivity.class);
                        break;
                    case R.id.ll_me_my_wishgold:
                        readyGo(MyWishGoldActivity.class);
                        break;
                    case R.id.ll_me_my_address:
                        readyGo(DeliveryAddressActivity.class);
                        break;
                    case R.id.ll_me_my_activities:
                        readyGo(MyActivitiesActivity.class);
                        break;
                    case R.id.ll_me_detail:
                        readyGo(PersonalInformationActivity.class);
                        break;
                    case R.id.ll_me_qrcode:
                        // Opens the same screen as the QR icon, but without the level extra.
                        readyGo(QrCodeMineActivity.class);
                        break;
                    case R.id.ll_me_mail_list:
                        readyGo(MyMailListActivity.class);
                        break;
                    case R.id.ll_me_setting://设置
                        readyGo(SettingActivity.class);
                        break;
                    case R.id.ll_me_qrcode_scan:
                        // With camera permission the scanner opens at once; otherwise HelpActivity
                        // is started for result with code 10001, and onActivityResult opens the
                        // scanner when it reports a grant.
                        if (PermissionsChecker.checkPermissions(getActivity(), PermissonsConstant.QR_CODE_CAMERA)) {
                            readyGo(QrCodeScanActivity.class);
                        } else
                            startActivityForResult(new Intent(getActivity(), HelpActivity.class).putExtra(HelpActivity.EXTRA_PERMISSION, PermissonsConstant.QR_CODE_CAMERA), 10001);
                        break;
                    case R.id.ll_me_dynamic_state://我的动态
                        readyGo(DynamicStateActivityNew.class);
                        break;
                    case R.id.ll_me_my_collection://我的收藏
                        readyGo(MyCollectionActivity.class);
                        break;
                    case R.id.ll_me_my_comments://我的评论
                        readyGo(MyCommentsActivity.class);
                        break;
                    case R.id.ll_me_my_praise://我的点赞
                        readyGo(MyPraiseActivity.class);
                        break;
                    case R.id.ll_me_integral_ranking://积分排行榜
                        readyGo(IntegralRankingActivity.class);
                        break;
                    case R.id.ll_me_my_resume://我的简历
                        readyGo(ResumeDetailsActivity.class);
                        break;
                    case R.id.ll_me_my_order://我的订单
                        readyGo(MyOrderListActivity.class);
                        break;
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10001 is the request code used when the scan permission help screen is opened. A grant
        // from it goes straight on to the scanner.
        if (requestCode == 10001 && resultCode == HelpActivity.PERMISSIONS_GRANTED) {
            readyGo(QrCodeScanActivity.class);
        }
        // Code 99 comes from startOpenCamera. The photo is already in the file at cameraPath, so
        // the result intent is not read; the path is wrapped in a LocalMedia that becomes the only
        // entry of picEntityList. A cancelled capture returns another result code and nothing
        // happens.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(cameraPath);
            picEntityList.clear();
            picEntityList.add(localMedia);
            compressImg(picEntityList);
        }
    }

    /**
     * 图片压缩
     *
     * @param result
     */
    private void compressImg(final List<LocalMedia> result) {
        // The dialog stays up across compression and upload and is dismissed only in
        // uploadBackground's callbacks.
        if (dialog != null) {
            dialog.show();
        }
        // Pixel and quality compression are both on. Success and error are handled alike: only the
        // first image is used, by its compressed path if it was compressed, else by its original
        // path, so a failed compression still uploads the original. An empty or null result
        // uploads nothing.
        CompressConfig config = CompressConfig.ofDefaultConfig();
        config.enablePixelCompress(true);
        config.enableQualityCompress(true);
        CompressImageOptions.compress(getActivity(), config, result,
                new CompressInterface.CompressListener() {
                    @Override
                    public void onCompressSuccess(List<LocalMedia> images) {
                        if (images != null && images.size() > 0) {
                            if (images.get(0).isCompressed()) {
                                uploadBackground(images.get(0).getCompressPath());
                            } else {
                                uploadBackground(images.get(0).getPath());
                            }
                        }
                    }

                    @Override
                    public void onCompressError(List<LocalMedia> images, String msg) {
                        if (images != null && images.size() > 0) {
                            if (images.get(0).isCompressed()) {
                                uploadBackground(images.get(0).getCompressPath());
                            } else {
                                uploadBackground(images.get(0).getPath());
                            }
                        }
                    }
                }).compress();
    }

    /**
     * 上传背景
     *
     * @param path
     */
    private void uploadBackground(final String path) {
        // Sends the image at path through PersonalSetApiPresent.setAvatar under the name "bgImg".
        // Both outcomes dismiss the dialog that compressImg showed, and before is empty, so this
        // request does not switch the fragment to its loading state.
        HttpPost.getStringData(this, PersonalSetApiPresent.setAvatar("bgImg", path),
                new SuccessLoadingListenter() {
                    @Override
                    public void success(String str) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // Success needs a non-empty string in the reply; only then is the local
                        // path stored in Constants.BGIMG and saved under BGIMG_KEY. An empty
                        // answer just closes the dialog with no toast and no saved change.
                        String answer = FastJsonTo.StringToObject(getActivity(), str, String.class);
                        if (!TextUtils.isEmpty(answer)) {
                            ToastUtil.showShort(getActivity(), getString(R.string.success));
                            Constants.BGIMG = path;
                            GetData.save(getActivity(), Constants.BGIMG_KEY, Constants.BGIMG);
                        }
                    }

                    @Override
                    public void fail(String error) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        ToastUtil.showShort(getActivity(), error);
                    }

                    @Override
                    public void before() {

                    }
                });
    }

    /**
     * Receives the album selection, copies it into picEntityList and compresses it; an empty
     * selection does nothing.
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            picEntityList.clear();
            picEntityList.addAll(resultList);
            if (picEntityList.size() > 0) {
                compressImg(picEntityList);
            }
        }
    };

    /**
     * Does nothing when no app can handle the capture intent. Otherwise it creates the target
     * file, records its path in cameraPath before launching, and asks for the photo to be written
     * there under request code 99.
     */
    public void startOpenCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            final File imageFile = FileUtils.createCameraFile(getActivity(), 1);
            cameraPath = imageFile.getAbsolutePath();
            // 6.0 and above go through the FileProvider
            String authority = getActivity().getPackageName() + ".provider";
            Uri imageUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                    FileProvider.getUriForFile(getActivity(), authority, imageFile) : Uri.fromFile(imageFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, 99);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the camera request is handled here, and super is called in every case. grantResults
        // can be empty when a request is interrupted, so its length is checked before the first
        // entry is read.
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startOpenCamera();
            } else {
                ToastUtil.showShort(getActivity(), getResources().getString(R.string.Permission_Denied));
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 获取积分管理列表
     */
    private void getIntegral() {
        // Fetches the user's score together with the level table, finds the level whose range
        // holds the score, and shows it as "Lv" plus the number.
        HttpPost.getStringData(this, ApiPresent.getScoreManage(),
                new SuccessLoadingListenter() {
                    @Override
                    public void success(String str) {
                        showSuccess();
                        IntegralManageEntity entity = FastJsonTo.StringToObject(getActivity(), str, IntegralManageEntity.class);
                        if (entity != null) {
                            // The table must be sorted by rising score. A score at or above the
                            // last threshold takes the last level; otherwise the loop looks for
                            // the entry where entry score <= score < next entry score. For
                            // example, thresholds 0, 100 and 300 with score 150 stop at index 1,
                            // and score 350 stops at once on the last entry. A score below the
                            // first threshold matches nothing, and curLevel keeps its old value.
                            List<LevelScoreEntity> list = entity.getScoreLevel();
                            if (list != null && list.size() > 0) {
                                for (int index = 0; index < list.size(); index++) {
                                    if (Integer.parseInt(entity.getScore()) >= Integer.parseInt(list.get(list.size() - 1).getScore())) {
                                        // The first two characters of the level name are dropped
                                        // and the rest must parse as an integer; a name such as
                                        // "Lv5" gives 5.
                                        String level = list.get(list.size() - 1).getName().substring(2);
                                        curLevel = Integer.parseInt(level);
                                        tv_level_show.setText("Lv" + curLevel);
                                        break;
                                    } else if (Integer.parseInt(entity.getScore()) >= Integer.parseInt(list.get(index).getScore()) &&
                                            (Integer.parseInt(entity.getScore()) < Integer.parseInt(list.get(index + 1).getScore()))) {
                                        String level = list.get(index).getName().substring(2);
                                        curLevel = Integer.parseInt(level);
                                        tv_level_show.setText("Lv" + curLevel);
                                        break;
                                    }
                                }
                            }

                        }
                    }

                    @Override
                    public void fail(String error) {
                        showError(error);
                    }

                    @Override
                    public void before() {
                        showLoading();
                    }
                });
    }
}
