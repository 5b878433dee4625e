/*
 * Drives the merchant app's technician tab through its UI against a freshly started
 * PlatformServer. The tests check how the list's contents change with the tags, the pause tab, the
 * search dialog and ending a contract. names reads what the adapter holds rather than the rows
 * laid out on screen. filter fills in the search dialog and returns the result screen it starts.
 * Each test starts the server and signs in on its own, so the two tests share no state.
 */
package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static com.android.daowaymerchant.jobs.TechScreens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.bean.Technician;
import com.android.daowaymerchant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class J16TechListTest {

    /** The names the list's adapter holds (rows past the screen are not laid out). */
    static List<String> names(ListView list) {
        // The loop covers every position the adapter reports, which for a ListView with header
        // rows includes those rows. The instanceof check drops anything that is not a Technician,
        // and an empty adapter gives an empty list.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Technician) {
                names.add(((Technician) item).getName());
            }
        }
        return names;
    }

    /**
     * A clickId of 0 means no extra option is chosen. Any other id is tapped before the name is
     * typed, as the gender options are below.
     */
    static Activity filter(Activity main, int clickId, String name) {
        tap(main.findViewById(R.id.my_tech_btn_search));
        idle(300);
        // The dialog is found through its name field, and the option, the text and the confirm
        // button are all looked up inside that dialog's view.
        View dialog = shownWith(R.id.tlf_et_name);
        if (clickId != 0) {
            tap(dialog.findViewById(clickId));
        }
        type(dialog.findViewById(R.id.tlf_et_name), name);
        tap(dialog.findViewById(R.id.dialog_btn_confirm));
        // The returned activity is built from the intent that main started, so every call yields a
        // new search screen while main stays on the list.
        Activity search = open(nextStarted(main, 2000));
        settle();
        return search;
    }

    @Test
    public void listByTagThenFilterAndSearchByNameOrPhone() {
        startServer();
        Activity main = signIn("shop", "shop123");
        tap(main.findViewById(R.id.main_btn_tab_2));
        settle();
        ListView list = main.findViewById(R.id.my_tech_listview);
        // The seeded shop has four technicians, one of them paused, which the two tab labels below
        // count as 全部 4 and 暂停 1.
        assertEquals(List.of("张阿姨", "李师傅", "周阿姨", "孙师傅"), names(list));
        assertEquals("全部 4", ((TextView) main.findViewById(R.id.my_tech_tab_all)).getText().toString());
        assertEquals("暂停 1", ((TextView) main.findViewById(R.id.my_tech_tab_pause)).getText().toString());
        // Unlike names, withText only finds rows that are actually drawn, so this also checks the
        // first row is on screen.
        assertNotNull(withText(list, "张阿姨"));
        shot(list, "j16-list");

        // The tag 我的关注: the followed one only.
        tap(withText(main.findViewById(R.id.my_tech_top_tag_recyclerview), "我的关注"));
        settle();
        assertEquals(List.of("李师傅"), names(list));
        // Going back to 本店技师 restores the full list, so the pause-tab check that follows starts
        // from all four.
        tap(withText(main.findViewById(R.id.my_tech_top_tag_recyclerview), "本店技师"));
        settle();

        // The pause tab: the paused one only.
        tap(main.findViewById(R.id.my_tech_tab_pause));
        settle();
        assertEquals(List.of("孙师傅"), names(list));
        // The tab is returned to 全部 because the later assertions on this list expect every
        // remaining technician.
        tap(main.findViewById(R.id.my_tech_tab_all));
        settle();

        // With 0, no option is tapped and the result title is just the typed text.
        Activity byName = filter(main, 0, "李");
        assertEquals(List.of("李师傅"), names(byName.findViewById(R.id.search_tech_recyclerview)));
        assertEquals("李", ((TextView) byName.findViewById(R.id.search_tech_tv_title)).getText().toString());

        // With the first gender option tapped, the title joins the gender and the typed number
        // with a slash.
        Activity byPhone = filter(main, R.id.tlf_tv_gender_0, "13700000005");
        assertEquals(List.of("孙师傅"), names(byPhone.findViewById(R.id.search_tech_recyclerview)));
        assertEquals("男/13700000005", ((TextView) byPhone.findViewById(R.id.search_tech_tv_title)).getText().toString());

        // Ending the work with 周阿姨 from her row, with a reason: she leaves the list, also when it loads again.
        list.setSelection(list.getHeaderViewsCount() + names(list).indexOf("周阿姨")); // scrolled to her row
        idle(300);
        // rowWith only finds laid-out rows, which is why the list is scrolled to her row first.
        tap(J24ContractsTest.rowWith(list, "周阿姨").findViewById(R.id.my_tech_btn_more));
        idle(500);
        tap(withText(main.getWindow().getDecorView(), "与技师解约"));
        idle(300);
        View dialog = latestDialog().getWindow().getDecorView();
        // The reason for ending the contract goes into the first EditText of the dialog now
        // showing.
        type(first(dialog, EditText.class), "合同到期不再续约");
        tap(shownText(dialog, "确定解约"));
        settle();
        assertEquals("解约成功", toast());
        assertEquals(List.of("张阿姨", "李师傅", "孙师傅"), names(list));
        // Switching to the pause tab and back makes the list load again, so the assertion that
        // follows reads a fresh load rather than the adapter edited in place.
        tap(main.findViewById(R.id.my_tech_tab_pause));
        settle();
        tap(main.findViewById(R.id.my_tech_tab_all)); // loaded again
        settle();
        assertEquals(List.of("张阿姨", "李师傅", "孙师傅"), names(list));
        // The all-tab label drops from 4 to 3 together with the list.
        assertEquals("全部 3", ((TextView) main.findViewById(R.id.my_tech_tab_all)).getText().toString());
    }

    @Test
    public void searchWithoutMatchShowsNoData() {
        startServer();
        Activity main = signIn("shop", "shop123");
        tap(main.findViewById(R.id.main_btn_tab_2));
        settle();
        // The second gender option combined with the same name matches nobody, so the adapter
        // holds no technicians and the no-data layout shows with its message.
        Activity search = filter(main, R.id.tlf_tv_gender_1, "李");
        assertTrue(names(search.findViewById(R.id.search_tech_recyclerview)).isEmpty());
        assertEquals(View.VISIBLE, search.findViewById(R.id.no_data_layout).getVisibility());
        assertNotNull(withText(search.getWindow().getDecorView(), "没有找到搜索的技师哦"));
    }
}
