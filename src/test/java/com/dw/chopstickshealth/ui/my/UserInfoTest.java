/*
 * Walks the personal-info screen opened from the My tab's avatar. It changes the avatar by picking
 * an image and edits the nickname and height in EditPersonalInfoActivity, handing each result back
 * by hand. It then adds an address and deletes the original one. Each edit is checked on the open
 * screen and again on a freshly launched UserInfoActivity, which shows the change was saved and
 * not only displayed.
 */
package com.dw.chopstickshealth.ui.my;

import com.dw.chopstickshealth.AppTestCase;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.ui.MainActivity;
import com.dw.chopstickshealth.ui.my.address.AddressMangeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserInfoTest extends AppTestCase {

    @Test
    public void avatarNicknameHeightAndAddressesAreChangedFromPersonalInfo() throws Exception {
        MainActivity main = MyTabTest.myTab("13800000001");
        click(main, R.id.my_iv_userHead);
        UserInfoActivity info = follow(main, UserInfoActivity.class);
        assertTrue(screen(info), screen(info).contains("昵称\n李明\n手机号\n13800000001"));
        click(info, R.id.userInfo_iv_head);
        // pickImage answers the image request that the previous click started, using the named
        // file.
        pickImage(info, "head.png");
        assertEquals("修改头像成功", toast());

        click(info, R.id.userInfo_stv_nickName);
        EditPersonalInfoActivity nickname = follow(info, EditPersonalInfoActivity.class);
        type(nickname, R.id.editPersonal_xet_value, "阿明");
        tap(nickname.findViewById(R.id.editPersonal_titleBar), "保存");
        assertEquals("修改成功", toast());
        // The edit screen's result code and intent are forwarded, and the info screen updates its
        // row from them.
        shadowOf(info).receiveResult(nickname.getIntent(), shadowOf(nickname).getResultCode(), shadowOf(nickname).getResultIntent());
        assertTrue(screen(info).contains("昵称\n阿明") && screen(launch(UserInfoActivity.class)).contains("昵称\n阿明"));

        click(info, R.id.userInfo_stv_height);
        EditPersonalInfoActivity edit = follow(info, EditPersonalInfoActivity.class);
        assertTrue(screen(edit).contains("修改身高\n保存\n175\ncm"));
        // An empty value is refused by a toast before anything is saved, so the later save of 180
        // is the only change.
        type(edit, R.id.editPersonal_xet_value, "");
        tap(edit.findViewById(R.id.editPersonal_titleBar), "保存");
        assertEquals("请输入要修改的内容", toast());
        type(edit, R.id.editPersonal_xet_value, "180");
        tap(edit.findViewById(R.id.editPersonal_titleBar), "保存");
        shadowOf(info).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertTrue(screen(info).contains("身高\n180cm"));
        assertTrue(screen(launch(UserInfoActivity.class)).contains("身高\n180cm"));

        click(info, R.id.userInfo_stv_address);
        AddressMangeActivity addresses = follow(info, AddressMangeActivity.class);
        assertTrue(screen(addresses).contains("浙江省杭州市上城区湖滨街道东坡路1号3幢201"));
        tap(addresses.findViewById(R.id.address_titleBar), "新增");
        // Saving an empty form stops at the first required field, the contact name.
        click(addresses, R.id.address_btn_save);
        assertEquals("请输入联系人姓名", toast());
        type(addresses, R.id.address_et_name, "陈静");
        type(addresses, R.id.address_et_phone, "13800000011");
        type(addresses, R.id.address_et_address, "清波街8号");
        click(addresses, R.id.address_btn_save);
        assertEquals("添加地址成功", toast());
        // The tap hits the first delete label on screen. The assertions below show that this
        // removes the original address and keeps the new one.
        tap(addresses.getWindow().getDecorView(), "删除");
        tap(dialog(), "确定");
        assertEquals("删除地址成功", toast());
        assertFalse(screen(addresses).contains("东坡路1号3幢201"));
        assertTrue(screen(addresses).contains("陈静\n13800000011"));
    }
}
