/*
 * Calls EvaluationPresenter.addEvaluation four times for the same two ids as the first test user:
 * with no text, with no star, then twice complete. The two complete calls differ only in their
 * last argument. The first is expected to succeed and the second to bring back the server's
 * already-reviewed message, each read after settle.
 */
package com.dw.chopstickshealth.presenter;

import com.dw.chopstickshealth.AppTestCase;
import com.dw.chopstickshealth.bean.EvaluationBean;
import com.dw.chopstickshealth.iview.MessageContract;
import com.ixvirel.http.exception.ApiException;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class MessagePresenterTest extends AppTestCase {

    static class RecordingView implements MessageContract.EvaluationView {
        final List<String> messages = new ArrayList<>();

        public void setEvaluationData(EvaluationBean data) { }
        public void evaluationSuccess() { messages.add("success"); }
        public void showLoading() { }
        public void hideLoading() { }
        public void showMessage(String message) { messages.add(message); }
        public void noNetWork() { }
        public void apiException(ApiException e) { }
    }

    @Test
    public void addEvaluationAsksForTextThenAStarAndShowsTheServersRefusalOfASecondReview() {
        loginAs("13800000001");
        RecordingView view = new RecordingView();
        MessagePresenterContract.EvaluationPresenter presenter = new MessagePresenterContract.EvaluationPresenter();
        presenter.attach(view);

        // Empty text is rejected before the score is looked at; the zero score draws its own
        // message only in the next call.
        presenter.addEvaluation("M4", "K1", "", 0, "");
        presenter.addEvaluation("M4", "K1", "很好", 0, "");
        // The last argument here is a comma-ended list. The repeat call sends an empty one and
        // still passes the local checks, so its refusal comes from the server.
        presenter.addEvaluation("M4", "K1", "很好", 5, "L1,");
        settle();
        presenter.addEvaluation("M4", "K1", "很好", 5, "");
        settle();

        assertEquals(Arrays.asList("请输入评价内容", "请为医生打分", "success", "您已评价过"), view.messages);
    }
}
