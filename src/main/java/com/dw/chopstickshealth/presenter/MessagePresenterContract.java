/*
 * Presenters for the message area: the message home summary, per-type push lists with details,
 * deletion and read marks, and the doctor-evaluation form opened from a message. Each call builds
 * a FactoryInters service through ServiceFactory, composes DefaultTransformer and reports to the
 * bound view only if mView is still set when the answer arrives. The static readNotification is
 * shared by both read methods, runs with no view and changes the item object itself. PAGE_SIZE
 * ties the requested page size to the last-page test in getMessageList, so both always move
 * together.
 */
package com.dw.chopstickshealth.presenter;

import android.text.TextUtils;

import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.bean.EvaluationBean;
import com.dw.chopstickshealth.bean.MessageBean;
import com.dw.chopstickshealth.bean.MessageHomeBean;
import com.dw.chopstickshealth.bean.SystemMessageDetailsBean;
import com.dw.chopstickshealth.iview.MessageContract;
import com.ixvirel.basemvp.BasePresenter;
import com.ixvirel.http.ServiceFactory;
import com.ixvirel.http.exception.ApiException;
import com.ixvirel.subscribers.RxSubscriber;
import com.ixvirel.transformer.DefaultTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 消息 -Presenter
 */
public interface MessagePresenterContract {

    /**
     * Rows requested per page and the threshold for deciding that a page is the last; as an
     * interface field it is implicitly public, static and final.
     */
    int PAGE_SIZE = 10;

    /**
     * 标记推送已读（state 1）。Runs in the background: no loading, no message, no callback; on
     * success the item itself is marked read.
     */
    static void readNotification(final MessageBean.ItemsBean item) {
        // A null item, or one whose id is null or empty, sends nothing, so callers may pass any
        // list entry without checking it first.
        if (item == null || TextUtils.isEmpty(item.getId())) return;
        ServiceFactory.createService(FactoryInters.class).
                readNotification(item.getId(), item.getSendtype(), 1)
                .compose(new DefaultTransformer<>())
                .subscribe(new RxSubscriber<Object>(null) {
                    @Override
                    public void onNext(Object o) {
                        // The local state changes to 1, the same value sent, only when the call
                        // succeeds; on failure the item keeps its old state. Because the object
                        // itself is changed, any list holding the same item sees it as read the
                        // next time it reads it.
                        item.setState(1);
                    }
                });
    }

