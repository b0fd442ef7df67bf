package com.garnovik.smartmonitor.ui.activities.protectConfig;

import app.control.callback.ChooseProjectForCameraObserver;

import io.reactivex.rxjava3.core.Observer;

/**
 * 选择摄像头所属的项目：列出全部项目，选中后以 projectId、projectName 返回。
 */
public class ChooseProjectForCameraActivity extends ChooseProjectActivity {

    /**
     * Fills the list with every project the server gives.
     */
    @Override
    public Observer projectsObserver() {
        return new ChooseProjectForCameraObserver(this);
    }
}
