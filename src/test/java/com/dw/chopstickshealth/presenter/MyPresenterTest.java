/*
 * Checks three presenters from the personal area through views built as dynamic proxies, so any
 * contract can be observed without writing out its methods. All views in a test write into the
 * instance field seen. JUnit creates a new test instance for each test method, so the list starts
 * empty in every test. The first two tests stay on local checks; the third also logs in and
 * settles a server answer.
 */
package com.dw.chopstickshealth.presenter;

import com.dw.chopstickshealth.AppTestCase;
import com.dw.chopstickshealth.iview.MyContract;

import org.junit.Test;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class MyPresenterTest extends AppTestCase {

    private final List<String> seen = new ArrayList<>();

    /** A view of the given contract that notes each message and each other call that reaches it (loading aside). */
    private <V> V view(Class<V> contract) {
        // The proxy handles every method of the contract. showMessage adds its text, names ending
        // in Loading are dropped, and any other call adds its method name, such as apiException in
        // the third test. Returning null works only for void or object returns; a contract method
        // with a primitive return would throw NullPointerException.
        return contract.cast(Proxy.newProxyInstance(contract.getClassLoader(), new Class[]{contract}, (proxy, method, args) -> {
            if (method.getName().equals("showMessage"))
                seen.add((String) args[0]);
            else if (!method.getName().endsWith("Loading"))
                seen.add(method.getName());
            return null;
        }));
    }

    @Test
    public void addressChecksPhoneThenAddressBeforeSaving() {
        MyPresenterContract.AddressPresenter presenter = new MyPresenterContract.AddressPresenter();
        presenter.attach(view(MyContract.AddressView.class));
        // Each call breaks one field in turn: the empty third argument, then a seven-digit number
        // there, then the empty fifth argument. They draw the phone, phone-format and address
        // messages.
        presenter.modifyAddress("", "陈静", "", "", "清波街8号", "0");
        presenter.modifyAddress("", "陈静", "0571123", "", "清波街8号", "0");
        presenter.modifyAddress("", "陈静", "13800000011", "", "", "0");
        assertEquals(Arrays.asList("请输入联系电话", "请输入正确的手机号码", "请输入详细地址"), seen);
    }

    @Test
    public void familyMemberNeedsCardSexAndRelation() {
        MyPresenterContract.FamilyPresenter presenter = new MyPresenterContract.FamilyPresenter();
        presenter.attach(view(MyContract.FamilyView.class));
        // Each addFamily call leaves exactly one of card number, sex and relation empty, so each
        // check is reached on its own.
        presenter.addFamily("F1", "赵敏", "2", "6", "");
        presenter.addFamily("F1", "赵敏", "", "6", "330102199203154022");
        presenter.addFamily("F1", "赵敏", "2", "", "330102199203154022");
        assertEquals(Arrays.asList("请输入家庭成员身份证号码", "请选择性别", "请选择与您的关系"), seen);
    }

    @Test
    public void authenticationNeedsBothSidesAndTheRegionAndTheServerRefusesAVerifiedUser() throws Exception {
        MyPresenterContract.AuthenticcationPresenter presenter = new MyPresenterContract.AuthenticcationPresenter();
        presenter.attach(view(MyContract.AuthenticationView.class));
        // File.createTempFile makes a real file for the front side in the next call, while the
        // back stays null, giving first the front message and then the back message.
        presenter.uploadImage(null, null);
        presenter.uploadImage(File.createTempFile("front", ".jpg"), null);
        // Sent before any login with the fourteenth argument empty, this call is expected to draw
        // the choose-address message with no server reply to wait for.
        presenter.authentication("赵敏", "女", "汉", "1992/3/15", "", "330102199203154022", "", "", "g", "33", "3301", "330102", "330102001", "", "东坡路5号");
        loginAs("13800000001");
        // The complete call as the first test user is expected to produce the server's
        // already-verified message followed by an apiException call, in that order.
        presenter.authentication("李明", "男", "汉", "1990/1/1", "", "330102199001011234", "", "", "g", "33", "3301", "330102", "330102001", "330102001001", "东坡路1号");
        settle();
        assertEquals(Arrays.asList("请扫描身份证正面", "请扫描身份证反面", "请选择现住地址", "您已完成实名认证", "apiException"), seen);
    }
}
