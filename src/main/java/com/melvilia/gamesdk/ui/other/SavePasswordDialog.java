/*
 * Shows the given account and password with an HTML notice asking the user to screenshot them and
 * bind a phone, and the login button saves a snapshot of the whole layout to the gallery before
 * closing. The static show builds the dialog, attaches an optional listener and hands it to
 * DialogUtils. initView looks up the views by resource name, and initData and initListener read
 * those fields, so initView has to run first.
 */
package com.melvilia.gamesdk.ui.other;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvilia.gamesdk.common.base.BaseDialog;
import com.melvilia.gamesdk.common.utils.DialogUtils;
import com.melvilia.gamesdk.common.utils.ImageUtils;
import com.melvilia.gamesdk.common.utils.ToastUtils;

/**
 * 显示账号密码并提示截图保存的弹窗
 */
public class SavePasswordDialog extends BaseDialog {
    /**
     * Kept from construction until initData shows them after their labels.
     */
    private String account,password;
    private RelativeLayout parentLayout;
    private TextView contentText,accountText,passwordText;
    private Button loginButton;
    private View.OnClickListener dismissListener;

    public SavePasswordDialog(Activity context, String account, String password) {
        super(context);
        this.account=account;
        this.password=password;
    }

    @Override
    public String getLayoutName() {
        return "dy_save_password_layout";
    }

    @Override
    public void initData() {
        super.initData();
        // Html.fromHtml turns the two font tags into colored spans, so "截图保存" and "绑定手机号" stand
        // out inside the otherwise plain notice.
        contentText.setText(Html.fromHtml("目前平台正在维护中，为了能继续登录之前" +
                "的游戏，请点击下方登录按钮重新登录。为了防止遗忘，请<font color='#007EFF'>截图保存</font>，并在登录后尽快<font color='#007EFF'>绑定手机号" +
                "</font>"));
        accountText.setText("账号:"+account);
        passwordText.setText("密码:"+password);
    }


    @Override
    public void initListener() {
        super.initListener();
        /** 登录*/
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // 截取整个布局并保存到相册
                    parentLayout.setDrawingCacheEnabled(true);
                    parentLayout.buildDrawingCache();
                    parentLayout.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                    Bitmap bitmap= parentLayout.getDrawingCache();
                    ImageUtils.saveBitmapToGallery(getContext(),bitmap);
                    ToastUtils.show("账号密码已保存到相册");
                    parentLayout.destroyDrawingCache();
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Runs whether or not saving succeeded; the listener receives null instead of a
                // View, so it must not rely on its argument.
                dismiss();
                if(dismissListener!=null)dismissListener.onClick(null);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        parentLayout=(RelativeLayout)findViewByName("dy_parent_layout");
        contentText= (TextView) findViewByName("dy_sdk_content_tv");
        accountText= (TextView) findViewByName("dy_sdk_account_tv");
        passwordText= (TextView) findViewByName("dy_sdk_password_tv");
        loginButton= (Button) findViewByName("dy_login_tv");
    }

    /**
     * Optional; if it stays null, a click only closes the dialog.
     */
    public void setDismissListener(View.OnClickListener listener){
        dismissListener=listener;
    }

    public static void show(final Activity mActivity, String account, String password, View.OnClickListener listener){
        SavePasswordDialog dialog=new SavePasswordDialog(mActivity,account,password);
        dialog.setDismissListener(listener);
        DialogUtils.show(mActivity,dialog);
    }
}
