/*
 * Lists the user's addresses and edits them in a form shown over the same screen. The presenter
 * loads the list in initView, on every pull-to-refresh and after each success. getAddressList
 * fills the adapter, and handleSuccess closes the form and reloads. editingRowid, set by showForm
 * and cleared by hideForm, decides whether saving adds an address or changes one. The title-bar
 * menu hides while the form is open, and back closes the form before it leaves the screen.
 */
package com.dw.chopstickshealth.ui.my.address;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.AddressAdapter;
import com.dw.chopstickshealth.bean.AddressBean;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.dw.chopstickshealth.ui.my.auth.SelectDicisionsActivity;
import com.dw.chopstickshealth.widget.HSelector;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.utils.HUtil;
import com.loper7.base.widget.TitleBar;

import java.util.ArrayList;

/**
 * The user's addresses. "新增" in the title bar opens an empty form, a row's "编辑" the form filled
 * with that address; the area comes from the region picker. Saving adds or changes the address,
 * "删除" removes one after a confirmation; each success reloads the list.
 */
public class AddressMangeActivity extends BaseMvpActivity<MyContract.AddressView, MyPresenterContract.AddressPresenter>
        implements MyContract.AddressView {

    /**
     * Request code for the region picker; its answer is used only if it also carries result code
     * 1024.
     */
    private static final int REQUEST_AREA = 1;

    /**
     * These views are looked up with findViewById in initView, not bound, so each is null until
     * initView runs.
     */
    private TitleBar titleBar;
    private EasyRecyclerView easyRecyclerView;
    private View formView;
    private EditText etName;
    private EditText etPhone;
    private TextView tvArea;
    private EditText etAddress;
    private CheckBox cbDefault;
    private TextView btnCancel;
    private TextView btnSave;

    /**
     * Created in initView. initListener registers its handler on it, so initListener has to run
     * after initView or it fails on null.
     */
    private AddressAdapter adapter;
    /**
     * rowid of the address in the form; null while adding one.
     */
    private String editingRowid;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_address_manage;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.address_titleBar);
        easyRecyclerView = findViewById(R.id.address_easyRecyclerView);
        formView = findViewById(R.id.address_scroll_form);
        etName = findViewById(R.id.address_et_name);
        etPhone = findViewById(R.id.address_et_phone);
        tvArea = findViewById(R.id.address_tv_area);
        etAddress = findViewById(R.id.address_et_address);
        cbDefault = findViewById(R.id.address_cb_default);
        btnCancel = findViewById(R.id.address_btn_cancel);
        btnSave = findViewById(R.id.address_btn_save);

        // The adapter is set before the first load, so getAddressList always has a list to fill.
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.setAdapter(adapter = new AddressAdapter(context));
        presenter.getAddressList();
    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                showForm(null);
            }
        });
        titleBar.setOnBackListener(new TitleBar.OnBackListener() {
            @Override
            public void onBackClick() {
                // Routes the title-bar arrow through onBackPressed, so it also closes an open form
                // first.
                onBackPressed();
            }
        });
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getAddressList();
            }
        });
        adapter.setOnHandlerListener(new AddressAdapter.OnHandlerListener() {
            @Override
            public void onEdit(int position) {
                showForm(adapter.getItem(position));
            }

            @Override
            public void onDelete(int position) {
                // The item is read when 删除 is tapped and captured for the dialog, so confirming
                // deletes that address even if the list has reloaded in the meantime.
                final AddressBean.MyaddressBean address = adapter.getItem(position);
                HSelector.choose(context, "您确认要删除此地址吗？", new HSelector.TransparentDialogListener.onClick() {
                    @Override
                    public void onClick() {
                        presenter.deleteAddress(address.getRowid());
                    }
                });
            }
        });
        tvArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backHelper.forward(SelectDicisionsActivity.class, REQUEST_AREA);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideForm();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null editingRowid asks the presenter to add; otherwise it changes that row.
                // The checkbox becomes "1" or "0", the same values showForm reads from
                // getIs_default.
                presenter.modifyAddress(editingRowid, HUtil.ValueOf(etName), HUtil.ValueOf(etPhone),
                        HUtil.ValueOf(tvArea), HUtil.ValueOf(etAddress), cbDefault.isChecked() ? "1" : "0");
            }
        });
    }

    /**
     * Opens the form for address, or an empty one (adding) when it is null.
     */
    private void showForm(AddressBean.MyaddressBean address) {
        // Every field is reset, so a form opened to add never shows the values of an address
        // edited earlier. For an existing address, is_default of exactly "1" ticks the box;
        // anything else, null included, leaves it clear.
        editingRowid = address == null ? null : address.getRowid();
        etName.setText(address == null ? "" : address.getName());
        etPhone.setText(address == null ? "" : address.getPhone());
        tvArea.setText(address == null ? "" : address.getArea());
        etAddress.setText(address == null ? "" : address.getAddress());
        cbDefault.setChecked(address != null && TextUtils.equals("1", address.getIs_default()));
        titleBar.setNameText(address == null ? "新增地址" : "编辑地址");
        // Hides 新增 while the form is open; hideForm shows it again.
        titleBar.setMenuVisible(View.GONE);
        formView.setVisibility(View.VISIBLE);
    }

    private void hideForm() {
        // Clears the rowid, so the next save counts as an add unless showForm sets a new one.
        editingRowid = null;
        formView.setVisibility(View.GONE);
        titleBar.setNameText("地址管理");
        titleBar.setMenuVisible(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        if (formView.getVisibility() == View.VISIBLE) {
            hideForm();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The region picker answers with result code 1024: the area text (province to street) and
        // the neighbourhood.
        if (requestCode == REQUEST_AREA && resultCode == 1024 && data != null) {
            String desc = data.getStringExtra("addressDesc");
            String residents = data.getStringExtra("residents");
            // A null extra becomes an empty string, so desc "X" with no residents gives "X", and
            // both missing clear the area.
            tvArea.setText((desc == null ? "" : desc) + (residents == null ? "" : residents));
        }
    }

    @Override
    public void getAddressList(AddressBean addressBean) {
        // Once a list has arrived, showLoading uses the base indicator instead of the list's
        // progress view, and noNetWork no longer replaces the list with its error view.
        isFirst = false;
        adapter.clear();
        // A null list from the presenter is treated as empty, so the empty view is shown instead
        // of a failure.
        adapter.addAll(addressBean.getMyaddress() == null
                ? new ArrayList<AddressBean.MyaddressBean>() : addressBean.getMyaddress());
        if (adapter.getCount() == 0) {
            easyRecyclerView.showEmpty();
        }
    }

    @Override
    public void handleSuccess(String message) {
        showMessage(message);
        hideForm();
        // Reloads so the list matches the server after the change.
        presenter.getAddressList();
    }

    @Override
    public MyPresenterContract.AddressPresenter initPresenter() {
        return new MyPresenterContract.AddressPresenter();
    }

    @Override
    public void showLoading() {
        if (isFirst) {
            easyRecyclerView.showProgress();
        } else {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the pull-to-refresh spinner as well, whichever indicator was shown.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }
}
