package com.dallario.fortuneclub.login;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseActivity;
import com.dallario.fortuneclub.view.LockPatternView;

import java.util.List;

public class GestureLockSetupActivity extends BaseActivity implements LockPatternView.OnPatternListener {
    @BindView(R.id.lockPatternView)
    LockPatternView lockPatternView;
    private List<LockPatternView.Cell> choosePattern;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_lock_set_up);
        ButterKnife.bind(this);
        lockPatternView.setOnPatternListener(this);

    }

    @Override
    public void onPatternStart() {

    }

    @Override
    public void onPatternCleared() {

    }

    @Override
    public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {

    }

    @Override
    public void onPatternDetected(List<LockPatternView.Cell> pattern) {

    }
}
