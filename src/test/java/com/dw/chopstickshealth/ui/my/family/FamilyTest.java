/*
 * Adds a family member from a scanned ID card and a chosen relation, then checks that the new
 * member is listed as unverified. It then opens FamilyActivity again with a type extra of 5555. In
 * that list, tapping the member still under review gives a toast instead of a result. Tapping an
 * existing member finishes with result code 1024 and a FamilyBean.RowDataBean in the family extra.
 */
package com.dw.chopstickshealth.ui.my.family;

import android.content.Intent;

import com.dw.chopstickshealth.AppTestCase;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.ui.MainActivity;
import com.dw.chopstickshealth.ui.my.MyTabTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "h1200dp")
public class FamilyTest extends AppTestCase {

    @Test
    public void aMemberAddedFromTheCardWaitsForReviewAndOnlyCheckedMembersCanBePicked() throws Exception {
        MainActivity main = MyTabTest.myTab("13800000001");
        click(main, R.id.my_tv_myFamily);
        FamilyActivity family = follow(main, FamilyActivity.class);
        assertTrue(screen(family), screen(family).contains("本人\n李明"));
        click(family, R.id.family_btn_add);
        AddFamilyActivity add = follow(family, AddFamilyActivity.class);
        tap(add.findViewById(R.id.addFamily_titleBar), "提交");
        // An empty submit is refused with a toast naming the missing member name.
        assertEquals("请输入家庭成员姓名", toast());
        click(add, R.id.addFamily_tv_scanCard);
        // The card image fills in the member's name, which appears on screen together with the
        // relation.
        pickImage(add, "card.png");
        click(add, R.id.addFamily_tv_relation);
        SocialRelationshipActivity relations = follow(add, SocialRelationshipActivity.class);
        tap(relations.getWindow().getDecorView(), "女儿");
        // The relation screen's result intent carries the chosen relation back to the add screen.
        shadowOf(add).receiveResult(relations.getIntent(), shadowOf(relations).getResultCode(), shadowOf(relations).getResultIntent());
        assertTrue(screen(add), screen(add).contains("赵敏") && screen(add).contains("女儿"));
        tap(add.findViewById(R.id.addFamily_titleBar), "提交");
        assertEquals("信息已提交，平台审核中", toast());
        // The add screen's result code is forwarded, and the family list reloads after settle.
        shadowOf(family).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), null);
        settle();
        // (?s) lets .* span lines, and \d+ is the member's age, which depends on today's date.
        assertTrue(screen(family), screen(family).matches("(?s).*女儿\n赵敏\n\\d+\n未认证\n.*"));

        FamilyActivity pick = launch(FamilyActivity.class, new Intent().putExtra("type", 5555));
        tap(pick.getWindow().getDecorView(), "赵敏");
        assertEquals("该家庭成员正在认证中", toast());
        tap(pick.getWindow().getDecorView(), "陈静");
        // The member picked returns result code 1024, and the member's name is read from the
        // serialized bean.
        assertEquals(1024, shadowOf(pick).getResultCode());
        assertEquals("陈静", ((FamilyBean.RowDataBean) shadowOf(pick).getResultIntent().getSerializableExtra("family")).getMember_name());
    }
}
