/*
 * Collects two text fields and passes them to the presenter on each press of the submit button.
 * The presenter calls submitSuccess when the request succeeds, and the screen then closes.
 */
package com.dw.chopstickshealth.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.loper7.base.utils.HUtil;

/**
 * Feedback: the text and an optional contact number go to the feedback endpoint; on success a
 * toast thanks the user and the screen closes.
 */
public class FeedBackActivity extends BaseMvpActivity<MyContract.Feedback, MyPresenterContract.FeedbackPresenter>
        implements MyContract.Feedback {

    private EditText etContent;
    private EditText etContact;
    private TextView btnSubmit;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        etContent = findViewById(R.id.feedback_et_content);
        etContact = findViewById(R.id.feedback_et_contact);
        btnSubmit = findViewById(R.id.feedback_btn_submit);
    }

    @Override
    protected void initListener() {
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No checks happen here; each press sends a new request with the current text of
                // both fields.
                presenter.feedback(HUtil.ValueOf(etContent), HUtil.ValueOf(etContact));
            }
        });
    }

    @Override
    public void submitSuccess() {
        showMessage("提交成功，感谢您的反馈");
        // finish closes the screen without setting a result for the caller.
        finish();
    }

    @Override
    public MyPresenterContract.FeedbackPresenter initPresenter() {
        return new MyPresenterContract.FeedbackPresenter();
    }
}
