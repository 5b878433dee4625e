/*
 * Robolectric tests of a technician's profile screens: evaluation ratings and logs, service data,
 * and direct-pay settings, each against a local PlatformServer. Each test signs in, opens a
 * technician's profile with profile, and from taps one entry there and opens the screen it starts.
 * stars counts full stars by comparing each star image with the full-star resource.
 */
package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static com.android.daowaymerchant.jobs.TechScreens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.daowaymerchant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class J21TechEvaluationTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The full stars a rating bar shows. */
    private static int stars(Activity a, int id) {
        ViewGroup bar = a.findViewById(id);
        // Drawables loaded from the same resource share one ConstantState, so identity against it
        // marks a full star; a child that is not an ImageView would throw ClassCastException.
        Object full = ContextCompat.getDrawable(a, R.mipmap.img_mani_assess_star_1).getConstantState();
        int count = 0;
        for (int i = 0; i < bar.getChildCount(); i++) {
            count += ((ImageView) bar.getChildAt(i)).getDrawable().getConstantState() == full ? 1 : 0;
        }
        return count;
    }

    private static Activity from(Activity info, int entry) {
        tap(info.findViewById(entry));
        Activity screen = open(nextStarted(info, 1000));
        settle();
        return screen;
    }

    @Test
    public void showsTheThreeClassesRatingsAndTheirLogs() {
        startServer();
        Activity info = profile(signIn("shop", "shop123"), "张阿姨");
        // The profile already shows the technician's class before the evaluation screen is opened.
        assertEquals("A类", text(info, R.id.tech_info_evaluation_tv_status));
        Activity evaluation = from(info, R.id.tech_info_btn_evaluation_log);
        shot(evaluation.findViewById(R.id.ma_a_ratingbar_1), "j21-evaluation");
        assertEquals(4, stars(evaluation, R.id.ma_a_ratingbar_1)); // 中式
        assertEquals(5, stars(evaluation, R.id.ma_a_ratingbar_2)); // SPA
        assertEquals(3, stars(evaluation, R.id.ma_b_ratingbar_5)); // 足疗
        // No ratings exist for the C class, so its bar shows no full star.
        assertEquals(0, stars(evaluation, R.id.ma_c_ratingbar_1));
        View aLog = evaluation.findViewById(R.id.ma_a_item_layout);
        assertNotNull(withText(aLog, "北京"));
        assertNotNull(withText(aLog, "中式:良"));
        assertNotNull(withText(aLog, "SPA:优"));
        assertNotNull(withText(evaluation.findViewById(R.id.ma_b_item_layout), "足疗:良"));
        // With no C-class log, its log title is hidden.
        assertEquals(View.GONE, evaluation.findViewById(R.id.ma_c_log_title_layout).getVisibility());
    }

    @Test
    public void emptyStarsShowWhenTheRatingsCannotBeLoaded() {
        server.PlatformServer server = startServer();
        Activity info = profile(signIn("shop", "shop123"), "张阿姨");
        // The server stops after the profile opens, so the evaluation screen's load fails.
        server.stop();
        Activity evaluation = from(info, R.id.tech_info_btn_evaluation_log);
        ViewGroup bar = evaluation.findViewById(R.id.ma_a_ratingbar_1);
        assertEquals(0, stars(evaluation, R.id.ma_a_ratingbar_1));
        // Even with no data, the bar holds five stars, each as wide as the bar is high and wider
        // than zero.
        assertEquals(5, bar.getChildCount());
        assertEquals(bar.getHeight(), bar.getChildAt(4).getWidth());
        assertTrue(bar.getChildAt(4).getWidth() > 0);
    }

    @Test
    public void serviceDataShowsTheScoresAndTheLast30DaysOrders() {
        startServer();
        Activity data = from(profile(signIn("shop", "shop123"), "周阿姨"), R.id.tech_info_tv_score);
        assertEquals("技师数据-周阿姨", text(data, R.id.tech_data_tv_title));
        assertEquals("综合评分 72", text(data, R.id.tech_data_tv_score));
        assertEquals("信用分 100", text(data, R.id.tech_data_tv_credit_score));
        assertEquals("80%", text(data, R.id.tech_data_tv_comment_rate));
        // 周阿姨's orders of the shop: o1007 (3 × 80, in service) and o1010 (4 × 80, completed).
        assertEquals("2", text(data, R.id.tech_data_tv_order_count));
        // The bill is 3 × 80 + 4 × 80 = 240 + 320 = 560.00, and only the completed o1010 counts
        // for 320.00.
        assertEquals("560.00", text(data, R.id.tech_data_tv_order_bill));
        assertEquals("1", text(data, R.id.tech_data_tv_order_completed_count));
        assertEquals("320.00", text(data, R.id.tech_data_tv_order_completed_bill));
        assertEquals("0", text(data, R.id.tech_data_tv_order_cancel_count));
    }

    @Test
    public void directPaySavesTheAccountsUseAndApplication() {
        server.PlatformServer server = startServer();
        Activity zsft = from(profile(signIn("shop", "shop123"), "张阿姨"), R.id.tech_info_zsft_layout);
        assertEquals("张阿姨直/收付通", text(zsft, R.id.zsft_tv_title));
        assertEquals("zhang***@example.com", text(zsft, R.id.zsft_alipay_tv_account));

        tap(zsft.findViewById(R.id.zft_btn_checkbox)); // the signed Alipay account takes the payments
        settle();
        assertEquals("支付宝收款已启用", toast());
        // Enabling the signed account selects its checkbox after the server accepts it.
        assertTrue(zsft.findViewById(R.id.zft_btn_checkbox).isSelected());
        tap(zsft.findViewById(R.id.sft_btn_checkbox)); // WeChat is not signed yet: refused
        settle();
        assertNotNull(withText(latestDialog().getWindow().getDecorView(), "签约完成后才能启用该账户收款"));
        // The refused WeChat checkbox stays unselected.
        assertFalse(zsft.findViewById(R.id.sft_btn_checkbox).isSelected());

        tap(zsft.findViewById(R.id.zsft_wx_account_tv_status_1)); // 点此申请
        settle();
        assertEquals("已申请", text(zsft, R.id.zsft_wx_account_tv_status_1));
        synchronized (server.state()) {
            String saved = server.state().getAsJsonArray("technicians").get(0).getAsJsonObject().get("zsft").toString();
            // The saved settings record Alipay in use, and WeChat applied for but not yet in use.
            assertTrue(saved, saved.contains("\"alipayUseZf\":1") && saved.contains("\"wxApply\":\"PASS\",\"wxUseZf\":0,\"wxExamine\":\"NEW\""));
        }
    }
}
