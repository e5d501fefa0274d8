/*
 * Base class for health-manage MVP fragments; each subclass must implement setLineTime to take a
 * start and end time.
 */
package com.dw.chopstickshealth.ui.home.healthmanage;

import com.ixvirel.basemvp.BaseMvpFragment;
import com.ixvirel.basemvp.BasePresenter;

public abstract class BaseHealthManageFragment<V,T extends BasePresenter<V>> extends BaseMvpFragment<V,T>{

    protected abstract void setLineTime(String startTime,String endTime);

}
