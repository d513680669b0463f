package com.aldalix.fish.fragment.dialogfragment;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.aldalix.fish.R;
import com.aldalix.fish.adapter.share.AppInfoVo;
import com.aldalix.fish.adapter.share.ShareAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShareDialogF extends DialogFragment {
   /**
    * Bundle keys for the two values that newInstance stores as fragment arguments and onCreate
    * reads back.
    */
   private static final String ARG_PARAM1 = "param1";
   private static final String ARG_PARAM2 = "param2";
   @InjectView(R.id.gvShare)
   GridView gvShare;
   private String mParam1;
   private String mParam2;
   private ShareAdapter shareAdapter;
   private ArrayList<AppInfoVo> appInfoVos;
   OnConfirmListener onConfirmListener;


   /**
    * Passing the values as arguments rather than fields lets the platform restore them when it
    * recreates the fragment.
    */
   public static ShareDialogF newInstance(String param1, String param2) {
      ShareDialogF fragment = new ShareDialogF();
      Bundle args = new Bundle();
      args.putString(ARG_PARAM1, param1);
      args.putString(ARG_PARAM2, param2);
      fragment.setArguments(args);
      return fragment;
   }

   /**
    * The dialog's window exists by now, so it is placed at the bottom at full screen width with a
    * fully transparent background, ColorDrawable(0).
    */
   @Override
   public void onStart() {
      super.onStart();
      Window window = getDialog().getWindow();
      WindowManager.LayoutParams params = window.getAttributes();
      params.gravity = Gravity.BOTTOM;
      params.width = WindowManager.LayoutParams.MATCH_PARENT;
      window.setAttributes(params);
      window.setBackgroundDrawable(new ColorDrawable(0));
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Set in onCreate so that the style applies when the dialog is created later.
      setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
      if (getArguments() != null) {
         mParam1 = getArguments().getString(ARG_PARAM1);
         mParam2 = getArguments().getString(ARG_PARAM2);
      }
   }

   @Nullable
   @Override
   public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.dialog_share_f, null, false);
      // Must run before initData and initClick, which both use gvShare.
      ButterKnife.inject(this, view);
      getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

      initData();
      initClick();
      return view;
   }

   /**
    * Asks the package manager for activities that can receive an image share. It keeps the
    * matching ones in appInfoVos, in the order returned, and that list backs the grid.
    */
   private void initData() {
      PackageManager packageManager = getActivity().getPackageManager();
      appInfoVos = new ArrayList<AppInfoVo>();
      Intent intent = new Intent(Intent.ACTION_SEND, null);
      intent.setType("image/*");
      List<ResolveInfo> resolveInfos = getActivity().getPackageManager().queryIntentActivities(intent, 0);
      for (int i = 0; i < resolveInfos.size(); i++) {
         // Logs every resolved activity, including those that are skipped.
         Log.e("------->pa", resolveInfos.get(i).activityInfo.packageName + "," + resolveInfos.get(i).loadLabel(packageManager).toString());
         // Only activities from this one package are kept.
         if (resolveInfos.get(i).activityInfo.packageName.equals("com.tencent.mm")) {
            // Activities whose label contains either of these two substrings are left out.
            if (!resolveInfos.get(i).loadLabel(packageManager).toString().contains("收藏")&&!resolveInfos.get(i).loadLabel(packageManager).toString().contains("快传")){
               AppInfoVo appInfoVo = new AppInfoVo();
               ResolveInfo resolveInfo = resolveInfos.get(i);
               if (resolveInfos.get(i).activityInfo.packageName.equals("com.tencent.mm")) {
                  // The label text decides which of two display names the entry gets.
                  if (resolveInfo.loadLabel(packageManager).toString().contains("朋友圈")) {
                     appInfoVo.setAppName("微信朋友圈");
                  } else {
                     appInfoVo.setAppName("微信好友/群");
                  }
               } else {
                  if (resolveInfo.loadLabel(packageManager).toString().contains("电脑")) {
                     appInfoVo.setAppName("发送到电脑");
                  } else {
                     appInfoVo.setAppName("QQ好友");
                  }
               }
               // The package and the activity class name identify the exact target activity for
               // the listener.
               appInfoVo.setIcon(resolveInfo.loadIcon(packageManager));
               appInfoVo.setPackageName(resolveInfo.activityInfo.packageName);
               appInfoVo.setLauncherName(resolveInfo.activityInfo.name);
               appInfoVos.add(appInfoVo);
            }

         }
      }
      shareAdapter = new ShareAdapter(appInfoVos, getActivity());
      gvShare.setAdapter(shareAdapter);
   }

   private void initClick() {
      // position indexes appInfoVos directly, since the adapter was built from that list.
      gvShare.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         @Override
         public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The dialog is dismissed even when no listener is set; in that case the tap has no
            // other effect.
            dismiss();
            if (onConfirmListener != null) {
               onConfirmListener.clickConfirm(appInfoVos.get(position));
            }
         }
      });
   }

   @Override
   public void onDismiss(DialogInterface dialog) {
      super.onDismiss(dialog);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Clears the gvShare binding once the view is gone.
      ButterKnife.reset(this);
   }

   @OnClick(R.id.rl_save)
   public void onViewClicked() {
      dismiss();
   }

   /**
    * Must be called before a tap for the tap to be reported. The listener is a plain field and is
    * not kept in the arguments, so a fragment recreated by the platform starts with none.
    */
   public void setOnConfirmListener(
           OnConfirmListener onConfirmListener) {
      this.onConfirmListener = onConfirmListener;
   }

   /**
    * Receives the share target picked from the grid.
    */
   public interface OnConfirmListener {
      public void clickConfirm(AppInfoVo appInfoVo);


   }
}
