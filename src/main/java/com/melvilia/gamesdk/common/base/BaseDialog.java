/*
 * Subclasses supply only a layout name and fill whichever of the three empty hooks they need.
 * onCreate sets the content view before calling them, so the hooks can already fetch views with
 * findViewByName.
 */
package com.melvilia.gamesdk.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

/**
 * Base of the SDK's dialogs. The layout and views are found by resource name in the app's package,
 * then initView, initData and initListener run in that order.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Activity context) {
        super(context);
    }

    /**
     * Must name an existing layout resource: an unknown name makes getIdentifier return 0, and
     * setContentView cannot inflate that.
     */
    public abstract String getLayoutName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getIdentifier(getLayoutName(), "layout"));
        initView();
        initData();
        initListener();
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public View findViewByName(String name) {
        return findViewById(getIdentifier(name, "id"));
    }

    private int getIdentifier(String name, String type) {
        return getContext().getResources().getIdentifier(name, type, getContext().getPackageName());
    }
}
