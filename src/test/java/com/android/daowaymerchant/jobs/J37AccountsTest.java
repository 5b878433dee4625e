/*
 * Edits the shop's withdrawal accounts and signing account through the app against a local
 * PlatformServer, then checks the saved fields in server.state() and on the screens that read them
 * back. follow() stands in for result delivery: it opens the screen the caller just started, lets
 * a lambda drive it, and hands that screen's result code and data back to the caller. This lets
 * pickers such as the bank search fill in their caller's fields. choose() works a Spinner's
 * drop-down, which lives in its own window found through WindowManagerGlobal. The signing test
 * first empties the contracts list in server state, so the contracts screen offers its create
 * entry.
 */
package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static com.android.daowaymerchant.jobs.J35IncomeTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.BindingApliayActivity;
import com.android.activity.HaveApliayActivity;
import com.android.activity.HaveBankCardActivity;
import com.android.activity.MySignAccountActivity;
import com.android.activity.SearchBankActivity;
import com.android.activity.WithdrawalWayActivity;
import com.android.daowaymerchant.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class J37AccountsTest {

    /** Opens the screen that from started, lets run, and hands its result back to from. */
    private static Activity follow(Activity from, java.util.function.Consumer<Activity> use) {
        Intent intent = nextStarted(from, 20000);
        Activity next = open(intent);
        // use must leave next with its result set before it returns; the idles let the screen
        // finish and let the caller process the result.
        use.accept(next);
        idle(500);
        shadowOf(from).receiveResult(intent, shadowOf(next).getResultCode(), shadowOf(next).getResultIntent());
        idle(500);
        return next;
    }

    /** In the bank search, the row showing name, clicked. */
    private static void pick(Activity search, String name) {
        RecyclerView list = search.findViewById(R.id.sb_recyclerview);
        // Rows load asynchronously, so the name is awaited before it is tapped.
        assertTrue(idleUntil(() -> withText(list, name) != null, 20000));
        tap(withText(list, name));
    }

    /** Opens the spinner's drop-down and taps its row at position. */
    private static void choose(Spinner spinner, int position) {
        tap(spinner);
        idle(300);
        // The popup is a separate window, not under the activity's views; WindowManagerGlobal's
        // private mViews list holds every window's root view, newest last.
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        tapItem(find(windows.get(windows.size() - 1), ListView.class), position);
        idle(300);
    }

    /**
     * Searches depth-first, checking v itself and then each child in order, and returns the first
     * match, or null when there is none.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The shop's account is the first entry in the server's accounts array.
     */
    private static JsonObject account(PlatformServer server) {
        return server.state().getAsJsonArray("accounts").get(0).getAsJsonObject();
    }

    @Test
    public void bankCardPickedThroughSearchIsSavedAndShown() {
        PlatformServer server = startServer();
        Activity income = openMenu(signIn("shop", "shop123"), "我的收益");
        // The fixed idle lets the income screen load before the bank card entry is tapped.
        idle(1000);
        tap(income.findViewById(R.id.bank_card_layout));
        Activity form = open(nextStarted(income, 20000));
        View root = form.getWindow().getDecorView();
        // The form prefills the stored Alipay account, and its arrival marks the form as loaded.
        assertTrue(idleUntil(() -> text(root, R.id.income_withdrawal_et_alipay_account).equals("zhang@shop.example"), 20000));
        assertEquals("提现账户须为店主本人的支付宝或银行卡", text(root, R.id.income_withdrawal_tv_ts));
        shot(root, "j37_account_form");

        // What the user typed before picking the bank stays, and is saved.
        type(form.findViewById(R.id.income_withdrawal_et_alipay_account), "zhang.dian@shop.example");
        tap(form.findViewById(R.id.income_withdrawal_tv_bank_name));
        // The bank search finds banks by a typed keyword and its search button, and the bank
        // picked becomes the form's bank name.
        follow(form, search -> {
            type(search.findViewById(R.id.sb_et_input), "招商");
            tap(search.findViewById(R.id.sb_btn_search));
            pick(search, "招商银行");
        });
        assertEquals("招商银行", text(root, R.id.income_withdrawal_tv_bank_name));
        Spinner province = form.findViewById(R.id.income_withdrawal_bank_province_spinner);
        // The province list fills asynchronously; choosing position 1 makes the city spinner load
        // two entries with the second one selected.
        assertTrue(idleUntil(() -> province.getCount() == 4, 20000));
        choose(province, 1);
        Spinner city = form.findViewById(R.id.income_withdrawal_bank_city_spinner);
        assertTrue(idleUntil(() -> city.getCount() == 2 && city.getSelectedItemPosition() == 1, 20000));
        idle(500);

        tap(form.findViewById(R.id.income_withdrawal_tv_bank_branch));
        follow(form, search -> {
            // The branch list opens already filled, and typing filters it at once without the
            // search button, so the other branch drops out.
            assertTrue(idleUntil(() -> withText(search.findViewById(R.id.sb_recyclerview), "招商银行北京朝阳门支行") != null, 20000));
            type(search.findViewById(R.id.sb_et_input), "望京");
            idle(200);
            assertNull(withText(search.findViewById(R.id.sb_recyclerview), "招商银行北京朝阳门支行"));
            shot(search.getWindow().getDecorView(), "j37_branch_search");
            pick(search, "招商银行北京望京支行");
        });
        assertEquals("招商银行北京望京支行", text(root, R.id.income_withdrawal_tv_bank_branch));
        type(form.findViewById(R.id.income_withdrawal_et_bank_account), "6225880123456789");
        type(form.findViewById(R.id.income_withdrawal_et_account_name), "张店长");
        tap(form.findViewById(R.id.income_btn_withdrawal_submit));
        assertTrue(idleUntil(() -> "保存成功".equals(toastText()), 20000));
        JsonObject saved = account(server);
        // The saved record holds the bank from the search, the city from the spinners, the branch
        // id, and the Alipay account typed before the searches.
        assertEquals("招商银行", saved.get("bankKaihu").getAsString());
        assertEquals("6225880123456789", saved.get("bankAccount").getAsString());
        assertEquals("北京市", saved.get("bankCity").getAsString());
        assertEquals("308100005416", saved.get("bankBranchId").getAsString());
        assertEquals("zhang.dian@shop.example", saved.get("alipayAccount").getAsString());

        // The accounts screen loads the saved card; its "have card" screen shows it.
        Activity way = Robolectric.buildActivity(WithdrawalWayActivity.class).setup().get();
        // Built directly, this screen loads the saved account from the server itself, and shows
        // only the last four digits of 6225880123456789.
        assertTrue(idleUntil(() -> text(way.getWindow().getDecorView(), R.id.way_card_num).equals("尾号6789"), 20000));
        assertEquals(View.VISIBLE, way.findViewById(R.id.way_card_layout_have).getVisibility());
        // With a card saved, the have-card layout replaces the add-card one.
        assertEquals(View.GONE, way.findViewById(R.id.way_card_layout).getVisibility());
        tap(way.findViewById(R.id.way_card_layout_have));
        Intent have = nextStarted(way, 20000);
        assertEquals(HaveBankCardActivity.class.getName(), have.getComponent().getClassName());
        View card = open(have).getWindow().getDecorView();
        shot(card, "j37_have_card");
        assertEquals("招商银行", text(card, R.id.bank_have_et_kaihuhang));
        assertEquals("招商银行北京望京支行", text(card, R.id.bank_have_et_branch));
        // Spaces are stripped because the number field may group its digits.
        assertEquals("6225880123456789", text(card, R.id.bank_have_num_et).replace(" ", ""));
    }

    @Test
    public void alipayRebindingNeedsNameAndAccount() {
        PlatformServer server = startServer();
        signIn("shop", "shop123");
        Activity way = Robolectric.buildActivity(WithdrawalWayActivity.class).setup().get();
        assertTrue(idleUntil(() -> text(way.getWindow().getDecorView(), R.id.way_apliay_set_tv).equals("zhang@shop.example"), 20000));
        // This test's fresh server has no card saved, so the add-card layout shows.
        assertEquals(View.VISIBLE, way.findViewById(R.id.way_card_layout).getVisibility());
        tap(way.findViewById(R.id.way_apliay_layout_have));
        Intent intent = nextStarted(way, 20000);
        assertEquals(HaveApliayActivity.class.getName(), intent.getComponent().getClassName());
        Activity have = open(intent);
        assertEquals("张店长", text(have.getWindow().getDecorView(), R.id.apliay_have_name_et_name));
        tap(have.findViewById(R.id.apliay_have_change_tv));
        // follow() returns only after the binding screen finishes and its result reaches the have
        // screen, which then shows the new account.
        follow(have, bind -> {
            assertEquals(BindingApliayActivity.class, bind.getClass());
            type(bind.findViewById(R.id.ap_name_et_name), "");
            tap(bind.findViewById(R.id.binding_ap_btn));
            // An empty name is refused in a dialog.
            assertTrue(idleUntil(() -> withText(latestDialog().getWindow().getDecorView(), "请输入您的姓名") != null, 20000));
            type(bind.findViewById(R.id.ap_name_et_name), "李店长");
            type(bind.findViewById(R.id.ap_name_et), "");
            tap(bind.findViewById(R.id.binding_ap_btn));
            assertTrue(idleUntil(() -> withText(latestDialog().getWindow().getDecorView(), "请输入您的支付宝账号！") != null, 20000));
            // After two refusals, the server still holds the old account.
            assertEquals("zhang@shop.example", account(server).get("alipayAccount").getAsString());
            type(bind.findViewById(R.id.ap_name_et), "li@shop.example");
            tap(bind.findViewById(R.id.binding_ap_btn));
            // A valid name and account are saved, and the binding screen closes.
            assertTrue(idleUntil(bind::isFinishing, 20000));
        });
        assertEquals("支付宝绑定成功", toastText());
        assertEquals("li@shop.example", text(have.getWindow().getDecorView(), R.id.apliay_have_name_et));
        assertEquals("李店长", account(server).get("alipayName").getAsString());
        assertEquals("li@shop.example", account(server).get("alipayAccount").getAsString());
    }

    /** The contracts screen's entry shown while it lists none: the signing account screen it opens. */
    private static Activity signAccount(Activity contracts) {
        // The idle lets the contracts list load and show its empty entry before it is tapped.
        idle(1000);
        tap(contracts.findViewById(R.id.cm_account_nodata_btn));
        Intent next = nextStarted(contracts, 2000);
        assertEquals(MySignAccountActivity.class.getName(), next.getComponent().getClassName());
        return open(next);
    }

    @Test
    public void signingAccountShowsAndSavesThePhone() {
        PlatformServer server = startServer();
        // Server threads share this state, so it is changed under its lock; the empty contracts
        // array gives the no-data entry that signAccount taps.
        synchronized (server.state()) {
            server.state().add("contracts", new com.google.gson.JsonArray()); // a shop with no contracts yet
        }
        Activity contracts = openMenu(signIn("shop", "shop123"), "合同管理");
        Activity sign = signAccount(contracts);
        View root = sign.getWindow().getDecorView();
        assertTrue(idleUntil(() -> text(root, R.id.msa_tv_company_name).equals("好家政保洁服务有限公司"), 20000));
        assertEquals("创建签约账户", text(root, R.id.msa_tv_title));
        assertEquals("张店长", text(root, R.id.msa_tv_user_name));
        tap(sign.findViewById(R.id.msa_btn_submit));
        // Submitting with no phone is refused, a seven-digit number is refused as incorrect, and
        // an eleven-digit one is accepted.
        assertTrue(idleUntil(() -> withText(latestDialog().getWindow().getDecorView(), "请输入法人手机号") != null, 20000));
        type(sign.findViewById(R.id.msa_tv_phone_2), "1380000");
        tap(sign.findViewById(R.id.msa_btn_submit));
        assertTrue(idleUntil(() -> withText(latestDialog().getWindow().getDecorView(), "手机号码不正确") != null, 20000));
        type(sign.findViewById(R.id.msa_tv_phone_2), "13800000001");
        tap(sign.findViewById(R.id.msa_btn_submit));
        assertTrue(idleUntil(() -> "提交成功".equals(toastText()), 20000));
        assertTrue(idleUntil(sign::isFinishing, 20000));
        // The phone is stored on the first serviceApplies record the server created.
        JsonObject apply = server.state().getAsJsonArray("serviceApplies").get(0).getAsJsonObject();
        assertEquals("13800000001", apply.get("phone").getAsString());

        // Once made, the account is shown read-only.
        Activity again = signAccount(contracts);
        View shown = again.getWindow().getDecorView();
        assertTrue(idleUntil(() -> text(shown, R.id.msa_tv_title).equals("签约账户"), 20000));
        assertEquals("13800000001", text(shown, R.id.msa_tv_phone_2));
        assertFalse(again.findViewById(R.id.msa_tv_phone_2).isEnabled());
        assertEquals(View.GONE, again.findViewById(R.id.msa_submit_layout).getVisibility());
    }
}