    /**
     * 消息首页：系统消息（sendtype 1）和医生消息（sendtype 2）的最新一条
     */
    class MessageHomePresenter extends BasePresenter<MessageContract.MessageHomeView> {
        /**
         * The answer is passed on as is, null included, unlike getMessageList, which replaces a
         * null bean with an empty one.
         */
        public void getData() {
            ServiceFactory.createService(FactoryInters.class).
                    getReIndexPush()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<MessageHomeBean>(mView) {
                        @Override
                        public void onNext(MessageHomeBean data) {
                            if (mView != null)
                                mView.setData(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

    /**
     * 某一类推送的列表、详情、删除、已读
     */
    class MessageListPresenter extends BasePresenter<MessageContract.MessageListView> {
        /**
         * Pages of 10 (page from 1). The view always gets setMessageList (a bean with a non-null,
         * possibly empty item list); when this page is the last one, setNoMoreMessage follows.
         */
        public void getMessageList(int sendType, final int page) {
            Map<String, Object> map = new HashMap<>();
            map.put("sendtype", sendType);
            map.put("page_index", page);
            map.put("page_size", PAGE_SIZE);
            ServiceFactory.createService(FactoryInters.class).
                    getPushListByType(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<MessageBean>(mView) {
                        @Override
                        public void onNext(MessageBean data) {
                            // With no view the callback ends before any of the normalisation
                            // below.
                            if (mView == null) return;
                            // A null bean and a null item list are both replaced with empty ones,
                            // so setMessageList and the size test below never see null.
                            if (data == null)
                                data = new MessageBean();
                            if (data.getItems() == null)
                                data.setItems(new ArrayList<MessageBean.ItemsBean>());
                            mView.setMessageList(data);
                            // Either test marks the last page. Page 2 with total 15 returns 5
                            // items: 5 < 10, so no more. Page 1 with total 10 returns 10 items: 10
                            // < 10 is false but 10 <= 1 * 10 is true, so no more. Page 1 with
                            // total 25 and 10 items passes neither test, so more pages remain. An
                            // empty page always counts as the last.
                            if (data.getItems().size() < PAGE_SIZE || data.getTotal() <= page * PAGE_SIZE)
                                mView.setNoMoreMessage();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        public void deleteMessage(final MessageBean.ItemsBean item) {
            // A null item is ignored; a null id is sent as "" rather than failing the call.
            if (item == null) return;
            ServiceFactory.createService(FactoryInters.class).
                    deleteMessage(item.getId() == null ? "" : item.getId())
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            // The view gets back the same item object it passed in, not an id or a
                            // copy.
                            if (mView != null)
                                mView.deleteMessageSuccess(item);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Only forwards to the shared static readNotification, so no loading state and no view
         * callback follow.
         */
        public void read(MessageBean.ItemsBean item) {
            readNotification(item);
        }

        public void getMessageDetails(String id) {
            // A null id is sent as "" so the request still goes out.
            ServiceFactory.createService(FactoryInters.class).
                    getPushListById(id == null ? "" : id)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<SystemMessageDetailsBean>(mView) {
                        @Override
                        public void onNext(SystemMessageDetailsBean data) {
                            if (mView == null) return;
                            // A null answer becomes a user message instead of a setMessageDetails
                            // call with null.
                            if (data == null)
                                mView.showMessage("该消息不存在");
                            else
                                mView.setMessageDetails(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

    /**
     * 评价医生（消息里的评价邀请）
     */
    class EvaluationPresenter extends BasePresenter<MessageContract.EvaluationView> {
        /**
         * keystr is the comment id the message carries.
         */
        public void getEvaluationData(String keystr) {
            // A null keystr is sent as "" so the request still goes out.
            ServiceFactory.createService(FactoryInters.class).
                    getAddMyCommentInfo(keystr == null ? "" : keystr)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<EvaluationBean>(mView) {
                        @Override
                        public void onNext(EvaluationBean data) {
                            if (mView == null) return;
                            // The screen reads the doctor without a check.
                            if (data == null || data.getDoctor() == null)
                                mView.showMessage("未找到评价信息");
                            else
                                mView.setEvaluationData(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * The same background read as MessageListPresenter.read.
         */
        public void read(MessageBean.ItemsBean message) {
            readNotification(message);
        }

        /**
         * labels: chosen label ids, each followed by a comma ("3,7,"), "" for none. Content and a
         * star mark of at least 1 are required.
         */
        public void addEvaluation(String id, String keystr, String content, int star, String labels) {
            // Content is checked before the star mark, so a form missing both reports the content
            // message only.
            if (TextUtils.isEmpty(content)) {
                mView.showMessage("请输入评价内容");
            } else if (star <= 0) {
                mView.showMessage("请为医生打分");
            } else {
                // Null id, keystr and labels become "" so every key is present; content and star
                // go in exactly as validated.
                Map<String, Object> map = new HashMap<>();
                map.put("id", id == null ? "" : id);
                map.put("commentid", keystr == null ? "" : keystr);
                map.put("content", content);
                map.put("star", star);
                map.put("lables", labels == null ? "" : labels);
                ServiceFactory.createService(FactoryInters.class).
                        addCommentInfo(map)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<Object>(mView) {
                            @Override
                            public void onNext(Object o) {
                                // The answer body is unused; evaluationSuccess takes no arguments.
                                if (mView != null)
                                    mView.evaluationSuccess();
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                super.onError(ex);
                            }
                        });
            }
        }
    }
}
