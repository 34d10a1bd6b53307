package com.dallario.fortuneclub.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.view.LockPatternView;

public class GestureLockSetupActivity_ViewBinding implements Unbinder {
    private GestureLockSetupActivity target;

    @UiThread
    public GestureLockSetupActivity_ViewBinding(GestureLockSetupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GestureLockSetupActivity_ViewBinding(GestureLockSetupActivity target, View source) {
        this.target = target;

        target.lockPatternView = Utils.findRequiredViewAsType(source, R.id.lockPatternView, "field 'lockPatternView'", LockPatternView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GestureLockSetupActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lockPatternView = null;
    }
}
