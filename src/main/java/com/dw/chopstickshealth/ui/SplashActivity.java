/*
 * Splash and guide screen: both banners get the same four guide images, the splash image is set,
 * and leaving opens MainActivity, closes this screen and plays the forward transition.
 */
package com.dw.chopstickshealth.ui;

import com.dw.chopstickshealth.R;
import com.loper7.base.ui.BaseSplashActivity;
import com.loper7.base.utils.BackHelper;

public class SplashActivity extends BaseSplashActivity {
    @Override
    protected void toMainActivity() {
        backHelper.forwardAndFinish(MainActivity.class);
        BackHelper.executeForwardAnim(activity);
    }

    @Override
    protected void processLogic() {
        mBackgroundBanner.setData(R.mipmap.img_guide_1, R.mipmap.img_guide_2, R.mipmap.img_guide_3,
                R.mipmap.img_guide_4);
        mForegroundBanner.setData(R.mipmap.img_guide_1, R.mipmap.img_guide_2, R.mipmap.img_guide_3,
                R.mipmap.img_guide_4);
        imageSplash.setImageResource(R.mipmap.img_saple);
    }
}
