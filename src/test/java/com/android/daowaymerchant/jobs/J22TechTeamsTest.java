package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static com.android.daowaymerchant.jobs.TechScreens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.activity.TechnicianInfoActivity;
import com.android.daowaymerchant.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class J22TechTeamsTest {

    private PlatformServer server;

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private Activity profile(String dwid) {
        server = startServer();
        signIn("shop", "shop123");
        Activity info = open(new Intent(RuntimeEnvironment.getApplication(), TechnicianInfoActivity.class).putExtra("dwid", dwid));
        settle();
        return info;
    }

    private String field(String list, String key, String value, String field) {
        synchronized (server.state()) {
            for (JsonElement e : server.state().getAsJsonArray(list)) {
                JsonObject o = e.getAsJsonObject();
                if (value.equals(o.get(key).getAsString())) {
                    return o.has(field) ? o.get(field).getAsString() : null;
                }
            }
        }
        return "(none)";
    }

    private static View dialog() {
        return latestDialog().getWindow().getDecorView();
    }

    @Test
    public void leaderRenamesRemovesAMemberAndDissolvesTheTeam() {
        Activity info = profile("D1001");
        tap(info.findViewById(R.id.tech_info_team_layout));
        Activity teams = open(nextStarted(info, 1000));
        settle();
        assertEquals("朝阳一队", text(teams, R.id.teams_tv_name));
        assertEquals("2/2", text(teams, R.id.teams_tv_count));
        View rows = teams.findViewById(R.id.teams_recyclerview);
        assertNotNull(withText(rows, "张阿姨"));

        tap(teams.findViewById(R.id.teams_tv_name));
        first(dialog(), EditText.class).setText("朝阳尖兵");
        withText(dialog(), "确定").performClick();
        settle();
        assertEquals("修改成功", toast());
        assertEquals("朝阳尖兵", field("techGroups", "id", "g1", "name"));
        assertEquals("朝阳尖兵", text(teams, R.id.teams_tv_name));

        View member = withText(rows, "李师傅");
        while (member.findViewById(R.id.item_tt_btn_remove) == null) {
            member = (View) member.getParent();
        }
        tap(member.findViewById(R.id.item_tt_btn_remove));
        withText(dialog(), "确定").performClick();
        settle();
        assertEquals("删除成功", toast());
        assertNull(field("technicians", "dwid", "D1002", "groupId"));
        assertNull(withText(rows, "李师傅"));

        tap(teams.findViewById(R.id.teams_btn_dissolve));
        withText(dialog(), "确定").performClick();
        settle();
        assertEquals("解散团队成功", toast());
        assertEquals("(none)", field("techGroups", "id", "g1", "name"));
        assertNull(field("technicians", "dwid", "D1001", "groupId"));
        assertTrue(idleUntil(teams::isFinishing, 3000));
    }

    @Test
    public void technicianWithoutTeamJoinsOne() {
        Activity info = profile("D1003");
        assertEquals("暂无团队", text(info, R.id.tech_info_tv_team_name));
        tap(info.findViewById(R.id.tech_info_team_layout));
        settle();
        tapText(info.getWindow().getDecorView(), "加入其他团队");
        idle(300);
        View join = dialog();
        tapText(join, "朝阳一队(2/2)");
        join.findViewById(R.id.dialog_ttg_btn_confirm).performClick();
        settle();
        assertEquals("g1", field("technicians", "dwid", "D1003", "groupId"));
        assertEquals("张阿姨-朝阳一队(3人)", text(info, R.id.tech_info_tv_team_name));
    }
}
