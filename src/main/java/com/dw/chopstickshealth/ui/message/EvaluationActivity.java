/*
 * Lets the user rate a doctor for one message. It reads a MessageBean.ItemsBean from the intent
 * extra "message" and asks the presenter for evaluation data keyed by its keystr;
 * setEvaluationData then fills the title and a set of toggleable label tags. Each tag's TextView
 * carries its LablesBean as its view tag, and the bean's choose flag is the only selection state,
 * which the submit click reads back. initData must run before initView and initListener, since
 * both use message, and the inherited isFirst flag decides whether loading and no-network states
 * use the full-screen LoadingLayout.
 */
package com.dw.chopstickshealth.ui.message;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.EvaluationBean;
import com.dw.chopstickshealth.bean.MessageBean;
import com.dw.chopstickshealth.iview.MessageContract;
import com.dw.chopstickshealth.presenter.MessagePresenterContract;
import com.fynn.fluidlayout.FluidLayout;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.HUtil;
import com.loper7.base.widget.StarBar;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;

public class EvaluationActivity extends
    BaseMvpActivity<MessageContract.EvaluationView, MessagePresenterContract.EvaluationPresenter> implements
    MessageContract.EvaluationView {

    @BindView(R.id.evaluation_tv_title)
    TextView tvTitle;
    @BindView(R.id.evaluation_et_content)
    EditText etContent;
    @BindView(R.id.evaluation_star)
    StarBar star;
    @BindView(R.id.evaluation_fluidLayout)
    FluidLayout fluidLayout;
    @BindView(R.id.evaluation_btn_submit)
    TextView btnSubmit;
    @BindView(R.id.evaluation_loadingLayout)
    LoadingLayout loadingLayout;

    /**
     * Message being rated, set in initData from the intent. Its keystr keys both loading and
     * submitting, and its id is also sent on submit.
     */
    private MessageBean.ItemsBean message;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_evaluation;
    }

    @Override
    protected void initData() {
        message = (MessageBean.ItemsBean) getIntent().getSerializableExtra("message");
    }

    @Override
    protected void initView() {
        // Starts the first load; setEvaluationData is the view callback that fills the screen from
        // its result.
        presenter.getEvaluationData(message.getKeystr());
    }

    @Override
    protected void initListener() {
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Retrying from the LoadingLayout repeats exactly the request made in initView.
                EvaluationActivity.this.presenter.getEvaluationData(message.getKeystr());
            }
        });
    }

    @OnClick(R.id.evaluation_btn_submit)
    public void onViewClicked() {
        // Builds a comma-terminated id list from the tags whose bean is chosen: with ids 3 and 7
        // chosen the result is "3,7,", and with none chosen it is an empty string.
        String lables = "";
        for (int i = 0; i < fluidLayout.getChildCount(); i++) {
            // The casts rely on every child having been added by createTag, which sets a
            // TextView's tag to its LablesBean.
            TextView tv = (TextView) fluidLayout.getChildAt(i);
            EvaluationBean.LablesBean lable = (EvaluationBean.LablesBean) tv.getTag();
            if (lable.isChoose()) {
                lables += lable.getId() + ",";
            }
        }
        // The cast to int truncates the star mark, so a mark of 3.5 is sent as 3.
        presenter.addEvaluation(message.getId(), message.getKeystr(), HUtil.ValueOf(etContent), (int) star.getStarMark(), lables);
    }

    @Override
    public MessagePresenterContract.EvaluationPresenter initPresenter() {
        return new MessagePresenterContract.EvaluationPresenter();
    }

    @Override
    public void setEvaluationData(EvaluationBean data) {
        // Clearing isFirst moves later loading and no-network feedback away from the full-screen
        // LoadingLayout.
        isFirst = false;
        // The message is marked read through the presenter only once its evaluation data has
        // arrived.
        presenter.read(message);
        tvTitle.setText(data.getDoctor().getName() + "-" + data.getDoctor().getOrgname());
        // One shared params object gives each tag a 10dp right and bottom margin and no left or
        // top margin.
        FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(DisplayUtil.dip2px(context, 0), DisplayUtil.dip2px(context, 0)
            , DisplayUtil.dip2px(context, 10), DisplayUtil.dip2px(context, 10));

        // Old tags are removed first so a reload does not add a second set.
        fluidLayout.removeAllViews();
        // A null label list hides the tag area instead of leaving it empty.
        if (data.getLables() == null) {
            fluidLayout.setVisibility(View.GONE);
        } else {
            for (EvaluationBean.LablesBean lable : data.getLables()) {
                fluidLayout.addView(createTag(lable), params);
            }
        }
    }

    @Override
    public void evaluationSuccess() {
        showMessage("评价成功");
        // Sets result code 1024 for the caller before leaving through backHelper.
        setResult(1024);
        backHelper.backward();
    }

    /**
     * Builds one tag for a label: a single-line TextView, ellipsized at the end and at most 120dp
     * wide, in the hollow accent style, with the label stored as its tag. Returns null for a null
     * label.
     */
    private TextView createTag(@Nullable EvaluationBean.LablesBean lable){
        if(lable == null){
            return null;
        }
        final TextView tv = new TextView(context);
        tv.setText(lable.getTitle());
        tv.setTag(lable);
        tv.setBackgroundResource(R.drawable.shape_btn_accent_hollow);
        tv.setTextSize(11);
        tv.setMaxLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setMaxWidth(DisplayUtil.dip2px(context, 120));
        tv.setPadding(
                DisplayUtil.dip2px(context, 8),
                DisplayUtil.dip2px(context, 5),
                DisplayUtil.dip2px(context, 8),
                DisplayUtil.dip2px(context, 5));
        tv.setTextColor(ContextCompat.getColor(context,R.color.colorAccent));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click flips the bean's choose flag and swaps text colour and background
                // together, so the tag's look matches the flag that onViewClicked reads on submit.
                EvaluationBean.LablesBean lable = (EvaluationBean.LablesBean) tv.getTag();
                if (!lable.isChoose()) {
                    lable.setChoose(true);
                    tv.setTextColor(ContextCompat.getColor(context,R.color.colorWhite));
                    tv.setBackgroundResource(R.drawable.shape_btn_round_accent);
                } else {
                    lable.setChoose(false);
                    tv.setTextColor(ContextCompat.getColor(context,R.color.colorAccent));
                    tv.setBackgroundResource(R.drawable.shape_btn_accent_hollow);
                }
            }
        });
        return tv;
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The no-network screen appears only before the first successful load; afterwards only
        // super.noNetWork runs.
        if(isFirst){
            loadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }


    @Override
    public void showLoading() {
        // Before the first data arrives the LoadingLayout shows its loading state; later loads use
        // the base class indicator instead.
        if(isFirst){
            loadingLayout.setStatus(LoadingLayout.Loading);
        }else {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Resets the LoadingLayout to its content state whichever state it was showing.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }
}
