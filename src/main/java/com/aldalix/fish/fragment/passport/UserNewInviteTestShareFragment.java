/*
 * Builds a personal invite poster and lets the user share it as an image. When the view is
 * created, a QR code for the invite link is encoded on a worker thread. Back on the UI thread,
 * that code and the invite code text are drawn onto a bundled background image, shown in the
 * ImageView and kept in lastBitmap. Tapping the share area asks for storage permission, writes the
 * poster to a file and opens the system chooser with an image intent. A loading dialog covers both
 * the encoding and the share preparation, and each step dismisses it when done.
 */
package com.aldalix.fish.fragment.passport;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.aldalix.api.ApiClient;
import com.aldalix.api.data.PublicSettingsData;
import com.aldalix.api.request.UserShare_friend_img_listRequest;
import com.aldalix.api.response.UserShare_friend_img_listResponse;
import com.aldalix.api.table.Ad_appTable;
import com.aldalix.fish.R;
import com.aldalix.fish.activity.PopActivity;
import com.aldalix.fish.adapter.share.RVImageDotListAdapter;
import com.aldalix.fish.controller.UserController;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.tframework.utils.ShareToolUtil;
import com.aldalix.tframework.utils.SharedPrefsUtil;
import com.aldalix.tframework.utils.TakePhotoDialog;
import com.aldalix.tframework.utils.Utils;
import com.aldalix.tframework.view.MyProgressDialog;
import com.aldalix.tframework.view.ToastView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

import rx.functions.Action1;

public class UserNewInviteTestShareFragment extends BaseAppFragment implements ApiClient.OnSuccessListener, OnRefreshLoadmoreListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Written by the encoder thread in newCodeImage and read on the UI thread after encoding; it
     * is a 290-pixel square QR code.
     */
    Bitmap qrBitmap;
    /**
     * bitmapArrayList and picNormalList are parallel: shareMsg saves bitmapArrayList.get(i) under
     * the file name taken from picNormalList.get(i), so both must hold the same number of entries.
     */
    ArrayList<Bitmap> bitmapArrayList;
    ArrayList<String> mProductList;
    ArrayList<String> picNormalList;

    @InjectView(R.id.iv_test)
    ImageView ivTest;
    @InjectView(R.id.ll_share)
    LinearLayout llShare;

    /**
     * The finished poster. It stays null until composition succeeds, and share taps are ignored
     * while it is null.
     */
    private Bitmap lastBitmap;
    /**
     * Background image decoded from a drawable; its pixel size sets the size of the composed
     * poster.
     */
    Bitmap bmp;


    public UserNewInviteTestShareFragment() {
    }


    public static UserNewInviteTestShareFragment newInstance(String param1, String param2) {
        // Sets static state before the instance is built; the two strings travel in the arguments
        // bundle and are read back in onCreate.
        PopActivity.gShowNavigationBar = true;
        title = "分享好友";
        UserNewInviteTestShareFragment fragment = new UserNewInviteTestShareFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fg_daidaigo_invite_share_test, container, false);
        ButterKnife.inject(this, v);
        // The lists and the background are set up before encoding starts, because the worker
        // thread's UI callback reads bmp.
        picNormalList = new ArrayList<>();
        bitmapArrayList = new ArrayList<>();
        bmp = BitmapFactory.decodeResource(getResources(), R.drawable.test_post_invite);
        // The dialog stays up until the UI callback in newCodeImage dismisses it.
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();

        PublicSettingsData settingsData = SharedPrefsUtil.getInstance(getContext()).getPublicSetting();
        // With an invite URL configured, the QR code encodes that URL plus "?c=" and the user's
        // invite code, so base "U" and code "ab12" give "U?c=ab12"; otherwise it encodes the bare
        // code.
        if (!TextUtils.isEmpty(settingsData.invite_url)) {
            newCodeImage(settingsData.invite_url + "?c=" + UserController.getInstance().getUser().invite_code);
        } else {
            newCodeImage(UserController.getInstance().getUser().invite_code);
        }

        return v;
    }


    /**
     * Encodes off the main thread, then composes and shows the poster on the UI thread. If the
     * fragment is detached before encoding ends, getActivity() returns null and nothing is posted.
     */
    private void newCodeImage(final String inviteCode) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Encoding blocks, which is why it runs on this worker thread rather than on the
                // UI thread.
                qrBitmap = QRCodeEncoder.syncEncodeQRCode(inviteCode, 290);
                // Read once into a local so that the null check and the post use the same
                // reference.
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // Switches back to the UI thread because the dialog and the ImageView may only be
                // touched there.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (myProgressDialog != null && myProgressDialog.isShowing()) {
                            myProgressDialog.dismiss();
                        }
                        // Composition needs both images. If either is missing, lastBitmap stays
                        // null and the share tap does nothing.
                        if (bmp != null && qrBitmap != null) {
                            try {
                                Log.e("---------------->", bmp.getWidth() + "," + bmp.getHeight() + "," + Utils.getWindowHeight(getActivity()));
                                // The poster matches the background's pixel size, and the text
                                // under the QR code is the bare invite code at size 70, not the
                                // encoded URL.
                                lastBitmap = createImage(bmp, qrBitmap, bmp.getWidth(), bmp.getHeight(), 70, UserController.getInstance().getUser().invite_code);
                                ivTest.setImageBitmap(lastBitmap);
                                Log.e("---------------->", ivTest.getWidth() + "," + ivTest.getHeight());

                            } catch (Exception e) {
                            }
                        }
                    }
                });
            }
        }).start();
    }


    /**
     * 生成合成图
     *
     * @param picBitmap 背景图bitmap
     * @param qrBitmap  二维码
     * @param width     需要生成的图片宽度
     * @param height    生成的图片高度
     * @param txtSize   文本大小
     * @param innerTxt  文本内容
     * @return Bitmap
     */
    public Bitmap createImage(Bitmap picBitmap, Bitmap qrBitmap, int width, int height, int txtSize, String innerTxt) {


        // Draws onto a fresh ARGB canvas of the requested size, filled white first so that areas
        // the background does not cover stay white.
        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        canvas.drawColor(Color.WHITE);

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawBitmap(picBitmap, 0, 0, paint);
        if (Utils.getWindowHeight(getActivity()) <= 1280) {
            // The offset 145 is half the 290-pixel QR width, which centers the code horizontally:
            // for width 750 its left edge is at 230, and its top sits 120 pixels below the
            // vertical middle.
            canvas.drawBitmap(qrBitmap, width / 2 - 145, height / 2 + 120, paint);
        } else {
            int codeTopY = Utils.getWindowHeight(getActivity()) * 760 / 1280;
            // On windows taller than 1280 pixels the code moves down by a twentieth of the window
            // height, not the bitmap height; a 1920-pixel window adds 96 pixels.
            canvas.drawBitmap(qrBitmap, width / 2 - 145, (height / 2 + 120 + Utils.getWindowHeight(getActivity()) / 20), paint);
        }
        // The text starts 110 pixels left of center and 130 pixels above the bottom edge, or 150
        // pixels on windows taller than 1280.
        int posX = width / 2 - 110;
        int posY;

        if (Utils.getWindowHeight(getActivity()) <= 1280) {
            posY = height - 130;
        } else {
            posY = height - 150;
        }


        TextPaint textPaint = new TextPaint();
        textPaint.setColor(getActivity().getResources().getColor(R.color.bg_Main));
        textPaint.setTextSize(txtSize);
        textPaint.setStrokeWidth(2);
        textPaint.setAntiAlias(true);
        // StaticLayout wraps the text at the full poster width, measured from the translated
        // origin.
        StaticLayout layout = new StaticLayout(innerTxt, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        // save and restore bracket the translation, so the canvas origin returns to the corner
        // once the text is drawn.
        canvas.save();
        canvas.translate((float) posX, (float) posY);
        layout.draw(canvas);
        canvas.restore();

        return bm;
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

    }


    UserShare_friend_img_listResponse userShareFriendImgListResponse;
    UserShare_friend_img_listRequest userShareFriendImgListRequest;

    @Override
    public void callback(JSONObject object) {
        userShareFriendImgListResponse = new UserShare_friend_img_listResponse(object);
    }

    RVImageDotListAdapter rvDotListAdapter;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields when the view is destroyed, because the fragment object can
        // outlive its view.
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the bitmap references and empties the list when the fragment is destroyed.
        lastBitmap = null;
        qrBitmap = null;
        if (bitmapArrayList != null) {
            bitmapArrayList.clear();
        }
    }

    ArrayList<Ad_appTable> files;

    //isMultiPic  是否是多图
    public void shareMsg(boolean isMultiPic, String activityTitle, ArrayList<String> picNormalList) {

        // Removes earlier share files before the new ones are written.
        ShareToolUtil.deleExistFile();

        Intent intent = new Intent();
        if (isMultiPic) {
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        } else {
            intent.setAction(Intent.ACTION_SEND);
        }

        ArrayList<Uri> imageUris = new ArrayList<>();
        Uri uri = null;
        for (int i = 0; i < picNormalList.size(); i++) {
            // Saves each bitmap under the last path segment of its matching name, so
            // "daidaigoshare/ddgsharepost.jpg" becomes "ddgsharepost.jpg".
            File picFile = ShareToolUtil.saveSharePic(getActivity(), bitmapArrayList.get(i), picNormalList.get(i).substring(picNormalList.get(i).lastIndexOf("/") + 1, picNormalList.get(i).length()));
            if (picFile != null && picFile.isFile() && picFile.exists()) {

                //适配7.0
                if (Build.VERSION.SDK_INT >= 24) {
                    uri = ShareToolUtil.getImageContentUri(getActivity(), picFile);
                } else {
                    uri = Uri.fromFile(picFile);
                }

                // In single mode only the uri of the last saved file is kept and sent.
                if (isMultiPic) {
                    imageUris.add(uri);
                }

            }
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // uri stays null only when no file was saved, so in that case a message is shown instead
        // of the chooser.
        if (uri == null) {
            ToastView.showMessage(getActivity(), "图片为空");
            return;
        } else {
            if (isMultiPic) {
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
            } else {

                intent.putExtra(Intent.EXTRA_STREAM, uri);//添加单图
            }
            intent.setType("image/*");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (myProgressDialog != null && myProgressDialog.isShowing()) {
                myProgressDialog.dismiss();
            }
            startActivity(Intent.createChooser(intent, activityTitle));
        }

    }


    @OnClick(R.id.ll_share)
    public void onViewClicked() {
        // Taps that come before the poster is composed are ignored.
        if (lastBitmap != null) {
            RxPermissions.getInstance(getActivity())
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            // When permission is granted, both lists are reset to exactly one name
                            // and one bitmap, which keeps them aligned for shareMsg. When it is
                            // denied, a dialog sends the user to the app settings.
                            if (aBoolean) {

                                myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
                                myProgressDialog.show();
                                picNormalList.clear();
                                bitmapArrayList.clear();

                                picNormalList.add("daidaigoshare/ddgsharepost.jpg");

                                bitmapArrayList.add(lastBitmap);

                                shareMsg(false, "分享", picNormalList);
                            } else {
                                TakePhotoDialog.openSetting(getActivity(), "相机和读写");
                            }
                        }
                    });
        }
    }
}
